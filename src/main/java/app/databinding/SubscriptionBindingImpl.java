/*
 * Builds SubscriptionBinding from an inflated tree. mapBindings gives five slots, the root
 * ConstraintLayout at 0 and the four table ids at 1 to 4. The private constructor casts them into
 * the superclass parameters, clears the root's tag and stores the binding on the root. It ends
 * with invalidateAll(), which sets the flag to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

/**
 * Subscription header layout with no bound variables; executeBindings() only resets the flag.
 */
public class SubscriptionBindingImpl extends SubscriptionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logoSubscriptionIV, 1);
        sViewsWithIds.put(R.id.subscribeHeader, 2);
        sViewsWithIds.put(R.id.subscribeSubHeaderTV, 3);
        sViewsWithIds.put(R.id.subDiscPrcntg, 4);
    }

    public SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up as 1, 4, 2, 3, that is logo, subDiscPrcntg, subscribeHeader,
        // subscribeSubHeaderTV. This follows the superclass's parameter order rather than the
        // table's numbering, so the discount view has slot 4 yet is the second argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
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
     * invalidateAll() replaces this with 1 at the end of construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
