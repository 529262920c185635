/*
 * Holds the views of a pre-booking card and the PreBooking it shows, leaving the setter to the
 * concrete binding. The order text view is exposed under three names, so text written through any
 * of them lands on one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.prebooking.PreBooking;

public abstract class PreBookingItemBinding extends ViewDataBinding {
  @Bindable
  public PreBooking preBooking;

  @NonNull
  public final CardView preBookingCard;

  @NonNull
  public final TextView preBookingDate;

  @NonNull
  public final ImageView preBookingIcon;

  @NonNull
  public final TextView preBookingOrder;

  /**
   * The tagged views under the names the concrete binding writes.
   */
  public final TextView dateTextView;
  public final ImageView iconImageView;
  public final TextView titleTextView;
  // The order count under the name PreBookingAdapter reads.
  public final TextView countTextView;

  /**
   * The preBookingHeader argument is kept in no field; titleTextView, countTextView and
   * preBookingOrder all hold the same TextView.
   */
  public PreBookingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView preBookingCard, TextView preBookingDate, ConstraintLayout preBookingHeader,
      ImageView preBookingIcon, TextView preBookingOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = preBookingDate;
    this.iconImageView = preBookingIcon;
    this.titleTextView = preBookingOrder;
    this.preBookingCard = preBookingCard;
    this.preBookingDate = preBookingDate;
    this.preBookingIcon = preBookingIcon;
    this.preBookingOrder = preBookingOrder;
    this.countTextView = preBookingOrder;
  }

  /**
   * Implemented by the concrete binding; the parameter may be null.
   */
  public abstract void setPreBooking(@Nullable PreBooking preBooking);
}
