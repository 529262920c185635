/*
 * Holds the views of a category header: a root LinearLayout, a header background LinearLayout and
 * three TextViews for the category name, the price and the sub-category name. It only stores what
 * a subclass constructor passes in after mapping the layout, and it does no binding work of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCategoryBinding extends ViewDataBinding {

	public final android.widget.TextView categoryNameTextView;
	public final android.widget.LinearLayout rootLayout;
	public final android.widget.LinearLayout headerBackground;
	public final android.widget.TextView priceTextView;
	public final android.widget.TextView subCategoryNameTextView;

    public BaseCategoryBinding(Object bindingComponent, View root,
					int localFieldCount, android.widget.TextView categoryNameTextView, android.widget.LinearLayout rootLayout, android.widget.LinearLayout headerBackground, android.widget.TextView priceTextView, android.widget.TextView subCategoryNameTextView) {
		super(bindingComponent, root, localFieldCount);
		this.categoryNameTextView = categoryNameTextView;
		this.rootLayout = rootLayout;
		this.headerBackground = headerBackground;
		this.priceTextView = priceTextView;
		this.subCategoryNameTextView = subCategoryNameTextView;
	}

}
