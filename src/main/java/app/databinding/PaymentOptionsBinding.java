/*
 * Maps a payment options layout into the CheckableListBinding fields and tracks pending work with
 * one dirty-flag word. The public constructor fills a four-slot view array. The private one passes
 * the card container (slot 1), recycler view (slot 2) and save checkbox (slot 3) to the
 * superclass. It then clears the root's tag, stores the binding on the root view and calls
 * invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

/**
 * Payment options binding with no variables, so executeBindings() only clears the dirty flags.
 */
public class PaymentOptionsBinding extends CheckableListBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentCardContainer, 1);
        sViewsWithIds.put(R.id.paymentOptionsRecyclerView, 2);
        sViewsWithIds.put(R.id.savePaymentCheckBox, 3);
    }
    public long dirtyFlags;
    public PaymentOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaymentOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (CardView) bindings[1],
            (RecyclerView) bindings[2],
            (CheckBox) bindings[3]);

        // invalidateAll() below overwrites this. Either way, hasPendingBindings() reports pending work until executeBindings() clears it.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a rebind right after construction.
        // hasPendingBindings() is true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observed fields exist, because the superclass was given a local field count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }
}
