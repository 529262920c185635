/*
 * Binds a layout with a root and one item-name text view, and has no variables. mapBindings finds
 * both views, and the constructor hands the text view to the base class. The bind pass only clears
 * the pending flag, so the text shown comes from the layout or from code that uses the field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class ItemNameBinding  extends PlaceholderBindingBase {

    /**
     * The id is mapped to slot 1. Slot 0 is the root ConstraintLayout, and the array size of 2
     * passed below covers both slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemName_TextView, 1);
    }
    public long mDirtyFlags;
    public ItemNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The -1 above marks everything dirty until invalidateAll reduces it to 0x1 and schedules
        // the first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No view is written here. Clearing the flag only makes hasPendingBindings return false.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
