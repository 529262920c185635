/*
 * Concrete binding for an item-option row that finds four views by id and hands them to
 * ButtonRowBinding's constructor. No variables are bound, so executeBindings only resets the dirty
 * flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

public class ItemOptionBinding extends ButtonRowBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.categoryNameTextView, 1);
        viewIdMap.put(R.id.priceTextView, 2);
        viewIdMap.put(R.id.subCategoryNameTextView, 3);
        viewIdMap.put(R.id.optiongroup, 4);
    }

    public ItemOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    /**
     * The base parameters take slot 1 first, then the radio group from slot 4, then slots 2 and 3.
     */
    private ItemOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to write to views; clearing the flag is what makes
                // hasPendingBindings return false afterwards.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // Returns false for every field because no observable is registered; _localFieldCount is 0
        // above.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
