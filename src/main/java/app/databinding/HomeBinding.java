/*
 * Connects a home screen layout to TabbedPagerBinding. The layout is a FrameLayout root holding a
 * drawer container, a tab strip, a view pager, a sliding location panel and a progress overlay. No
 * variables are bound, so after the constructor's single invalidate the rebind only clears bit
 * 0x1. All behavior on these views comes from callers using the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class HomeBinding extends TabbedPagerBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slots 1 to 5 come from this map; slot 0 is the root FrameLayout, which is also passed to the
    // base as its own field.
    viewIdMap.put(R.id.mainDrawerContainer, 1);
    viewIdMap.put(R.id.tabs, 2);
    viewIdMap.put(R.id.viewPager, 3);
    viewIdMap.put(R.id.locationSlidUpFrameLayout, 4);
    viewIdMap.put(R.id.customProgressLayout, 5);
  }

  public long dirtyFlags = -1L;

  public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base: root, progress layout, location panel, drawer container,
    // tabs, then pager.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.pririnex.daldazo.views.CustomProgressLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.pririnex.daldazo.views.PagerSlidingTabStrip) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    // The root is also the frameLayout field, so this clears the root's plain tag. The next line
    // sets the separate keyed dataBinding tag, which this call does not touch.
    this.frameLayout.setTag(null);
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
