/*
 * Stores the four views of an address row after handing the root and local field count to
 * ViewDataBinding; a subclass finds the views in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of one selectable address row: a radio button, the address label and two secondary lines.
 */
public abstract class SelectableOptionBinding extends ViewDataBinding {

    public final RadioButton optionRadioButton;
    public final TextView labelTextView;
    public final TextView primaryTextView;
    public final TextView secondaryTextView;

    /**
     * Views are assigned by parameter position, so a subclass passes them as radio button, label,
     * primary line, then secondary line.
     */
    public SelectableOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
         , RadioButton optionRadioButton
         , TextView labelTextView
         , TextView primaryTextView
         , TextView secondaryTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionRadioButton = optionRadioButton;
        this.labelTextView = labelTextView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }
}
