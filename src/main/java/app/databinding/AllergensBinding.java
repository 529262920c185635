/*
 * Binding for the allergen alert layout. The constructor maps the inflated tree into a six-slot
 * array, hands the typed views to AllergenAlertBinding and marks the root as bound. No variables
 * are bound, so the dirty-flag methods only track whether a rebind was requested. executeBindings
 * just clears that request.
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
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public class AllergensBinding extends AllergenAlertBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 holds the root
     * layout, so these ids use slots 1 to 5.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewIds = sparseIntArray).put(R.id.allergensTitleTextView, 1);
        AllergensBinding.sViewIds.put(R.id.allergensSubTitleTextView, 2);
        AllergensBinding.sViewIds.put(R.id.allergensRecyclerView, 3);
        AllergensBinding.sViewIds.put(R.id.allergensAlertYesButton, 4);
        AllergensBinding.sViewIds.put(R.id.allergensAlertNoButton, 5);
    }

    public AllergensBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 6 covers slots 0 to 5, and every index in sViewIds must stay below it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, AllergensBinding.sViewIds));
    }

    private AllergensBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (CustomTextView) bindings[5], (CustomButton) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil find it again from the
        // root view.
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
