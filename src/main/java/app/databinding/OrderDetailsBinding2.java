/*
 * Concrete binding for an order details screen that shows two Double amounts held as LiveData in
 * an OrderHistoryViewModel2: the remaining value and the total. setViewModel stores the model and
 * schedules a rebind; executeBindings then registers each LiveData in local slot 0 or 1, so later
 * value changes come back through onFieldChange, which sets bit 1 or 2 of dirtyFlags for the next
 * pass. Each pass updates only the texts whose masks are hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.util.CollectionUtils;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.theme.CustomButton;
import java.util.Arrays;
import orderhistory.OrderHistoryViewModel2;

public class OrderDetailsBinding2 extends OrderDetailBaseBinding {
    public static final SparseIntArray viewIds;
    /**
     * Bits: 1 remaining value changed, 2 total changed, 4 view model replaced, 16 full
     * invalidation.
     */
    public long dirtyFlags;

    public OrderDetailsBinding2(DataBindingComponent dataBindingComponent, View view) {
        // 16 is the array size; viewIds lists only slots 3 to 15, and slots 0 to 2 are found
        // through their tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private OrderDetailsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 reserves two local observable slots, one for each LiveData registered in
        // executeBindings.
        super(dataBindingComponent, view, 2, (TextView) bindings[5], (ConstraintLayout) bindings[10], (TextView) bindings[1], (CustomButton) bindings[13], (ImageView) bindings[3], (TextView) bindings[12], (NestedScrollView) bindings[6], (ConstraintLayout) bindings[7], (RecyclerView) bindings[9], (ProgressBar) bindings[14], (ConstraintLayout) bindings[15], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.orderDateTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.taxTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setOrder(Order order) {
    }

    @Override
    public void executeBindings() {
        long j;
        double d;
        double d2;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means changes arriving during the
            // pass set new bits for the next rebind instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderHistoryViewModel2 orderHistoryViewModel2 = this.mOrderState;
        // 23 is 16|4|2|1: any reason to recompute either amount.
        if ((23 & j) != 0) {
            Double d4 = null;
            // 21 is 16|4|1: a full rebind, a new view model or a changed remaining value.
            if ((j & 21) != 0) {
                LiveData remainingValue = orderHistoryViewModel2 != null ? orderHistoryViewModel2.getRemainingLiveData() : null;
                // Registering slot 0 makes later changes of this LiveData call onFieldChange(0,
                // ...); a null LiveData drops any earlier registration in that slot.
                updateLiveDataRegistration(0, remainingValue);
                Double d3 = remainingValue != null ? (Double) remainingValue.getValue() : null;
                // A missing view model, LiveData or value each give 0.0.
                d = d3 != null ? d3.doubleValue() : 0.0d;
            } else {
                d = 0.0d;
            }
            // 22 is 16|4|2: a full rebind, a new view model or a changed total.
            if ((j & 22) != 0) {
                LiveData totalValue = orderHistoryViewModel2 != null ? orderHistoryViewModel2.getTotalLiveData() : null;
                updateLiveDataRegistration(1, totalValue);
                if (totalValue != null) {
                    d4 = (Double) totalValue.getValue();
                }
                d2 = d4 == null ? 0.0d : d4.doubleValue();
            } else {
                d2 = 0.0d;
            }
        } else {
            d = 0.0d;
            d2 = 0.0d;
        }
        if ((j & 21) != 0) {
            TextView textView = this.orderDateTextView;
            AppSession.Companion companion = AppSession.Companion;
            // ensureInstance runs before sharedInstance is read, on every rebind that touches this
            // text.
            companion.getSession();
            String currencySymbol = AppSession.sharedInstance.getCurrencySymbol();
            // Formats with the default locale and two decimals, so 12.5 becomes 12.50.
            String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
            String str = currencySymbol + " " + format;
            // Positive amounts are shown as a deduction: with symbol S, 12.5 gives -S 12.50, while
            // 0 gives S 0.00 with no sign.
            if (d > 0.0d) {
                str = "-" + str;
            }
            textView.setText(str);
        }
        if ((j & 22) != 0) {
            // The total is drawn into taxTextView by CollectionUtils.setFormattedPrice, and only
            // when mask 22 was hit.
            CollectionUtils.setFormattedPrice(this.taxTextView, d2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone is enough, since every mask checked in executeBindings includes that bit.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the remaining LiveData and slot 1 the total; any other slot reports no change.
        if (i == 0) {
            return onChangeOrderStateRemainingValue((LiveData<?>) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeOrderStateTotalValue((LiveData<?>) obj, i2);
    }

    private boolean onChangeOrderStateRemainingValue(LiveData<?> liveData, int i) {
        // LiveData observers report changes with field id 0; any other id is not treated as a
        // change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Returning true after setting the bit makes ViewDataBinding schedule a rebind.
        return true;
    }

    private boolean onChangeOrderStateTotalValue(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(OrderHistoryViewModel2 orderHistoryViewModel2) {
        this.mOrderState = orderHistoryViewModel2;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both LiveData from the new model and move both
            // registrations to it.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.goBack_ImageView, 3);
        sparseIntArray.put(R.id.screenTitle_TextView, 4);
        sparseIntArray.put(R.id.clearCartButton, 5);
        sparseIntArray.put(R.id.nestedScrollView2, 6);
        sparseIntArray.put(R.id.orderDetailsCard, 7);
        sparseIntArray.put(R.id.title_TextView, 8);
        sparseIntArray.put(R.id.orderItems_RecyclerView, 9);
        sparseIntArray.put(R.id.discountCard, 10);
        sparseIntArray.put(R.id.refundPolicy_TextView, 11);
        sparseIntArray.put(R.id.messageTextView, 12);
        sparseIntArray.put(R.id.doneButton, 13);
        sparseIntArray.put(R.id.progressBar, 14);
        sparseIntArray.put(R.id.progressLayout, 15);
    }
}
