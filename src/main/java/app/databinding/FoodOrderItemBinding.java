/*
 * Abstract binding for a food order row: name, price, quantity, total, status, date and note texts
 * with an icon and an image. The order shown is held in foodOrder, which the concrete subclass
 * fills through setFoodorderlist.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.account.Foodorderlist;

public abstract class FoodOrderItemBinding extends ViewDataBinding {
    public static final int flagsIndex = 0;
    public Foodorderlist foodOrder;
    public final TextView itemDate;
    public final ImageView itemIcon;
    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemNote;
    public final TextView itemPrice;
    public final TextView itemQuantity;
    public final TextView itemStatus;
    public final TextView itemTotal;
    // The quantity controls and the price under the names PreOrderAdapter reads.
    public final TextView minusButton;
    public final TextView plusButton;
    public final TextView priceTextView;

    public abstract void setFoodorderlist(Foodorderlist foodorderlist);

    /**
     * The nine views are stored in parameter order, skipping the LinearLayout argument, which no
     * field keeps.
     */
    public FoodOrderItemBinding(Object dataBindingComponent, View view, int i, TextView textView, TextView textView2, ImageView imageView, TextView textView3, LinearLayout linearLayout, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ImageView imageView2) {
        super(dataBindingComponent, view, i);
        this.itemName = textView;
        this.itemPrice = textView2;
        this.itemIcon = imageView;
        this.itemQuantity = textView3;
        this.itemTotal = textView4;
        this.itemStatus = textView5;
        this.itemDate = textView6;
        this.itemNote = textView7;
        this.itemImage = imageView2;
        this.minusButton = itemStatus;
        this.plusButton = itemName;
        this.priceTextView = itemQuantity;
    }
}
