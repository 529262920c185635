/*
 * Binds a two-text option row. mapBindings finds the label and value views by id. The private
 * constructor passes them to TextPairBinding, clears the outer ConstraintLayout's tag and
 * registers the binding on the root. It binds no variables, so the flags only track whether a
 * rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class OptionRowBinding extends TextPairBinding {

  public static final SparseIntArray viewIdToIndex;
  public long dirtyFlags = -1;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.optionLabel, 1);
    viewIdToIndex.put(R.id.optionValue, 2);
  }

  public OptionRowBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: slot 0 for the outer ConstraintLayout plus the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
  }

  private OptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 1, so hasPendingBindings() reports pending work until executeBindings() clears it.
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
    // Always false: no observable field is bound, so no field change schedules a rebind.
    return false;
  }
}
