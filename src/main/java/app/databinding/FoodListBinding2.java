/*
 * Binds a screen layout of 24 slots and hands them to the parent binding; slot 4 holds an included
 * cart summary binding rather than a plain view. Its dirty flags use two bits: 2 comes from
 * invalidateAll and 1 from a change the included binding reports for field 0. No values are bound
 * by expression, so executeBindings only clears these bits before the included binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class FoodListBinding2 extends SearchableListBinding {
    /**
     * Records which slots hold included layouts; sized 24 to match the slot count given to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray viewsWithIds;

    /**
     * Every bit is set until the constructor's invalidateAll() call replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        // The include sits inside the view at slot 2 and fills slot 4, so bindings[4] is a binding
        // object inflated from bottom_cart_view, not a view.
        includedLayouts.setIncludes(2,
                new String[] { "bottom_cart_view" },
                new int[] { 4 },
                new int[] { R.layout.bottom_cart_view });
        viewsWithIds = new SparseIntArray();
        // Slots 3 and 5 to 23 are found by id; slots 0 to 2 are the tagged views whose tags the
        // constructor clears, and slot 4 comes from the include.
        viewsWithIds.put(R.id.offerBanner, 3);
        viewsWithIds.put(R.id.app_bar, 5);
        viewsWithIds.put(R.id.toolbar_layout, 6);
        viewsWithIds.put(R.id.foodItemButton, 7);
        viewsWithIds.put(R.id.choose_food_court_button, 8);
        viewsWithIds.put(R.id.chooseDateButton, 9);
        viewsWithIds.put(R.id.sessionTextView, 10);
        viewsWithIds.put(R.id.filterCardView, 11);
        viewsWithIds.put(R.id.filterSearchView, 12);
        viewsWithIds.put(R.id.filterSearchErrorTextView, 13);
        viewsWithIds.put(R.id.errorMessage, 14);
        viewsWithIds.put(R.id.subScripWeekRecyclerView, 15);
        viewsWithIds.put(R.id.availableSubscriptionQuantityPerWeekTextView, 16);
        viewsWithIds.put(R.id.toolbarGroup, 17);
        viewsWithIds.put(R.id.swipeRefreshLayout, 18);
        viewsWithIds.put(R.id.foodListRecyclerView, 19);
        viewsWithIds.put(R.id.progressCircular, 20);
        viewsWithIds.put(R.id.userInfoImageView, 21);
        viewsWithIds.put(R.id.userInfoTextView, 22);
        viewsWithIds.put(R.id.menuCategoryFilterButton, 23);
    }

    public FoodListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewsWithIds));
    }
    private FoodListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included cart binding, which
        // onFieldChange routes by that id.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (CartSummaryBindingBase) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.SearchView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.pririnex.daldazo.theme.CustomButton) bindings[23]
                , (android.view.View) bindings[3]
                , (android.widget.ProgressBar) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[22]
                );
        // Marks the included binding as contained in this one. executeBindings(), hasPendingBindings() and invalidateAll() below also forward
        // to it.
        setContainedBinding(this.toolbarContent);

        // Clears the tags of the three views in slots 0 to 2, which are not in the id map.
        this.contentLayout.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included cart views are bound in the same pass.
        executeBindingsOn(toolbarContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2, replacing any earlier value; bit 1 is left for changes that the
            // included binding reports.
            dirtyFlags = 2;
        }
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included cart binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return toolbarContent((CartSummaryBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 1 (for example, flags 2 become 3) and returns true, so the library
     * requests a rebind; any other id returns false and leaves the flags as they are.
     */
    private boolean toolbarContent(CartSummaryBindingBase ToolbarContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
