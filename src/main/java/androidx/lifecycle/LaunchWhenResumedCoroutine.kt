/*
 * Starts a job in this lifecycle scope that moves to the main dispatcher and hands block to
 * WhenStateAtLeastCoroutine with RESUMED as the minimum state.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LifecycleCoroutineScope.LaunchWhenResumedCoroutine(
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    val lifecycle = this@LaunchWhenResumedCoroutine.lifecycle
    withContext(Dispatchers.Main.immediate) {
        WhenStateAtLeastCoroutine(lifecycle, Lifecycle.State.RESUMED, block)
    }
}
