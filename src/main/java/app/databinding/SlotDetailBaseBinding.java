/*
 * Abstract base for a slot detail binding that stores the detail views in fields and offers
 * bindSlot to set a slot and write it to the views at once. Several fields take a view under
 * another name. closeIconImageView, descriptionTextView, leftTextView and rightTextView get the
 * buttonImageView, slotDetailDescTextView, tvStatus1 and txtSubtitle1 arguments. passImageView and
 * dividerView are the same objects as iconImageView and imageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.theme.CustomButton;

/**
 * Base binding for a slot detail screen. Subclasses fill the views from the slot given to
 * setSlot.
 */
public abstract class SlotDetailBaseBinding extends ViewDataBinding {
  public Slot mSlot;

  public final MaterialTextView titleTextView;

  public final ImageView imageView;

  public final CustomButton cancelButton;

  public final MaterialTextView subtitleTextView;

  public final AppCompatImageView iconImageView;

  public final MaterialTextView priceTextView;

  public final MaterialTextView dateTextView;

  public final MaterialTextView slotTimeTextView;

  public final MaterialTextView seatsTextView;

  public final ConstraintLayout container;

  public final MaterialTextView statusTextView;

  public final AppCompatImageView closeIconImageView;

  public final MaterialTextView descriptionTextView;

  public final TextView leftTextView;

  public final TextView rightTextView;

  public final CustomButton slotDateButton;
  // The same views under the names CafePassActivity and LocationObserver read.
  public final CardView actionButton;
  public final AppCompatImageView passImageView;
  public final ImageView dividerView;

  /**
   * The argument order is fixed. The CardView comes first and becomes actionButton, and
   * slotDateButton comes last.
   */
  public SlotDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView actionButton, MaterialTextView titleTextView, ImageView imageView,
      CustomButton cancelButton, MaterialTextView subtitleTextView,
      AppCompatImageView iconImageView, MaterialTextView priceTextView,
      MaterialTextView dateTextView, MaterialTextView slotTimeTextView,
      MaterialTextView seatsTextView, ConstraintLayout container, MaterialTextView statusTextView,
      AppCompatImageView buttonImageView, MaterialTextView slotDetailDescTextView,
      NestedScrollView slotDetailScrollView, TextView tvStatus1, TextView txtSubtitle1,
      CustomButton slotDateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.imageView = imageView;
    this.cancelButton = cancelButton;
    this.subtitleTextView = subtitleTextView;
    this.iconImageView = iconImageView;
    this.priceTextView = priceTextView;
    this.dateTextView = dateTextView;
    this.slotTimeTextView = slotTimeTextView;
    this.seatsTextView = seatsTextView;
    this.container = container;
    this.statusTextView = statusTextView;
    // The buttonImageView argument is stored as closeIconImageView, and the next three fields
    // likewise take arguments under new names.
    this.closeIconImageView = buttonImageView;
    this.descriptionTextView = slotDetailDescTextView;
    this.leftTextView = tvStatus1;
    this.rightTextView = txtSubtitle1;
    this.slotDateButton = slotDateButton;
    this.actionButton = actionButton;
    // These two fields alias iconImageView and imageView and add no views of their own.
    this.passImageView = iconImageView;
    this.dividerView = imageView;
  }

  public abstract void setSlot(Slot slot);

  /** Sets the slot and binds it at once, as CafePassActivity does. */
  public void bindSlot(Slot slot) {
    // setSlot must come first, so the slot is stored before executePendingBindings() writes the
    // pending bindings to the views. That call writes them at once instead of waiting for the next
    // scheduled rebind.
    setSlot(slot);
    executePendingBindings();
  }
}
