/*
 * Binds a price row layout that has no variables: item name and price TextViews located by id into
 * slots 1 and 2 under a ConstraintLayout root. The constructor hands them to BasePriceItemBinding,
 * and executeBindings only clears the single dirty bit that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import com.pririnex.compass.R;

public class PriceItemBinding extends BasePriceItemBinding  {

    /**
     * These ids must match the ids in the layout; if one does not, mapBindings leaves that slot
     * null and the cast below passes null on to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemName_TextView, 1);
        sViewsWithIds.put(R.id.price_TextView, 2);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public long dirtyFlags = -1L;
    public PriceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are needed: the root plus the two text views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PriceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
