/*
 * Concrete binding for a dates layout: a title text and a recycler list inside a constraint-layout
 * root, passed to SimpleBinding. Nothing is bound by expression, so executeBindings only clears
 * dirtyFlags and invalidateAll only sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

public class DatesBinding extends SimpleBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public DatesBinding(DataBindingComponent dataBindingComponent, View view) {
        // 3 covers the root in slot 0 and the title and list in slots 1 and 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private DatesBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The RecyclerView and TextView argument types select SimpleBinding's ViewGroup-and-View
        // constructor.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil return this same binding for the root view.
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and schedules a rebind, so one executeBindings pass follows.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so changes never mark this binding dirty.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.datesTitle, 1);
        sparseIntArray.put(R.id.dates_RecyclerView, 2);
    }
}
