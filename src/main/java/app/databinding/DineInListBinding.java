/*
 * Binds a frame layout holding a swipe-refresh container, a list and a progress bar. mapBindings
 * fills four slots, and the private constructor passes slots 1 to 3 to RefreshListBinding2. The
 * binding then registers itself on the root and requests its first rebind. It observes no fields
 * and binds no data to its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.compass.R;

@SuppressWarnings("unchecked")
public class DineInListBinding extends RefreshListBinding2 {

  /**
   * Slot 0 is the root FrameLayout and slots 1 to 3 are found by id, giving the size 4 passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
    sViewsWithIds.put(R.id.resturantdineinlist, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported from the moment the object exists.
   */
  public long mDirtyFlags = -1L;

  public DineInListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DineInListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the id table: the list in slot 2 is passed first, then the
    // refresh layout in slot 1, then the progress bar in slot 3.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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

  /**
   * invalidateAll() sets bit 0x1. With no observed fields, nothing else ever sets a bit, and executeBindings() only clears
   * it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
