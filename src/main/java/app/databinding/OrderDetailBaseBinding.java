/*
 * Abstract base for an order detail binding that stores the order views and exposes several of
 * them a second time under other names. The constructor assigns each view once to its own field
 * and then again to an alias field. As a result, progressView, orderItemsList, proceedButton,
 * backButton, refundPolicyButton, cancelOrderButton and priceLayout refer to the same objects as
 * summaryContainer, itemsRecyclerView, reorderButton, orderImageView, totalTextView,
 * orderIdTextView and orderContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.theme.CustomButton;

import orderhistory.OrderHistoryViewModel2;

/**
 * Base binding for order details. Subclasses supply setOrder and setViewModel.
 */
public abstract class OrderDetailBaseBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block at the end of the class.
   */
  public static final int DEFAULT_STATE;

  /**
   * Not assigned in this class. The abstract setViewModel takes a value of the same type.
   */
  public OrderHistoryViewModel2 mOrderState;

  public final TextView orderIdTextView;

  public final ConstraintLayout orderContainer;

  public final TextView orderDateTextView;

  public final CustomButton reorderButton;

  public final ImageView orderImageView;

  public final TextView orderStatusTextView;

  public final RecyclerView itemsRecyclerView;

  public final ProgressBar loadingProgressBar;

  public final ConstraintLayout summaryContainer;

  public final TextView totalTextView;

  public final TextView taxTextView;
  // The same views under the names PartialOrderCancellationFragment reads.
  public final ConstraintLayout progressView;
  public final RecyclerView orderItemsList;
  public final CustomButton proceedButton;
  public final ImageView backButton;
  public final TextView refundPolicyButton;
  public final TextView cancelOrderButton;
  public final ConstraintLayout priceLayout;

  /** The cancel button under the name the partial-cancel submit handler reads (customize.ViewClickHandler 20). */
  public final TextView getSubmitButton() {
    // Returns the same object as orderIdTextView, because cancelOrderButton is assigned from that
    // argument.
    return cancelOrderButton;
  }

  /**
   * The argument position decides which view lands in which field. A subclass must pass the views
   * in this order, and a misplaced view shows up in both a field and its alias.
   */
  public OrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderIdTextView, ConstraintLayout orderContainer, TextView orderDateTextView,
      CustomButton reorderButton, ImageView orderImageView, TextView orderStatusTextView,
      NestedScrollView slotDetailScrollView, ConstraintLayout summaryConatiner,
      RecyclerView itemsRecyclerView, ProgressBar loadingProgressBar,
      ConstraintLayout summaryContainer, TextView totalTextView, TextView tvtaxTextView,
      TextView taxTextView, TextView txtSubtotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderIdTextView = orderIdTextView;
    this.orderContainer = orderContainer;
    this.orderDateTextView = orderDateTextView;
    this.reorderButton = reorderButton;
    this.orderImageView = orderImageView;
    this.orderStatusTextView = orderStatusTextView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
    this.summaryContainer = summaryContainer;
    this.totalTextView = totalTextView;
    this.taxTextView = taxTextView;
    // From here on, each alias points at a view already stored above, so changing how an argument
    // maps to its field changes its alias too.
    this.progressView = summaryContainer;
    this.orderItemsList = itemsRecyclerView;
    this.proceedButton = reorderButton;
    this.backButton = orderImageView;
    this.refundPolicyButton = totalTextView;
    this.cancelOrderButton = orderIdTextView;
    this.priceLayout = orderContainer;
  }

  public abstract void setOrder(Order order);

  public abstract void setViewModel(OrderHistoryViewModel2 orderState);

  static {
    DEFAULT_STATE = 0;
  }
}
