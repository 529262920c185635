/*
 * Holds typed references to a card with an image on each side of a title inside a container
 * layout. The constructor takes views a subclass has already resolved and keeps each in a final
 * field for the binding's whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBaseBinding extends ViewDataBinding {


    public final ImageView leftImageView;
    public final ImageView rightImageView;
    public final ConstraintLayout containerLayout;
    public final TextView titleTextView;


    public ImageCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImageView
        , ImageView rightImageView
        , ConstraintLayout containerLayout
        , TextView titleTextView
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.containerLayout = containerLayout;
        this.titleTextView = titleTextView;
    }

}
