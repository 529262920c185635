/*
 * Holds typed references to the views of a row with header, title texts, a divider and a footer
 * layout, and exposes four of them under a second name. The constructor stores its arguments in
 * final fields, then copies titleTextView, redemptionLayout, discountLayout and orderView into
 * thirdTextView, footerLayout, headerLayout and dividerView. Each such pair therefore refers to
 * one view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomTextView;

public abstract class LayoutBaseBinding extends ViewDataBinding {


    public final LinearLayout discountLayout;
    public final View orderView;
    public final TextView orderId;
    public final CustomTextView customTitleTextView;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final TextView titleTextView;
    public final LinearLayout redemptionLayout;
    // The same views under the names SubscriptionDetailsAdapter reads.
    public final TextView thirdTextView;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final View dividerView;


    /**
     * Several neighbouring parameters are plain TextViews, such as orderId, point, tableno and
     * timestampTextView. A swapped argument in the subclass call compiles and binds the wrong
     * view.
     */
    public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout discountLayout
        , View orderView
        , TextView orderId
        , CustomTextView customTitleTextView
        , AppCompatTextView firstTextView
        , TextView point
        , AppCompatTextView secondTextView
        , TextView tableno
        , TextView timestampTextView
        , TextView titleTextView
        , LinearLayout redemptionLayout
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.discountLayout = discountLayout;
        this.orderView = orderView;
        this.orderId = orderId;
        this.customTitleTextView = customTitleTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.titleTextView = titleTextView;
        this.redemptionLayout = redemptionLayout;
        // From here each field is the same object as the one named on the right, so visibility or
        // text changed under either name affects that one view.
        this.thirdTextView = titleTextView;
        this.footerLayout = redemptionLayout;
        this.headerLayout = discountLayout;
        this.dividerView = orderView;
    }

}
