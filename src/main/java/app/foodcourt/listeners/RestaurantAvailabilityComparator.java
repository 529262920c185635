/*
 * Orders restaurants with available ones first: each maps to not-isAvailabe, and compareValues
 * sorts false before true. Arguments must be Restaurants.
 */
package app.foodcourt.listeners;

import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class RestaurantAvailabilityComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues((Boolean) (!((Restaurant) t).isAvailabe()), Boolean.valueOf(!((Restaurant) t2).isAvailabe()));
    }
}
