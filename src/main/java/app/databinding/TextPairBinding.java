/*
 * Stores two TextViews under two names each: firstTextView and titleTextView refer to the first
 * argument, and secondTextView and valueTextView to the second. All four are assigned after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;
    // The same views under the names CheckOutSuccessActivity reads.
    public final TextView titleTextView;
    public final TextView valueTextView;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView,
                              TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.titleTextView = firstTextView;
        this.valueTextView = secondTextView;
    }
}
