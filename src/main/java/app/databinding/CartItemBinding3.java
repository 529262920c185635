/*
 * Binds one cart or food row layout to a FoodItem. The constructor maps the layout's fifteen views
 * into the parent's fields. setFoodItem and invalidateAll mark dirty bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and, when bit 1 or 2 is set,
 * pushes the item's display price, image URL and food name into three views. The item is a plain
 * variable that is not observed, so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.theme.CustomTextView;

public class CartItemBinding3 extends FoodItemDetailBinding2 {
   /**
    * Maps each id-only view to its slot in the array that mapBindings fills; the size of 15 passed
    * below must exceed the highest slot, 14.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIndexMap.put(R.id.container, 4);
      viewIndexMap.put(R.id.cardView, 5);
      viewIndexMap.put(R.id.offerTextView, 6);
      viewIndexMap.put(R.id.layoutBarrier, 7);
      viewIndexMap.put(R.id.preDiscountPriceTextView, 8);
      viewIndexMap.put(R.id.priceTextView, 9);
      viewIndexMap.put(R.id.item_quantity_update_layout, 10);
      viewIndexMap.put(R.id.changeQuantityView, 11);
      viewIndexMap.put(R.id.removeImageView, 12);
      viewIndexMap.put(R.id.quantity, 13);
      viewIndexMap.put(R.id.addImageView, 14);
   }

   public CartItemBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexMap));
   }

   private CartItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (CustomTextView)bindings[2], (CustomTextView)bindings[14], (CardView)bindings[5], (LinearLayout)bindings[11], (LinearLayout)bindings[4], (AppCompatImageView)bindings[3], (TextView)bindings[1], (LinearLayout)bindings[10], (Barrier)bindings[7], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[9], (CustomTextView)bindings[13], (CustomTextView)bindings[12]);
      // Clears the layout tags on the three bound views and the root layout once they are mapped,
      // then registers this binding on the root so it can be found from the view.
      this.nameText.setTag(null);
      this.foodImage.setTag(null);
      this.quantityText.setTag(null);
      ((RelativeLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copies and resets the flags under the lock so that a setter running during the bind
         // marks a fresh pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FoodItem foodItem = this.mFoodItem;
      // Bit 1 comes from setFoodItem and bit 2 from invalidateAll; for example, flags of 1 give 1
      // & 3 = 1, so the views refresh.
      long foodItemChanged = dirtyFlags & 3L;
      String imageUrl = null;
      String foodName;
      // With a null item the name and URL stay null and are still pushed to the three views below.
      if (foodItemChanged != 0L && foodItem != null) {
         foodName = foodItem.getFoodname();
         imageUrl = foodItem.getImageurl();
      } else {
         foodName = null;
      }

      if (foodItemChanged != 0L) {
         // The second text shows the item's displayed price, empty without an item.
         TextViewBindingAdapter.setText(this.nameText, foodItem != null ? foodItem.getDisplayPrice() : null);
         ViewUtils.loadCroppedImage(this.foodImage, imageUrl);
         TextViewBindingAdapter.setText(this.quantityText, foodName);
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Value 2 is a bit the item check also accepts, so a full invalidate rebinds the item
         // views even if no item was ever set.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setFoodItem(FoodItem foodItem) {
      // The field is written before the flag is set, so the next executeBindings reads the new
      // item.
      this.mFoodItem = foodItem;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(11);
      this.requestRebind();
   }
}
