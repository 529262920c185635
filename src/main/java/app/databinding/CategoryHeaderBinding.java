/*
 * Binds a category header layout that has no data variables. The static id table routes four views
 * to fixed slots in the array that mapBindings fills. The constructor hands those slots to
 * BaseCategoryBinding, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import com.pririnex.compass.R;

public class CategoryHeaderBinding extends BaseCategoryBinding  {

    /**
     * Maps each view id to its slot in the bindings array: headerBackground to 1,
     * categoryNameTextView to 2, priceTextView to 3 and subCategoryNameTextView to 4; slot 0 is
     * the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerBackground, 1);
        sViewsWithIds.put(R.id.categoryNameTextView, 2);
        sViewsWithIds.put(R.id.priceTextView, 3);
        sViewsWithIds.put(R.id.subCategoryNameTextView, 4);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public long dirtyFlags = -1L;
    public CategoryHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are needed: the root plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CategoryHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // rootLayout is bindings[0], the root, so this clears the tag on the root view itself.
        this.rootLayout.setTag(null);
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
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
