/*
 * Reports file changes under a directory tree to a FileSelectionListener, with one FileObserver
 * per directory. New subdirectories get their own observer when they are created. The map is
 * locked because events arrive on the observers' thread while start and stop run on the caller's
 * thread.
 */
package support

import android.os.FileObserver
import app.docs.support.FileSelectionListener
import java.io.File

/**
 * Watches a directory tree (one FileObserver per directory) and tells the listener about files
 * written or moved in and files deleted or moved out. New directories are watched as they appear.
 */
class DocumentFileObserver(private val rootPath: String, private val listener: FileSelectionListener) {
    private val observers = HashMap<String, FileObserver>()

    fun startWatching() {
        File(rootPath).walkTopDown().filter { it.isDirectory }.forEach { watch(it) }
    }

    fun stopWatching() = synchronized(observers) {
        observers.values.forEach { it.stopWatching() }
        observers.clear()
    }

    private fun watch(dir: File) {
        val observer = object : FileObserver(dir, MASK) {
            override fun onEvent(event: Int, path: String?) {
                val file = File(dir, path ?: return)
                // Masking with ALL_EVENTS drops flag bits such as the directory flag, so the cases
                // can match. A new file is reported on CREATE and again on CLOSE_WRITE, so the
                // listener sees its path twice.
                when (event and ALL_EVENTS) {
                    CREATE -> if (file.isDirectory) watch(file) else listener.onNewFileInserted(file.path)
                    CLOSE_WRITE, MOVED_TO -> listener.onNewFileInserted(file.path)
                    DELETE, MOVED_FROM -> listener.onFileDelete(file.path)
                }
            }
        }
        synchronized(observers) { observers.put(dir.path, observer)?.stopWatching() }
        observer.startWatching()
    }

    private companion object {
        const val MASK = FileObserver.CREATE or FileObserver.CLOSE_WRITE or FileObserver.MOVED_TO or
            FileObserver.DELETE or FileObserver.MOVED_FROM
    }
}
