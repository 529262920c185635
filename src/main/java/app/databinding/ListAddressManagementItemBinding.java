/*
 * Wraps an address row's views for data binding: the constructor finds the radio button and three
 * texts by id, passes them to the base class, tags the root with this binding and requests a first
 * pass. That pass binds nothing and only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds one address row of the address list. The adapter writes the texts, so nothing is bound
 * here.
 */
public class ListAddressManagementItemBinding extends SelectableOptionBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns. The slot numbers must
   * match the bindings[n] indexes cast in the private constructor.
   */
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 4 are found by id. Slot 0 is the root, so mapBindings is asked for 5.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.optionRadioButton, 1);
    viewIdMap.put(R.id.labelTextView, 2);
    viewIdMap.put(R.id.primaryTextView, 3);
    viewIdMap.put(R.id.secondaryTextView, 4);
  }

  /**
   * Starts as -1, but invalidateAll at the end of the constructor sets it to 1 before any pass
   * runs.
   */
  public long dirtyFlags = -1L;

  public ListAddressManagementItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private ListAddressManagementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding from the view.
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
        // Any nonzero bit counts as pending, so this is true from construction until
        // executeBindings resets the flags to 0.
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
}
