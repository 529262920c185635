package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

/**
 * Binds the scanned items screen (activity_search_item): the item list and the included bottom
 * cart bar (bottom_cart_view). It has no variables.
 */
public class SearchItemBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray viewIdMap;

  static {
    // The included bottom_cart_view sits in the root (slot 0) and is bound into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"bottom_cart_view"}, new int[] {2}, new int[] {R.layout.bottom_cart_view});
    // Slot 1 is found by id; slot 0 is the root, so mapBindings is asked for 3.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.itemsRecyclerView, 1);
  }

  @NonNull
  public final RecyclerView itemsRecyclerView;
  @NonNull
  public final CartSummaryBindingBase cartBar;
  public long dirtyFlags = -1L;

  public SearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap));
  }

  private SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.itemsRecyclerView = (RecyclerView) bindings[1];
    this.cartBar = (CartSummaryBindingBase) bindings[2];
    setContainedBinding(this.cartBar);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    cartBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return cartBar.hasPendingBindings();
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
    executeBindingsOn(cartBar);
  }
}
