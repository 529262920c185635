/*
 * Binds one Foodorderlist entry to an order row. setFoodorderlist stores the entry and sets dirty
 * bit 1, invalidateAll sets bit 2, and executeBindings reads and clears the flags under the lock.
 * It then fills the row from the entry only when either bit is set and the entry is non-null. The
 * row shows the food name, a price, the new quantity as text, a sub-menu line, an image loaded
 * with Glide and a veg-flag icon, and dims parts of it by quantity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.request.RequestOptions;
import app.util.CollectionUtils;
import app.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.Extras;
import com.pririnex.daldazo.models.account.Foodorderlist;

public class FoodOrderItemBinding2 extends FoodOrderItemBinding {
   public static final SparseIntArray viewIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Only the quantity-update layout is found by id (slot 10); slots 0 to 9 come from binding
      // tags, so 11 slots are mapped.
      viewIndices.put(R.id.item_quantity_update_layout, 10);
   }

   public FoodOrderItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndices));
   }

   private FoodOrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(
         bindingComponent,
         root,
         0,
         (TextView)views[9],
         (TextView)views[6],
         (ImageView)views[1],
         (TextView)views[4],
         (LinearLayout)views[10],
         (TextView)views[8],
         (TextView)views[7],
         (TextView)views[5],
         (TextView)views[3],
         (ImageView)views[2]
      );
      // Clears the binding tags on the ten tag-mapped views, the root at slot 0 included.
      this.itemName.setTag(null);
      this.itemPrice.setTag(null);
      this.itemIcon.setTag(null);
      this.itemQuantity.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.itemTotal.setTag(null);
      this.itemStatus.setTag(null);
      this.itemDate.setTag(null);
      this.itemNote.setTag(null);
      this.itemImage.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Defaults for when nothing is dirty or foodOrder is null; in those cases they are never
      // written to a view.
      double foodOrderPriceJavaLangDouble3 = 0.0;
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Foodorderlist foodOrder = this.foodOrder;
      // Mask 3 selects bit 1 (setter) and bit 2 (invalidateAll): a setter call gives 1 & 3 = 1,
      // the constructor's invalidateAll gives 2 & 3 = 2, both non-zero.
      long dirtyFlagsFoodOrder = dirtyFlags & 3L;
      String foodOrderFoodname = null;
      String foodOrderVegflag = null;
      String foodOrderImageurl = null;
      int foodOrderNewquantity = 0;
      if (dirtyFlagsFoodOrder != 0L && foodOrder != null) {
         foodOrderFoodname = foodOrder.getFoodname();
         foodOrderNewquantity = foodOrder.getNewQuantity();
         foodOrderPriceJavaLangDouble3 = foodOrder.getPrice();
         foodOrderImageurl = foodOrder.getImageurl();
         foodOrderVegflag = foodOrder.getVegflag();
      }

      // Both guards are needed here: with a null foodOrder no view is touched, so the row keeps
      // its previous content.
      if (dirtyFlagsFoodOrder != 0L && foodOrder != null) {
         // Dimmed once the new quantity reaches the ordered quantity
         this.itemName.setAlpha(foodOrder.getNewQuantity() < foodOrder.getQuantity() ? 1.0F : 0.2F);

         TextView itemPrice = this.itemPrice;
         // The price view is hidden every time; the calories text below is still written to it,
         // and with null extras its text is left as it was.
         itemPrice.setVisibility(View.GONE);
         Extras extras = foodOrder.getExtras();
         if (extras != null) {
            double calories = extras.getCalories();
            String caloriesText;
            // Example: calories 12.5 gives "12.50 cal.", while zero or a negative value gives an
            // empty string; %.2f uses the default locale, so the decimal separator can differ.
            if (calories > 0.0) {
               caloriesText = String.format("%.2f", calories) + " cal.";
            } else {
               caloriesText = "";
            }
            itemPrice.setText(caloriesText);
         }

         ImageView itemIcon = this.itemIcon;
         // For a null or empty URL the icon is hidden and no Glide load starts; otherwise Glide
         // loads the URL into it, showing default_placeholder until the image arrives.
         itemIcon.setVisibility(foodOrderImageurl == null || foodOrderImageurl.length() == 0 ? View.GONE : View.VISIBLE);
         if (foodOrderImageurl != null && foodOrderImageurl.length() != 0) {
            Glide.with(itemIcon).load(foodOrderImageurl).apply(new RequestOptions())
                  .placeholder(R.drawable.default_placeholder).into(itemIcon);
         }

         CollectionUtils.setFormattedPrice(this.itemQuantity, foodOrderPriceJavaLangDouble3);
         // itemTotal shows the new quantity as plain text, e.g. 3 becomes "3".
         this.itemTotal.setText(String.valueOf(foodOrderNewquantity));
         // Full opacity while the new quantity is non-zero; at 0 it drops to 0.2.
         this.itemStatus.setAlpha(foodOrder.getNewQuantity() != 0 ? 1.0F : 0.2F);

         TextView itemDate = this.itemDate;
         String subMenuItemsString = foodOrder.getSubMenuItemsString();
         // Sub menu line is shown only when there is text for it
         itemDate.setVisibility(subMenuItemsString == null || subMenuItemsString.length() == 0 ? View.GONE : View.VISIBLE);
         itemDate.setText(foodOrder.getSubMenuItemsString());

         TextViewBindingAdapter.setText(this.itemNote, foodOrderFoodname);
         // A null veg flag clears the drawable, so no icon from an earlier bind stays visible.
         if (foodOrderVegflag != null) {
            ViewUtils.setVegFlagIcon(this.itemImage, foodOrderVegflag);
         } else {
            this.itemImage.setImageDrawable(null);
         }
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   /**
    * No observable fields are registered, so edits inside the Foodorderlist object do not rebind;
    * call the setter again.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setFoodorderlist(Foodorderlist foodorderlist) {
      this.foodOrder = foodorderlist;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies observers with the binding id passed, then schedules a rebind; only bit 1 is
      // OR-ed in, so a pending bit 2 is kept.
      this.notifyPropertyChanged(10);
      this.requestRebind();
   }
}
