package scan

import com.pririnex.daldazo.scanandgo.ScanMenuActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Body of the coroutine the scan-result screen launches for each scan result: it collects the
 * view model's pager and hands each new set of pages to the screen's list, dropping an older set
 * still being submitted.
 */
class CartCoroutine(
    private val activity: ScanMenuActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    private val body: suspend CoroutineScope.() -> Unit = {
        activity.viewModel.pager.flow.collectLatest { pagingData ->
            activity.adapter?.submitData(pagingData)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}
