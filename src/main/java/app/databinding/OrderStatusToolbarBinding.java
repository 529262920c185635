/*
 * Binds an order status toolbar whose root is an AppBarLayout holding a Toolbar, a status tag
 * image and a title. The constructor maps four slots and uses ToolbarBinding's ImageView
 * constructor. The remaining methods only track mDirtyFlags under this object's lock, since
 * nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.pririnex.compass.R;

public class OrderStatusToolbarBinding extends ToolbarBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 go to toolbar, orderstatustag and title; slot 0 is the root, so the array holds
    // 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.orderstatustag, 2);
    sViewsWithIds.put(R.id.title, 3);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public OrderStatusToolbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private OrderStatusToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The ImageView, TextView and Toolbar argument types select ToolbarBinding's first
    // constructor, so orderstatustag holds the slot 2 ImageView and rootLayout holds the root.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (Toolbar) bindings[1]
        );
    ((AppBarLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks bit 0x1 during construction, so hasPendingBindings() is true until executeBindings() clears it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
