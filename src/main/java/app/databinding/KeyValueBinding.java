/*
 * Maps a two-text row, a header and a value, into the SimpleBinding fields and keeps one
 * dirty-flag word. Construction fills a three-slot view array and passes slots 1 and 2 to the
 * superclass. It then clears the ConstraintLayout root's tag, stores the binding on the root view
 * and calls invalidateAll(). The flag set there stays until executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;

/**
 * Header and value row binding with no variables, so executeBindings() only clears the dirty flags.
 */
public class KeyValueBinding extends SimpleBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTextView, 1);
        // The header text goes to slot 1 and the value text to slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.valueTextView, 2);
    }
    public long dirtyFlags;
    public KeyValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private KeyValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[1],
            (TextView) bindings[2]);

        // invalidateAll() below overwrites this. Either way, hasPendingBindings() reports pending work until executeBindings() clears it.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reads the flags under the same lock that invalidateAll() and executeBindings() hold when
     * they write them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single flag bit and requests a rebind. From here, hasPendingBindings() returns true
     * until executeBindings() resets the word.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }
}
