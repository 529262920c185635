/*
 * Connects the payment info content layout to the fields declared in FoodDetailsBinding.
 * mapBindings returns a six-slot array. The private constructor passes slots 1 to 5 up as the info
 * panel, pay button, loader, progress overlay and progress bar, then tags the root with this
 * binding and requests a rebind. No values are bound, so a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds the payment info content included in the payment info screen. It has no variables.
 */
public class ContentPaymentInfoViewBinding extends FoodDetailsBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 5 are found by id. Slot 0 is the root, so mapBindings is asked for 6.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.infoLayout, 1);
    viewIdMap.put(R.id.payButton, 2);
    viewIdMap.put(R.id.loader, 3);
    viewIdMap.put(R.id.paymentProgressLayout, 4);
    viewIdMap.put(R.id.paymentProgressBar, 5);
  }

  public long dirtyFlags = -1L;

  public ContentPaymentInfoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private ContentPaymentInfoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order. Slot 1 must be the LinearLayout,
    // slot 2 the CustomButton, slot 4 the ConstraintLayout, and slots 3 and 5 ProgressBars.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.pririnex.daldazo.theme.CustomButton) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
