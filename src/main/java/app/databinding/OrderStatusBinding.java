/*
 * Holds a root layout, a card and two text views as final fields. The constructor stores them
 * right after ViewDataBinding receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderStatusBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final CardView orderStatusCardView;
    public final TextView titleTextView;
    public final TextView verticalBarView;

    public OrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                                 CardView orderStatuView, TextView titleTextView, TextView verticalBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // The card arrives as the orderStatuView parameter and is kept as orderStatusCardView.
        this.orderStatusCardView = orderStatuView;
        this.titleTextView = titleTextView;
        this.verticalBarView = verticalBarView;
    }
}
