/*
 * Abstract data-binding base for a row in a RelativeLayout with an image, a title and a subtitle.
 * The constructor only stores the views a subclass passes in, and nothing is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RelativeLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    public ImageTitleBinding(final Object o, final View view, final int n, final RelativeLayout rootLayout, final TextView titleView, final ImageView imageView, final TextView subtitleView) {
        super(o, view, n);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
}
