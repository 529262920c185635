/*
 * Base for a food court row that holds the category, description and name TextViews and the
 * Foodcourts item last set. setFoodcourt is abstract; FoodcourtItemBinding stores the item in
 * mFoodcourt, and its executeBindings reads that field to fill the three views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.foodcourt.Foodcourts;

public abstract class BaseFoodcourtBinding extends ViewDataBinding {

	/**
	 * Null until setFoodcourt is first called.
	 */
	public Foodcourts mFoodcourt;
	public final android.widget.TextView categoryTextView;
	public final android.widget.TextView descriptionTextView;
	public final android.widget.TextView nameTextView;

    public BaseFoodcourtBinding(Object bindingComponent, View root,
					int localFieldCount, android.widget.TextView categoryTextView, androidx.cardview.widget.CardView container, android.widget.TextView descriptionTextView, androidx.constraintlayout.widget.ConstraintLayout foodItemLinearLayout, android.widget.TextView nameTextView) {
		super(bindingComponent, root, localFieldCount);
		this.categoryTextView = categoryTextView;
		this.descriptionTextView = descriptionTextView;
		this.nameTextView = nameTextView;
	}

	public abstract void setFoodcourt(Foodcourts foodcourt);

}
