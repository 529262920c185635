package app.globalsearch.state

import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.global_search.Dish

/** Outcome of one filter run, before it is grouped into rows. */
sealed class SearchResult {
    object Initial : SearchResult()
    object Empty : SearchResult()
    class DishResults(val dishes: List<Dish>) : SearchResult()
    class RestaurantResults(val restaurants: List<Restaurant>) : SearchResult()
    class CategoryResults(val dishes: List<Dish>) : SearchResult()
}
