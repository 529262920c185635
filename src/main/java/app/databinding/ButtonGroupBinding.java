/*
 * Abstract base for a layout with a button group and three text views; the constructor passes only
 * the component, the root view and the int to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;

public abstract class ButtonGroupBinding extends ViewDataBinding {
    public ButtonGroupBinding(Object bindingComponent, View view, int i, CustomButton customButton, AppCompatButton appCompatButton, View view2, View view3, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, i);
    }
}
