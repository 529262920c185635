/*
 * Abstract binding for a card row with an icon and a label; the constructor keeps the card, the
 * icon image and the label text as final fields for the code that fills the row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView iconImage;
    public final TextView labelText;

    public CardItemBinding(Object dataBindingComponent, View view, int i, CardView cardView2, AppCompatImageView appCompatImageView, TextView textView) {
        super(dataBindingComponent, view, i);
        this.cardView = cardView2;
        this.iconImage = appCompatImageView;
        this.labelText = textView;
    }
}
