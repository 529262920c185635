/*
 * Reacts to the menu fragment's observed values and to pull-to-refresh, with variant picking which
 * observed value it handles. Variants 0 and 1 copy a string into the result-count or subtitle
 * text. Any other variant takes a Boolean and, when true, clears the shared CartManager2
 * selection, returns RESULT_OK with the selected session to the hosting activity and goes back.
 * onRefresh resets the search box and asks the view model for the menu again. Each path reads the
 * fragment's lateinit mBinding or viewModel, so these must be set before any callback fires.
 */
package app.menu;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cart.CartManager2;
import app.databinding.SearchableListBinding;

import com.pririnex.daldazo.home.menu.MenuFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MenuFragmentListener implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fixed at construction; every value other than 0 and 1 takes the Boolean branch of onChanged.
     */
    public final int variant;
    public final MenuFragment fragment;

    public MenuFragmentListener(MenuFragment menuFragment, int i) {
        this.variant = i;
        this.fragment = menuFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.variant;
        MenuFragment menuFragment = this.fragment;
        Intent intent = null;
        switch (i) {
            case 0:
                // Variant 0 puts the string straight into the result-count text.
                String str = (String) obj;
                int i2 = MenuFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                SearchableListBinding searchableListBinding = menuFragment.mBinding;
                if (searchableListBinding != null) {
                    searchableListBinding.resultCountText.setText(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    return;
                }
            case 1:
                String str2 = (String) obj;
                int i3 = MenuFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                SearchableListBinding searchableListBinding2 = menuFragment.mBinding;
                if (searchableListBinding2 != null) {
                    searchableListBinding2.subtitleText.setText(str2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    return;
                }
            default:
                Boolean bool = (Boolean) obj;
                int i4 = MenuFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A false value leaves the cart and the activity untouched.
                if (bool.booleanValue()) {
                    try {
                        CartManager2.Companion companion = CartManager2.Companion;
                        CartManager2 cartManager2 = CartManager2.instance;
                        // With autoApply set, the pending-order flag and slot details survive the
                        // reset; the selection fields below are cleared either way.
                        if (!cartManager2.autoApply) {
                            cartManager2.hasPendingOrder = false;
                            cartManager2.slotDetails = new JSONObject();
                        }
                        HashMap hashMap = new HashMap();
                        cartManager2.extraOptions = hashMap;
                        cartManager2.setSelectedOptionId(null);
                        cartManager2.subscriptionOption = null;
                        cartManager2.selectedFoodItems = null;
                        Activity activity = menuFragment.getActivity();
                        if (activity != null) {
                            // The result intent stays null when the activity has no intent, and
                            // setResult then carries only the result code.
                            Activity activity1 = menuFragment.getActivity();
                            if (activity1 != null) {
                                Intent intent1 = activity1.getIntent();
                                if (intent1 != null) {
                                    MenuViewModel menuViewModel = menuFragment.viewModel;
                                    if (menuViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    intent = intent1.putExtra("selectedViewOnlyMenuFetchDate", menuViewModel.selectedSession);
                                }
                            }
                            // -1 is Activity.RESULT_OK; the result is set before onBackPressed so
                            // it is in place when the activity finishes.
                            activity.setResult(-1, intent);
                        }
                        ComponentActivity activity2 = menuFragment.getActivity();
                        if (activity2 != null) {
                            activity2.onBackPressed();
                            return;
                        }
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        MenuFragment menuFragment = this.fragment;
        int i = MenuFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        try {
            SearchableListBinding searchableListBinding = menuFragment.mBinding;
            if (searchableListBinding != null) {
                // The refresh spinner is stopped at once, not when the new menu arrives.
                searchableListBinding.refreshLayout.setRefreshing(false);
                SearchableListBinding searchableListBinding2 = menuFragment.mBinding;
                if (searchableListBinding2 != null) {
                    // Passing false clears the query without submitting it.
                    searchableListBinding2.searchView.setQuery("", false);
                    SearchableListBinding searchableListBinding3 = menuFragment.mBinding;
                    if (searchableListBinding3 != null) {
                        searchableListBinding3.searchView.clearFocus();
                        MenuViewModel menuViewModel = menuFragment.viewModel;
                        if (menuViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        CartManager2.Companion companion = CartManager2.Companion;
                        // The menu is requested again with the cart's current delivery note.
                        menuViewModel.requestMenu(CartManager2.instance.deliveryNote);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
