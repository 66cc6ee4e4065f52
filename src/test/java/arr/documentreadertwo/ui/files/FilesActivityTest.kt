/*
 * Exercises the file list screen against the DAO from the Koin graph. doc() writes a real file
 * under the scanned storage root and inserts its row. open() starts FilesActivity on a chosen tab,
 * and titles() reads the file names a tab's adapter currently holds. Checks poll through waitUntil
 * because the lists fill in after setup. Tab 0 is all files, then pdf, docx, pptx, xlsx, txt and
 * html, as the first test pins down. Storage is granted before each test and Koin stopped after.
 */
package arr.documentreadertwo.ui.files

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.docslist.ContentPagerAdapter
import app.docslist.FileListAdapter
import app.repository.DocsRepository
import arr.documentreadertwo.ui.popups.BottomSheetSortActivity
import arr.documentreadertwo.ui.popups.DeleteActivity
import model.DocModel
import arr.documentreadertwo.grantStorage
import arr.documentreadertwo.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
class FilesActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so each use looks the repository up in whichever Koin context
     * is running at the time.
     */
    private val repo get() = GlobalContext.get().get<DocsRepository>()

    @Before
    fun storage() = grantStorage()

    /** The storage root the app scans: the volume of its external files directory. */
    private fun root() = File(ContextCompat.getExternalFilesDirs(app, null)[0].path.substringBefore("/Android"))

    @After
    fun tearDown() = GlobalContext.stopKoin()

    private fun doc(name: String, size: Int, date: Long): DocModel {
        // Writes size copies of "x", so the file on disk has the size recorded in its row.
        val file = File(root(), name).apply { writeText("x".repeat(size)) }
        val doc = DocModel(file.path, name, file.extension, "$size B", size.toLong(), "day $date", date)
        // The insert runs on its own thread and join waits for it, so the database call stays off
        // the test's main thread and the row exists before the screen opens.
        thread { repo.docsDao.insert(doc) }.join()
        return doc
    }

    /**
     * The fragmentIndex extra picks the tab the screen starts on.
     */
    private fun open(tab: Int): FilesActivity = Robolectric.buildActivity(
        FilesActivity::class.java, Intent(app, FilesActivity::class.java).putExtra("fragmentIndex", tab)
    ).setup().get()

    private fun page(activity: FilesActivity, tab: Int) =
        (activity.binding.viewPager.adapter as ContentPagerAdapter).fragments[tab]

    private fun titles(activity: FilesActivity, tab: Int): List<String> {
        val page = page(activity, tab)
        // The page's adapter is read through a public field by reflection; it is null until the
        // page has built its list, which gives an empty result.
        val adapter = page.javaClass.getField("adapter").get(page) as FileListAdapter? ?: return emptyList()
        return adapter.items.map { File(it.path).name }
    }

    @Test
    fun eachTabListsOnlyItsType() {
        // Each file is 10 bytes with dates 0 to 5, so every row is distinct.
        listOf("a.pdf", "b.docx", "c.pptx", "d.xlsx", "e.txt", "f.html").forEachIndexed { i, n -> doc(n, 10, i.toLong()) }
        val activity = open(0)
        val expected = listOf(
            setOf("a.pdf", "b.docx", "c.pptx", "d.xlsx", "e.txt", "f.html"),
            setOf("a.pdf"), setOf("b.docx"), setOf("c.pptx"), setOf("d.xlsx"), setOf("e.txt"), setOf("f.html")
        )
        // Sets make the check order-free: tab 0 must hold all six names and each later tab exactly
        // its one type.
        waitUntil { (0..6).all { titles(activity, it).toSet() == expected[it] } }
    }

    @Test
    fun sortChoiceReordersTheListAndIsKept() {
        doc("b.pdf", 30, 1)
        doc("a.pdf", 20, 2)
        doc("c.pdf", 10, 3)
        val activity = open(1)
        // With no sort saved, the newest date comes first: dates 3, 2, 1 give c, a, b.
        waitUntil { titles(activity, 1) == listOf("c.pdf", "a.pdf", "b.pdf") }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(activity).clickMenuItem(R.id.id_sort)
        // The sort sheet is built from the intent the menu click started, so it gets whatever the
        // files screen put into it.
        val sheet = Robolectric.buildActivity(BottomSheetSortActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        sheet.findViewById<View>(R.id.tv_name).performClick()
        sheet.findViewById<View>(R.id.tv_asc).performClick()
        sheet.findViewById<View>(R.id.tv_done).performClick()

        waitUntil { titles(activity, 1) == listOf("a.pdf", "b.pdf", "c.pdf") }
        assertEquals("NAME_ASC", repo.prefs.getString("sortData", null))
        // A new FilesActivity must read the saved choice and show the same order with no sheet
        // involved.
        val again = open(1)
        waitUntil { titles(again, 1) == listOf("a.pdf", "b.pdf", "c.pdf") }
    }

    @Test
    fun refreshPicksUpANewFile() {
        val activity = open(5)
        // The refresh layout is looked up inside the txt page's view, so that view must exist
        // first.
        waitUntil { page(activity, 5).view != null }
        // Written after the screen has loaded, so only the refresh can bring the file into the
        // list.
        File(root(), "notes.txt").writeText("some notes")
        val layout = page(activity, 5).requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout keeps its listener in the private mListener field. Setting
        // isRefreshing and calling the listener directly does what a swipe gesture would trigger.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener
        layout.isRefreshing = true
        listener.onRefresh()
        // Passes only once the new file is listed and the spinner has been turned off again.
        waitUntil { "notes.txt" in titles(activity, 5) && !layout.isRefreshing }
    }

    @Test
    fun selectAllAndDeleteRemoveTheFilesAndRows() {
        val a = doc("a.txt", 5, 1)
        val b = doc("b.txt", 5, 2)
        val kept = doc("k.pdf", 5, 3)
        val activity = open(5)
        // Only the two txt rows belong on tab 5; k.pdf stays for the all-files check at the end.
        waitUntil { titles(activity, 5).size == 2 }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(activity).clickMenuItem(R.id.id_select)
        val bar = activity.selectionMode!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Before anything is selected, the select-all item shows ic_un_select_all. After
        // select-all it must show ic_select with the delete item visible.
        assertEquals(R.drawable.ic_un_select_all, shadowOf(bar.selectAllItem.icon).createdFromResId)
        // Called directly with the bar's own action mode and item, as a tap on the action bar
        // would be.
        bar.onActionItemClicked(bar.actionMode, bar.selectAllItem)
        waitUntil { bar.deleteItem.isVisible && shadowOf(bar.selectAllItem.icon).createdFromResId == R.drawable.ic_select }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        bar.onActionItemClicked(bar.actionMode, bar.deleteItem)
        // The confirmation screen is built from the intent the delete item started.
        val delete = Robolectric.buildActivity(DeleteActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        delete.findViewById<View>(R.id.tv_delete).performClick()

        // Deletion must clear the txt tab and leave only k.pdf on the all-files tab, so rows go as
        // well as files.
        waitUntil { titles(activity, 5).isEmpty() && titles(activity, 0) == listOf("k.pdf") }
        assertFalse(File(a.path).exists())
        assertFalse(File(b.path).exists())
        assertTrue(File(kept.path).exists())
    }
}
