/*
 * Abstract data-binding base for a location row. A subclass locates the views, and this
 * constructor keeps the name, address, icon and divider. The subclass's setLocation supplies the
 * LocationDTO.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.location.LocationDTO;

public abstract class LocationItemBinding extends ViewDataBinding {
  public final AppCompatTextView locationNameTextView;

  public final View locationDividerView;

  public final ImageView locationIconImageView;

  public final AppCompatTextView locationAddressTextView;

  /**
   * The row's LocationDTO for the subclass's bindings; this class never writes it.
   */
  public LocationDTO mLocation;

  /**
   * The address layout and container layout are accepted but not stored as fields.
   */
  public LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView locationNameTextView, View locationDividerView,
      ConstraintLayout locationAddressLayout, LinearLayout containerLayout, ImageView locationIconImageView,
      AppCompatTextView locationAddressTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationNameTextView = locationNameTextView;
    this.locationDividerView = locationDividerView;
    this.locationIconImageView = locationIconImageView;
    this.locationAddressTextView = locationAddressTextView;
  }

  public abstract void setLocation(LocationDTO location);
}
