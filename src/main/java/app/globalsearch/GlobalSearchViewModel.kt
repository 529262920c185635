/*
 * Drives a global search screen by turning a query and a selected tab into rows for display. Each
 * query emitted by queryFlow, and each call to setFilter or refreshResults, starts a
 * GlobalSearchFilterCoroutine that receives this view model, the query and the tab.
 * updateSearchResult turns a SearchResult into a SearchState and posts it to results. Dish results
 * are grouped under restaurant headers, category results under restaurant-and-category headers,
 * and restaurant results are passed through as they are.
 */
package app.globalsearch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.globalsearch.state.SearchResult
import app.globalsearch.state.SearchResult.CategoryResults
import app.globalsearch.state.SearchResult.DishResults
import app.globalsearch.state.SearchResult.RestaurantResults
import com.pririnex.daldazo.models.global_search.Dish
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import search.SearchHeader
import search.SearchState
import search.SearchTab
import java.util.TreeMap
import java.util.TreeSet

class GlobalSearchViewModel(
    application: Application
) : AndroidViewModel(application) {
    @JvmField val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts as Idle. updateSearchResult uses postValue, so it may be called from a background
     * thread.
     */
    @JvmField val results = MutableLiveData<SearchState>(SearchState.Idle)
    val menuItems = MutableLiveData<ArrayList<CompactMenuItem>>(arrayListOf())

    val selectedTab: MutableLiveData<SearchTab> = MutableLiveData(SearchTab.Dishes)
    /**
     * This class never links query to queryFlow. setFilter and refreshResults read this value,
     * while the collector in init reads queryFlow, so both must be set.
     */
    val query: MutableLiveData<String> = MutableLiveData()

    /**
     * The initial "" makes the collector run one search for an empty query at start. StateFlow
     * drops a value equal to the current one, so setting the same text again does not search
     * again.
     */
    val queryFlow = MutableStateFlow("")

    init {
        // collect suspends for as long as viewModelScope lives. Each emitted query starts its own
        // search coroutine, and earlier ones are not cancelled.
        viewModelScope.launch(Dispatchers.Default) {
            queryFlow.collect {
                search(it, selectedTab.value)
            }
        }
    }

    /** Posts a filter outcome as screen rows: dishes grouped by restaurant, or by restaurant and category. */
    fun updateSearchResult(result: SearchResult) {
        val state: SearchState
        when (result) {
            is DishResults -> {
                // Group the dishes by restaurant, each group headed by the restaurant name
                val grouped = ArrayList<Any>()
                // The TreeMap orders the groups by ascending uniqid, not by restaurant name.
                // Dishes with no restaurant or no uniqid are skipped.
                val byRestaurant = TreeMap<String, ArrayList<Dish>>()
                for (dish in result.dishes) {
                    val restaurant = dish.restaurant ?: continue
                    val uniqid = restaurant.uniqid ?: continue
                    if (byRestaurant.containsKey(uniqid)) {
                        byRestaurant[uniqid]?.add(dish)
                        continue
                    }
                    val dishes = ArrayList<Dish>()
                    dishes.add(dish)
                    byRestaurant[uniqid] = dishes
                }
                for (entry in byRestaurant.entries) {
                    if (entry.value.isNotEmpty()) {
                        for (dish in entry.value) {
                            // This copies the restaurant's currency onto the dish's menu item,
                            // changing the Dish objects themselves. It is null when the extras are
                            // missing.
                            dish.compactMenuItem?.currency = dish.restaurant?.extras?.currency
                        }
                        val name = entry.value.firstOrNull()?.restaurant?.name
                        // For dishes A(r1), B(r2), C(r1), the rows are [header for r1, A, C,
                        // header for r2, B].
                        grouped.add(SearchHeader(null, "From $name"))
                        grouped.addAll(entry.value)
                    }
                }
                state = SearchState.Results(grouped)
            }
            is CategoryResults -> {
                // Group the dishes by restaurant and then by menu category
                val grouped = ArrayList<Any>()
                val byRestaurant = TreeMap<String, ArrayList<Dish>>()
                // The TreeSet sorts each restaurant's categories and drops duplicates, ignoring case.
                // Dishes with a null or blank category get no set entry, so they never reach the
                // output.
                val categories = TreeMap<String, TreeSet<String>>()
                for (dish in result.dishes) {
                    val restaurant = dish.restaurant ?: continue
                    val uniqid = restaurant.uniqid ?: continue
                    val category = dish.compactMenuItem?.category
                    if (!category.isNullOrBlank()) {
                        var set = categories[uniqid]
                        // A stored set always holds at least one category, so a new set is only
                        // created the first time a restaurant is seen.
                        if (set.isNullOrEmpty()) {
                            set = TreeSet(String.CASE_INSENSITIVE_ORDER)
                        }
                        set.add(category)
                        categories[uniqid] = set
                    }
                    if (byRestaurant.containsKey(uniqid)) {
                        byRestaurant[uniqid]?.add(dish)
                        continue
                    }
                    val dishes = ArrayList<Dish>()
                    dishes.add(dish)
                    byRestaurant[uniqid] = dishes
                }
                // Output is ordered by uniqid, then by category, ignoring case. Each category
                // rescans all of that restaurant's dishes.
                for ((key, categorySet) in categories) {
                    for (category in categorySet) {
                        val matching = ArrayList<Dish>()
                        val dishes = byRestaurant[key] ?: ArrayList()
                        for (dish in dishes) {
                            dish.compactMenuItem?.currency = dish.restaurant?.extras?.currency
                            // Matching ignores case, so "Pizza" and "pizza" share one group, shown
                            // under whichever spelling was added to the set first.
                            if (dish.compactMenuItem?.category?.equals(category, ignoreCase = true) == true) {
                                matching.add(dish)
                            }
                        }
                        if (matching.isNotEmpty()) {
                            val name = matching.firstOrNull()?.restaurant?.name
                            // Unlike the dish tab, the header carries both the category and the
                            // restaurant name.
                            grouped.add(SearchHeader(category, name))
                            grouped.addAll(matching)
                        }
                    }
                }
                state = SearchState.Results(grouped)
            }
            is RestaurantResults -> {
                val items = ArrayList<Any>()
                items.addAll(result.restaurants)
                // Restaurants are posted as they are, with no headers or sorting.
                state = SearchState.Results(items)
            }
            // Any other SearchResult clears the screen back to Idle.
            SearchResult.Empty -> state = SearchState.Empty
            else -> state = SearchState.Idle
        }
        results.postValue(state)
    }

    @JvmOverloads
    fun search(
        query: String,
        tab: SearchTab?,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
    ) {
        viewModelScope.launch(coroutineDispatcher) {
            // A new filter object is built for every call.
            GlobalSearchFilterCoroutine(tab, this@GlobalSearchViewModel, query).filter()
        }
    }

    fun setFilter(tab: SearchTab) {
        // LiveData's setValue must be called on the main thread, so setFilter must be called there
        // too.
        this.selectedTab.value = tab
        // A missing query is treated as the empty string.
        search(query.value ?: "", this.selectedTab.value)
    }

    /** Runs the current query again, so dish rows show the cart's new quantities. */
    fun refreshResults() {
        search(query.value ?: "", selectedTab.value)
    }
}
