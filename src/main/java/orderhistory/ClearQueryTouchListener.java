/*
 * Turns a finger lift near the end edge of subtitleText into a full reset of the history search.
 * The shared query LiveData is blanked and a fresh history request with empty dates is sent
 * through OrderHistoryViewModel. The fragment's mBinding and viewModel must both be set before a
 * touch arrives, or an UninitializedPropertyAccessException is thrown.
 */
package orderhistory;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.SearchListBinding;

import com.pririnex.daldazo.models.ordersandslots.OrderHistoryRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ClearQueryTouchListener implements View.OnTouchListener {
    public final OrderHistoryFragment fragment;

    public ClearQueryTouchListener(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        OrderHistoryFragment orderHistoryFragment = this.fragment;
        int i = OrderHistoryFragment.NONE;
        Intrinsics.checkNotNullParameter(orderHistoryFragment, "this$0");
        // Only ACTION_UP (value 1) is acted on, so a tap fires once, when the finger lifts.
        if (event.getAction() == 1) {
            float x = event.getX();
            SearchListBinding searchListBinding = orderHistoryFragment.mBinding;
            if (searchListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            int width = searchListBinding.subtitleText.getWidth();
            SearchListBinding searchListBinding2 = orderHistoryFragment.mBinding;
            if (searchListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // A touch on the end drawable clears the query and reloads the history
            if (x >= width - searchListBinding2.subtitleText.getTotalPaddingEnd()) {
                OrderHistoryViewModel orderHistoryViewModel = orderHistoryFragment.viewModel;
                if (orderHistoryViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                OrderHistoryRequest orderHistoryRequest = new OrderHistoryRequest();
                // Both dates are empty strings, not null, because fetchOrderHistory serialises the
                // request with Gson as given.
                orderHistoryRequest.setStartDate("");
                orderHistoryRequest.setEndDate("");
                // postValue delivers the blank query on a later main-thread pass, while
                // fetchOrderHistory sets loading at once.
                orderHistoryViewModel.searchQueryLive.postValue("");
                orderHistoryViewModel.fetchOrderHistory(orderHistoryRequest);
            }
        }
        // Every action is consumed, whether or not it hit the end region.
        return true;
    }
}
