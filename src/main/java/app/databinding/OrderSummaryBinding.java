/*
 * Abstract data-binding base for an order summary card. The constructor receives views found by a
 * subclass, keeps most of them as public final fields and drops the icon, detail text and
 * separator.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  public final AppCompatTextView titleTextView;

  public final AppCompatTextView subtitleTextView;

  public final AppCompatTextView priceTextView;

  /**
   * cardView is the only kept field that is not an AppCompatTextView.
   */
  public final CardView cardView;

  public final AppCompatTextView quantityTextView;

  public final AppCompatTextView totalTextView;

  public final AppCompatTextView statusTextView;

  public final AppCompatTextView dateTextView;

  public final AppCompatTextView refundTextView;
  // The settings link (subSettings) under its id name, read by OfferActionClickListener.
  public final AppCompatTextView subSettings;

  public OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImageView, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView,
      AppCompatTextView priceTextView, CardView cardView, AppCompatTextView quantityTextView,
      AppCompatTextView totalTextView, AppCompatTextView statusTextView, AppCompatTextView detailTextView,
      AppCompatTextView dateTextView, AppCompatTextView refundTextView, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.priceTextView = priceTextView;
    this.cardView = cardView;
    this.quantityTextView = quantityTextView;
    this.totalTextView = totalTextView;
    this.statusTextView = statusTextView;
    this.dateTextView = dateTextView;
    this.refundTextView = refundTextView;
    // subSettings is assigned the same AppCompatTextView as totalTextView, so a listener or text
    // set through subSettings lands on the total view.
    this.subSettings = totalTextView;
  }
}
