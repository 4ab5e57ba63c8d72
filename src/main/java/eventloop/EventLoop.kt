/*
 * Coroutine dispatcher base that keeps a lazily created FIFO queue of dispatched tasks and a use
 * count. processNextTask runs one queued task per call. decrementUseCount calls shutdown once the
 * count drops to zero or below, but only after at least one non-unconfined increment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.ArrayQueue

internal abstract class EventLoop : CoroutineDispatcher() {

    private var useCount = 0L
    private var shouldShutdown = false
    private var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    open fun shutdown() {}

    fun enqueue(task: DispatchedTask<*>) {
        // The queue is created on the first enqueue, so processNextTask returns false until then.
        val queue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        queue.addLast(task)
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    // Unconfined uses are counted in the upper 32 bits of useCount, other uses in the lower bits
    fun decrementUseCount(unconfined: Boolean = false) {
        // For example, one regular use and one unconfined use give 4294967297. Removing the
        // regular one leaves 4294967296, which is positive, so shutdown is not called.
        useCount -= if (unconfined) 4294967296L else 1L
        if (useCount > 0) return
        if (shouldShutdown) shutdown()
    }

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += if (unconfined) 4294967296L else 1L
        // Nothing shown resets shouldShutdown once it has been set.
        if (!unconfined) shouldShutdown = true
    }


}
