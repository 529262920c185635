/*
 * Binds an order summary card. Eleven child views are found by resource id and passed to
 * LayoutBaseBinding, with the CardView root in slot 0: the order header and id, week number,
 * quantity, pick-up date and time with their headers, a divider, and two containers. No values are
 * bound, so the dirty-flag cycle only schedules and completes an empty rebind, and this binding
 * writes no text into these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomTextView;

public class OrderSummaryBinding2 extends LayoutBaseBinding {

    @NonNull
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.orderServedHeader, 1);
        viewIds.put(R.id.orderID, 2);
        viewIds.put(R.id.weekNum, 3);
        viewIds.put(R.id.quantity, 4);
        viewIds.put(R.id.weeklyItemsContainer, 5);
        viewIds.put(R.id.pickUpDateHeader, 6);
        viewIds.put(R.id.pickUpTimeHeader, 7);
        viewIds.put(R.id.pickUpDate, 8);
        viewIds.put(R.id.pickUpTime, 9);
        viewIds.put(R.id.divider, 10);
        viewIds.put(R.id.cartOptionsContainer, 11);
    }

    public long dirtyFlags = -1L;

    public OrderSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses twelve slots: the root plus ids 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private OrderSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, with slot 11, cartOptionsContainer,
        // first and slot 5, weeklyItemsContainer, last. Swapping two slots of different widget
        // types fails with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (View) bindings[10], (TextView) bindings[2],
                (CustomTextView) bindings[1], (AppCompatTextView) bindings[8], (TextView) bindings[6],
                (AppCompatTextView) bindings[9], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[3], (LinearLayout) bindings[5]);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
