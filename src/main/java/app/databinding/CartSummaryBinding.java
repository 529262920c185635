/*
 * Binds the cart summary layout: the public constructor maps the inflated tree into ten slots, the
 * private one casts each slot to its view type for CartSummaryBindingBase, and the binding then
 * registers itself on the root and schedules a first pass. No data is bound, so executeBindings
 * only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

public class CartSummaryBinding extends CartSummaryBindingBase  {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so ids
     * start at 1, and, for example, R.id.proceed lands in slot 8 and becomes proceedButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewAllergensInfoButton, 1);
        sViewsWithIds.put(R.id.linearLayout12, 2);
        sViewsWithIds.put(R.id.clearCartImageButton, 3);
        sViewsWithIds.put(R.id.cartInfoTextView, 4);
        sViewsWithIds.put(R.id.cartItemsTextView, 5);
        sViewsWithIds.put(R.id.cartTotalBillTextView, 6);
        sViewsWithIds.put(R.id.descriptionTextview, 7);
        sViewsWithIds.put(R.id.proceed, 8);
        sViewsWithIds.put(R.id.cartGroup, 9);
    }

    public CartSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private CartSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Group) bindings[9]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageButton) bindings[3]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (Button) bindings[8]
            , (Button) bindings[1]
            );
        // The root is slot 0 and is found by its binding tag, which is cleared once the slots are
        // filled; the later R.id.dataBinding tag lets the library find this binding from the root
        // view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so the first scheduled pass sees every view field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
