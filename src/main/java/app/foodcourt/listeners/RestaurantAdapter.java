/*
 * Supplies restaurant rows to a RecyclerView and pairs each restaurant with its stats, looked up
 * by the restaurant's uniqid. Rows are inflated from list_restaurant_view through data binding,
 * and every view holder gets the same BookingCallback. Stats can be swapped later through
 * updateStats, which redraws every row.
 */
package app.foodcourt.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStat;

import java.util.HashMap;
import java.util.List;

import app.databinding.RestaurantBaseBinding;
import db.BookingCallback;

public final class RestaurantAdapter extends RecyclerView.Adapter {
    public List<Restaurant> restaurants;
    /**
     * Keyed by restaurant uniqid; a missing key gives that row null stats.
     */
    public HashMap<String, RestaurantStat> restaurantStats;
    public final BookingCallback listener;

    public RestaurantAdapter(List<Restaurant> restaurants, HashMap<String, RestaurantStat> restaurantStats,
            BookingCallback listener) {
        this.restaurants = restaurants;
        this.restaurantStats = restaurantStats;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RestaurantViewHolder((RestaurantBaseBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_restaurant_view, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RestaurantViewHolder holder = (RestaurantViewHolder) viewHolder;
        // A null map passed to the constructor would throw here; updateStats replaces null with an
        // empty map.
        holder.bind(restaurants.get(position), restaurantStats.get(restaurants.get(position).getUniqid()));
    }

    /** New stats (restaurant-wise slots) redraw the rows. */
    public void updateStats(HashMap<String, RestaurantStat> stats) {
        this.restaurantStats = stats != null ? stats : new HashMap<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size sets how many rows are bound.
        return restaurants.size();
    }
}
