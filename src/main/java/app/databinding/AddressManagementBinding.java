/*
 * Maps a list layout's root, recycler view, error text and progress layout into the
 * ListProgressBinding fields and keeps one dirty-flag word for the binding. The public constructor
 * maps the views, and the private one hands them to the superclass, marks the binding dirty and
 * requests a rebind. executeBindings() later resets the flags, and hasPendingBindings() reads them
 * under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.views.CustomProgressLayout;

/**
 * List screen binding with no variables, so executeBindings() only clears the dirty flags.
 */
public class AddressManagementBinding extends ListProgressBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array mapBindings fills: recycler view 1, error text 2,
        // progress layout 3. Slot 0 holds the root layout.
        sViewsWithIds.put(R.id.addressManagementRecyclerView, 1);
        sViewsWithIds.put(R.id.errorMessageTextView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    public long dirtyFlags;
    public AddressManagementBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddressManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (RecyclerView) bindings[1],
            (TextView) bindings[2],
            (CustomProgressLayout) bindings[3]);

        // invalidateAll() below overwrites this. Either way, hasPendingBindings() reports pending work until executeBindings() clears the
        // flags.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be looked up
        // again from that view.
        root.setTag(R.id.dataBinding, this);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        return false;
    }
}
