/*
 * Resolves the sign-up layout's views into SignUpBaseBinding and carries no data variables. A
 * rebind therefore does nothing except clear its one dirty flag. The constructor maps the views,
 * clears their binding tags, registers itself on the root and invalidates once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pririnex.compass.R;

public class SignUpBinding extends SignUpBaseBinding {

    /**
     * Slots 0 and 1 are absent because the scroll view and an inner LinearLayout are found through
     * binding tags. The ids fill slots 2 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.youaccept, 2);
        sViewsWithIds.put(R.id.logoImageView, 3);
        sViewsWithIds.put(R.id.signUpRecyclerView, 4);
        sViewsWithIds.put(R.id.signUpButton, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots hold indexes 0 through 6, matching the largest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (com.pririnex.daldazo.theme.CustomButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Only the two tag-found views need their tags cleared. The inner LinearLayout gets no
        // field and is touched only here.
        this.scrollView.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets flag 0 and schedules a pass, replacing the all-ones start value of mDirtyFlags.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing observable is tracked, so no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so the pass only resets the flag that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
