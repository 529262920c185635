/*
 * Abstract base for a layout with one text view, which it stores under two field names, textView
 * and dropdownText, so both always refer to the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView textView;
    // The text under the name PaymentOptionsAdapter reads.
    public final TextView dropdownText;

    public SingleTextBinding(Object bindingComponent, View view, int i, TextView textView) {
        super(bindingComponent, view, i);
        this.textView = textView;
        this.dropdownText = textView;
    }

}
