/*
 * Inflates into HeaderValueBinding by having mapBindings build a three-slot array, with the root
 * at 0 and the header and value views at 1 and 2. The private constructor passes slots 1 and 2 up
 * in that order. The binding then registers itself on the root, and invalidateAll() sets the flag
 * and requests a rebind, which executeBindings() answers by resetting the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

/**
 * Header and value text pair with no bound variables, so executeBindings() only clears flags.
 */
public class HeaderValueBindingImpl extends HeaderValueBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerTextView, 1);
        sViewsWithIds.put(R.id.valueTextView, 2);
    }

    public HeaderValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HeaderValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty right after construction, so hasPendingBindings() reports pending work.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // The local field count given to the superclass is 0, so there are no observed fields and
        // false is returned for every call.
        return false;
    }

    /**
     * Starts at -1 and is replaced by 1 in invalidateAll().
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
