/*
 * Seeds four documents at the root of shared storage and in the documents table, opens the search
 * screen, types "plan" into the toolbar's search view and waits until every tab lists exactly its
 * matching titles. The tabs are reached through the pager's adapter, and each page's list adapter
 * is read by reflection from a public field named adapter. The expected sets show tab 0 holding
 * all three matches, tabs 1, 2 and 5 one match each by extension and tab 3 none. Finally, the
 * first row's title is checked for a single highlight span.
 */
package arr.documentreadertwo.ui.search

import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.appcompat.widget.SearchView
import androidx.viewpager2.widget.ViewPager2
import app.docslist.ContentPagerAdapter
import app.docslist.FileListAdapter
import app.repository.DocsRepository
import model.DocModel
import arr.documentreadertwo.grantStorage
import arr.documentreadertwo.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = GlobalContext.stopKoin()

    @Test
    fun searchShowsTheMatchesOfEachTab() {
        // Storage access is granted before any file is written or the screen starts.
        grantStorage()
        val repo = GlobalContext.get().get<DocsRepository>()
        listOf("budget plan.pdf", "plan.docx", "plan notes.txt", "other.pdf").forEachIndexed { i, name ->
            val file = File(app.getExternalFilesDir(null)!!.path.substringBefore("/Android"), name).apply { writeText("some text") }
            // Each insert runs on its own thread and is joined, so all four rows exist before the
            // activity is built.
            thread { repo.docsDao.insert(DocModel(file.path, name, file.extension, "9 B", 9, "day $i", i.toLong())) }.join()
        }
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)
        val searchView = toolbar.menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setQuery("plan", false)

        // Both lookups are lambdas that are re-evaluated on every poll, and they return null until
        // the pager and its fragments exist, so waitUntil keeps polling instead of throwing.
        val pages = { (activity.findViewById<ViewPager2>(R.id.vp_fragments).adapter as ContentPagerAdapter?)?.fragments }
        val adapter = { tab: Int -> pages()?.get(tab)?.let { it.javaClass.getField("adapter").get(it) as FileListAdapter? } }
        val names = { tab: Int -> adapter(tab)?.items?.map { it.title }?.toSet() }
        waitUntil {
            names(0) == setOf("budget plan.pdf", "plan.docx", "plan notes.txt") &&
                names(1) == setOf("budget plan.pdf") && names(2) == setOf("plan.docx") &&
                names(5) == setOf("plan notes.txt") && names(3) == emptySet<String>()
        }
        // The pdf tab's adapter is expected to keep the current query, which it uses to highlight
        // titles.
        assertEquals("plan", adapter(1)!!.searchQuery)
        val row = pages()!![0].requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_all)
        waitUntil { row.childCount > 0 }
        val title = row.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_title).text as Spanned
        // "plan" occurs once in each matching title, so exactly one background span is expected.
        assertEquals(1, title.getSpans(0, title.length, BackgroundColorSpan::class.java).size)
    }
}
