/*
 * Base binding that exposes no view fields: its constructor forwards only the component, root and
 * local field count to ViewDataBinding, and it does not store the four view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;

public abstract class ViewBaseBinding extends ViewDataBinding {
   public ViewBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, TextView titleTextView, CustomButton button, TextView subtitleTextView) {
      super(bindingComponent, root, localFieldCount);
   }
}
