/*
 * Keeps two text views and a divider as final fields, with counterTextView and orderIdTextView set
 * to the same objects as firstTextView and secondTextView. The constructor first passes the
 * binding component, root and local field count to ViewDataBinding. It then assigns the fields
 * from the first, third and fourth view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public final View dividerView;
    public final TextView secondTextView;
    // The same views under their id names, read by CheckOutSuccessActivity.
    public final TextView counterTextView;
    public final TextView orderIdTextView;

    public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView,
                                TextView firstTextView2, View dividerView, TextView secondTextView, TextView secondTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.dividerView = dividerView;
        this.secondTextView = secondTextView;
        this.counterTextView = firstTextView;
        this.orderIdTextView = secondTextView;
    }
}
