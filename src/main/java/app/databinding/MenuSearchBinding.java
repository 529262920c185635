/*
 * Binds a menu search screen whose root ConstraintLayout holds search and filter views, a result
 * list, user info, a progress overlay and an included cart summary layout. The constructor maps
 * fourteen slots, links the include back to this binding and invalidates both. mDirtyFlags is
 * shared under this object's lock: changes reported by the include set bit 0, invalidateAll sets
 * bit 1, and executeBindings clears both before running the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

public class MenuSearchBinding extends SearchFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Declares one include under the root (index 0): the bottom_cart_view tag goes into slot 1 and
    // is inflated from bottom_cart_view, while the ids below take slots 2 to 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"bottom_cart_view"}, new int[] {1}, new int[] {R.layout.bottom_cart_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.filterSearchView, 3);
    sViewsWithIds.put(R.id.cancelSearchTextView, 4);
    sViewsWithIds.put(R.id.filterContainer, 5);
    sViewsWithIds.put(R.id.dishes, 6);
    sViewsWithIds.put(R.id.categories, 7);
    sViewsWithIds.put(R.id.restaurants, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.searchResultRecyclerView, 10);
    sViewsWithIds.put(R.id.userInfoImageView, 11);
    sViewsWithIds.put(R.id.userInfoTextView, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
  }
  // bit 0: the included cart binding changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public MenuSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private MenuSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for the include, which onFieldChange
    // routes to onChangeBottomCart.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (CartSummaryBindingBase) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (View) bindings[9]
        , (LinearLayout) bindings[5]
        , (SearchView) bindings[3]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[8]
        , (RecyclerView) bindings[10]
        , (CardView) bindings[2]
        , (ImageView) bindings[11]
        , (TextView) bindings[12]
        );
    if (this.bottomCart != null) {
        // With this set, a rebind the include requests goes to this binding, whose pass then runs
        // the include through executeBindingsOn.
        this.bottomCart.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(bottomCart);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here as well.
    if (bottomCart.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Sets bit 1, replacing any bit 0. The include's invalidateAll() is then called before requestRebind().
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    bottomCart.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other localFieldId returns false and leaves the flags as they are.
                return onChangeBottomCart((CartSummaryBindingBase) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomCart(CartSummaryBindingBase bottomCart, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs rather than assigns, so a pending bit 1 survives: 0x2 becomes 0x3, and
                    // 0x0 becomes 0x1. Returning true tells ViewDataBinding the change matters,
                    // which requests a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
