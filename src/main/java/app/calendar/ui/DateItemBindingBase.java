/*
 * Abstract base for the date-cell binding. It exposes the root constraint layout and the date text
 * view as fields set once in the constructor.
 */
package app.calendar.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DateItemBindingBase extends ViewDataBinding {

    public final ConstraintLayout root;

    public final TextView dateTextView;

    public DateItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, TextView dateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.dateTextView = dateTextView;
    }

}
