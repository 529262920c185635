/*
 * Holds a card layout whose single bound child is an auto-complete text field, exposed through the
 * base class fields. No variables are bound, so the dirty bit only tracks whether the one pending
 * rebind has run: invalidateAll sets 0x1 and requests a rebind, and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class AutoTextBinding extends AutoTextBindingBase {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // The id map sends R.id.autoText to slot 1, so the constructor's cast of bindings[1] yields
    // that field; slot 0 is the card root.
    viewIdMap.put(R.id.autoText, 1);
  }

  public long dirtyFlags = -1L;

  public AutoTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root card and the text field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  private AutoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[1]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    // Tagging the root with this binding lets a later lookup from the view return this same
    // instance.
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
