/*
 * Data-binding implementation for a single date cell. It maps the date text view to slot 1, passes
 * it and the root layout to DateItemBindingBase, clears the root layout's tag and tags the root
 * view with itself. With no bound variables, the dirty flag only tracks requested rebinds, and
 * executeBindings clears it.
 */
package app.calendar.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class DateItemBinding extends DateItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_TextView, 1);
    }

    public DateItemBinding(DataBindingComponent bindingComponent, View rootView) {
        // 2 slots: the root layout at index 0 and the date text at index 1.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
    }

    private DateItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 dirty flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty, then calls requestRebind().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
