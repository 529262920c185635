/*
 * Binds the food-item detail layout. mapBindings fills 17 slots, the private constructor passes
 * them to FoodItemBindingBase in that class's parameter order, and setFoodItem plus
 * executeBindings move the item's dietary note, name and image URL into three views. mDirtyFlags
 * uses bit 0x1 for a new item and 0x2 for a full rebind, and both are guarded by the object's
 * lock. The dietary note goes to priceTextView, the name to noteTextView, and the image URL to
 * closeImageView through ViewUtils.loadCroppedImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnex.compass.R;

public class FoodItemDetailBinding extends FoodItemBindingBase {

    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    static {
        // Slots 4 to 16 are found by id; slot 0 is the CoordinatorLayout root, and slots 1 to 3
        // come from binding tags, which the constructor clears.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.toolbar, 4);
        viewIdIndexMap.put(R.id.filterSearchView, 5);
        viewIdIndexMap.put(R.id.customizeTextView, 6);
        viewIdIndexMap.put(R.id.constraintLayout2, 7);
        viewIdIndexMap.put(R.id.foodItemPriceTextView, 8);
        viewIdIndexMap.put(R.id.scrollView, 9);
        viewIdIndexMap.put(R.id.customizationLayout, 10);
        viewIdIndexMap.put(R.id.item_quantity_update_layout, 11);
        viewIdIndexMap.put(R.id.changeQuantityView, 12);
        viewIdIndexMap.put(R.id.removeImageView, 13);
        viewIdIndexMap.put(R.id.quantityTextView, 14);
        viewIdIndexMap.put(R.id.addImageView, 15);
        viewIdIndexMap.put(R.id.addToCartButton, 16);
    }

    public FoodItemDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdIndexMap));
    }

    // bindings holds the views found in the layout, indexed as in viewIdIndexMap
    private FoodItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two arguments come from the last two id slots: bindings[15], for addImageView,
        // becomes titleTextView, and bindings[16], for addToCartButton, becomes addButton.
        super(bindingComponent, root, 0
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[15]
        , (com.pririnex.daldazo.theme.CustomButton) bindings[16]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.SearchView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[11]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[14]
        , (com.pririnex.daldazo.theme.CustomTextView) bindings[13]
        , (android.widget.ScrollView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.priceTextView.setTag(null);
        this.closeImageView.setTag(null);
        this.noteTextView.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is kept, so a pending 0x1 is folded into the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFoodItem(@Nullable com.pririnex.daldazo.models.menu.FoodItem foodItem) {
        // Stored before the flag is raised, so the next executeBindings reads the new item.
        this.mFoodItem = foodItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block keeps a setFoodItem made during a bind from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pririnex.daldazo.models.menu.FoodItem foodItem = mFoodItem;
        java.lang.String foodItemDietarynote = null;
        java.lang.String foodItemFoodname = null;
        java.lang.String foodItemImageurl = null;

        // Example: a fresh binding at 0x2 that is given an item becomes 0x3 and passes, and any
        // other bits are ignored. With a null item, all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {




                if (foodItem != null) {
                    // read foodItem.dietarynote
                    foodItemDietarynote = foodItem.getDietarynote();
                    // read foodItem.foodname
                    foodItemFoodname = foodItem.getFoodname();
                    // read foodItem.imageurl
                    foodItemImageurl = foodItem.getImageurl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, foodItemDietarynote);
            // The URL, possibly null, goes to ViewUtils.loadCroppedImage with closeImageView as
            // the target.
            app.util.ViewUtils.loadCroppedImage(this.closeImageView, foodItemImageurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteTextView, foodItemFoodname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): foodItem
        flag 1 (0x2L): null
    flag mapping end*/
}
