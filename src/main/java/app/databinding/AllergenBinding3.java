/*
 * Abstract base binding that holds one image view and one text view, each stored under two field
 * names that point to the same two objects, along with a public Allergen field; a concrete binding
 * supplies both views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.menu.Allergen;

public abstract class AllergenBinding3 extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView textView;

  public Allergen allergen;

  /**
   * The two views under the names the concrete binding writes.
   */
  public final ImageView allergenImage;
  public final TextView allergenText;

  public AllergenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allergenImage = imageView;
    this.allergenText = textView;
    this.imageView = imageView;
    this.textView = textView;
  }
}
