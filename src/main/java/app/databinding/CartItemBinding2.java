/*
 * Binds one CartOrderItem to a cart card. The views are located once and handed to
 * CartOrderItemBinding. Whenever an item is set or the binding is invalidated, a rebind copies the
 * item's food name and dietary note into text views, loads its image and picks a veg-flag icon.
 * Pending work is kept as bits in mDirtyFlags under a lock on the binding itself: the setter and
 * invalidateAll set bits and call requestRebind, and executeBindings takes the bits, clears them
 * and only then touches views. Construction ends with a full invalidation, so the first pass runs
 * even before any item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.order.CartOrderItem;

public class CartItemBinding2 extends CartOrderItemBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 4 are absent because
     * those views are found through their binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.foodItemLinearLayout, 6);
        sViewsWithIds.put(R.id.preDiscountNoImageSubTotalTextView, 7);
        sViewsWithIds.put(R.id.noImageSubTotalTextView, 8);
        sViewsWithIds.put(R.id.noImageWBIIndicator, 9);
        sViewsWithIds.put(R.id.foodSummaryTextView, 10);
        sViewsWithIds.put(R.id.preDiscountSubtotal, 11);
        sViewsWithIds.put(R.id.subtotal, 12);
        sViewsWithIds.put(R.id.offerTextView, 13);
        sViewsWithIds.put(R.id.wbiIndicator, 14);
        sViewsWithIds.put(R.id.allergensTitleTextView, 15);
        sViewsWithIds.put(R.id.allergensRecyclerView, 16);
        sViewsWithIds.put(R.id.cartSummaryRemoveButton, 17);
        sViewsWithIds.put(R.id.item_quantity_update_layout, 18);
        sViewsWithIds.put(R.id.removeImageView, 19);
        sViewsWithIds.put(R.id.quantityTextView, 20);
        sViewsWithIds.put(R.id.addImageView, 21);
        sViewsWithIds.put(R.id.layoutBarrier, 22);
        sViewsWithIds.put(R.id.priceTextView, 23);
    }

    public CartItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 24 slots cover indexes 0 through 23, the highest value in sViewsWithIds. An id
        // mapped to a larger slot would not fit unless this count is raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    /**
     * Casts each slot in the parameter order of the superclass constructor, not in slot order.
     * Many parameters share a type such as TextView, so a wrong slot number still compiles and
     * silently puts the wrong view in a field.
     */
    private CartItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[20]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            );
        // Removes the binding tags that mapBindings used to find these views, now that they are
        // held in fields.
        this.quantityTextView.setTag(null);
        this.imageView.setTag(null);
        this.noteTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftIconImageView.setTag(null);
        // Stores the binding on its root view under R.id.dataBinding, which is how the binding is
        // found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Must stay last so that every field is assigned. It replaces the all-ones start value of
        // mDirtyFlags with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setCartOrderItem or invalidateAll call has not yet reached the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: one pending bit inside 0x3 is enough, because
            // executeBindings treats either bit the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and this never reports a
        // change. Views refresh only through the setter or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs while views
        // update sets a fresh bit and causes another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String foodname = null;
        java.lang.String imageurl = null;
        java.lang.String dietarynote = null;
        com.pririnex.daldazo.models.order.CartOrderItem cartOrderItem = mCartOrderItem;
        java.lang.String vegflag = null;

        // For example, after setCartOrderItem the flags are 0x1, and 0x1 & 0x3 = 1, so the item is
        // read. With flags at 0 both blocks are skipped and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, so the block below empties both texts,
                // gives loadCroppedImage a null URL and clears the left icon.
                if (cartOrderItem != null) {
                    // read mCartOrderItem.foodname
                    foodname = cartOrderItem.getFoodname();
                    // read mCartOrderItem.imageurl
                    imageurl = cartOrderItem.getImageurl();
                    // read mCartOrderItem.dietarynote
                    dietarynote = cartOrderItem.getDietarynote();
                    // read mCartOrderItem.vegflag
                    vegflag = cartOrderItem.getVegflag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves a view alone when the new text equals its current text, so rebinding
            // the same item does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, dietarynote);
            app.util.ViewUtils.loadCroppedImage(this.imageView, imageurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTextView, foodname);
            // Clearing the drawable when the flag is null stops a binding that is handed a new
            // item from keeping the icon of the previous one.
            if (vegflag != null) {
                app.util.ViewUtils.setVegFlagIcon(this.leftIconImageView, vegflag);
            } else {
                this.leftIconImageView.setImageDrawable(null);
            }
        }
    }

    @Override
    public void setCartOrderItem(CartOrderItem cartOrderItem) {
        // The item is stored before the dirty bit is set, so the pass scheduled below reads the
        // new value. Null is accepted and empties the card on that pass.
        this.mCartOrderItem = cartOrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property id 11. requestRebind then schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(11);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartOrderItem
        flag 1 (0x2L): null
    flag mapping end*/
}
