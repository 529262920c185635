/*
 * Wraps a layout with one mapped child into BottomNavBinding, with no data bound. mapBindings
 * fills two slots, the root ConstraintLayout at 0 and nav_view at 1, and the private constructor
 * passes both up. After clearing the container's tag and storing itself on the root, the binding
 * calls invalidateAll() to set the flag to 1 and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

/**
 * Root ConstraintLayout holding a BottomNavigationView. Nothing is bound, so executeBindings() only resets the
 * flag.
 */
public class MainBindingImpl extends BottomNavBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_view, 1);
    }

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the single entry in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            );
        this.container.setTag(null);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // With a local field count of 0 there are no observed fields, so false is returned.
        return false;
    }

    /**
     * Overwritten to 1 by invalidateAll() at the end of construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
