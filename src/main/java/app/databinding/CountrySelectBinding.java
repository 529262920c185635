/*
 * Abstract data-binding base for a country-selection row, holding the row's card, name text, flag
 * image and code text, with the Country model supplied through setCountry in a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.location.Country;

public abstract class CountrySelectBinding extends ViewDataBinding {
  public final CardView countryCardView;

  public final TextView countryNameTextView;

  public final ImageView countryFlagImageView;

  public final TextView countryCodeTextView;

  /**
   * The row's Country model for the subclass's bindings; nothing here assigns it.
   */
  public Country mCountry;

  /**
   * countryLayout is accepted but not stored, so no field refers to the constraint layout.
   */
  public CountrySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView countryCardView, TextView countryNameTextView, ConstraintLayout countryLayout,
      ImageView countryFlagImageView, TextView countryCodeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCardView = countryCardView;
    this.countryNameTextView = countryNameTextView;
    this.countryFlagImageView = countryFlagImageView;
    this.countryCodeTextView = countryCodeTextView;
  }

  public abstract void setCountry(Country country);
}
