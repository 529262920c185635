/*
 * Finds the views of an account list screen and hands them to the list binding base class, which
 * exposes them to callers. No variable is bound. invalidateAll only sets a pending flag and
 * schedules a pass, and executeBindings only clears that flag, so no view is written by this
 * class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

public class AccountListBinding  extends RecyclerListBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * slots 1 to 8 by these numbers, so any change here must match the casts there.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userNameTextView, 1);
        sViewsWithIds.put(R.id.mobileNoTextView, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.accountRecyclerView, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.bottomRightReservedView, 6);
        sViewsWithIds.put(R.id.bottomTextView, 7);
        sViewsWithIds.put(R.id.imageView, 8);
    }
    public long mDirtyFlags;
    public AccountListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots in all: slot 0 is the root FrameLayout, and slots 1 to 8 are the ids listed
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private AccountListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (LinearLayout) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (TextView) bindings[2], (ProgressBar) bindings[5], (TextView) bindings[1], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // With nothing to bind, the pass just resets the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
