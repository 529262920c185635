/*
 * Maps an order card's twenty-one views onto UserInfoBinding's fields: date parts, restaurant
 * name, order id, amount and status, and the favourite, invoice, feedback, cancel, reorder and
 * flash-order controls. It binds no variables, so the dirty flag only records whether the first
 * pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class OrderItemBinding extends UserInfoBinding {

    /**
     * Twenty ids map to slots 1 to 20; slot 0 is the CardView root and has no entry.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndices = sparseIntArray;
        sparseIntArray.put(R.id.restitemrelativelayout, 1);
        viewIdIndices.put(R.id.dateview, 2);
        viewIdIndices.put(R.id.datenumberview, 3);
        viewIdIndices.put(R.id.monthview, 4);
        viewIdIndices.put(R.id.restaurant_name, 5);
        viewIdIndices.put(R.id.orderidTextView, 6);
        viewIdIndices.put(R.id.priceAndOrderStatusLinearLayout, 7);
        viewIdIndices.put(R.id.orderamount, 8);
        viewIdIndices.put(R.id.orderstatustext, 9);
        viewIdIndices.put(R.id.textView, 10);
        viewIdIndices.put(R.id.additionalfav, 11);
        viewIdIndices.put(R.id.orderTypeTextView, 12);
        viewIdIndices.put(R.id.order_timestamp, 13);
        viewIdIndices.put(R.id.flashOrderButton, 14);
        viewIdIndices.put(R.id.order_detail_subitems_text_view, 15);
        viewIdIndices.put(R.id.favheartview, 16);
        viewIdIndices.put(R.id.gen_invoice, 17);
        viewIdIndices.put(R.id.feedbackButton, 18);
        viewIdIndices.put(R.id.cancelOrderButton, 19);
        viewIdIndices.put(R.id.reorder, 20);
    }

    public OrderItemBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the array size: the root plus the twenty ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewIdIndices));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The arguments follow the superclass parameter order, not the slot order; for example,
        // slot 11 (additionalfav) comes first and slot 19 (cancelOrderButton) second, and the
        // CardView from slot 0 comes last but two. Each cast has to match the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, view, 0, (LinearLayout)views[11], (ImageView)views[19], (TextView)views[3], (LinearLayout)views[2], (ImageView)views[16], (ImageView)views[18], (Button)views[14], (ImageView)views[17], (TextView)views[4], (LinearLayout)views[15], (TextView)views[13], (TextView)views[12], (TextView)views[8], (TextView)views[6], (TextView)views[9], (LinearLayout)views[7], (ImageView)views[20], (TextView)views[5], (CardView)views[0], (RelativeLayout)views[1], (View)views[10]);
        this.dirtyFlags = -1;
        // Clears the card's plain tag before the binding is stored under R.id.dataBinding.
        this.cardView.setTag(null);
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
