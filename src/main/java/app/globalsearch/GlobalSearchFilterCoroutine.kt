/*
 * Filters menu items or restaurants against a space-separated query and pushes the outcome into
 * the view model as a search result. filter picks a branch by tab, and each branch calls a private
 * filter that returns null when there is nothing to search, an empty list when nothing matches, or
 * the matches. Matching narrows step by step: each word filters the survivors of the previous
 * word. Dish and category filters read menu items from the view model, look up restaurants of the
 * session's selected food court, and attach counts from the cart manager.
 */
package app.globalsearch

import app.AppSession
import app.cart.CartManager2
import app.globalsearch.state.SearchResult
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.global_search.Dish
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem
import search.SearchTab
import java.util.Locale

@Suppress("DEPRECATION")
class GlobalSearchFilterCoroutine (

    private val filterType: SearchTab?,
    private val viewModel: GlobalSearchViewModel,
    private val query: String
) {

    /**
     * Maps each filter outcome the same way: null becomes Initial, an empty list becomes Empty,
     * and anything else becomes the tab's typed result. A null or unlisted tab also yields
     * Initial.
     */
    fun filter() {

        when (filterType) {

            SearchTab.Dishes -> {

                val results = filterDishes()

                viewModel.updateSearchResult(
                    if (results == null) {
                        SearchResult.Initial
                    } else if (results.isEmpty()) {

                        SearchResult.Empty

                    } else SearchResult.DishResults(results)
                )
            }

            SearchTab.Restaurants -> {

                val results = filterRestaurant()
                viewModel.updateSearchResult(
                    if (results == null) {
                        SearchResult.Initial
                    } else if (results.isEmpty()) {
                        SearchResult.Empty
                    } else SearchResult.RestaurantResults(results)
                )

            }

            SearchTab.Categories -> {

                val results = filterCategories()

                viewModel.updateSearchResult(
                    if (results == null) {
                        SearchResult.Initial
                    } else if (results.isEmpty()) {
                        SearchResult.Empty
                    } else SearchResult.CategoryResults(results)
                )
            }

            else -> viewModel.updateSearchResult(SearchResult.Initial)
        }
    }

    // Returns null when there is nothing to search in or nothing to search for.
    private fun filterCategories(): List<Dish>? {

        var catItemArray = viewModel.menuItems.value

        if (catItemArray == null || catItemArray.isEmpty() || query.isEmpty()) {
            return null
        }

        val result = mutableListOf<Dish>()

        val session = AppSession.sharedInstance

        var restuarantDetail: List<Restaurant>? = null
        val curFC = session.foodCourtList
        if (curFC?.restuarant_details != null) {
            restuarantDetail = curFC.restuarant_details[session.selectedFoodCourt]
        }

        val cartRepository = CartManager2.instance

        val filteredCategoryItems = mutableListOf<CompactMenuItem>()
        var categoryItems: MutableList<CompactMenuItem> = ArrayList(catItemArray)

        // Splitting on a single space means "rice  egg" yields an empty middle part, which the
        // loop skips. If the query is only spaces, every part is skipped, nothing is collected,
        // and the result is an empty list, shown as Empty.
        val parts = query.split(" ")
        if (parts.isNotEmpty()) {

            for (word in parts) {

                if (word.isEmpty()) {
                    continue
                }
                filteredCategoryItems.clear()

                for (i in categoryItems) {

                    // For the query "pasta veg", an item is kept only if its category contains
                    // both "pasta" and "veg", ignoring case. A null category never matches.
                    val inCategory = i.category?.contains(
                        word, ignoreCase = true
                    ) == true

                    if (inCategory) {
                        filteredCategoryItems.add(i)
                    }
                }
                categoryItems = ArrayList(filteredCategoryItems)
            }

            // After the loop, this list holds the survivors of the last non-empty word, which are
            // the items matching every word.
            for (i in filteredCategoryItems) {
                // Keeps items whose availability is true or null, and drops only explicit false.
                if (i.isAvailable != false) {
                    var r: Restaurant? = null
                    // Takes the first two colon-separated segments of foodid, so "a:b:c" gives the
                    // restaurant id "a:b". Reading index 1 requires foodid to contain at least one
                    // colon.
                    val restaurantId = "${i.foodid.split(":")[0]}:${i.foodid.split(":")[1]}"
                    if (restuarantDetail != null) {
                        // Stays null when the food court has no restaurant list or no uniqid
                        // matches. The Dish is still added with a null restaurant.
                        r = restuarantDetail.firstOrNull { it.uniqid == restaurantId }
                    }
                    result.add(
                        Dish(i, r, cartRepository.getFoodCount(i.foodid))
                    )
                }
            }
        }

        return result

    }

    // Returns null when there is nothing to search in or nothing to search for.
    private fun filterDishes(): List<Dish>? {

        var catItemArray = viewModel.menuItems.value

        if (catItemArray == null || catItemArray.isEmpty() || query.isEmpty()) {
            return null
        }

        val result = mutableListOf<Dish>()

        val session = AppSession.sharedInstance

        var restuarantDetail: List<Restaurant>? = null
        val curFC = session.foodCourtList
        if (curFC?.restuarant_details != null) {
            restuarantDetail = curFC.restuarant_details[session.selectedFoodCourt]
        }

        val cartRepository = CartManager2.instance

        val filteredCategoryItems = mutableListOf<CompactMenuItem>()
        var categoryItems: MutableList<CompactMenuItem> = ArrayList(catItemArray)

        val parts = query.split(" ")
        if (parts.isNotEmpty()) {

            for (word in parts) {

                if (word.isEmpty()) {
                    continue
                }
                filteredCategoryItems.clear()

                for (i in categoryItems) {

                    // Same narrowing as the category filter, but an item matches a word when the
                    // word appears in either its food name or its description.
                    val inTitle = i.foodName?.contains(word, ignoreCase = true) == true

                    val inDescription = i.description?.contains(word, ignoreCase = true) == true

                    if (inTitle || inDescription) {
                        filteredCategoryItems.add(i)
                    }
                }
                categoryItems = ArrayList(filteredCategoryItems)
            }

            for (i in filteredCategoryItems) {

                if (i.isAvailable != false) {

                    var r: Restaurant? = null

                    val restaurantId =
                        "${i.foodid.split(":")[0]}:${i.foodid.split(":")[1]}"

                    if (restuarantDetail != null) {

                        r = restuarantDetail.firstOrNull { it.uniqid == restaurantId }
                    }
                    result.add(
                        Dish(
                            i,
                            r, cartRepository.getFoodCount(i.foodid)
                        )
                    )
                }
            }
        }

        return result

    }

    // Returns null when the query is empty.
    private fun filterRestaurant(): List<Restaurant>? {

        val session = AppSession.sharedInstance
        var restuarantDetail: List<Restaurant>? = null
        val curFC = session.foodCourtList
        if (curFC?.restuarant_details != null) {
            restuarantDetail = curFC.restuarant_details[session.selectedFoodCourt]
        }

        if (query.isEmpty()) {
            return null
        }

        var filteredRestaurants = arrayListOf<Restaurant>()
        var restaurants = restuarantDetail as ArrayList<Restaurant>?

        val parts = query.lowercase().split(" ")

        // Empty parts are not skipped here. An empty word is contained in every string, so it
        // keeps every restaurant.
        for (word in parts) {
            val b = ArrayList<Restaurant>()
            if (restaurants == null)
                restaurants = arrayListOf()

            for (i in restaurants) {

                try {

                    val matchesDescription =
                        i.name.lowercase(Locale.getDefault()).contains(word) ||
                            i.extras.description?.lowercase(Locale.getDefault())?.contains(word) ?: throw NullPointerException()

                    if (matchesDescription) {
                        b.add(i)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Both variables point to the new list, so the next word filters only the current
            // matches, and the list after the final word is returned.
            restaurants = b
            filteredRestaurants = b

        }

        return filteredRestaurants
    }
}
