/*
 * Holds a LinearLayout root with a TabLayout above a ViewPager2 and hands both to
 * MenuTabsBindingBase. No data is bound. The dirty bit only goes from 0x1 after construction to 0
 * after the first executeBindings, so callers wire the tabs and pages themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class MenuTabsBinding extends MenuTabsBindingBase {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slot 1 is the tab layout and slot 2 the pager, matching the casts below; slot 0 is the root.
    viewIdMap.put(R.id.menuTabLayout, 1);
    viewIdMap.put(R.id.menuViewPager, 2);
  }

  public long dirtyFlags = -1L;

  public MenuTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private MenuTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Registering the binding on the root lets code holding only the view get back this instance.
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
