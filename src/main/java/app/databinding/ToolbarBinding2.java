/*
 * Keeps a toolbar layout's container, title text and toolbar for callers. The title is also
 * exposed as titleTextView, and both names are assigned the same constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

abstract public class ToolbarBinding2 extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView titleText;
    public final Toolbar toolbar;
    // The title under the name LocationObserver reads.
    public final TextView titleTextView;
    public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount
         , ConstraintLayout container
         , TextView titleText
         , Toolbar toolbar
    ) {
        // No variables are declared here, so the local field count passed through is the
        // subclass's own.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.titleTextView = titleText;
    }
}
