/*
 * Resolves the views of the slot-selection layout and hands them to SlotSelectionBaseBinding. It
 * has no data variables, so invalidateAll only schedules a pass that clears the dirty flag.
 * Construction clears the root layout's binding tag, registers the binding on the root and
 * invalidates once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnex.compass.R;

public class SlotSelectionBinding extends SlotSelectionBaseBinding {

    /**
     * Slot 0 is left for the ConstraintLayout found by its binding tag. The four ids take slots 1
     * to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerSlotSelection, 1);
        sViewsWithIds.put(R.id.headerPleaseSelect, 2);
        sViewsWithIds.put(R.id.btnSlotSelection, 3);
        sViewsWithIds.put(R.id.cancelDialog, 4);
    }

    public SlotSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots hold indexes 0 through 4. An id given slot 5 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SlotSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: button at 3 and cancel text at 4, then the headers
        // at 2 and 1.
        super(bindingComponent, root, 0
            , (com.pririnex.daldazo.theme.CustomButton) bindings[3]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last and overwrites the all-ones start value of mDirtyFlags with 0x1.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, marking that a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view takes data from a variable, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
