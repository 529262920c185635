/*
 * Binds a screen whose root is a CoordinatorLayout holding an included content_payment_info_view
 * layout, a toolbar and a total amount view. The include's binding lands in slot 1 and goes to
 * CheckedToolbarBinding together with the other views. Every rebind pass clears this binding's
 * flags and then runs the include. A change the include reports as local field 0 only marks this
 * binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class PaymentInfoBinding extends CheckedToolbarBinding {
  /**
   * The include is declared on slot 0, the root, and its binding is placed in slot 1; 4 is the
   * slot count also passed to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0,
        new String[] {"content_payment_info_view"},
        new int[] {1},
        new int[] {R.layout.content_payment_info_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.totalAmountTextView, 3);
  }

  /**
   * Every bit is set at first, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call
   * narrows the flags to 2.
   */
  public long mDirtyFlags = -1L;

  public PaymentInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PaymentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FoodDetailsBinding) bindings[1]
        , (Toolbar) bindings[2]
        , (AppCompatCheckedTextView) bindings[3]
        );
    // The include is linked before invalidateAll(), so its requestRebind() is forwarded to this
    // binding and one pass covers both.
    ViewDataBinding contained = this.paymentInfoView;
    if (contained != null) {
      contained.mContainingBinding = this;
    }
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(paymentInfoView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (paymentInfoView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Sets 2, dropping any pending 0x1, then invalidates the include.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    paymentInfoView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePaymentInfoView((FoodDetailsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePaymentInfoView(FoodDetailsBinding paymentInfoView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
