/*
 * Forwards every edit and submission in the history search box to
 * OrderHistoryViewModel.filterOrders, so the list is filtered on each keystroke. Submitting also
 * clears the search focus. Both callbacks need the fragment's viewModel to be set, or they throw.
 */
package orderhistory;

import android.widget.SearchView;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final OrderHistoryFragment fragment;

    public SearchQueryListener(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        OrderHistoryFragment orderHistoryFragment = this.fragment;
        int i = OrderHistoryFragment.NONE;
        Objects.requireNonNull(orderHistoryFragment);
        OrderHistoryViewModel orderHistoryViewModel = this.fragment.viewModel;
        if (orderHistoryViewModel != null) {
            orderHistoryViewModel.filterOrders(newText);
            // Returning true marks the change as handled by this listener.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        OrderHistoryFragment orderHistoryFragment = this.fragment;
        int i = OrderHistoryFragment.NONE;
        Objects.requireNonNull(orderHistoryFragment);
        OrderHistoryViewModel orderHistoryViewModel = this.fragment.viewModel;
        if (orderHistoryViewModel != null) {
            // Filtering runs before focus is cleared. Returning true stops SearchView from running
            // its own submit action.
            orderHistoryViewModel.filterOrders(query);
            this.fragment.clearSearchFocus();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
