/*
 * Abstract binding for a layout holding a single image view, kept in the final imageView field for
 * callers to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImageItemBinding(Object dataBindingComponent, View view, int i, ImageView imageView2) {
        super(dataBindingComponent, view, i);
        this.imageView = imageView2;
    }
}
