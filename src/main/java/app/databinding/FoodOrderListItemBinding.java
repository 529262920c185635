/*
 * Abstract data-binding base for an order list row: it keeps the row's layout, name text and price
 * text, and subclasses implement setFoodorder to supply the Foodorderlist entry.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.account.Foodorderlist;

public abstract class FoodOrderListItemBinding extends ViewDataBinding {
   public final TextView nameTextView;
   public final TextView priceTextView;
   public final ConstraintLayout rootLayout;
   /**
    * Model last given to the row; null until something assigns it.
    */
   public Foodorderlist foodOrder;

   public FoodOrderListItemBinding(Object component, View root, int bindingIndex, ConstraintLayout rootLayout, TextView nameTextView, TextView priceTextView) {
      super(component, root, bindingIndex);
      this.rootLayout = rootLayout;
      this.nameTextView = nameTextView;
      this.priceTextView = priceTextView;
   }

   public abstract void setFoodorder(Foodorderlist foodOrder);
}
