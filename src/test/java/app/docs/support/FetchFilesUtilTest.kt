/*
 * Runs the storage scan and the file observer against a real Room database started through Koin.
 * The scan test writes files on the storage volume, stores one in advance and checks what the scan
 * leaves. The observer test moves a file in and then deletes it, polling the database after each
 * step. ActivityCallbacks.ready is the signal the scan test waits on, and it is reset before each
 * test.
 */
package app.docs.support

import android.app.Activity
import android.app.Application
import android.os.Environment
import androidx.core.content.ContextCompat
import app.viewmodel.RepositoryViewModel
import arr.documentreadertwo.data.database.DocsDatabase
import callbacks.ActivityCallbacks
import di.KoinSetup
import model.DocModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.DocumentFileObserver
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The storage scan and the file observer fill the Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchFilesUtilTest {
    private lateinit var vm: RepositoryViewModel
    private lateinit var root: File

    @Before
    fun setUp() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication()))
        vm = GlobalContext.get().get()
        root = Environment.getExternalStorageDirectory()
        ActivityCallbacks.ready = false
    }

    @After
    fun tearDown() {
        // The database is closed before Koin stops, while it can still be fetched.
        GlobalContext.get().get<DocsDatabase>().close()
        GlobalContext.stopKoin()
    }

    @Test
    fun scanStoresEachDocumentOnceAndKeepsItsBookmark() {
        // the storage volume root, as the scan finds it from the app's external files folder
        root = File(ContextCompat.getExternalFilesDirs(RuntimeEnvironment.getApplication(), null)[0].path.substringBefore("/Android"))
        val pdf = write("Documents/a.pdf")
        write("b.docx")
        write("notes.log")
        // Stored beforehand with a bookmark, favourite time 7 and a stale date of 1. The scan must
        // keep the bookmark and the time but take the file's lastModified as dateSorting.
        val stored = DocModel(pdf.path, pdf.name, "pdf", "1 B", 1, "then", 1, isFavourite = 1, dateFavouriteSorting = 7)
        io { vm.repository.docsDao.insert(stored) }

        Robolectric.buildActivity(Activity::class.java).setup().get().getAllFiles(vm)
        waitFor { ActivityCallbacks.ready }

        val docs = io { vm.repository.docsDao.allDocs }.map { it as DocModel }.sortedBy { it.title }
        // notes.log is written but not expected, and a.pdf appears only once although it was both
        // stored and found.
        assertEquals(listOf("a.pdf", "b.docx"), docs.map { it.title })
        assertEquals(listOf(1, 0), docs.map { it.isFavourite })
        assertEquals(7L, docs[0].dateFavouriteSorting)
        assertEquals(pdf.lastModified(), docs[0].dateSorting)
    }

    @Test
    fun createdAndDeletedFilesReachTheDatabaseThroughTheObserver() {
        val dao = vm.repository.dao
        // Created before startWatching so that the tree walk already watches it.
        File(root, "Download").mkdirs()
        val observer = DocumentFileObserver(root.path, object : FileSelectionListener {
            override fun onNewFileInserted(pPath: String) {
                val file = File(pPath)
                // Files of 0 or 1 byte are skipped; the moved-in file has 12 bytes.
                if (file.length() > 1) dao.insert(DocModel(file.path, file.name, file.extension, "", file.length(), "", file.lastModified()))
            }

            override fun onFileDelete(pPath: String) = dao.deleteByPath(pPath)
        })
        observer.startWatching()
        try {
            // Written outside the watched tree and moved in, so the file is whole when it appears.
            val doc = File(root, "Download/new.pdf")
            assertTrue(File(RuntimeEnvironment.getApplication().cacheDir, "new.pdf").apply { writeText("some content") }.renameTo(doc))
            waitFor { io { dao.getDocByPath(doc.path) } != null }
            assertTrue(doc.delete())
            waitFor { io { dao.getDocByPath(doc.path) } == null }
        } finally {
            observer.stopWatching()
        }
    }

    private fun write(name: String) = File(root, name).apply { parentFile!!.mkdirs(); writeText("some content") }

    /**
     * Runs the block on a fresh single thread and blocks for its result; a thrown exception comes
     * back wrapped in ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 500 times at 20 ms each, about 10 s, before failing.
        repeat(500) { if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }
}
