/*
 * Binds the checkout order layout into the 63 slots of CheckOutOrderBaseBinding. Slots 0 to 3 have
 * no id entry and hold the root, totalsContainer, contentLayout and the brand label. Slots 4 and 5
 * hold the bindings of two included layouts, and slots 6 to 62 come from the id table. In
 * executeBindings() the only view it writes is the brand label, on a full rebind, and every pass
 * then runs the two includes' pending bindings; a change reported by the payment split include
 * only marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.AppUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

@SuppressWarnings("unchecked")
public class CheckOutOrderBinding extends CheckOutOrderBaseBinding {

  /**
   * Each setIncludes call gives the slot of the parent view (1 and 2), the include's layout name,
   * the slot its binding lands in (4 and 5) and its layout resource.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(63);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(1,
        new String[] {"check_out_order_view"},
        new int[] {4},
        new int[] {R.layout.check_out_order_view});
    sIncludes.setIncludes(2,
        new String[] {"payment_split_view"},
        new int[] {5},
        new int[] {R.layout.payment_split_view});
    // A new id needs a free slot below 63, since mapBindings is given that count, and a matching
    // cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.showCafePass, 7);
    sViewsWithIds.put(R.id.nestedScrollView2, 8);
    sViewsWithIds.put(R.id.hourGlassImageView, 9);
    sViewsWithIds.put(R.id.orderStatusCardView, 10);
    sViewsWithIds.put(R.id.orderStatusImageView, 11);
    sViewsWithIds.put(R.id.orderStatusTextView, 12);
    sViewsWithIds.put(R.id.orderCardView, 13);
    sViewsWithIds.put(R.id.orderTimer, 14);
    sViewsWithIds.put(R.id.orderTimerLayout, 15);
    sViewsWithIds.put(R.id.lotieImage, 16);
    sViewsWithIds.put(R.id.orderStatusTitleTextView, 17);
    sViewsWithIds.put(R.id.orderTimerValue, 18);
    sViewsWithIds.put(R.id.cartOptionCard, 19);
    sViewsWithIds.put(R.id.cartOptionTitle, 20);
    sViewsWithIds.put(R.id.cartOptionsContainer, 21);
    sViewsWithIds.put(R.id.constraintLayout, 22);
    sViewsWithIds.put(R.id.cardView2, 23);
    sViewsWithIds.put(R.id.dietaryNeedTextView, 24);
    sViewsWithIds.put(R.id.allergenRecyclerView, 25);
    sViewsWithIds.put(R.id.userNameTextView, 26);
    sViewsWithIds.put(R.id.foodItemCardView, 27);
    sViewsWithIds.put(R.id.taxBreakDown, 28);
    sViewsWithIds.put(R.id.preBookingTextView2, 29);
    sViewsWithIds.put(R.id.linearLayout11, 30);
    sViewsWithIds.put(R.id.titleOrderDate, 31);
    sViewsWithIds.put(R.id.orderDateTextView, 32);
    sViewsWithIds.put(R.id.titleOrderTime, 33);
    sViewsWithIds.put(R.id.orderTimeTextView, 34);
    sViewsWithIds.put(R.id.timeSlotHeader, 35);
    sViewsWithIds.put(R.id.timeSlot, 36);
    sViewsWithIds.put(R.id.preOrderDateDaysCountLabel, 37);
    sViewsWithIds.put(R.id.itemsHeaderText, 38);
    sViewsWithIds.put(R.id.totalHeaderText, 39);
    sViewsWithIds.put(R.id.cartRecyclerView, 40);
    sViewsWithIds.put(R.id.qrCodeView, 41);
    sViewsWithIds.put(R.id.viewPager, 42);
    sViewsWithIds.put(R.id.qrNavigationGroupItems, 43);
    sViewsWithIds.put(R.id.qrIndicatorTextView, 44);
    sViewsWithIds.put(R.id.leftNavImageView, 45);
    sViewsWithIds.put(R.id.rightNavImageView, 46);
    sViewsWithIds.put(R.id.notetokitchenView, 47);
    sViewsWithIds.put(R.id.notetoTitleTextView, 48);
    sViewsWithIds.put(R.id.notetokitchenTextView, 49);
    sViewsWithIds.put(R.id.creditsAppliedCardView, 50);
    sViewsWithIds.put(R.id.creditsHeader, 51);
    sViewsWithIds.put(R.id.creditsRecyclerView, 52);
    sViewsWithIds.put(R.id.paymentModeCardView, 53);
    sViewsWithIds.put(R.id.paymentModeHeader, 54);
    sViewsWithIds.put(R.id.paymentModesRecyclerView, 55);
    sViewsWithIds.put(R.id.needHelpTextView, 56);
    sViewsWithIds.put(R.id.needHelpExtrasTextView, 57);
    sViewsWithIds.put(R.id.feedbackTextView, 58);
    // The referenceNumberButton id fills the referenceNumberTextView slot, so the view must be a
    // TextView for the constructor's cast to succeed.
    sViewsWithIds.put(R.id.referenceNumberButton, 59);
    sViewsWithIds.put(R.id.disclaimerTextView, 60);
    sViewsWithIds.put(R.id.doneButton, 61);
    // The progressBar id is cast to ConstraintLayout and stored as progressContainer.
    sViewsWithIds.put(R.id.progressBar, 62);
  }
  /**
   * Bit 0x1 means the split payment include changed. 0x2 is the full rebind set by invalidateAll(). 0x4 and
   * 0x8 record which brand-label branch executeBindings() took. Every bit is set until the constructor's invalidateAll()
   * call.
   */
  public long mDirtyFlags = -1L;
  /**
   * Binding of the check_out_order_view include in slot 4. It lives here rather than in the base
   * class, so only this concrete type exposes it.
   */
  public final SimpleItemBinding checkOutOrderView;

  public CheckOutOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
  }

  /**
   * Passes 1 as the local field count, giving the payment split include the local field id 0 that
   * onFieldChange() dispatches on.
   */
  private CheckOutOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[25]
        , (TextView) bindings[3]
        , (CardView) bindings[23]
        , (CardView) bindings[19]
        , (TextView) bindings[20]
        , (LinearLayout) bindings[21]
        , (RecyclerView) bindings[40]
        , (ConstraintLayout) bindings[22]
        , (CardView) bindings[50]
        , (TextView) bindings[51]
        , (RecyclerView) bindings[52]
        , (TextView) bindings[24]
        , (TextView) bindings[60]
        , (CustomButton) bindings[61]
        , (TextView) bindings[58]
        , (CardView) bindings[27]
        , (AppCompatImageView) bindings[9]
        , (TextView) bindings[38]
        , (ImageView) bindings[45]
        , (LinearLayout) bindings[30]
        , (ImageView) bindings[16]
        , (TextView) bindings[57]
        , (CustomTextView) bindings[56]
        , (NestedScrollView) bindings[8]
        , (TextView) bindings[48]
        , (TextView) bindings[49]
        , (CardView) bindings[47]
        , (CardView) bindings[13]
        , (TextView) bindings[32]
        , (CardView) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (TextView) bindings[17]
        , (TextView) bindings[34]
        , (CardView) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (TextView) bindings[18]
        , (LinearLayout) bindings[1]
        , (CardView) bindings[53]
        , (TextView) bindings[54]
        , (RecyclerView) bindings[55]
        , (ConstraintLayout) bindings[2]
        , (PaymentSplitViewBinding) bindings[5]
        , (TextView) bindings[29]
        , (TextView) bindings[37]
        , (ConstraintLayout) bindings[62]
        , (CardView) bindings[41]
        , (TextView) bindings[44]
        , (Group) bindings[43]
        , (TextView) bindings[59]
        , (ImageView) bindings[46]
        , (CustomButton) bindings[7]
        , (ConstraintLayout) bindings[28]
        , (TextView) bindings[36]
        , (TextView) bindings[35]
        , (TextView) bindings[31]
        , (TextView) bindings[33]
        , (Toolbar) bindings[6]
        , (TextView) bindings[39]
        , (TextView) bindings[26]
        , (ViewPager2) bindings[42]
        );
    // Slots 0 to 3 have no id entry, so their tags are cleared once mapping is done. The brand
    // label is reached through the field the superclass has just assigned.
    this.brandLabelTextView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Each include is linked to this binding before invalidateAll(). An include whose
    // mContainingBinding is set forwards its requestRebind() to this binding, so the
    // invalidateAll() calls below schedule one pass here rather than one per include.
    this.checkOutOrderView = (SimpleItemBinding) bindings[4];
    if (this.checkOutOrderView != null) {
      this.checkOutOrderView.mContainingBinding = this;
    }
    this.totalsContainer.setTag(null);
    this.contentLayout.setTag(null);
    ViewDataBinding splitBinding = this.paymentSplitView;
    if (splitBinding != null) {
      splitBinding.mContainingBinding = this;
    }
    // Registering under R.id.dataBinding lets DataBindingUtil.getBinding() on the root return this
    // object.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change reported during the pass leaves
    // fresh bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // brandLabelVisibility starts at 0, which is View.VISIBLE, but it is applied only when 0x2 is
    // set, and by then it has been recomputed.
    int brandLabelVisibility = 0;
    boolean showBrandLabel = false;

    // The brand label is computed only on a full rebind. Example: after invalidateAll() the flags are 0x2, and
    // the local copy becomes 0xA when showBrandLabel is true, 0x6 otherwise.
    if ((dirtyFlags & 0x2L) != 0) {
      // The brand is read from AppUtils at bind time, so a brand change shows only after the next
      // full rebind.
      showBrandLabel = AppUtils.getBrand() == "bonappetit";
      if ((dirtyFlags & 0x2L) != 0) {
        if (showBrandLabel) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        brandLabelVisibility = showBrandLabel ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.brandLabelTextView.setVisibility(brandLabelVisibility);
    }
    // The includes run after the label on every pass, whatever the flags, so their own pending
    // work is done even when this binding had nothing to write.
    executeBindingsOn(checkOutOrderView);
    executeBindingsOn(paymentSplitView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending here, since executeBindings() is what runs
    // them.
    if (checkOutOrderView.hasPendingBindings()) {
      return true;
    }
    if (paymentSplitView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Sets 0x2, replacing any pending bits, then does the same for both includes before requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    checkOutOrderView.invalidateAll();
    paymentSplitView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the payment split include, is handled; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangePaymentSplitView((PaymentSplitViewBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets only 0x1. executeBindings() acts on 0x2 alone, so this marks the binding pending without
   * changing the brand label.
   */
  private boolean onChangePaymentSplitView(PaymentSplitViewBinding paymentSplitView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
