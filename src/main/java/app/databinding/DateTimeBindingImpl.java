/*
 * Binds a layout of two header and value text pairs, for date and time, to PageTextBinding with no
 * data behind them. mapBindings fills five slots, the root at 0 and the four table ids at 1 to 4,
 * and the private constructor casts them and hands them on. At the end of construction,
 * invalidateAll() sets the flag to 1 and requests a rebind, and executeBindings() then resets it
 * to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

public class DateTimeBindingImpl extends PageTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateHeader, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.timeHeader, 3);
        sViewsWithIds.put(R.id.time, 4);
    }

    public DateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the order 2, 1, 4, 3, which by the table above is date, dateHeader, time,
        // timeHeader, so each value view comes before its header. Reordering them swaps what the
        // superclass parameters receive.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        return false;
    }

    /**
     * Starts at -1, but invalidateAll() in the constructor sets it to 1, because field initializers run before
     * the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
