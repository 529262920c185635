/*
 * Keeps the order list and its empty-state views in step with each delivered list of orders, and
 * also handles pull-to-refresh on the same screen. onChanged copies the list into the fragment's
 * current OrderSlotAdapter. It then hides the header and content area, or, for an empty list,
 * shows contentLayout with a message chosen from the search query and the multi-date preorder
 * setting. onRefresh resets the search box and the shared query LiveData, then asks the fragment
 * for a new history load.
 */
package orderhistory;

import android.view.View;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.menu2.OrderSlotAdapter;
import app.AppSession;
import app.databinding.SearchListBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryRefreshListener implements Observer, SwipeRefreshLayout.OnRefreshListener {
    public final OrderHistoryFragment fragment;

    public OrderHistoryRefreshListener(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FrontendExtras frontendExtras;
        boolean multiDatePreorder;
        boolean queryEmpty;
        TextView textView;
        Resources resources;
        int i;
        GeneralSettings generalSettings;
        OrderHistoryFragment orderHistoryFragment = this.fragment;
        ArrayList searchResults = (ArrayList) obj;
        int i2 = OrderHistoryFragment.NONE;
        Intrinsics.checkNotNullParameter(orderHistoryFragment, "this$0");
        // If orderAdapter is still null, the list is not shown anywhere, but the empty-state views
        // below are still updated.
        OrderSlotAdapter orderSlotAdapter = orderHistoryFragment.orderAdapter;
        if (orderSlotAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(searchResults, "searchResults");
            // The adapter gets a copy, so later changes to the delivered list do not alter its
            // rows without a notify. filterOrders, for example, clears and refills the
            // searchResults list it publishes.
            orderSlotAdapter.orders = new ArrayList<>(searchResults);
            orderSlotAdapter.notifyDataSetChanged();
        }
        if (searchResults.isEmpty()) {
            SearchListBinding searchListBinding = orderHistoryFragment.mBinding;
            if (searchListBinding != null) {
                CharSequence query = searchListBinding.searchView.getQuery();
                Intrinsics.checkNotNullExpressionValue(query, "mBinding.orderHistorySearchView.query");
                // With a blank query an empty list gets a filter error text, while a query such as
                // "abc" with no hits gets no_records_found.
                queryEmpty = query.length() == 0;
                if (queryEmpty) {
                    AppSession.Companion.getSession();
                    LocationDTO locationDTO = AppSession.sharedInstance.location;
                    // A missing location, general settings or frontend extras counts as multi-date
                    // preorder being off.
                    if (locationDTO == null || (generalSettings = locationDTO.getGeneralsettings()) == null || (frontendExtras = generalSettings.getFrontendExtras()) == null) {
                        multiDatePreorder = false;
                    } else {
                        multiDatePreorder = Intrinsics.areEqual(frontendExtras.getEnableMultiDatePreorder(), Boolean.TRUE);
                    }
                    if (multiDatePreorder) {
                        SearchListBinding searchListBinding2 = orderHistoryFragment.mBinding;
                        if (searchListBinding2 != null) {
                            textView = searchListBinding2.emptyText;
                            resources = orderHistoryFragment.requireActivity().getResources();
                            i = R.string.range_order_history_filter_error;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        SearchListBinding searchListBinding3 = orderHistoryFragment.mBinding;
                        if (searchListBinding3 != null) {
                            textView = searchListBinding3.emptyText;
                            resources = orderHistoryFragment.requireActivity().getResources();
                            i = R.string.order_history_filter_error;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                } else {
                    SearchListBinding searchListBinding4 = orderHistoryFragment.mBinding;
                    if (searchListBinding4 != null) {
                        textView = searchListBinding4.emptyText;
                        resources = orderHistoryFragment.requireActivity().getResources();
                        i = R.string.no_records_found;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                // The branches above only pick a TextView and a string id, and the text is set
                // once here.
                textView.setText(resources.getString(i));
                SearchListBinding searchListBinding5 = orderHistoryFragment.mBinding;
                if (searchListBinding5 != null) {
                    // For an empty list the message area is shown and the header hidden, whichever
                    // message was chosen.
                    searchListBinding5.contentLayout.setVisibility(View.VISIBLE);
                    searchListBinding5.headerText.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // A non-empty list hides both the header and the empty-message area.
        SearchListBinding searchListBinding6 = orderHistoryFragment.mBinding;
        if (searchListBinding6 != null) {
            searchListBinding6.headerText.setVisibility(View.GONE);
            searchListBinding6.contentLayout.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        OrderHistoryFragment orderHistoryFragment = this.fragment;
        int i = OrderHistoryFragment.NONE;
        Intrinsics.checkNotNullParameter(orderHistoryFragment, "this$0");
        try {
            SearchListBinding searchListBinding = orderHistoryFragment.mBinding;
            if (searchListBinding != null) {
                // The spinner stops right away rather than when the reload finishes.
                searchListBinding.refreshLayout.setRefreshing(false);
                SearchListBinding searchListBinding2 = orderHistoryFragment.mBinding;
                if (searchListBinding2 != null) {
                    // false means the cleared text is not submitted, so onQueryTextSubmit does not
                    // run.
                    searchListBinding2.searchView.setQuery("", false);
                    SearchListBinding searchListBinding3 = orderHistoryFragment.mBinding;
                    if (searchListBinding3 != null) {
                        searchListBinding3.searchView.clearFocus();
                        OrderHistoryViewModel orderHistoryViewModel = orderHistoryFragment.viewModel;
                        if (orderHistoryViewModel != null) {
                            // The blank query is posted and reaches observers after this method
                            // returns, while requestOrderHistory runs now.
                            orderHistoryViewModel.searchQueryLive.postValue("");
                            orderHistoryFragment.requestOrderHistory();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
