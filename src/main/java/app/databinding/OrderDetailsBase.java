/*
 * Declares the refund success screen's views and variables for a concrete binding to fill. The
 * constructor takes twenty-five views in a fixed order and stores each in a final field, and it
 * stores the price list and the removed-items list a second time under other names. The three
 * variable setters are abstract, so how a value is kept and when the views refresh is decided by
 * the subclass. setModifyResponse only forwards to setModify.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.models.order.ResponsePartialOrderModify;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.theme.CustomButton;

import orderhistory.OrderHistoryViewModel2;

/**
 * Base of the refund success screen: the order's reference, date, time and restaurant, the price
 * list, the refunded amount, the list of removed items and the done button. Its variables are the
 * order, the partial-modify response and the order history view model.
 */
public abstract class OrderDetailsBase extends ViewDataBinding {

    /**
     * These fields are public and not final, so code holding the binding can read or replace them
     * directly; writing one of them does not call the matching setter.
     */
    public ResponsePartialOrderModify modify;
    public OrderHistoryViewModel2 viewModel;
    public Order order;

    public final TextView orderDateTextView;
    public final CardView orderCard;
    public final TextView orderIdTextView;
    public final CustomButton doneButton;
    /**
     * editDetailsCard is a ConstraintLayout, not a CardView; orderCard is the CardView.
     */
    public final ConstraintLayout editDetailsCard;
    public final TextView itemsTextView;
    public final LinearLayout headerLayout;
    public final LinearLayout dateTimeLayout;
    public final NestedScrollView scrollView;
    public final TextView orderTimeTextView;
    public final ConstraintLayout orderHeaderLayout;
    public final TextView priceTitleTextView;
    public final TextView orderTextView;
    public final TextView referenceTextView;
    public final TextView refundAmountTextView;
    public final RecyclerView priceRecyclerView;
    public final TextView refundTitleTextView;
    public final RecyclerView removedItemsRecyclerView;
    public final AppCompatImageView confirmationImage;
    public final TextView title2TextView;
    public final TextView titleOrderDate;
    public final TextView titleOrderTime;
    public final TextView titleTextView;
    public final TextView restaurantTextView;
    public final View divider;

    /**
     * The two lists under the names the refund success screen uses: the refunded (price) list and
     * the list of cancelled (removed) items.
     */
    public final RecyclerView refundedItemsList;
    public final RecyclerView cancelledItemsList;

    /**
     * The parameters are positional, and fourteen of the views are TextViews, so swapping two of
     * them compiles but puts text in the wrong place. The concrete subclass must pass them in
     * exactly this order.
     */
    public OrderDetailsBase(Object _bindingComponent, View _root, int _localFieldCount
         , TextView orderDateTextView
         , CardView orderCard
         , TextView orderIdTextView
         , CustomButton doneButton
         , ConstraintLayout editDetailsCard
         , TextView itemsTextView
         , LinearLayout headerLayout
         , LinearLayout dateTimeLayout
         , NestedScrollView scrollView
         , TextView orderTimeTextView
         , ConstraintLayout orderHeaderLayout
         , TextView priceTitleTextView
         , TextView orderTextView
         , TextView referenceTextView
         , TextView refundAmountTextView
         , RecyclerView priceRecyclerView
         , TextView refundTitleTextView
         , RecyclerView removedItemsRecyclerView
         , AppCompatImageView confirmationImage
         , TextView title2TextView
         , TextView titleOrderDate
         , TextView titleOrderTime
         , TextView titleTextView
         , TextView restaurantTextView
         , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderDateTextView = orderDateTextView;
        this.orderCard = orderCard;
        this.orderIdTextView = orderIdTextView;
        this.doneButton = doneButton;
        this.editDetailsCard = editDetailsCard;
        this.itemsTextView = itemsTextView;
        this.headerLayout = headerLayout;
        this.dateTimeLayout = dateTimeLayout;
        this.scrollView = scrollView;
        this.orderTimeTextView = orderTimeTextView;
        this.orderHeaderLayout = orderHeaderLayout;
        this.priceTitleTextView = priceTitleTextView;
        this.orderTextView = orderTextView;
        this.referenceTextView = referenceTextView;
        this.refundAmountTextView = refundAmountTextView;
        this.priceRecyclerView = priceRecyclerView;
        this.refundTitleTextView = refundTitleTextView;
        this.removedItemsRecyclerView = removedItemsRecyclerView;
        this.confirmationImage = confirmationImage;
        this.title2TextView = title2TextView;
        this.titleOrderDate = titleOrderDate;
        this.titleOrderTime = titleOrderTime;
        this.titleTextView = titleTextView;
        this.restaurantTextView = restaurantTextView;
        this.divider = divider;
        // These are the same RecyclerView objects as priceRecyclerView and
        // removedItemsRecyclerView, so an adapter set through either name is the one that list
        // shows.
        this.refundedItemsList = priceRecyclerView;
        this.cancelledItemsList = removedItemsRecyclerView;
    }

    /**
     * Abstract: the subclass decides where the response is kept and when the views update.
     */
    public abstract void setModify(ResponsePartialOrderModify modify);

    public abstract void setViewModel(OrderHistoryViewModel2 viewModel);

    public abstract void setOrder(Order order);

    /**
     * The refund success screen's name for setModify.
     */
    public void setModifyResponse(ResponsePartialOrderModify modify) {
        // Forwards the argument unchanged, so a null response reaches setModify as null.
        setModify(modify);
    }
}
