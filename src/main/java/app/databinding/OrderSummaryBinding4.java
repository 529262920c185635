/*
 * Holds an order summary layout inside a ConstraintLayout root and passes its views to
 * ButtonRowBinding. The views are a heading, a list of ordered items, a place-order button and a
 * cancel text. It binds no variables, so its rebind cycle only clears bit 0x1 and callers fill
 * every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class OrderSummaryBinding4 extends ButtonRowBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slots: 1 heading, 2 recycler list, 3 place-order button, 4 cancel.
    viewIdMap.put(R.id.textView, 1);
    viewIdMap.put(R.id.itemsOrdered_RecyclerView, 2);
    viewIdMap.put(R.id.placeOrder, 3);
    viewIdMap.put(R.id.cancel, 4);
  }

  public long dirtyFlags = -1L;

  public OrderSummaryBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private OrderSummaryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cancel (slot 4) goes first and the heading (slot 1) last, following the base constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[1]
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
