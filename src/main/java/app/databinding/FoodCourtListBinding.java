/*
 * Binds the food court chooser screen, which includes a cart_summary_view layout as a child
 * binding. Mapping fills ten slots, with the included layout's binding at slot 1; this binding
 * observes that child as its one local field, forwards invalidateAll and hasPendingBindings to it,
 * and runs its pending bindings at the end of executeBindings. Flag 0x1L records a change reported
 * by the child and 0x2L a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

public class FoodCourtListBinding extends SearchBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Sized 10 to match the 10 slots passed to mapBindings.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    // Declares that view 0, the root, contains one include, the cart_summary_view layout, whose
    // binding goes into slot 1.
    includedLayouts.setIncludes(0, 
        new String[] {"cart_summary_view"},new int[] {1},new int[] {
          R.layout.cart_summary_view});
    sIncludes = includedLayouts;
    sViewsWithIds.put(R.id.orderidview, 2);
    sViewsWithIds.put(R.id.locationoptionmainlayout, 3);
    sViewsWithIds.put(R.id.foodcourtlogo, 4);
    sViewsWithIds.put(R.id.choosenfoodcourt, 5);
    sViewsWithIds.put(R.id.chooseFoodCourtSubTitle, 6);
    sViewsWithIds.put(R.id.filterSearchView, 7);
    sViewsWithIds.put(R.id.foodcourtlistview, 8);
    sViewsWithIds.put(R.id.backButton, 9);
  }

  public FoodCourtListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FoodCourtListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: the included binding is observed as local field 0, which
    // onFieldChange dispatches on.
    super(bindingComponent, root, 1
        , (ConfirmDialogBinding) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (SearchView) bindings[7]
        , (RecyclerView) bindings[8]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[3]
        , (View) bindings[2]
        , (ImageView) bindings[9]
        );
    // the included layout's binding reports its changes to this binding
    ViewDataBinding oldSearchHeader = this.searchHeader;
    if (oldSearchHeader != null) {
      oldSearchHeader.mContainingBinding = this;
    }
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    searchHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pass is still due when only the child has pending work, even with this binding's own flags
    // at 0.
    if (searchHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchHeader((ConfirmDialogBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchHeader(ConfirmDialogBinding SearchHeader, int fieldId) {
    // Only field id 0 from the child sets 0x1L and returns true, which lets the library schedule a
    // rebind; any other id returns false and leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared before the child runs; this binding writes no views itself, so all of its
    // work is the child's pass.
    executeBindingsOn(searchHeader);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
