@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE_ARGUMENT", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

/**
 * Single-threaded FIFO of dispatched tasks plus a reference count that decides when shutdown()
 * runs.
 */
abstract class TaskEventLoop : CoroutineDispatcher() {
    var taskQueue: ArrayQueue<DispatchedTask<*>>? = null
    var refCount = 0L
    var shutdownRequested = false

    companion object {
        const val INITIAL_COUNT = 0
    }

    fun enqueueTask(task: DispatchedTask<*>) {
        val queue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Wrapping with a mask instead of a modulo only works while the array size is a power of
        // two. Doubling on growth keeps it one.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // A full buffer is detected right after an insert and grown at once. The queue is
        // therefore never left with tail equal to head unless it is empty.
        if (queue.tail == head) {
            // Ring buffer is full: double its size and unwrap it so the head starts at index 0
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            val current = queue.elements
            val currentHead = queue.head
            // This copies the wrapped prefix [0, head) after the segment [head, size). For size 8
            // and head 3, slots 3..7 move to 0..4, slots 0..2 move to 5..7, and the tail becomes
            // 8.
            current.copyInto(newElements, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var task: DispatchedTask<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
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

/**
 * The ring buffer behind the loop's task queue: kotlinx.coroutines keeps its own ArrayQueue internal, with
 * private fields, so the loop holds its elements, head and tail here. The size stays a power of two.
 */
class ArrayQueue<T : Any> {
    var elements: Array<Any?> = arrayOfNulls(16)
    var head = 0
    var tail = 0
}
