@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE_ARGUMENT", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

/**
 * Single-threaded FIFO of dispatched tasks plus a reference count that decides when shutdown()
 * runs.
 */
abstract class TaskEventLoop : CoroutineDispatcher() {
    var taskQueue: ArrayDeque<DispatchedTask<*>>? = null
    var refCount = 0L
    var shutdownRequested = false

    companion object {
        const val INITIAL_COUNT = 0
    }

    fun enqueueTask(task: DispatchedTask<*>) {
        val queue = taskQueue ?: ArrayDeque<DispatchedTask<*>>().also { taskQueue = it }
        queue.addLast(task)
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val task: DispatchedTask<*>? = queue.removeFirstOrNull()
        if (task == null) return false
        task.run()
        return true
    }

    open fun shutdown() {}

    open fun nextTaskTime(): Long = if (processNextTask()) 0L else Long.MAX_VALUE

    fun incrementRefCount(handle: Boolean) {
        // Handles count in the upper 32 bits and other references in the lower bits. Two handles
        // and one other reference give 2·2^32 + 1.
        refCount += if (handle) 1L shl 32 else 1L
        if (!handle) shutdownRequested = true
    }

    fun decrementRefCount(handle: Boolean) {
        refCount -= if (handle) 1L shl 32 else 1L
        if (refCount > 0) return
        if (shutdownRequested) shutdown()
    }
}
