/*
 * Abstract base for a layout with one image view and one title text, which it keeps as final
 * fields for subclasses such as SsoLoginBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final TextView titleView;

    public ImageTextBinding(Object bindingComponent, View view, int i, AppCompatImageView appCompatImageView, TextView textView) {
        super(bindingComponent, view, i);
        this.imageView = appCompatImageView;
        this.titleView = textView;
    }

}
