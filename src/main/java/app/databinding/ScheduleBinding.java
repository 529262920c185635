/*
 * Maps the pre-booking cart screen's eighteen views onto PreBookingLayoutBinding's fields: the
 * scheduled-slot row, special-offer banner, cart summary, item list and the proceed, remove and
 * place-order buttons. It binds no variables, so the dirty flag only records whether the first
 * pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomButton;

public class ScheduleBinding extends PreBookingLayoutBinding {

    /**
     * Seventeen ids map to slots 1 to 17; slot 0 is the RelativeLayout root and has no entry.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.spaceView, 1);
        viewIdIndices.put(R.id.scheduledSlotView, 2);
        viewIdIndices.put(R.id.preorder_imageview, 3);
        viewIdIndices.put(R.id.scheduledTextView, 4);
        viewIdIndices.put(R.id.splOfferRelativeLayout, 5);
        viewIdIndices.put(R.id.splofferimg, 6);
        viewIdIndices.put(R.id.sploffertext, 7);
        viewIdIndices.put(R.id.locationoptionmainlayout, 8);
        viewIdIndices.put(R.id.cartimageview, 9);
        viewIdIndices.put(R.id.cartitems, 10);
        viewIdIndices.put(R.id.carttotalbill, 11);
        viewIdIndices.put(R.id.proceedButton, 12);
        viewIdIndices.put(R.id.removeunavailableitems, 13);
        viewIdIndices.put(R.id.paymentCartScrollview, 14);
        viewIdIndices.put(R.id.paymentandcartcontainer, 15);
        viewIdIndices.put(R.id.cartItemRecyclerView, 16);
        viewIdIndices.put(R.id.placeOrderButton, 17);
    }

    public ScheduleBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is the array size: the root plus the seventeen ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewIdIndices));
    }

    private ScheduleBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The arguments follow the superclass parameter order, not the slot order; for example,
        // slot 16 (cartItemRecyclerView) comes first and the root from slot 0 fifth. Each cast has
        // to match the layout, or construction fails with ClassCastException.
        super(bindingComponent, view, 0, (RecyclerView)views[16], (ImageView)views[9], (TextView)views[10], (TextView)views[11], (RelativeLayout)views[0], (RelativeLayout)views[8], (ScrollView)views[14], (LinearLayout)views[15], (CustomButton)views[17], (ImageView)views[3], (Button)views[12], (CustomButton)views[13], (RelativeLayout)views[2], (TextView)views[4], (View)views[1], (RelativeLayout)views[5], (ImageView)views[6], (TextView)views[7]);
        this.dirtyFlags = -1;
        // Clears rootLayout's plain tag before the binding is stored under R.id.dataBinding.
        this.rootLayout.setTag(null);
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
