/*
 * Maps the cart screen's eleven views onto the fields of OrdersFragmentBinding. It binds no
 * variables, so the dirty flag only records whether the first pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public class CartBinding extends OrdersFragmentBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the
     * CoordinatorLayout root and has no entry.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        viewIdIndices.put(R.id.clearCartButton, 2);
        viewIdIndices.put(R.id.container, 3);
        viewIdIndices.put(R.id.linearLayout5, 4);
        viewIdIndices.put(R.id.paymentCartScrollview, 5);
        viewIdIndices.put(R.id.paymentandcartcontainer, 6);
        viewIdIndices.put(R.id.totalCaloriesTextView, 7);
        viewIdIndices.put(R.id.cartItemRecyclerView, 8);
        viewIdIndices.put(R.id.placeOrderButton, 9);
        viewIdIndices.put(R.id.progressCircular, 10);
    }

    public CartBinding(DataBindingComponent bindingComponent, View view) {
        // 11 is the array size: the root plus the ten ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdIndices));
    }

    private CartBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The arguments follow the superclass parameter order, not the slot order; for example,
        // slot 8, the item list, comes first. Each cast has to match the view's type in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, view, 0, (RecyclerView)views[8], (CustomTextView)views[2], (ConstraintLayout)views[3], (LinearLayout)views[4], (NestedScrollView)views[5], (LinearLayout)views[6], (CustomButton)views[9], (ConstraintLayout)views[10], (Toolbar)views[1], (TextView)views[7]);
        this.dirtyFlags = -1;
        ((CoordinatorLayout)views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flag, and hasPendingBindings
            // returns false afterwards.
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
