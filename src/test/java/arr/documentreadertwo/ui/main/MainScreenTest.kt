/*
 * Tests MainActivity's wiring under Robolectric. Drawer and Home tile clicks are checked by the
 * intents they start, taken one at a time from the activity's shadow. A storage volume is added
 * before each test. Tests that need counts insert rows backed by real files under the scanned
 * root. The permission test sets the all-files app-op to ignored, so the description screen comes
 * first. It then sets the op to allowed, after which the main screen finishes and is rebuilt from
 * its own next intent. Koin is stopped after each test.
 */
package arr.documentreadertwo.ui.main

import android.app.AppOpsManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bookmarks.HomeFragment
import app.repository.DocsRepository
import arr.documentreadertwo.ui.files.FilesActivity
import arr.documentreadertwo.ui.popups.BottomSheetThemeActivity
import arr.documentreadertwo.ui.popups.ExitDialogActivity
import arr.documentreadertwo.ui.popups.FilesProcessingActivity
import arr.documentreadertwo.ui.popups.PermissionDescriptionActivity
import callbacks.ActivityCallbacks
import model.DocModel
import arr.documentreadertwo.storageAccess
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowEnvironment
import word.office.documentreader.docxreader.officeviewer.R
import java.io.File
import kotlin.concurrent.thread

/** The main screen: drawer items, Home tiles, Back leading to the exit dialog, and the storage grant leading to the scan. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun storage() {
        ShadowEnvironment.addExternalDir("storage")
    }

    @After
    fun tearDown() = GlobalContext.stopKoin()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Each call removes the oldest started intent, so calls must follow the order of the clicks
     * that caused them.
     */
    private fun next(main: MainActivity): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun drawerItemsStartTheirIntentsAndScreens() {
        val main = start()
        val drawer = main.binding.navView
        drawer.findViewById<View>(R.id.tv_share).performClick()
        val share = next(main)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Sharing goes through a chooser whose wrapped ACTION_SEND intent sits under EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        drawer.findViewById<View>(R.id.tv_rate).performClick()
        val rate = next(main)
        assertEquals(ExitDialogActivity::class.java.name, rate.component!!.className)
        // Rating starts the exit dialog rather than an outside page, telling it through the
        // userRated extra.
        assertTrue(rate.getBooleanExtra("userRated", false))

        drawer.findViewById<View>(R.id.tv_themes).performClick()
        assertEquals(BottomSheetThemeActivity::class.java.name, next(main).component!!.className)

        drawer.findViewById<View>(R.id.tv_feedback).performClick()
        // Feedback also goes through a chooser; the wrapped intent is an ACTION_SENDTO with a
        // mailto address.
        val mail = next(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)

        drawer.findViewById<View>(R.id.tv_privacy).performClick()
        val policy = next(main)
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The privacy item starts ACTION_VIEW on an https address directly, without a chooser.
        assertEquals("https", policy.data!!.scheme)
    }

    @Test
    fun homeTilesCountTheDocumentsAndOpenTheirTab() {
        val main = start()
        val repo = GlobalContext.get().get<DocsRepository>()
        // The same root the scan uses: the part of the external files directory path before
        // /Android.
        val root = File(ContextCompat.getExternalFilesDirs(app, null)[0].path.substringBefore("/Android"))
        listOf("a.pdf", "b.pdf", "c.docx", "d.html").forEachIndexed { i, name ->
            val file = File(root, name).apply { writeText("x") }
            // Each insert runs on its own thread and is joined, so every row exists before the
            // counts are polled.
            thread { repo.docsDao.insert(DocModel(file.path, name, file.extension, "1 B", 1, "day", i.toLong())) }.join()
        }
        // The tiles share one parent, reached through the pdf tile, so all counts are read from
        // the same grid.
        val grid = main.findViewById<View>(R.id.view_pdf).parent as View
        fun count(id: Int) = grid.findViewById<TextView>(id).text.toString()
        // The total is polled until the rows show up. The others are then checked at once: a.pdf
        // and b.pdf give 2 pdf, c.docx 1 doc, d.html 1 other, and txt 0.
        waitUntil { count(R.id.tv_count_all) == "4 files" }
        assertEquals("2 files", count(R.id.tv_count_pdf))
        assertEquals("1 files", count(R.id.tv_count_doc))
        assertEquals("1 files", count(R.id.tv_count_other))
        assertEquals("0 files", count(R.id.tv_count_txt))

        main.findViewById<View>(R.id.view_pdf).performClick()
        val files = next(main)
        assertEquals(FilesActivity::class.java.name, files.component!!.className)
        // The pdf tile opens the file list on tab 1, its pdf tab.
        assertEquals(1, files.getIntExtra("fragmentIndex", -1))
    }

    @Test
    fun homeShowsTheGridModeItsRecreatedViewStartsIn() {
        val main = start()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // A RoboMenuItem with the toggle id drives the fragment's menu handler without an inflated
        // menu.
        home.onMenuItemSelected(RoboMenuItem(R.id.id_toggle_list))
        assertFalse(home.isGridMode)
        // Away and back: the fragment keeps its state but builds a new view, which starts on the grid.
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        main.supportFragmentManager.beginTransaction().attach(home).commitNow()
        // After the view is rebuilt, the grid tile shows again and isGridMode must read true to
        // match it.
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.view_pdf).visibility)
        assertTrue(home.isGridMode)
    }

    @Test
    fun backOnHomeOpensTheExitDialogWhoseExitClosesTheApp() {
        val main = start()
        // Back goes through the dispatcher, where the main screen starts the exit dialog instead
        // of finishing.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(ExitDialogActivity::class.java.name, next(main).component!!.className)
        // The dialog is never built. Its static onExitConfirmed callback must be set by now and is
        // invoked in place of its exit button.
        ActivityCallbacks.onExitConfirmed!!.invoke()
        assertTrue(main.isFinishing)
    }

    @Test
    fun grantFromThePermissionScreenLeadsToTheFirstScan() {
        // Ignored mode fails the access check, so starting the main screen starts the permission
        // description first.
        storageAccess(AppOpsManager.MODE_IGNORED)
        val main = start()
        val description = next(main)
        assertEquals(PermissionDescriptionActivity::class.java.name, description.component!!.className)
        val screen = Robolectric.buildActivity(PermissionDescriptionActivity::class.java, description).setup().get()
        screen.findViewById<View>(R.id.tv_allow).performClick()
        // Allow sends the user to the system's all-files access settings, started through the
        // application context.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).nextStartedActivity.action)

        // Turning access on while the main screen is open must make it finish and start itself
        // again. The rebuilt screen then starts the scan in processing mode 0.
        storageAccess(AppOpsManager.MODE_ALLOWED)
        assertTrue(main.isFinishing)
        val again = Robolectric.buildActivity(MainActivity::class.java, next(main)).setup().get()
        val scan = next(again)
        assertEquals(FilesProcessingActivity::class.java.name, scan.component!!.className)
        assertEquals(0, scan.getIntExtra("fileProcessing", -1))
    }
}
