/*
 * Connects the allergens backdrop layout to the fields of RecyclerListBinding. mapBindings returns
 * a four-slot array, and slots 1 to 3 are cast to an ImageView, a TextView and a RecyclerView and
 * passed up in that order. The constructor then tags the root with this binding and sets one
 * pending bit, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds the allergens backdrop sheet. The fragment fills the list and the subtitle, so nothing is
 * bound here.
 */
public class FragmentAllergensBackdropBinding extends RecyclerListBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 3 are found by id. Slot 0 is the root, so mapBindings is asked for 4.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.closeButton, 1);
    viewIdMap.put(R.id.subtitleTextView, 2);
    viewIdMap.put(R.id.allergenList, 3);
  }

  /**
   * Holds -1 only until invalidateAll sets 0x1.
   */
  public long dirtyFlags = -1L;

  public FragmentAllergensBackdropBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private FragmentAllergensBackdropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts fix the view types the layout must use for closeButton, subtitleTextView and
    // allergenList. A different type throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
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
    // No observable fields are registered, so nothing here can trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
