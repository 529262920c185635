/*
 * Maps a login row's image view and text view into ImageTextBinding. It binds no variables, so it
 * only looks up the views and keeps one flag that records whether the first pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class SsoLoginBinding extends ImageTextBinding {

    /**
     * The image goes to slot 1 and the text to slot 2; slot 0 is the ConstraintLayout root and has
     * no entry.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.ssoLoginImageView, 1);
        viewIdIndices.put(R.id.ssoLoginTextView, 2);
    }

    public SsoLoginBinding(DataBindingComponent bindingComponent, View view) {
        // 3 is the array size: the root plus the two ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndices));
    }

    private SsoLoginBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // views[1] becomes imageView and views[2] becomes titleView in the superclass.
        super(bindingComponent, view, 0, (AppCompatImageView)views[1], (TextView)views[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout)views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, and hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return ((long)this.dirtyFlags != 0);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this class uses.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }
}
