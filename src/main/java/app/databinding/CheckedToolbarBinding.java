/*
 * Abstract base for a toolbar layout with a checked text view and an included FoodDetailsBinding.
 * The constructor stores that one included binding in all four FoodDetailsBinding fields, so the
 * fields always refer to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedToolbarBinding extends ViewDataBinding {

    public final FoodDetailsBinding headerView;

    /**
     * The same included binding as headerView, under the names the payment screen uses.
     */
    public final FoodDetailsBinding paymentInfoView;
    /**
     * content and paymentDetails are further aliases of headerView, so a change made through any
     * of the four fields shows in all of them.
     */
    public final FoodDetailsBinding content;
    public final FoodDetailsBinding paymentDetails;

    public final AppCompatCheckedTextView checkedTextView;

    public final Toolbar toolbar;

    public CheckedToolbarBinding(Object bindingComponent, View view, int i, FoodDetailsBinding foodDetailsBinding, Toolbar toolbar, AppCompatCheckedTextView appCompatCheckedTextView) {
        super(bindingComponent, view, i);
        this.headerView = foodDetailsBinding;
        this.paymentInfoView = foodDetailsBinding;
        this.content = foodDetailsBinding;
        this.paymentDetails = foodDetailsBinding;
        this.toolbar = toolbar;
        this.checkedTextView = appCompatCheckedTextView;
    }

}
