/*
 * Binds a row of three text views inside a linear layout root: it maps the views into slots,
 * passes them to the parent binding and registers itself on the root. No values are bound by
 * expression, so the single dirty flag only records that a pass is due, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class CategoryItemBinding2 extends ButtonRowBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root layout, which is
     * passed on as content.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.categoryNameTextView, 1);
        viewsWithIds.put(R.id.priceTextView, 2);
        viewsWithIds.put(R.id.subCategoryNameTextView, 3);
    }

    public CategoryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private CategoryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 1 comes first,
        // then the root at slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView)bindings[1]
            , (android.widget.LinearLayout)bindings[0]
            , (android.widget.TextView)bindings[2]
            , (android.widget.TextView)bindings[3]
        );
        ((android.widget.LinearLayout)this.content).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only state. Once executeBindings() clears it, hasPendingBindings() reports nothing pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
