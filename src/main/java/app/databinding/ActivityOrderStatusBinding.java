/*
 * Wraps an inflated order status layout. mapBindings gathers the root and three id-mapped views
 * into a four-slot array, and the private constructor casts them into typed fields, stores this
 * binding on the root and sets one pending bit. executeBindings sets no view, so the calling
 * screen drives the refresh layout, list and empty text directly; the binding's own rebind only
 * resets its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.compass.R;

/**
 * Binds the order status screen (activity_order_status): the refreshable order list and the text
 * shown when it is empty. It has no variables.
 */
public class ActivityOrderStatusBinding extends ViewDataBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 3 are found by id; slot 0 is the root, so mapBindings is asked for 4.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.swipeRefresh, 1);
    viewIdMap.put(R.id.ordersList, 2);
    viewIdMap.put(R.id.emptyView, 3);
  }

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final RecyclerView ordersList;
  @NonNull
  public final TextView emptyView;
  /**
   * Holds -1 only until the constructor's invalidateAll sets 0x1. hasPendingBindings reports true
   * until executeBindings clears it to 0.
   */
  public long dirtyFlags = -1L;

  public ActivityOrderStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ActivityOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
    this.ordersList = (RecyclerView) bindings[2];
    this.emptyView = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Nothing observable is registered, so no field change can require a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
