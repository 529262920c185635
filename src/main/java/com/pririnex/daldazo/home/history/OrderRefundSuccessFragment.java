/*
 * Shows the screen that confirms a refund: it inflates a data-bound layout, plays a confirmation
 * GIF and fills two item lists from an OrderHistoryViewModel2 obtained through the host activity.
 * onCreateView must run before onViewCreated, because the latter reads the binding it stores, and
 * getViewModel may only be called while the fragment is attached. The done button gets a
 * ClickDispatcher built with this fragment, and what the button does lives in that class.
 */
package com.pririnex.daldazo.home.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pririnex.compass.R;

import app.databinding.OrderDetailsBase;

import app.accesscode.ClickDispatcher;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import orderhistory.OrderHistoryViewModel2;

import refund.ItemsAdapter;
import refund.RefundItemsAdapter;

public final class OrderRefundSuccessFragment extends Fragment {
    public static final int NO_VALUE = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Supplies the host activity's ViewModelStore rather than the fragment's own, so the view
     * model outlives this fragment and is shared with other fragments of the same activity.
     * requireActivity throws if the lazy first resolves while the fragment is detached.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment $this_activityViewModels;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            $this_activityViewModels = fragment;
        }

        @Override
        public Object invoke() {
            final ViewModelStore invoke = $this_activityViewModels.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(invoke, "requireActivity().viewModelStore");
            return invoke;
        }
    }

    /**
     * Supplies the activity's default factory, paired with the activity store above, so the
     * instance is created the same way whichever fragment of the activity asks first.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment $this_activityViewModels;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            $this_activityViewModels = fragment;
        }

        @Override
        public Object invoke() {
            final ViewModelProvider.Factory defaultViewModelProviderFactory = $this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
    public OrderDetailsBase binding;
    public final ItemsAdapter cancelledItemsAdapter;
    public RefundItemsAdapter itemsRefundedAdapter;
    /**
     * Resolved on the first getValue, not at construction, because no activity is attached yet
     * when the constructor runs.
     */
    public final Lazy viewModel;

    public OrderRefundSuccessFragment() {
        super();
        this.cancelledItemsAdapter = new ItemsAdapter();

        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OrderHistoryViewModel2.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    public final OrderHistoryViewModel2 getViewModel() {
        return (OrderHistoryViewModel2)this.viewModel.getValue();
    }

    /**
     * Binds the view model, its order and its modifyResponse into the layout, and returns the root
     * for the fragment manager to attach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layoutId = R.layout.fragment_order_refund_success;
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        final ViewDataBinding inflated = DataBindingUtil.inflate(inflater, layoutId, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026          false\n        )");
        final OrderDetailsBase inflatedBinding = (OrderDetailsBase) inflated;
        this.binding = inflatedBinding;
        // Uses the view's lifecycle rather than the fragment's, so LiveData bound in the layout
        // stops updating once onDestroyView runs, even while the fragment itself lives on.
        inflatedBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        inflatedBinding.setViewModel(this.getViewModel());
        inflatedBinding.setOrder(this.getViewModel().order);
        inflatedBinding.setModifyResponse(this.getViewModel().modifyResponse);
        final ViewDataBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final View root = binding1.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A null order is treated as showing prices, so the adapter gets false. The adapter is
        // rebuilt each time the view is created.
        this.itemsRefundedAdapter = new RefundItemsAdapter(this.getViewModel().order == null ? false : this.getViewModel().order.getHideprice());
        // Glide.with(this) ties the GIF load to this fragment's lifecycle, so the request pauses
        // and clears along with the fragment.
        final RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif().load(R.drawable.order_confirmation);
        OrderDetailsBase om = this.binding;
        // Each unset field along this chain throws UninitializedPropertyAccessException naming
        // that field, instead of a plain NullPointerException.
        if (om != null) {
            requestBuilder.into(om.confirmationImage);
            om = this.binding;
            final String s = "binding";
            if (om == null) {
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            }

            // The adapter is attached before its list is submitted. The refunded list shows the
            // view model's foodList, while the cancelled list below shows its refundList.
            om.refundedItemsList.setAdapter(this.itemsRefundedAdapter);
            final RefundItemsAdapter itemsRefundedAdapter = this.itemsRefundedAdapter;
            final String s2 = "itemsRefundedAdapter";
            if (itemsRefundedAdapter != null) {
                itemsRefundedAdapter.submitList(this.getViewModel().foodList);
                om = this.binding;
                if (om != null) {
                    om.cancelledItemsList.setAdapter(this.cancelledItemsAdapter);
                    this.cancelledItemsAdapter.submitList(this.getViewModel().refundList);
                    om = this.binding;
                    if (om != null) {
                        om.doneButton.setOnClickListener(new ClickDispatcher(this, 18));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(s);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(s2);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
