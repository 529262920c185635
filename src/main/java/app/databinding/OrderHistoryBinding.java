/*
 * Wraps the order history screen's views for data binding. The constructor looks up twelve views
 * by id, casts each to its widget type and passes them in slot order to the base class, then tags
 * the root with this binding and requests a first pass. That pass, and every later one, only
 * resets the dirty flag, and onFieldChange never reports a change, so views change only when code
 * writes them directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

/**
 * Binds the order history list: the header, the search card, the list in its refresh layout and
 * the empty state. The fragment writes every view, so nothing is bound here.
 */
public class OrderHistoryBinding extends SearchListBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 1 to 12 are found by id. Slot 0 is the root, so mapBindings is asked for 13.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.divider, 1);
    viewIdMap.put(R.id.headerText, 2);
    viewIdMap.put(R.id.subtitleText, 3);
    viewIdMap.put(R.id.backIcon, 4);
    viewIdMap.put(R.id.contentLayout, 5);
    viewIdMap.put(R.id.emptyText, 6);
    viewIdMap.put(R.id.countText, 7);
    viewIdMap.put(R.id.searchCard, 8);
    viewIdMap.put(R.id.searchView, 9);
    viewIdMap.put(R.id.itemList, 10);
    viewIdMap.put(R.id.emptyLayout, 11);
    viewIdMap.put(R.id.refreshLayout, 12);
  }

  public long dirtyFlags = -1L;

  public OrderHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the highest slot (12) plus one. It must grow with the id map, or the array is too
    // short for the casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }

  private OrderHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.SearchView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the root under R.id.dataBinding, so DataBindingUtil.getBinding(root)
    // returns it.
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
