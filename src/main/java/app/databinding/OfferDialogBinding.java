/*
 * Maps the offer dialog layout into a six-slot view array and hands the five named views to
 * OfferDialogBaseBinding. One dirty-flag word tracks pending work. Construction sets it through
 * invalidateAll(), executeBindings() resets it, and hasPendingBindings() reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

/**
 * Offer dialog binding with no variables, so executeBindings() only clears the dirty flags.
 */
public class OfferDialogBinding extends OfferDialogBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offerImageView, 1);
    sViewsWithIds.put(R.id.offersHeaderTextView, 2);
    sViewsWithIds.put(R.id.offersDescriptionTextView, 3);
    sViewsWithIds.put(R.id.termsAndConditionsTextView, 4);
    // Slots: image 1, header 2, description 3, terms 4, OK button 5. Slot 0 is the
    // ConstraintLayout root.
    sViewsWithIds.put(R.id.okButton, 5);
  }

  /**
   * invalidateAll() in the constructor replaces -1 with 0x1. hasPendingBindings() stays true until executeBindings() clears it.
   */
  public long dirtyFlags = -1;

  public OfferDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private OfferDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the description (slot 3) before the header (slot 2), and the button
    // (slot 5) before the terms text (slot 4).
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (CustomButton) bindings[5], (CustomTextView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns inside the lock, so the read is made while holding the same monitor as the
      // writers.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
