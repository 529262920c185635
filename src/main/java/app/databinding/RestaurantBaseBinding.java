/*
 * Holds typed references to the views of a restaurant entry, together with a Restaurant variable.
 * The constructor keeps the logo, name, address, distance, status, divider and rating views in
 * final fields. How a restaurant value is stored and shown is left to each subclass's
 * setRestaurant.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;

public abstract class RestaurantBaseBinding extends ViewDataBinding {

    /**
     * Starts null. It is public, so it can be read or replaced from outside the class.
     */
    public Restaurant mRestaurant;

    public final AppCompatImageView logoImageView;
    public final TextView nameTextView;
    public final TextView addressTextView;
    public final TextView distanceTextView;
    public final TextView statusTextView;
    public final View dividerView;
    public final TextView ratingTextView;


    public RestaurantBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView logoImageView
        , TextView nameTextView
        , TextView addressTextView
        , TextView distanceTextView
        , LinearLayout extraLayout
        , TextView statusTextView
        , View dividerView
        , TextView ratingTextView
        , androidx.constraintlayout.widget.Barrier barrier
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.addressTextView = addressTextView;
        this.distanceTextView = distanceTextView;
        this.statusTextView = statusTextView;
        this.dividerView = dividerView;
        this.ratingTextView = ratingTextView;
    }
    /**
     * Abstract so that each concrete binding decides how a new restaurant reaches the views above.
     * It may be called with null.
     */
    public abstract void setRestaurant( Restaurant restaurant);
}
