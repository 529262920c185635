/*
 * Abstract binding for a row with a label and a left and a right icon; the constructor keeps the
 * first image argument as leftIcon, the second as rightIcon and the TextView as labelText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    public IconItemBinding(Object dataBindingComponent, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView) {
        super(dataBindingComponent, view, i);
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.labelText = textView;
    }
}
