/*
 * Turns an inflated user info card into UserInfoBinding. mapBindings fills nine slots, the root at
 * 0 and the eight table ids at 1 to 8, and the private constructor passes them to the nine-view
 * superclass constructor. The root is the CardView, so its tag is cleared through the cardView
 * field. The binding then stores itself on the root and calls invalidateAll(), which sets the flag
 * to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;

/**
 * User info card with no bound variables, so executeBindings() clears the flags without touching any views.
 */
public class UserInfoBindingImpl extends UserInfoBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userNameTextView, 1);
        sViewsWithIds.put(R.id.textView18, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.textView20, 4);
        sViewsWithIds.put(R.id.textView21, 5);
        sViewsWithIds.put(R.id.textView22, 6);
        sViewsWithIds.put(R.id.button, 7);
        sViewsWithIds.put(R.id.button2, 8);
    }

    public UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters: the two buttons from slots 7 and 8
        // come first, then the root card from slot 0, then slots 3, 2, 4, 5 and 6, and finally the
        // name view from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[1]
            );
        this.cardView.setTag(null);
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

    /**
     * Starts at -1, and invalidateAll() in the constructor replaces it with 1, so
     * hasPendingBindings() is true until executeBindings() clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
