/*
 * Abstract binding base with two constructors that differ only in the view types they accept.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(Object dataBindingComponent, View view, int i, ViewGroup viewGroup, View view2) {
        // Only the component, root view and observed-field count are passed on; the views are not
        // stored.
        super(dataBindingComponent, view, i);
    }

    public SimpleBinding(Object dataBindingComponent, View view, int i, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, i);
    }
}
