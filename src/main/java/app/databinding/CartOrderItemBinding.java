/*
 * Abstract data-binding base for one cart or order row. A subclass locates the row's views and
 * passes them to the constructor, which stores them in public final fields. The subclass also
 * implements setCartOrderItem to supply the data model. Several fields are second names for views
 * already held, so code written against either name acts on the same view instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.models.order.CartOrderItem;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class CartOrderItemBinding extends ViewDataBinding {
  public final CustomTextView titleTextView;

  public final RecyclerView itemsRecyclerView;

  public final TextView nameTextView;

  public final TextView quantityTextView;

  public final TextView priceTextView;

  public final CardView cardView;

  public final AppCompatImageView imageView;

  public final ConstraintLayout contentLayout;

  public final TextView noteTextView;

  public final TextView optionsTextView;

  public final LinearLayout containerLayout;

  public final TextView subtotalTextView;

  public final ImageView iconImageView;

  public final TextView totalTextView;

  public final TextView taxTextView;

  public final TextView discountTextView;

  public final TextView deliveryTextView;

  public final CustomTextView statusTextView;

  public final CustomTextView dateTextView;

  public final TextView countTextView;

  public final ImageView leftIconImageView;

  public final ImageView rightIconImageView;
  // The same views under the names CartAdapter reads.
  public final LinearLayout itemQuantityUpdateLayout;
  public final LinearLayout quantityControls;
  public final ImageView noImageWBIIndicator;
  public final ImageView wbiIndicator;

  /**
   * The row's model for the subclass's binding code; nothing in this class reads or writes it, so
   * it stays null until a setter assigns it.
   */
  public CartOrderItem mCartOrderItem;

  /**
   * optionsBarrier is accepted but not kept as a field; every other argument is stored, and
   * containerLayout, iconImageView and rightIconImageView are also stored again under alias names.
   */
  public CartOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleTextView, RecyclerView itemsRecyclerView, TextView nameTextView,
      TextView quantityTextView, TextView priceTextView, CardView cardView, AppCompatImageView imageView,
      ConstraintLayout contentLayout, TextView noteTextView, TextView optionsTextView,
      LinearLayout containerLayout, Barrier optionsBarrier, TextView subtotalTextView,
      ImageView iconImageView, TextView totalTextView, TextView taxTextView, TextView discountTextView,
      TextView deliveryTextView, CustomTextView statusTextView, CustomTextView dateTextView,
      TextView countTextView, ImageView leftIconImageView, ImageView rightIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.nameTextView = nameTextView;
    this.quantityTextView = quantityTextView;
    this.priceTextView = priceTextView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.noteTextView = noteTextView;
    this.optionsTextView = optionsTextView;
    this.containerLayout = containerLayout;
    this.subtotalTextView = subtotalTextView;
    this.iconImageView = iconImageView;
    this.totalTextView = totalTextView;
    this.taxTextView = taxTextView;
    this.discountTextView = discountTextView;
    this.deliveryTextView = deliveryTextView;
    this.statusTextView = statusTextView;
    this.dateTextView = dateTextView;
    this.countTextView = countTextView;
    this.leftIconImageView = leftIconImageView;
    this.rightIconImageView = rightIconImageView;
    // Both update-layout names and containerLayout are one LinearLayout, so hiding the quantity
    // controls through either name also hides containerLayout.
    this.itemQuantityUpdateLayout = containerLayout;
    this.quantityControls = containerLayout;
    // noImageWBIIndicator is iconImageView and wbiIndicator is rightIconImageView; a change made
    // through one name shows on the other.
    this.noImageWBIIndicator = iconImageView;
    this.wbiIndicator = rightIconImageView;
  }

  /**
   * Implemented by a concrete subclass; this class declares it without a body.
   */
  public abstract void setCartOrderItem(CartOrderItem cartOrderItem);
}
