package app.concurrent.loop

import kotlinx.coroutines.MainCoroutineDispatcher

abstract class EventLoopBase : MainCoroutineDispatcher() {
    /**
     * Use count of this event loop. An unconfined use adds `2^32`, any other use adds 1
     * (see [delta]).
     */
    var useCount = 0L

    /**
     * Set to `true` once a use that is not unconfined has been registered.
     * [decrementUseCount] calls [shutdown] only when this is set.
     */
    var shutdownRequested = false

    /**
     * Queue of pending tasks, created on the first [enqueue].
     */
    var taskQueue: ArrayDeque<Runnable>? = null

    /**
     * Runs the next queued task, if any.
     * Returns 0 when a task was run and [Long.MAX_VALUE] when no task is pending.
     */
    open fun processNextEvent(): Long {
        // Returning 0 tells the caller to call again at once; MAX_VALUE means nothing is pending.
        return if (!runNextTask()) Long.MAX_VALUE else 0
    }

    open fun shutdown() {}

    fun enqueue(task: Runnable) {
        val queue = taskQueue
            ?: ArrayDeque<Runnable>().also {
                taskQueue = it
            }
        queue.addLast(task)
    }

    fun runNextTask(): Boolean {
        // Tasks run first in, first out.
        val task = taskQueue?.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    /**
     * Returns `true` while at least one unconfined use is registered.
     */
    fun isUnconfinedLoopActive(): Boolean {
        // Unconfined uses live above bit 32. For example, 1 unconfined use plus 3 others gives
        // 4294967299, which is at least 2^32. This holds only while other uses stay below 2^32.
        return useCount >= delta(true)
    }

    /**
     * Amount by which one use changes [useCount]: `2^32` for an unconfined use, 1 otherwise.
     */
    fun delta(unconfined: Boolean): Long {
        return if (unconfined) 4294967296L else 1L
    }

    /**
     * Registers one use of this event loop.
     */
    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        // Nothing here ever resets this flag.
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Releases one use of this event loop and shuts it down when no use is left
     * and [shutdownRequested] is set.
     */
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        // Shutdown happens only once the count reaches zero or below, and only if a non-unconfined
        // use was ever registered.
        if (useCount > 0) return
        if (shutdownRequested)
            shutdown()
    }

    companion object {
        const val BASE_FLAG = 0
    }
}
