/*
 * Keeps a header TextView and a value TextView as final fields, set once in the constructor after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderValueBinding extends ViewDataBinding {
    public final TextView headerTextView;
    public final TextView valueTextView;

    public HeaderValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerTextView,
                                 TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTextView = headerTextView;
        this.valueTextView = valueTextView;
    }
}
