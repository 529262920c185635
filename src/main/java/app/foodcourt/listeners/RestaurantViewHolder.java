/*
 * Fills one restaurant row from a Restaurant and its optional stats. The seat line appears only
 * when the selected food court allows restaurant-wise slots, stats exist and the cart has a slot
 * chosen. The offer line shows the first offer's title, and the description view's visibility
 * follows the description. The logo loads with a placeholder drawable. Clicks on the row go to a
 * FoodcourtClickListener built from the restaurant, this holder and the stats.
 */
package app.foodcourt.listeners;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStat;

import java.util.Collection;

import app.AppSession;
import app.cart.CartManager2;
import app.databinding.RestaurantBaseBinding;
import db.BookingCallback;
import app.menu2.FoodcourtClickListener;
import app.util.ViewUtils;

public final class RestaurantViewHolder extends RecyclerView.ViewHolder {
    public final RestaurantBaseBinding binding;
    public final BookingCallback listener;

    public RestaurantViewHolder(RestaurantBaseBinding binding, BookingCallback listener) {
        super(binding.mRoot);
        this.binding = binding;
        this.listener = listener;
    }

    public final void bind(Restaurant restaurant, RestaurantStat restaurantStats) {
        // Set on every bind so that a recycled row never keeps the previous restaurant's handler.
        itemView.setOnClickListener(new FoodcourtClickListener(restaurant, this, restaurantStats, 2));
        binding.setRestaurant(restaurant);
        TextView ratingTextView = binding.ratingTextView;
        // Hidden on every bind; nothing later in bind shows it again.
        ratingTextView.setVisibility(View.GONE);
        AppSession.Companion.getSession();
        Foodcourts foodcourts = AppSession.sharedInstance.getSelectedFoodcourt();
        FoodcourtExtras extras;
        // False when no food court is selected or it has no extras.
        boolean isRestaurantWiseSlotsAllowed = foodcourts != null && (extras = foodcourts.getExtras()) != null
                && extras.getRestaurant_wise_slots();
        if (isRestaurantWiseSlotsAllowed) {
            // With null stats, addressTextView is hidden.
            if (restaurantStats != null) {
                // The shared cart slot decides this. With 4 available seats, a capacity of 10 and
                // a slot picked, the text reads "4/10 Order Per Slots Available".
                if (CartManager2.instance.slot != null) {
                    binding.addressTextView.setVisibility(View.VISIBLE);
                    binding.addressTextView.setText(restaurantStats.getAvailableSeats() + "/"
                            + restaurantStats.getCapacity() + " Order Per Slots Available");
                } else {
                    binding.addressTextView.setVisibility(View.GONE);
                }
            } else {
                binding.addressTextView.setVisibility(View.GONE);
            }
        } else {
            binding.addressTextView.setVisibility(View.GONE);
        }

        Collection offer = restaurant.getOffer();
        if (offer != null && !offer.isEmpty()) {
            binding.nameTextView.setVisibility(View.VISIBLE);
            // Only the first offer's title is shown; any further offers are ignored.
            binding.nameTextView.setText(CollectionsKt.first(restaurant.getOffer()).getTitle());
        } else {
            binding.nameTextView.setVisibility(View.GONE);
        }
        TextView distanceTextView = binding.distanceTextView;
        CharSequence description = restaurant.getExtras().getDescription();
        // Only visibility is set here; a null or empty description hides the view.
        distanceTextView.setVisibility(description != null && description.length() != 0 ? View.VISIBLE : View.GONE);
        AppCompatImageView logoImageView = binding.logoImageView;
        ViewUtils.loadImageWithOptions(logoImageView, restaurant.getThumbnail(), R.drawable.restaurant_placeholder,
                false);
    }
}
