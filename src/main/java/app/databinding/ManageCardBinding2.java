/*
 * Maps a layout holding a title text and a manage-card view into the ConstraintTitleBinding
 * fields, with one dirty-flag word. The private constructor passes the root (slot 0), the card
 * view (slot 2) and the title (slot 1) to the superclass. It then clears the root's tag, stores
 * the binding on the root view and requests a rebind through invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomTextView;

/**
 * Binding for a title and a manage-card view, with no variables, so executeBindings() only clears the dirty
 * flags.
 */
public class ManageCardBinding2 extends ConstraintTitleBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        // The title maps to slot 1 and manageCard to slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.manageCard, 2);
    }
    public long dirtyFlags;
    public ManageCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ManageCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (ConstraintLayout) bindings[0],
            (CustomTextView) bindings[2],
            (AppCompatTextView) bindings[1]);

        // invalidateAll() below overwrites this. Either way, hasPendingBindings() reports pending work until executeBindings() clears it.
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing is written to the views. The flags are reset under the lock, so hasPendingBindings()
     * returns false afterwards.
     */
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

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }
}
