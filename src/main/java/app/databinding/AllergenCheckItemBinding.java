/*
 * Abstract data-binding base for a checkable allergen row: the constructor stores the checkbox,
 * icon and name views that a concrete subclass passes in, and allergen holds the model the row
 * shows.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.menu.Allergen;

public abstract class AllergenCheckItemBinding extends ViewDataBinding {
   public final CheckBox checkBox;
   public final ImageView iconImageView;
   public final TextView nameTextView;
   /**
    * Plain field with no setter in this class, so assigning it does not by itself schedule a
    * rebind.
    */
   public Allergen allergen;

   public AllergenCheckItemBinding(Object component, View root, int bindingIndex, CheckBox checkBox, ImageView iconImageView, TextView nameTextView) {
      super(component, root, bindingIndex);
      this.checkBox = checkBox;
      this.iconImageView = iconImageView;
      this.nameTextView = nameTextView;
   }
}
