/*
 * Concrete binding for a layout whose constraint-layout root holds a content text and a recycler
 * list, both passed up to RecyclerLayoutBaseBinding. The constructor maps the views by slot, tags
 * the root with itself and marks everything dirty; with no variables or observed fields,
 * executeBindings only clears the flag.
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

public class AllergenListBinding extends RecyclerLayoutBaseBinding {
    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is the root,
     * which has no entry here.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public AllergenListBinding(DataBindingComponent dataBindingComponent, View view) {
        // 3 is the array size: the root plus the two listed views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private AllergenListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil return this binding for the root view later instead of binding it
        // again.
        view.setTag(R.id.dataBinding, this);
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
        // Nothing is registered as observable, so no field change ever marks this binding dirty.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.allergensContentTextView, 1);
        sparseIntArray.put(R.id.allergenRecyclerView, 2);
    }
}
