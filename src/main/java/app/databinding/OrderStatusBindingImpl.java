/*
 * Fills OrderStatusBinding from an inflated tree. mapBindings yields four slots, the root at 0 and
 * the three table ids at 1 to 3, and the private constructor casts them into the superclass's
 * parameters. The binding then clears the root's tag, registers itself on the root and calls
 * invalidateAll(), which sets the flag to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

/**
 * Order status card with no bound variables, so executeBindings() only resets the flag.
 */
public class OrderStatusBindingImpl extends OrderStatusBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.orderStatuView, 1);
        sViewsWithIds.put(R.id.verticalBarView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
    }

    public OrderStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private OrderStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 0, 1, 3, 2 matches the parameters rootLayout, card, titleTextView and
        // verticalBarView, so the title's slot 3 comes before the bar's slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout is slot 0, the root view, whose binding tag is cleared here.
        this.rootLayout.setTag(null);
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
     * invalidateAll() sets this to 1 in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
