/*
 * Abstract binding for a feed card row with an image, a title and a description. The item shown
 * sits in a public field that the concrete subclass fills through setBuzzfeed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.buzzfeed.Buzzfeed;

public abstract class BuzzfeedItemBinding extends ViewDataBinding {
    public Buzzfeed buzzfeed;
    public final CardView cardView;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final TextView titleText;

    public abstract void setBuzzfeed(Buzzfeed buzzfeed2);

    /** Sets the item and binds it at once, as BuzzfeedAdapter does for each row. */
    public void bind(Buzzfeed buzzfeed2) {
        setBuzzfeed(buzzfeed2);
        // Running pending bindings at once makes the row show the new item now instead of on the
        // next frame, which matters when row views are reused.
        executePendingBindings();
    }

    public BuzzfeedItemBinding(Object dataBindingComponent, View view, int i, ImageView imageView2, CardView cardView2, TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(dataBindingComponent, view, i);
        this.imageView = imageView2;
        this.cardView = cardView2;
        this.titleText = textView;
        this.descriptionText = textView2;
    }
}
