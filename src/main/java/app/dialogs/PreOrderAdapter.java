/*
 * One RecyclerView ListAdapter serves two different lists, picked by the constructor used:
 * pre-order dates reporting taps to a date listener, or ordered food items for partial
 * cancellation driven by an order history view model. The mode set at construction decides, in
 * both onCreateViewHolder and onBindViewHolder, which layout is inflated, which holder is built,
 * and how the item and delegate are cast. Each constructor also passes its own diff callback to
 * ListAdapter, so submitted lists are compared by that item type.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.customize.ClickHandler;
import app.databinding.FoodOrderItemBinding;
import app.databinding.PreBookingDateItemBinding;
import app.menu2.ActionClickListener;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.Foodorderlist;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;
import com.pririnex.daldazo.models.prebooking.PreBookingDateDiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.pririnex.daldazo.models.account.FoodOrderedDiffUtil;
import ordercancel.PartialOrderCancelViewHolder;

import orderhistory.OrderHistoryViewModel2;

public final class PreOrderAdapter extends ListAdapter {
    // 0: pre-order dates, 1: partial order cancel items
    public final int mode;
    /**
     * Holds the date listener in mode 0 and the view model in mode 1. It is cast on every create
     * and bind, so it must match the mode or a ClassCastException is thrown.
     */
    public final Object delegate;

    /**
     * Date mode. The listener is not null-checked here, only later when a holder is created.
     */
    public PreOrderAdapter(OnDateSelectedListener onDateSelectedListener) {
        super(new PreBookingDateDiffUtil());
        this.mode = 0;
        this.delegate = onDateSelectedListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                OnDateSelectedListener onDateSelectedListener = (OnDateSelectedListener) this.delegate;
                Intrinsics.checkNotNullParameter(onDateSelectedListener, "listener");
                // The listener passed to the holder here is the one that tapped dates are later
                // reported through.
                ViewDataBinding c = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_pre_order_date, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(c, "inflate(\n               …      false\n            )");
                return new PreOrderDateViewHolder((PreBookingDateItemBinding) c, onDateSelectedListener);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_partial_order_cancel, viewGroup, false);
                // The row view is inflated first and then bound to the item layout, so the binding
                // wraps that existing view rather than creating a new one.
                FoodOrderItemBinding foodOrderItemBinding = (FoodOrderItemBinding) DataBindingUtil.bind(ViewDataBinding.checkAndCastToBindingComponent(null), view,
                        R.layout.item_partial_order_cancel);
                Intrinsics.checkNotNullExpressionValue(foodOrderItemBinding, "bind(view)");
                return new PartialOrderCancelViewHolder(foodOrderItemBinding);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0: {
                // This cast relies on onCreateViewHolder having built a holder of the same mode,
                // which holds because mode never changes after construction.
                PreOrderDateViewHolder preOrderDateViewHolder = (PreOrderDateViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(preOrderDateViewHolder, "holder");
                Object item = getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                PreBookingDate preBookingDate = (PreBookingDate) item;
                preOrderDateViewHolder.binding.setPreBookingDate(preBookingDate);
                preOrderDateViewHolder.binding.executePendingBindings();
                // The click handler is reattached on every bind, so a recycled row reports the
                // date it shows now and not the one it showed before.
                preOrderDateViewHolder.binding.mRoot.setOnClickListener(new ClickHandler(preOrderDateViewHolder, preBookingDate, 5));
                return;
            }
            default: {
                PartialOrderCancelViewHolder cancelViewHolder = (PartialOrderCancelViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(cancelViewHolder, "holder");
                Object item = getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                Foodorderlist foodorderlist = (Foodorderlist) item;
                // The view model reaches each row through the delegate, so all rows share one
                // instance rather than each holder keeping its own.
                OrderHistoryViewModel2 viewModel = (OrderHistoryViewModel2) this.delegate;
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                cancelViewHolder.binding.setFoodorderlist(foodorderlist);
                cancelViewHolder.binding.executePendingBindings();
                // The minus and plus handlers each carry the view model and this holder, so a
                // press acts on the row the holder is currently bound to. Like the date click,
                // they are reset on every bind because rows are recycled.
                cancelViewHolder.binding.minusButton.setOnClickListener(new ClickHandler(viewModel, cancelViewHolder, 8));
                cancelViewHolder.binding.plusButton.setOnClickListener(new ActionClickListener(viewModel, cancelViewHolder, 10));
                TextView priceTextView = cancelViewHolder.binding.priceTextView;
                Order order = viewModel.order;
                // The value 0 is View.VISIBLE and 8 is View.GONE. The price shows when no order is
                // loaded, and is hidden only when the loaded order has its hideprice flag set.
                priceTextView.setVisibility((order == null || !order.getHideprice()) ? 0 : 8);
                return;
            }
        }
    }

    /**
     * Partial-cancel mode. Unlike the date constructor, this one rejects a null view model before
     * storing it as the delegate.
     */
    public PreOrderAdapter(OrderHistoryViewModel2 orderHistoryViewModel) {
        super(new FoodOrderedDiffUtil());
        this.mode = 1;
        Intrinsics.checkNotNullParameter(orderHistoryViewModel, "orderHistoryViewModel");
        this.delegate = orderHistoryViewModel;
    }
}
