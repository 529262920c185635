/*
 * Wraps a search result row's views for data binding: the constructor finds four views by id and
 * passes them, with the root layout, to the base class. It then tags the root and requests a first
 * pass. That pass only clears the dirty flag, because this class declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds one result row of the barcode search: title, subtitle, value and a close icon. The
 * adapter writes the texts.
 */
public class MenuItemBinding extends ItemSummaryBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 4 are found by id. Slot 0 is the root, so mapBindings is asked for 5.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.titleText, 1);
    viewIdMap.put(R.id.closeIcon, 2);
    viewIdMap.put(R.id.subtitleText, 3);
    viewIdMap.put(R.id.valueText, 4);
  }

  /**
   * Any nonzero value means a pass is pending; invalidateAll sets it to 1 and executeBindings
   * resets it to 0.
   */
  public long dirtyFlags = -1L;

  public MenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root layout bindings[0] goes to the base class as its last view and also has its tag
    // cleared below. The close icon is cast to AppCompatImageView, so the layout's view with that
    // id must be one.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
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
    // Nothing is observed here, so no model change ever schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
