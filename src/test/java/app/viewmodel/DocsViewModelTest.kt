/*
 * Checks the lists DocsViewModel exposes against four stored documents. Each test sets sortLive,
 * searchQuery or a document's recent or bookmark state. It then reads a LiveData through await or
 * calls a loader on a worker thread through io. The recent and bookmark changes run the app's
 * coroutine objects directly, to completion, through launch.
 */
package app.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import arr.documentreadertwo.data.database.DocsDatabase
import di.KoinSetup
import enums.SortField
import enums.SortOrder2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.DocModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The document lists the view model hands the screens, on the real Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocsViewModelTest {
    private lateinit var vm: DocsViewModel

    @Before
    fun setUp() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication()))
        vm = GlobalContext.get().get()
        // Sizes 300, 100, 200, 50 and dates 3, 1, 2, 4 differ from the name order, so each sort
        // gives a distinct list.
        val docs = listOf(doc("/d/b.pdf", 300, 3), doc("/d/a.pdf", 100, 1), doc("/d/c.docx", 200, 2), doc("/d/report.txt", 50, 4))
        io { vm.repository.updateDocs(docs, null) }
    }

    @After
    fun tearDown() {
        GlobalContext.get().get<DocsDatabase>().close()
        GlobalContext.stopKoin()
    }

    @Test
    fun sortsAllDocumentsAndOneTypeByTheChosenFieldAndDirection() {
        val all = docs(vm.sortedDocs)
        vm.sortLive.value = Pair(SortField.NAME, SortOrder2.ASC)
        assertEquals(listOf("a.pdf", "b.pdf", "c.docx", "report.txt"), titles(all.await { it.size == 4 }))
        vm.sortLive.value = Pair(SortField.SIZE, SortOrder2.DESC)
        // Waits on the first title, not on the size, because the name-sorted list still held also
        // has four items.
        assertEquals(listOf("b.pdf", "c.docx", "a.pdf", "report.txt"), titles(all.await { it[0].title == "b.pdf" }))
        vm.sortLive.value = Pair(SortField.DATE, SortOrder2.ASC)
        // Type 3 yields the two PDFs, oldest date first: a.pdf (1) then b.pdf (3).
        assertEquals(listOf("a.pdf", "b.pdf"), titles(docs(vm.sortDocsByType(3)).await()))
        assertEquals(listOf("c.docx"), titles(io { vm.loadDocsByTypeAlt(2) }))
    }

    @Test
    fun openedDocumentsAreListedAsRecentNewestFirst() {
        open("/d/a.pdf")
        // The pause keeps the two opens from sharing a time, so c.docx is strictly the newest.
        Thread.sleep(5)
        open("/d/c.docx")
        assertEquals(listOf("c.docx", "a.pdf"), titles(vm.allDocs.await { it.size == 2 }))
        assertEquals(listOf("a.pdf"), titles(io { vm.loadRecentDocsByType(1) }))
        assertEquals(listOf("c.docx"), titles(vm.getDocsLiveByTypeAlt(0).await()))
    }

    @Test
    fun theStarTogglesABookmark() {
        star("/d/b.pdf")
        // One star lists b.pdf in recentDocs and under type 1; a second star empties the list
        // again.
        assertEquals(listOf("b.pdf"), titles(vm.recentDocs.await { it.isNotEmpty() }))
        assertEquals(listOf("b.pdf"), titles(io { vm.loadDocsByType(1) }))
        assertEquals(emptyList<String>(), titles(io { vm.loadDocsByType(2) }))
        star("/d/b.pdf")
        assertEquals(emptyList<String>(), titles(vm.recentDocs.await { it.isEmpty() }))
    }

    @Test
    fun searchMatchesPartOfTheTitle() {
        // Upper-case EPO still matches report.txt, so the search ignores case and matches inside
        // the title.
        vm.searchQuery.value = "EPO"
        assertEquals(listOf("report.txt"), titles(docs(vm.searchResults).await()))
    }

    private fun open(path: String) = launch(InsertRecentCoroutine(vm, io { vm.getDocByPath(path) }, null))

    private fun star(path: String) = launch(InsertFavouriteCoroutine(vm, io { vm.getDocByPath(path) }, null))

    @Suppress("UNCHECKED_CAST")
    private fun launch(task: Any) = runBlocking(Dispatchers.IO) { (task as suspend CoroutineScope.() -> Unit)(this) }

    private fun doc(path: String, size: Long, date: Long) =
        DocModel(path, path.substringAfterLast('/'), path.substringAfterLast('.'), "$size B", size, "day $date", date)

    @Suppress("UNCHECKED_CAST")
    private fun docs(live: LiveData<*>) = live as LiveData<List<DocModel>>

    private fun titles(docs: List<DocModel>) = docs.map { it.title }

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Observes until a value passes ready, for up to 300 rounds of 10 ms. Each round idles the
     * main looper so LiveData can deliver, and the observer is removed on every exit.
     */
    private fun <T> LiveData<T>.await(ready: (T) -> Boolean = { true }): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                last?.let { if (ready(it)) return it }
                Thread.sleep(10)
            }
            throw AssertionError("no matching value, last $last")
        } finally {
            removeObserver(observer)
        }
    }
}
