/*
 * Runs block on a PausingDispatcher whose dispatch queue a LifecycleController manages against
 * minState and the caller's Job. The caller must have a Job, and the controller is finished
 * whether block returns or throws.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

internal suspend fun WhenStateAtLeastCoroutine(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    val job = currentCoroutineContext()[Job]
        ?: throw IllegalStateException("when[State] methods should have a parent job")
    val pausing = PausingDispatcher()
    val controller = LifecycleController(lifecycle, minState, pausing.dispatchQueue, job)
    try {
        withContext(pausing, block)
    } finally {
        controller.finish()
    }
}
