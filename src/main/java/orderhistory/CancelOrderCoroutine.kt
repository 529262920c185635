/*
 * Holds a suspending step that waits 300 ms and then sets the view model's orderState to Refresh.
 * The two-argument invoke passes a scope and completion to block, which calls the suspending
 * invoke.
 */
package orderhistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class CancelOrderCoroutine(val viewModel: OrderHistoryViewModel2) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    /** The form ViewClickDispatcher 19 launches: the block of launch, with the unused completion argument. */
    constructor(viewModel: OrderHistoryViewModel2, completion: Continuation<*>?) : this(viewModel)

    private val block: suspend CoroutineScope.() -> Unit = { invoke() }

    /**
     * Casts block to a plain two-argument function, so a caller holding this object as a function
     * value starts the wait-then-refresh step.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        (block as (CoroutineScope, Continuation<in Unit>) -> Any?).invoke(scope, completion)

    suspend operator fun invoke() {
        delay(300)
        viewModel.orderState.value = OrderHistoryEvent.Refresh.INSTANCE
    }
}
