package orderhistory

import kotlinx.coroutines.delay

class CancelOrderCoroutine(val viewModel: OrderHistoryViewModel2) {

    suspend operator fun invoke() {
        // Waits 300 ms, then signals Refresh, as the ViewModel's delayed updates do.
        delay(300)
        viewModel.orderState.value = OrderHistoryEvent.Refresh.INSTANCE
    }
}
