/*
 * Holds the auto-complete text view of its layout and exposes it under two field names. Both names
 * always refer to the same view object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

abstract public class AutoCompleteBinding extends ViewDataBinding {

    public final AppCompatAutoCompleteTextView autoCompleteText;
    /**
     * The same field under the name the payment options list uses.
     */
    public final AppCompatAutoCompleteTextView freeText;
    public AutoCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatAutoCompleteTextView autoCompleteText
    ) {
        // autoCompleteText and freeText are both set from the one constructor argument, so changes
        // made through either field show on the same view.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteText = autoCompleteText;
        this.freeText = autoCompleteText;
    }
}
