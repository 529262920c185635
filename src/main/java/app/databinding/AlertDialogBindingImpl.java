/*
 * Connects an inflated layout's image, two text views and button to the ViewBaseBinding fields,
 * with no data to bind. The public constructor has mapBindings fill a five-slot array, slot 0 for
 * the root ConstraintLayout and slots 1 to 4 for the ids in the static table. The private
 * constructor casts each slot into a superclass parameter. Construction ends with invalidateAll(),
 * which sets the dirty flag and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

/**
 * Alert layout with an image, a heading, sub text and a positive button. Nothing is bound, so executeBindings()
 * only clears flags.
 */
public class AlertDialogBindingImpl extends ViewBaseBinding {
    /**
     * Gives each child id its slot in the mapBindings array. The casts in the private constructor
     * read these slot numbers, so renumbering an entry hands a different view to a superclass
     * parameter.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.alertImageView, 1);
        sViewsWithIds.put(R.id.headAlertTextView, 2);
        sViewsWithIds.put(R.id.subAlertTextView, 3);
        sViewsWithIds.put(R.id.positiveButton, 4);
    }

    public AlertDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AlertDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.pririnex.daldazo.theme.CustomButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, which is the case from construction until the
        // first executeBindings().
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
