/*
 * Binds an order row to an Order model. setOrder stores the model, sets flag bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock; when either bit was set, it reads the order's feedback and name, sets the header
 * visibility, writes the name into the view held as statusText, and writes the status and a
 * matching content description into the view held as totalText. The other mapped views are only
 * handed to the parent binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public class OrderItemBinding2 extends OrderSummaryBinding3 {

    /**
     * Slots 4 to 27 are found by id; slots 0 to 3 are not listed here and are the views whose tags
     * the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.restitemrelativelayout, 4);
        viewsWithIds.put(R.id.orderStatuCardView, 5);
        viewsWithIds.put(R.id.orderTimer, 6);
        viewsWithIds.put(R.id.moreOptions_Imageview, 7);
        viewsWithIds.put(R.id.totalAmountLinearLayout, 8);
        viewsWithIds.put(R.id.totalAmountTextView, 9);
        viewsWithIds.put(R.id.linearLayout7, 10);
        viewsWithIds.put(R.id.orderTypeTextView, 11);
        viewsWithIds.put(R.id.titleDateAndTimeTextView, 12);
        viewsWithIds.put(R.id.order_timestamp, 13);
        viewsWithIds.put(R.id.orderStatuView, 14);
        viewsWithIds.put(R.id.orderETATextView, 15);
        viewsWithIds.put(R.id.order_detail_subitems_text_view, 16);
        viewsWithIds.put(R.id.viewReceiptButton, 17);
        viewsWithIds.put(R.id.viewReceiptImage, 18);
        viewsWithIds.put(R.id.reOrderButton, 19);
        viewsWithIds.put(R.id.reOrderImage, 20);
        viewsWithIds.put(R.id.layoutInvoice, 21);
        viewsWithIds.put(R.id.invoiceImageView, 22);
        viewsWithIds.put(R.id.gen_invoice, 23);
        viewsWithIds.put(R.id.feedBackImage, 24);
        viewsWithIds.put(R.id.orderidTextView, 25);
        viewsWithIds.put(R.id.textView11, 26);
        viewsWithIds.put(R.id.reorder, 27);
    }

    public OrderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 slots in all: the card root at index 0, the three unlisted views at 1 to 3, and the
        // 24 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewsWithIds));
    }

    private OrderItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (android.widget.LinearLayout) bindings[3]
                , (com.pririnex.daldazo.theme.CustomTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                );
        // Clears the tags of the views that executeBindings writes to and of the card root.
        this.header.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.totalText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies the flags to a local and zeroes the field inside the lock, so a setOrder call
        // made during the bind sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on the same order even if setOrder
        // replaces it meanwhile.
        com.pririnex.daldazo.models.ordersandslots.Order order = this.order;
        boolean orderGetFeedbackNotEmpty = false;
        java.lang.String orderGetOrderName = null;
        java.lang.Boolean orderGetFeedback = null;
        int headerVisibility = 0;

        // Mask 3 covers bit 1 from setOrder and bit 2 from invalidateAll(). For example, flags 2 & 3 = 2,
        // which runs a full bind.
        if ((dirtyFlags & 3L) != 0) {


                // With a null order both reads are skipped, and the feedback and name stay null.
                if (order != null) {
                    // read order.feedback
                    orderGetFeedback = order.getFeedback();
                    // read order.orderName
                    orderGetOrderName = order.getOrderName();
                }


                // safeUnbox turns a null Boolean into false, so a missing order or missing
                // feedback gives the same result as a false value.
                orderGetFeedbackNotEmpty = ViewDataBinding.safeUnbox(orderGetFeedback);
            // Adds a bit for the branch taken: 8 when feedback is true, 4 when it is false, so
            // flags 1 become 9 or 5. These bits lie outside mask 3, so the later check in this
            // method is unaffected.
            if((dirtyFlags & 3L) != 0) {
                if(orderGetFeedbackNotEmpty) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }


                // True feedback shows the header; false or missing feedback hides it but keeps its
                // space, because INVISIBLE views still take part in layout.
                headerVisibility = orderGetFeedbackNotEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Views are only written when bit 1 or bit 2 was set; a pass without either leaves them
        // unchanged.
        if ((dirtyFlags & 3L) != 0) {

            this.header.setVisibility(headerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderGetOrderName);
            android.widget.TextView view = this.totalText;
            // With a null order, the status text and its description keep their previous values,
            // while the header visibility and the name text are still written.
            if (order != null) {
                view.setText(order.getStatus());
                // The description uses the same status value; for example, a status of Ready gives
                // "Order Status is Ready".
                view.setContentDescription("Order Status is " + order.getStatus());
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2, replacing a pending bit 1; mask 3 covers bit 2 as well, so a full
            // bind still follows.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOrder(com.pririnex.daldazo.models.ordersandslots.Order Order) {
        this.order = Order;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 16 changed, then schedules the bind pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

}
