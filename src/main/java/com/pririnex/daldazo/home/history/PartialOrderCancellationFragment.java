/*
 * Shows the items of an order for partial cancellation, bound to an OrderHistoryViewModel2 shared
 * through the host activity. onCreateView inflates and binds the layout. onViewCreated then wires
 * the item list, two LiveData observers and four button listeners; each observer and listener is a
 * small dispatcher class given this fragment and a number, so their actions live in those classes.
 * As a RequestCallback, the fragment receives request results in deliver, which hides the progress
 * view and, for one tagged success, opens the web page whose address comes in the JSON reply.
 */
package com.pririnex.daldazo.home.history;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import app.libraries.ApiResponse;

import app.AppUtils;

import app.callbacks.LocationObserver;

import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.ordersandslots.Order;

import app.customize.ViewClickHandler;

import app.databinding.OrderDetailBaseBinding;

import app.dialogs.PreOrderAdapter;

import app.accesscode.ClickDispatcher;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.network.RequestCallback;

import app.daldazo.callbacks.CallbackDispatcher;

import orderhistory.OrderHistoryViewModel2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PartialOrderCancellationFragment extends Fragment implements RequestCallback {
    public static final int DEFAULT_STATE = 0;
    public static final int NO_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Cancels the whole order as the plain confirmation does: CancelOrder takes this page back to
     * the orders page, whose observer asks for the reason and sends the cancel.
     */
    public final class ReasonPicker {
        /**
         * Holds no state and only forwards to the shared view model, so every picker returned by
         * getReasonPicker acts the same.
         */
        public void open() {
            getViewModel().clearCartButtonClicked();
        }
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Points the lazy view model at the activity's store, so this fragment and the other fragments
     * in the activity see the same instance. requireActivity throws if the lazy is resolved while
     * the fragment is detached.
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
     * Pairs the activity's default factory with that activity store.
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
    public OrderDetailBaseBinding binding;
    public PreOrderAdapter orderItemsAdapter;
    /**
     * Resolved on first use, because the constructor runs before the fragment is attached to an
     * activity.
     */
    public final Lazy viewModel$delegate;

    public PartialOrderCancellationFragment() {
        super();

        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OrderHistoryViewModel2.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    public final OrderHistoryViewModel2 getViewModel() {
        return (OrderHistoryViewModel2)this.viewModel$delegate.getValue();
    }

    /**
     * Builds a new picker on every call.
     */
    public final ReasonPicker getReasonPicker() {
        return new ReasonPicker();
    }

    /**
     * The binding is checked first because the progress view is touched for every state, so a
     * result arriving before onCreateView throws UninitializedPropertyAccessException. States
     * other than 0, 1 and 2 only hide the progress view.
     */
    @Override
    public void deliver(String tag, int state, String responseMessage, ApiResponse response) {
        final OrderDetailBaseBinding binding = this.binding;
        final String s = "binding";
        if (binding != null) {
            binding.progressView.setVisibility(View.GONE);
            switch (state) {
                // State 0 acts only on the FEEDBACKEENDPOINTCHECK tag. Any other tag, or a null
                // tag, response or data, does nothing beyond hiding the progress view.
                case 0:
                    if(tag!=null)
                        if (tag.equals("FEEDBACKEENDPOINTCHECK")) {
                            if (response != null) {
                                final Object body = response.data;
                                if (body != null) {
                                    try {
                                        // The data is read as a JSON string whose url field is the
                                        // page to open, titled with the refund_policy string. A
                                        // reply without url throws JSONException, which is printed
                                        // and swallowed, so no page opens.
                                        final String getString = new JSONObject((String) body).getString("url");
                                        AppUtils.openWebPage(this.getActivity(), getString, this.getString(R.string.refund_policy), false, true, null, 32);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    break;
                // States 1 and 2 are only logged, and nothing is shown to the user.
                case 1:
                case 2:
                    Log.d("PartialOrderCancel", "responseHandler: ERROR");
                    break;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(s);
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layoutId = R.layout.fragment_partial_order_cancel;
        // Inflated with no parent and attachToRoot false, so the fragment manager attaches the
        // root later.
        final OrderDetailBaseBinding inflatedBinding = (OrderDetailBaseBinding) DataBindingUtil.inflate(inflater, layoutId, null, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater)");
        binding = inflatedBinding;
        inflatedBinding.setViewModel(this.getViewModel());
        if (binding != null) {
            binding.setOrder(this.getViewModel().order);
            final ViewDataBinding dataBinding = this.binding;
            final String s = "binding";
            if(dataBinding != null) {
                // The view's lifecycle owner stops bound LiveData updates when this view is
                // destroyed.
                dataBinding.setLifecycleOwner(this.getViewLifecycleOwner());
                if(this.binding != null) {
                    final View root = dataBinding.getRoot();
                    return root;
                }
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(s);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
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
        // A new adapter is built for each view and is given the shared view model.
        final PreOrderAdapter orderItemsAdapter = new PreOrderAdapter(this.getViewModel());
        this.orderItemsAdapter = orderItemsAdapter;
        var binding = this.binding;
        final String s = "binding";
        if (binding != null) {
            binding.orderItemsList.setAdapter(orderItemsAdapter);
            // Observing with the view lifecycle owner removes the observer in onDestroyView, so
            // recreating the view does not stack a second observer on cartLiveData.
            this.getViewModel().cartLiveData.observe(this.getViewLifecycleOwner(), new LocationObserver(this,18));

            binding = this.binding;
            if (binding != null) {
                // Each button gets its own dispatcher instance, built with this fragment and a
                // distinct number.
                binding.proceedButton.setOnClickListener(new SwitchClickListener(this,23));

                binding = this.binding;
                if (binding != null) {
                    binding.backButton.setOnClickListener(new ViewClickDispatcher(this,21));

                    binding = this.binding;
                    if (binding != null) {
                        binding.refundPolicyButton.setOnClickListener(new ClickDispatcher(this,19));

                        binding = this.binding;
                        if (binding != null) {
                            binding.cancelOrderButton.setOnClickListener(new ViewClickHandler(this,20));

                            // Also tied to the view lifecycle, like the cart observer above.
                            this.getViewModel().orderState.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(this,15));

                            final OrderDetailBaseBinding binding2 = this.binding;
                            if (this.binding != null) {
                                final ViewGroup priceLayout = binding2.priceLayout;
                                // Prices are hidden when the order asks for it
                                final Order order = this.getViewModel().order;
                                // A null order counts as showing prices, so the layout stays
                                // visible; only a true getHideprice hides it.
                                priceLayout.setVisibility(order != null && order.getHideprice() ? View.GONE : View.VISIBLE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(s);
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException(s);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(s);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(s);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(s);
        throw null;
    }
}
