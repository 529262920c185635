/*
 * Holds five views of a card layout in final fields for subclasses to supply. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then stores each
 * view in the field of the same name. The fields are final, so each reference is fixed once
 * construction ends.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final TextView titleTextView;
    public final AppCompatImageView iconImageView;
    public final TextView subtitleTextView;
    public final TextView actionTextView;

    public CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
                               TextView titleTextView, AppCompatImageView iconImageView, TextView subtitleTextView,
                               TextView actionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.subtitleTextView = subtitleTextView;
        this.actionTextView = actionTextView;
    }
}
