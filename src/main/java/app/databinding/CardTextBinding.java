/*
 * Keeps the title view of a card layout for callers. The card view is accepted by the constructor
 * but not stored, so only the title can be reached through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

abstract public class CardTextBinding extends ViewDataBinding {

    public final TextView titleText;
    public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
         , CardView cardView
         , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
