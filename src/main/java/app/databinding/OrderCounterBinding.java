/*
 * Binds a LinearLayout row holding an order label and id, a counter title and value, and a
 * divider. The public constructor maps the five ids to slots. The private constructor casts the
 * views and hands them to SimpleItemBinding, clears the outer layout's tag, registers on the root
 * and requests a rebind that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class OrderCounterBinding extends SimpleItemBinding {

  public static final SparseIntArray viewIdToIndex;
  public long dirtyFlags = -1;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.orderTextView, 1);
    viewIdToIndex.put(R.id.orderIdTextView, 2);
    viewIdToIndex.put(R.id.counterTitleTextView, 3);
    viewIdToIndex.put(R.id.counterTextView, 4);
    viewIdToIndex.put(R.id.divider, 5);
  }

  public OrderCounterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
  }

  private OrderCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go in a mixed order: slot 4 first, then slot 3, then the divider from slot 5, then
    // slots 2 and 1. Reordering them would still compile but would mismatch views of the same
    // type.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (View) bindings[5],
        (TextView) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
    return false;
  }
}
