/*
 * Wires the subscription item layout's twelve slots into OrderSummaryBinding and schedules one
 * bind. The root CardView in slot 0 comes from its binding tag and slots 1 to 11 from view ids. No
 * variables are bound, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnex.compass.R;

public class SubscriptionItemBinding extends OrderSummaryBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.ivSubIcon, 1);
        viewIdIndexMap.put(R.id.tvSubPlan, 2);
        viewIdIndexMap.put(R.id.subPlanName, 3);
        viewIdIndexMap.put(R.id.tvStartEnd, 4);
        viewIdIndexMap.put(R.id.startEndDate, 5);
        viewIdIndexMap.put(R.id.tvTimeSlot, 6);
        viewIdIndexMap.put(R.id.nextPickUpDateTextView, 7);
        viewIdIndexMap.put(R.id.view1, 8);
        viewIdIndexMap.put(R.id.subStatus, 9);
        viewIdIndexMap.put(R.id.subDetails, 10);
        viewIdIndexMap.put(R.id.subSettings, 11);
    }

    public SubscriptionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIdIndexMap
    private SubscriptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView is the fifth argument, between the subDetails view (slot 10) and the
        // subPlanName view (slot 3); the order is the superclass's, not the slot order.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.view.View) bindings[8]
        );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing is bound selectively.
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
        // The observed-field count passed to super is 0, so every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
