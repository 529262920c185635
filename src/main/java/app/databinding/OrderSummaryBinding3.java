/*
 * Base binding for an order summary card, with icons, order id, date, time, amount and address
 * texts, a map image, and several nested layouts. The constructor stores the views it keeps in
 * final fields. The order field and the abstract setOrder carry the Order value that subclasses
 * present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {

  public final AppCompatImageView statusIcon;

  public final LinearLayout header;

  public final CustomTextView titleText;

  public final AppCompatImageView thumbnailImage;

  public final LinearLayout detailsLayout;

  /**
   * dateText, timeText and orderIdText are plain TextViews, while titleText is a CustomTextView,
   * so any styling that only CustomTextView offers applies to the title alone.
   */
  public final TextView dateText;

  public final TextView timeText;

  public final TextView orderIdText;

  public final CardView summaryCard;

  public final LinearLayout itemsLayout;

  public final TextView totalText;

  public final TextView feeText;

  public final TextView discountText;

  public final TextView addressText;

  public final LinearLayout actionLayout;

  public final AppCompatImageView actionIcon;

  public final ImageView mapImage;

  public final TextView statusText;

  public final ConstraintLayout contentLayout;

  public final TextView cancelText;

  public final LinearLayout footerLayout;

  public final TextView paymentText;

  public final LinearLayout bottomLayout;

  public final AppCompatImageView closeIcon;

  /**
   * Starts null and is not final, so it can be replaced at any time. setOrder is abstract here, so
   * whether it writes this field depends on the subclass.
   */
  public Order order;

  /**
   * Arguments are positional, with many TextView and LinearLayout parameters in a row, so a
   * subclass that passes them out of order compiles but fills the wrong fields.
   */
  public OrderSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView statusIcon, LinearLayout header,
                              CustomTextView titleText, AppCompatImageView thumbnailImage,
                              LinearLayout detailsLayout, LinearLayout mapLayout, TextView dateText,
                              TextView timeText, TextView orderIdText, CardView summaryCard,
                              LinearLayout itemsLayout, TextView totalText, TextView feeText,
                              TextView discountText, TextView subtotalText, TextView addressText,
                              LinearLayout actionLayout, AppCompatImageView actionIcon, ImageView mapImage,
                              TextView statusText, ConstraintLayout contentLayout, TextView taxText,
                              TextView cancelText, LinearLayout footerLayout, TextView paymentText,
                              LinearLayout bottomLayout, AppCompatImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.header = header;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.detailsLayout = detailsLayout;
    this.dateText = dateText;
    this.timeText = timeText;
    this.orderIdText = orderIdText;
    this.summaryCard = summaryCard;
    this.itemsLayout = itemsLayout;
    this.totalText = totalText;
    this.feeText = feeText;
    this.discountText = discountText;
    this.addressText = addressText;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.mapImage = mapImage;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.cancelText = cancelText;
    this.footerLayout = footerLayout;
    this.paymentText = paymentText;
    this.bottomLayout = bottomLayout;
    this.closeIcon = closeIcon;
  }

  /**
   * Abstract, so each subclass defines how an Order reaches the views. The base class never calls
   * it itself.
   */
  public abstract void setOrder(Order order);
}
