/*
 * Holds a time slot item's views as final fields and the current Slot in mSlot, leaving setSlot to
 * a concrete binding. The constructor receives many more views than it keeps; it stores the ones
 * with fields and points two extra text-view names at views that already have fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pririnex.daldazo.models.foodcourt.Slot;

public abstract class SlotItemBindingBase extends ViewDataBinding {
  /**
   * Public and nullable, and nothing in this class assigns it, so it stays null until a subclass
   * or caller sets it.
   */
  @Nullable
  public Slot mSlot;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final CardView slotCardView;

  @NonNull
  public final MaterialTextView slotTimeTextView;

  @NonNull
  public final CardView selectedCardView;

  @NonNull
  public final MaterialTextView selectedTimeTextView;

  @NonNull
  public final CardView unselectedCardView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView currentTimeLabel;

  @NonNull
  public final LinearLayout chargesSplitViewContainer;

  @NonNull
  public final TextView availabilityTextView;

  /**
   * The tagged text views that receive the available and maximum seat counts, under the names the concrete binding writes.
   */
  public final TextView titleTextView;
  public final TextView capacityTextView;

  /**
   * The capacityTextView field takes currentTimeLabel, not the argument named capacityTextView;
   * several other arguments, such as contentLayout, dateTextView and timeTextView, get no field.
   */
  public SlotItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, AppCompatImageButton imageButton, TextView priceTextView,
      ConstraintLayout contentLayout, ConstraintLayout detailsLayout, TextView nameTextView,
      TextView dateTextView, TextView timeTextView, TextView subtitleTextView,
      CardView slotCardView, MaterialTextView slotTimeTextView, LinearLayout infoLayout,
      LinearLayout selectedLayout, LinearLayout unselectedLayout,
      MaterialTextView unselectedTimeTextView, CardView selectedCardView,
      MaterialTextView selectedTimeTextView, CardView unselectedCardView,
      ProgressBar loadingProgressBar, AppCompatButton actionButton, LinearLayout buttonLayout,
      TextView currentTimeLabel, TextView currentTimeTextView,
      LinearLayout chargesSplitViewContainer, TextView availabilityTextView,
      TextView capacityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleTextView is the closeButton view and capacityTextView the currentTimeLabel view, so
    // text written through an alias replaces what the original name shows, and the reverse.
    this.titleTextView = closeButton;
    this.capacityTextView = currentTimeLabel;
    this.closeButton = closeButton;
    this.imageButton = imageButton;
    this.priceTextView = priceTextView;
    this.nameTextView = nameTextView;
    this.subtitleTextView = subtitleTextView;
    this.slotCardView = slotCardView;
    this.slotTimeTextView = slotTimeTextView;
    this.selectedCardView = selectedCardView;
    this.selectedTimeTextView = selectedTimeTextView;
    this.unselectedCardView = unselectedCardView;
    this.loadingProgressBar = loadingProgressBar;
    this.actionButton = actionButton;
    this.buttonLayout = buttonLayout;
    this.currentTimeLabel = currentTimeLabel;
    this.chargesSplitViewContainer = chargesSplitViewContainer;
    this.availabilityTextView = availabilityTextView;
  }

  /**
   * Implemented by the concrete binding; declaring it here lets callers pass a Slot without
   * knowing the subclass.
   */
  public abstract void setSlot(@Nullable Slot Slot);
}
