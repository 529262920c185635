/*
 * Connects the free text input layout to the single auto-complete field of AutoCompleteBinding.
 * mapBindings gathers the root and the one mapped view into a two-slot array. The view is cast and
 * passed to the parent, the root is tagged with this binding, and a rebind is requested. That
 * rebind only clears the dirty flag, since no value is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds the free text field of the payment options list. It has no variables.
 */
public class FreeTextInputBinding extends AutoCompleteBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 1 are found by id. Slot 0 is the root, so mapBindings is asked for 2.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.autoCompleteText, 1);
  }

  public long dirtyFlags = -1L;

  public FreeTextInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  private FreeTextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view with id autoCompleteText must be an AppCompatAutoCompleteTextView, or the cast
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    // No observed field exists that could call for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
