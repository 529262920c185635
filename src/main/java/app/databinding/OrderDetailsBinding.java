/*
 * Binding for the order-details screen. Three setters store a partial-modify response, an
 * order-history view model and an order; each marks its own dirty bit and schedules a rebind.
 * executeBindings then writes only the views whose inputs changed. The refund total comes from the
 * modify response. Price visibility and the restaurant name come from the view model's order. The
 * date, time, order id and reference come from the order field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.FormattedOrderID;
import com.pririnex.daldazo.models.order.ResponsePartialOrderModify;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.theme.CustomButton;

import java.util.List;

import app.util.CollectionUtils;
import orderhistory.OrderHistoryViewModel2;

public class OrderDetailsBinding extends OrderDetailsBase {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.title_TextView, 10);
        sViewIds.put(R.id.tick, 11);
        sViewIds.put(R.id.orderHeader_CL, 12);
        sViewIds.put(R.id.linearLayout10, 13);
        sViewIds.put(R.id.orderTextView, 14);
        sViewIds.put(R.id.view2, 15);
        sViewIds.put(R.id.cardView4, 16);
        sViewIds.put(R.id.linearLayout11, 17);
        sViewIds.put(R.id.titleOrderDate, 18);
        sViewIds.put(R.id.titleOrderTime, 19);
        sViewIds.put(R.id.editDetails_Card, 20);
        sViewIds.put(R.id.title2_TextView, 21);
        sViewIds.put(R.id.items_TextView, 22);
        sViewIds.put(R.id.removedItems_RecyclerView, 23);
        sViewIds.put(R.id.doneButton, 24);
    }

    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 25 slots cover indices 0 to 24, and 24 is the highest index in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewIds));
    }

    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (CardView) bindings[16]
                , (TextView) bindings[2]
                , (CustomButton) bindings[24]
                , (ConstraintLayout) bindings[20]
                , (TextView) bindings[22]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[17]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[23]
                , (AppCompatImageView) bindings[11]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (View) bindings[15]
        );
        // These ten views include the root scroll view, and their tags are cleared after mapping.
        // All of them except the scroll view are written by executeBindings.
        this.priceTitleTextView.setTag(null);
        this.restaurantTextView.setTag(null);
        this.scrollView.setTag(null);
        this.orderDateTextView.setTag(null);
        this.orderIdTextView.setTag(null);
        this.orderTimeTextView.setTag(null);
        this.referenceTextView.setTag(null);
        this.priceRecyclerView.setTag(null);
        this.refundTitleTextView.setTag(null);
        this.refundAmountTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModify(ResponsePartialOrderModify Modify) {
        // Bit 0x1 feeds only the refund amount, through the 0x9 mask in executeBindings.
        this.modify = Modify;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setViewModel(OrderHistoryViewModel2 ViewModel) {
        // Bit 0x2 drives the 0xa mask. Price visibility and the restaurant name both read
        // viewModel.order at rebind time, not this class's order field.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setOrder(Order Order) {
        // Bit 0x4 drives the 0xc mask, which rewrites the date, time, order id and reference from
        // this order.
        this.order = Order;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // this pass sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Dirty bits: 0x1 modify, 0x2 view model, 0x4 order, 0x8 full rebind.
        ResponsePartialOrderModify modify = this.modify;
        double totalRefunded = 0.0;
        OrderHistoryViewModel2 viewModel = this.viewModel;
        Order order1 = this.order;
        if ((dirtyFlags & 0x9L) != 0 && modify != null) {
            // With modify null, totalRefunded stays 0.0, and the refund view still receives that
            // value when the bit is set.
            totalRefunded = modify.getTotal_refunded();
        }
        int viewModelHideVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            Order order = null;
            if (viewModel != null) {
                order = viewModel.order;
            }
            // A missing view model or order counts as not hiding the price.
            boolean viewModelOrderHideprice = order != null ? order.getHideprice() : false;
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModelOrderHideprice) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // A hidden price hides four views together: the price title, price list, refund title
            // and refund amount.
            viewModelHideVisibility = (viewModelOrderHideprice) ? View.GONE : View.VISIBLE;
        }

        String orderDateAndTime = null;
        if ((dirtyFlags & 0xcL) != 0 && order1 != null) {
            orderDateAndTime = order1.getDateAndTime();
        }
        if ((0xaL & dirtyFlags) != 0) {
            this.priceTitleTextView.setVisibility(viewModelHideVisibility);
            String name;
            Order viewModelOrder = viewModel != null ? viewModel.order : null;
            if ((viewModelOrder != null ? viewModelOrder.getRestaurant() : null) != null) {
                name = viewModelOrder.getRestaurant().getName();
            } else {
                // A null order or restaurant shows the literal N/A. A restaurant whose name is
                // null passes null to setText.
                name = "N/A";
            }
            this.restaurantTextView.setText(name);
            this.priceRecyclerView.setVisibility(viewModelHideVisibility);
            this.refundTitleTextView.setVisibility(viewModelHideVisibility);
            this.refundAmountTextView.setVisibility(viewModelHideVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The date part comes before the first space, the time after it.
            if (orderDateAndTime != null) {
                // Example: "A B C" gives the date "A". A null date string leaves the date and time
                // views holding their earlier text.
                this.orderDateTextView.setText((CharSequence) kotlin.text.StringsKt.split(orderDateAndTime, new String[]{" "}, false, 0).get(0));
            }
            FormattedOrderID formattedOrderID;
            String shortOrderID;
            // The formatted short id is preferred. Without it, the raw order id is cut at its
            // first Z, so "AB12Z99" shows "AB12". An id with no Z shows whole, and a missing order
            // or id shows an empty string.
            if (order1 == null || (formattedOrderID = order1.getFormattedOrderID()) == null
                    || (shortOrderID = formattedOrderID.getShortOrderID()) == null) {
                if (order1 != null) {
                    String orderid = order1.getOrderid();
                    if (orderid != null) {
                        shortOrderID = (String) kotlin.text.StringsKt.split(orderid, new String[]{"Z"}, false, 0).get(0);
                    } else {
                        shortOrderID = "";
                    }
                } else {
                    shortOrderID = "";
                }
            }
            this.orderIdTextView.setText(shortOrderID);
            if (orderDateAndTime != null) {
                List list = kotlin.text.StringsKt.split(orderDateAndTime, new String[]{" "}, false, 0);
                // The time joins the second and third space-separated parts, so the string must
                // hold at least three of them; "A B C" gives "B C".
                this.orderTimeTextView.setText((String) list.get(1) + " " + (String) list.get(2));
            }
            // The reference view is cleared and hidden first, so an earlier order's reference does
            // not stay; it reappears only when a reference id exists.
            this.referenceTextView.setText(null);
            this.referenceTextView.setVisibility(View.GONE);
            if (order1 != null) {
                FormattedOrderID formattedOrderID1 = order1.getFormattedOrderID();
                if (formattedOrderID1 != null) {
                    String referenceID = formattedOrderID1.getReferenceID();
                    if (referenceID != null) {
                        // The id is formatted into the R.string.reference_no resource.
                        this.referenceTextView.setText(this.referenceTextView.getResources().getString(R.string.reference_no, referenceID));
                        this.referenceTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The refund total is handed to CollectionUtils.setFormattedPrice together with the
            // refund view.
            CollectionUtils.setFormattedPrice(this.refundAmountTextView, totalRefunded);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Resets flags for all items and performs a full data-bind for dirty flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is set on its own because it lies in all three masks 0x9, 0xa and 0xc, so the
            // next pass rewrites every bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
