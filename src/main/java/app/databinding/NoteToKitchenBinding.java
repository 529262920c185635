/*
 * Wraps the note card's views: the constructor looks up the note field and the title by id, passes
 * them with the root card to the base class, tags the root with this binding and requests a first
 * pass. That pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds the note to the kitchen card: its title and the note field. It has no variables.
 */
public class NoteToKitchenBinding extends SearchCardBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 2 are found by id. Slot 0 is the root, so mapBindings is asked for 3.
    viewIdMap = new SparseIntArray();
    // The note field sits under the id searchEdit, and bindings[1] is cast to AppCompatEditText,
    // so the layout's view with that id must be one.
    viewIdMap.put(R.id.searchEdit, 1);
    viewIdMap.put(R.id.titleText, 2);
  }

  public long dirtyFlags = -1L;

  public NoteToKitchenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private NoteToKitchenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the root card bindings[0] is the first view argument, ahead of the slots found by id,
    // so the argument order differs from the order of the id map.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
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
}
