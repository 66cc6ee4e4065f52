/*
 * Drives the app's popup screens under Robolectric against the Koin graph the app itself starts,
 * seeding each document as a real file in a private folder plus a row in the documents table. Each
 * test then clicks the screen's views and checks files, rows, preferences, static callbacks and
 * started intents. Database calls go through io so they never run on the test's main thread, and
 * waitFor drains the main looper between checks because the screens finish their work
 * asynchronously. tearDown undoes everything shared across tests: the static callback hooks, the
 * process-wide night mode, the open database and the Koin context.
 */
package arr.documentreadertwo.ui.popups

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import app.repository.DocsRepository
import arr.documentreadertwo.data.database.DocsDatabase
import app.viewbinding.AllFilesAccessDialogBinding
import app.viewbinding.BottomSheetDocsItemBinding
import app.viewbinding.BottomSheetThemeBinding
import app.viewbinding.DetailsBinding
import app.viewbinding.ExitDialogBinding
import app.viewbinding.RenameDialogBinding
import callbacks.ActivityCallbacks
import entity.CapturedItem
import model.DocModel
import navigation.ActivityNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import word.office.documentreader.docxreader.officeviewer.R
import word.office.documentreader.docxreader.officeviewer.databinding.DialogDeleteBinding
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The document options sheet and its dialogs, the theme sheet and the exit dialog, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class PopupsTest {
    /**
     * The Robolectric application of the running test; the private folders below hang off it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created when the test instance is built, so doc() can write into it at once; a renamed file
     * is expected to land in this same folder.
     */
    private val dir = File(app.filesDir, "docs").apply { mkdirs() }
    /**
     * A getter rather than a stored value, so the repository is looked up in whichever Koin
     * context is current when the test body runs.
     */
    private val repo get() = GlobalContext.get().get<DocsRepository>()

    @After
    fun tearDown() {
        // These hooks are static, so a lambda set by one test would otherwise still be called in
        // the next one, writing into a finished test's locals.
        ActivityCallbacks.onExitConfirmed = null
        ActivityCallbacks.pdfCallback = null
        ActivityCallbacks.onFileRenamed = null
        ActivityCallbacks.onPermissionAccepted = null
        ActivityCallbacks.onPermissionDialogDismissed = null
        // The theme tests change the night mode for the whole process; resetting it keeps later
        // tests on the default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // The database has to be fetched and closed before stopKoin, since after that call
        // GlobalContext.get() has no context to return it from.
        GlobalContext.get().get<DocsDatabase>().close()
        GlobalContext.stopKoin()
    }

    /**
     * Runs the block on a new single-thread executor and blocks on get, so the caller receives the
     * block's result; an exception thrown inside comes back wrapped by Future.get.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Polls up to 500 rounds, each draining the main looper and sleeping 10 ms, so it gives up
     * after about five seconds plus queued work; returns as soon as the condition holds and
     * otherwise fails on the final assert.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Writes seven bytes of text so the "7 B" size and length 7 in the model agree with the file,
     * inserts the row off the main thread and returns the model for use as an intent extra.
     */
    private fun doc(name: String): DocModel {
        val file = File(dir, name).apply { writeText("content") }
        val doc = DocModel(file.path, name, file.extension, "7 B", 7, "01/02/2024", 1)
        io { repo.docsDao.insert(doc) }
        return doc
    }

    /**
     * Builds the intent with the app's own navigator so extras are packed the way the app packs
     * them; setup runs create, start and resume before the activity is returned.
     */
    private fun <A : android.app.Activity> start(cls: Class<A>, vararg extras: Pair<String, Any?>): A =
        Robolectric.buildActivity(cls, ActivityNavigator.createIntent(app, cls, extras)).setup().get()

    @Test
    fun renameMovesTheFileItsRowAndItsPageNumber() {
        val a = doc("a.pdf")
        // A reading position stored under the old path before the rename, so the last check can
        // show it moved to the new path.
        io { repo.pageNumberRepo.insertPageNumber(CapturedItem(a.path, 4)) }
        var renamed: String? = null
        ActivityCallbacks.onFileRenamed = { renamed = it }
        val activity = start(RenameActivity::class.java, "docModel" to a)
        val binding = activity.binding as RenameDialogBinding
        // The field opens with the title minus its extension, so typing "b" below is expected to
        // produce b.pdf.
        assertEquals("a", binding.editText.text.toString())
        binding.editText.setText("b")
        binding.done.performClick()
        waitFor { activity.isFinishing }
        val b = File(dir, "b.pdf")
        assertTrue(b.exists())
        assertFalse(File(a.path).exists())
        assertEquals("b.pdf", io { repo.docsDao.findByPath(b.path) }.title)
        assertEquals(b.path, renamed)
        // Polled rather than asserted, as the stored page is only read after the screen has
        // already finished.
        waitFor { io { repo.pageNumberRepo.getPageNumber(b.path) } == 4 }
    }

    @Test
    fun renameRefusesANameInUseAndABlankOne() {
        val a = doc("a.pdf")
        // Creates the file and row that the name "c" collides with.
        doc("c.pdf")
        val activity = start(RenameActivity::class.java, "docModel" to a)
        val binding = activity.binding as RenameDialogBinding
        binding.editText.setText("c")
        binding.done.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.file_name_already_exists) }
        // A refused name leaves the dialog open and the original file in place.
        assertFalse(activity.isFinishing)
        assertTrue(File(a.path).exists())
        // A name of only spaces disables the button without any click being needed.
        binding.editText.setText("  ")
        assertFalse(binding.done.isEnabled)
    }

    @Test
    fun deleteRemovesTheFileAndItsRow() {
        val a = doc("a.pdf")
        // The delete screen takes a list, even for a single document.
        val activity = start(DeleteActivity::class.java, "docModelList" to arrayListOf(a))
        (activity.binding as DialogDeleteBinding).tvDelete.performClick()
        waitFor { !File(a.path).exists() }
        // File removal and row removal are each polled, since either may complete after the other.
        waitFor { io { repo.docsDao.findByPath(a.path) } == null }
    }

    @Test
    fun detailsShowTheDocumentsValues() {
        val a = doc("a.pdf")
        val binding = start(DetailsActivity::class.java, "docModel" to a).binding as DetailsBinding
        assertEquals("a.pdf", binding.tvTitle.text.toString())
        assertEquals("7 B", binding.tvSize.text.toString())
        assertEquals(a.path, binding.tvStoragePath.text.toString())
        assertEquals("01/02/2024", binding.tvModifiedDate.text.toString())
    }

    @Test
    fun bookmarkFlipsTheRowsFlag() {
        val a = doc("a.pdf")
        val activity = start(BottomSheetDocsItemActivity::class.java, "docModel" to a)
        // The click is made only once the label shows the not-yet-bookmarked text, so the click
        // flips a known starting state to a favourite flag of 1.
        waitFor { activity.binding.tvBookmark.text.toString() == app.getString(R.string.bookmark) }
        activity.binding.tvBookmark.performClick()
        waitFor { io { repo.docsDao.findByPath(a.path) }.isFavourite == 1 }
    }

    @Test
    fun shareSendsTheDocument() {
        val a = doc("a.pdf")
        val activity = start(BottomSheetDocsItemActivity::class.java, "docModel" to a)
        // FileProvider keeps the storage roots of the first test that shared a file; this test's storage differs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        activity.binding.tvShare.performClick()
        var sent = shadowOf(activity).nextStartedActivity
        // The send intent may arrive wrapped in a chooser; unwrapping makes the checks below work
        // either way.
        if (sent.action == Intent.ACTION_CHOOSER) sent = sent.getParcelableExtra(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared stream's Uri is expected to end with the document's file name.
        assertTrue(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("a.pdf"))
    }

    @Test
    fun printGoesToTheViewersPrintCallbackOrThroughADecryptedCopy() {
        val a = doc("a.pdf")
        var printed: String? = null
        // Installed before the sheet starts, so a print click without a password can hand the path
        // straight to it.
        ActivityCallbacks.pdfCallback = { printed = it }
        val plain = start(BottomSheetDocsItemActivity::class.java, "docModel" to a)
        plain.binding.tvPrint.performClick()
        assertEquals(a.path, printed)
        // The sheet closes itself after handing off the print.
        assertTrue(plain.isFinishing)

        // The same document with a password extra takes the other branch: a processing screen is
        // started instead of the callback.
        val locked = start(BottomSheetDocsItemActivity::class.java, "docModel" to a, "passwordPdf" to "pw")
        locked.binding.tvPrint.performClick()
        val copy = shadowOf(locked).nextStartedActivity
        assertEquals(FilesProcessingActivity::class.java.name, copy.component!!.className)
        // The expected processing code 2, with the password forwarded unchanged in the next check.
        assertEquals(2, copy.getIntExtra("fileProcessing", -1))
        assertEquals("pw", copy.getStringExtra("passwordPdf"))
    }

    @Test
    fun themeDoneStoresAndAppliesTheMode() {
        val activity = start(BottomSheetThemeActivity::class.java)
        val binding = activity.binding as BottomSheetThemeBinding
        // The system-default option is expected to be shown on this sheet.
        assertEquals(android.view.View.VISIBLE, binding.tvSystemDefault.visibility)
        binding.tvDark.performClick()
        binding.tvDone.performClick()
        // The -100 default makes a missing key fail the assert instead of matching a stored value.
        assertEquals(2, GlobalContext.get().get<SharedPreferences>().getInt("theme", -100))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitInvokesTheExitCallback() {
        var exited = false
        ActivityCallbacks.onExitConfirmed = { exited = true }
        val activity = start(ExitDialogActivity::class.java)
        (activity.binding as ExitDialogBinding).tvExit.performClick()
        assertTrue(exited)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fiveStarsOpenTheStorePageFewerTheFeedbackAndTheRatingIsRemembered() {
        // Each rating gets a freshly started dialog; five stars must lead to a "market" Uri and
        // four to a "mailto" one.
        for ((stars, scheme) in listOf(5f to "market", 4f to "mailto")) {
            val activity = start(ExitDialogActivity::class.java)
            val binding = activity.binding as ExitDialogBinding
            binding.ratingBar.rating = stars
            binding.tvRateUs.performClick()
            val next = shadowOf(activity).nextStartedActivity
            // The target may be wrapped in a chooser, so the inner intent is used when present and
            // the started intent itself otherwise.
            assertEquals(scheme, (next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: next).data!!.scheme)
            assertTrue(activity.isFinishing)
        }
        // Checked after both rounds: either path is expected to record that the user rated.
        assertTrue(GlobalContext.get().get<SharedPreferences>().getBoolean("userRated", false))
    }

    @Test
    fun renameToTheSameNameIsNotRefused() {
        val a = doc("a.pdf")
        val activity = start(RenameActivity::class.java, "docModel" to a)
        (activity.binding as RenameDialogBinding).done.performClick()
        waitFor { activity.isFinishing }
        assertTrue(File(a.path).exists())
    }

    @Test
    fun themeDoneWithoutAChoiceKeepsTheStoredMode() {
        // commit writes synchronously, so the stored value is in place before the sheet reads it.
        GlobalContext.get().get<SharedPreferences>().edit().putInt("theme", 2).commit()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        val activity = start(BottomSheetThemeActivity::class.java)
        (activity.binding as BottomSheetThemeBinding).tvDone.performClick()
        // Done with no option picked keeps the stored value of 2 instead of replacing it.
        assertEquals(2, GlobalContext.get().get<SharedPreferences>().getInt("theme", -100))
    }

    @Test
    fun permissionAllowAsksForAccessAndLaterDismisses() {
        var asked = false
        var dismissed = false
        ActivityCallbacks.onPermissionAccepted = { asked = true }
        ActivityCallbacks.onPermissionDialogDismissed = { dismissed = true }
        val allow = start(PermissionDescriptionActivity::class.java)
        (allow.binding as AllFilesAccessDialogBinding).tvAllow.performClick()
        // Allow calls only the accept hook; dismissal is not reported on this path.
        assertTrue(asked && !dismissed)
        val later = start(PermissionDescriptionActivity::class.java)
        (later.binding as AllFilesAccessDialogBinding).tvLater.performClick()
        // Later reports dismissal and closes the dialog.
        assertTrue(dismissed && later.isFinishing)
    }
}
