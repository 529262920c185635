/*
 * Holds the item name and price TextViews of a price row. The static bind method asks
 * DataBindingUtil for the binding tied to the list_items_ordered layout and passes no
 * DataBindingComponent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

public abstract class BasePriceItemBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0; 
	public final android.widget.TextView itemNameTextView;
	public final android.widget.TextView priceTextView;

    public BasePriceItemBinding(Object bindingComponent, View root,
					int localFieldCount, android.widget.TextView itemNameTextView, android.widget.TextView priceTextView) {
		super(bindingComponent, root, localFieldCount);
		this.itemNameTextView = itemNameTextView;
		this.priceTextView = priceTextView;
	}

	/** Binds a list_items_ordered row that was inflated without data binding. */
	public static BasePriceItemBinding bind(View view) {
		return DataBindingUtil.bind(null, view, R.layout.list_items_ordered);
	}

}
