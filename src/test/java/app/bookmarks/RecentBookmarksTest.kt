/*
 * Checks end to end that opening a document from the files screen lists it under Recent and that
 * starring one lists it under Bookmarks. Two files are written and stored. On the files screen one
 * row's bookmark icon and another row's item are clicked, and a new main screen is then read
 * through its pager adapters.
 */
package app.bookmarks

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.docslist.ContentPagerAdapter
import app.docslist.FileListAdapter
import app.repository.DocsRepository
import arr.documentreadertwo.ui.files.FilesActivity
import arr.documentreadertwo.ui.main.MainActivity
import model.DocModel
import arr.documentreadertwo.grantStorage
import arr.documentreadertwo.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RecentBookmarksTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stops the Koin container running during the test, since starting a second one in the next
     * test would throw.
     */
    @After
    fun tearDown() = GlobalContext.stopKoin()

    private fun names(page: Fragment): List<String> {
        // Reads the page's public adapter field by reflection. A null adapter gives an empty list,
        // and the names are file names cut from each row's path.
        val adapter = page.javaClass.getField("adapter").get(page) as FileListAdapter? ?: return emptyList()
        return adapter.items.map { File(it.path).name }
    }

    private fun row(page: Fragment, name: String): View {
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_all)
        val position = names(page).indexOf(name)
        // Throws when the name is not listed (indexOf gives -1) or its row is not laid out yet, so
        // callers wait for bound rows first.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The ALL tab of the Recent (1) or Bookmarks (2) page of the main screen. */
    private fun allTab(main: MainActivity, homePage: Int): Fragment {
        val pages = main.findViewById<ViewPager2>(R.id.vp_fragments).adapter as ContentPagerAdapter
        // Both home pages are cast to RecentFragment; when the page has no tab pager adapter, the
        // page itself is read.
        val tabs = (pages.fragments[homePage] as RecentFragment).binding.viewPager.adapter as ContentPagerAdapter?
        return tabs?.fragments?.get(0) ?: pages.fragments[homePage]
    }

    @Test
    fun openedDocumentShowsInRecentAndStarredOneInBookmarks() {
        grantStorage()
        val repo = GlobalContext.get().get<DocsRepository>()
        listOf("report.pdf", "notes.txt").forEachIndexed { i, name ->
            val file = File(app.getExternalFilesDir(null)!!.path.substringBefore("/Android"), name).apply { writeText("some text") }
            // The insert runs on its own thread and is joined, so both rows exist before the files
            // screen loads.
            thread { repo.docsDao.insert(DocModel(file.path, name, file.extension, "9 B", 9, "day $i", i.toLong())) }.join()
        }
        val files = Robolectric.buildActivity(FilesActivity::class.java).setup().get()
        val all = (files.binding.viewPager.adapter as ContentPagerAdapter).fragments[0]
        waitUntil { names(all).size == 2 && all.requireView().findViewById<RecyclerView>(R.id.rv_all).childCount == 2 }

        row(all, "notes.txt").findViewById<View>(R.id.iv_bookmark).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        row(all, "report.pdf").findViewById<View>(R.id.view_item).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { names(allTab(main, 1)) == listOf("report.pdf") }
        waitUntil { names(allTab(main, 2)) == listOf("notes.txt") }
    }
}
