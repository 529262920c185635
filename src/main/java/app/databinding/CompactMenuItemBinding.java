/*
 * Binds a CompactMenuItem to a compact menu row. The views are located once and handed to
 * CompactMenuItemBindingBase. Each time an item is set or the binding is invalidated, a rebind
 * loads the item image, shows the food name and chooses a veg-flag icon for the right image view.
 * Pending work lives as bits in mDirtyFlags, guarded by synchronizing on the binding:
 * setCompactMenuItem and invalidateAll set bits and call requestRebind, and executeBindings takes
 * and clears the bits before updating views. Apart from those three views and the root, the many
 * views passed to the base class get no data from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;

public class CompactMenuItemBinding extends CompactMenuItemBindingBase {

    /**
     * Maps view ids to bindings-array slots for views found by id. Slots 0 to 3 are missing
     * because the root and three bound views are found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foodItemLinearLayout, 4);
        sViewsWithIds.put(R.id.ratingView, 5);
        sViewsWithIds.put(R.id.starImageView, 6);
        sViewsWithIds.put(R.id.ratingTextView, 7);
        sViewsWithIds.put(R.id.progress_circular, 8);
        sViewsWithIds.put(R.id.viewDivider1, 9);
        sViewsWithIds.put(R.id.infoLayout, 10);
        sViewsWithIds.put(R.id.infoImageView, 11);
        sViewsWithIds.put(R.id.infoTextView, 12);
        sViewsWithIds.put(R.id.progress_circular_info, 13);
        sViewsWithIds.put(R.id.foodSummaryTextView, 14);
        sViewsWithIds.put(R.id.preDiscountSubtotal, 15);
        sViewsWithIds.put(R.id.calorieTextView, 16);
        sViewsWithIds.put(R.id.priceTextView, 17);
        sViewsWithIds.put(R.id.offerTextView, 18);
        sViewsWithIds.put(R.id.wbiIndicator, 19);
        sViewsWithIds.put(R.id.allergensTitleTextView, 20);
        sViewsWithIds.put(R.id.allergensLinearView, 21);
        sViewsWithIds.put(R.id.prep_time, 22);
        sViewsWithIds.put(R.id.layoutBarrier, 23);
        sViewsWithIds.put(R.id.item_quantity_update_layout, 24);
        sViewsWithIds.put(R.id.addButton, 25);
        sViewsWithIds.put(R.id.changeQuantityView, 26);
        sViewsWithIds.put(R.id.removeImageView, 27);
        sViewsWithIds.put(R.id.view33, 28);
        sViewsWithIds.put(R.id.quantity, 29);
        sViewsWithIds.put(R.id.editQuantity, 30);
        sViewsWithIds.put(R.id.view34, 31);
        sViewsWithIds.put(R.id.addImageView, 32);
        sViewsWithIds.put(R.id.prep_time_below_image, 33);
        sViewsWithIds.put(R.id.barrier4, 34);
    }

    public CompactMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 35 slots hold indexes 0 through 34, the largest value in sViewsWithIds. Giving a new
        // id slot 35 or higher requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of CompactMenuItemBindingBase, not slot order. Several
     * parameters share a type, such as TextView or CustomTextView, so swapping slot numbers
     * compiles and binds the wrong view.
     */
    private CompactMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[25]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.pririnex.daldazo.theme.CustomTextView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[19]
            );
        // Clears the binding tags on the four tag-found views now that they are resolved into
        // fields.
        this.rootLayout.setTag(null);
        this.iconImageView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.rightImageView.setTag(null);
        // Registers the binding on the root view under R.id.dataBinding, so it can be looked up
        // again from that view.
        root.setTag(R.id.dataBinding, this);
        // Comes after every field is set. It overwrites the all-ones start value of mDirtyFlags
        // with 0x2 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has consumed the bits left by the setter or
            // invalidateAll. There are no included bindings to consult as well.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full refresh. It replaces any other pending bit, because one pass
            // through executeBindings covers every bound view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // With zero local fields nothing is observed, so this always returns false and views
        // change only through the setter or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock lets a concurrent setter set a new bit
        // and trigger another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String foodName = null;
        java.lang.String imageurl = null;
        com.pririnex.daldazo.models.scanandgo.CompactMenuItem compactMenuItem = mCompactMenuItem;
        java.lang.String vegFlag = null;

        // Either flag triggers the read: 0x1 & 0x3 = 1 after setCompactMenuItem, and 0x2 & 0x3 = 2
        // after invalidateAll. Flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three values stay null, so the image loader receives a null
                // URL, the description is emptied and the right icon is removed.
                if (compactMenuItem != null) {
                    // read mCompactMenuItem.foodName
                    foodName = compactMenuItem.getFoodName();
                    // read mCompactMenuItem.imageurl
                    imageurl = compactMenuItem.getImageurl();
                    // read mCompactMenuItem.vegFlag
                    vegFlag = compactMenuItem.getVegFlag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.util.ViewUtils.loadDefaultImage(this.iconImageView, imageurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, foodName);
            // Clearing the drawable for a null flag keeps an earlier item's icon off the row when
            // the binding is given a new item.
            if (vegFlag != null) {
                app.util.ViewUtils.setVegFlagIcon(this.rightImageView, vegFlag);
            } else {
                this.rightImageView.setImageDrawable(null);
            }
        }
    }

    @Override
    public void setCompactMenuItem(CompactMenuItem compactMenuItem) {
        // The item is assigned before the dirty bit so that the scheduled pass reads the new
        // value. Null is accepted and empties the row on that pass.
        this.mCompactMenuItem = compactMenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered for id 11 about the new value before the
        // rebind is requested.
        notifyPropertyChanged(11);
        // Schedules executeBindings instead of running it now, so several quick setter calls are
        // applied in one pass.
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): compactMenuItem
        flag 1 (0x2L): null
    flag mapping end*/
}
