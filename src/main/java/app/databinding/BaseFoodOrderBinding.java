/*
 * Base for a food order row that holds the root ConstraintLayout, the price and name TextViews,
 * and the Foodorderlist currently bound. setFoodOrder is left abstract; FoodOrderItemBinding3
 * implements it by storing the order in mFoodOrder and scheduling a rebind that writes the order
 * into the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.account.Foodorderlist;

public abstract class BaseFoodOrderBinding extends ViewDataBinding {

	public final androidx.constraintlayout.widget.ConstraintLayout orderLayout;
	public final android.widget.TextView priceTextView;
	public final android.widget.TextView nameTextView;
	public Foodorderlist mFoodOrder;

    public BaseFoodOrderBinding(Object bindingComponent, View root,
					int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout orderLayout, android.widget.TextView priceTextView, android.widget.TextView nameTextView) {
		super(bindingComponent, root, localFieldCount);
		this.orderLayout = orderLayout;
		this.priceTextView = priceTextView;
		this.nameTextView = nameTextView;
	}

	public abstract void setFoodOrder(Foodorderlist foodOrder);

}
