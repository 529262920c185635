/*
 * Filters the food courts shown in the activity's adapter as the user types, then updates the
 * error views and announces the result through accessibility. On each text change the adapter's
 * items are rebuilt. From two characters up, each space-separated keyword filters the previous
 * keyword's result. The matches are then grouped by category and written back to the adapter. The
 * adapter's item count then picks one of three branches: empty with a short query, empty with a
 * longer query, or results found.
 */
package ui.foodcourt

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import app.AccessibilityAnnouncer

import com.pririnex.compass.R
import com.pririnex.daldazo.home.ChooseFoodCourtActivity
import com.pririnex.daldazo.models.foodcourt.Foodcourts

import java.util.Locale

class FoodCourtSearchListener(private val activity: ChooseFoodCourtActivity) :
    SearchView.OnQueryTextListener {
    /**
     * Filtering already happens on every text change, so submit only returns true to mark the
     * event as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text leaves the list and the error views unchanged.
        if (newText == null) return true
        activity.adapter?.apply {
            buildItems()
            // Filtering starts from displayedFoodcourts as it stands after buildItems. Queries
            // shorter than two characters skip filtering and only refresh the adapter.
            if (newText.length >= 2) {
                var newList =
                    arrayListOf<Foodcourts>()
                var categoryList: HashMap<String, MutableList<Foodcourts>> = HashMap()
                var fullList = displayedFoodcourts
                var fullCategoryList = categoryMap
                // each keyword narrows down the result of the previous one
                newText.lowercase(Locale.ROOT).split(" ").forEach { newKeyword ->
                    newList = arrayListOf()
                    categoryList = HashMap()
                    // If one food court throws, the exception is printed and that court is left
                    // out of this keyword's matches, while the loop goes on.
                    fullList.forEach { foodcourt ->
                        try {
                            val name = foodcourt.name
                            val description = foodcourt?.description.orEmpty()
                            newKeyword.let { itLowercaseQuery ->
                                val termList = mutableListOf<String>()
                                foodcourt.extras.searchTerms.forEach { term ->
                                    if (term.lowercase(Locale.ROOT).contains(itLowercaseQuery)) {
                                        termList.add(term)
                                    }
                                }
                                if (termList.size > 0 ||
                                    foodcourt.extras.categoryName?.lowercase(Locale.ROOT)?.contains(itLowercaseQuery) == true ||
                                    name.lowercase(Locale.ROOT).contains(itLowercaseQuery) ||
                                    description.lowercase(Locale.ROOT).contains(itLowercaseQuery)
                                ) {
                                    newList.add(foodcourt)

                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The first match of each category not yet in the map collects every match
                    // that shares its category. Example: matches A(cafe), B(bar), C(cafe) give
                    // {cafe: [A, C], bar: [B]}. Courts with a null category stay in the list but
                    // get no map entry.
                    newList.forEach {
                        if (categoryList.size == 0 || !categoryList.keys.contains(it.extras.categoryName)) {
                            val catList = mutableListOf<Foodcourts>()
                            newList.forEach { foodcourt ->
                                if (foodcourt.extras.categoryName == it.extras.categoryName)
                                    catList.add(foodcourt)
                            }
                            it.extras.categoryName?.let { category ->
                                categoryList.put(
                                    category,
                                    catList
                                )
                            }
                        }
                    }
                    // The map and list from this keyword become the input for the next keyword.
                    fullCategoryList = categoryList
                    fullList = newList
                }
                // The adapter's map and list are replaced only after every keyword has run. The
                // list is copied into a new ArrayList.
                categoryMap = fullCategoryList
                displayedFoodcourts = ArrayList(fullList)
            }
            // Runs for every non-null text, so short queries also refresh the view.
            notifyDataSetChanged()
        }
        // With no adapter the count is zero, so one of the error branches is shown.
        var cafeCount = activity.adapter?.itemCount ?: 0

        // Empty result with a query of at most one character shows the general error message
        // instead of the search error layout. It announces the current query followed by the
        // not-available string.
        if (cafeCount == 0 && newText.length <= 1) {
            activity.findViewById<CardView>(R.id.errorCardView).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.searchErrorLayout).visibility = View.GONE
            activity.findViewById<TextView>(R.id.errorMessageTextView).visibility = View.VISIBLE
            val terrorTextView = activity.findViewById<SearchView>(R.id.filterSearchView)
            val manager =
                terrorTextView.context.getSystemService(AppCompatActivity.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Announcements are sent only while accessibility is enabled.
            if (manager.isEnabled) {
                val event = AccessibilityEvent.obtain()
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                event.className = AccessibilityAnnouncer::class.java.name
                val phrase = terrorTextView.query
                    .toString() + " " + terrorTextView.resources.getString(R.string.not_available)
                event.text.add(phrase)
                event.setSource(terrorTextView)
                manager.sendAccessibilityEvent(event)
            }
        } else if (cafeCount == 0) {
            activity.findViewById<CardView>(R.id.errorCardView).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.searchErrorLayout).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.errorMessageTextView).visibility = View.GONE
            val terrorTextView = activity.findViewById<TextView>(R.id.filterSearchErrorTextView)
            val txt =
                activity.findViewById<SearchView>(R.id.filterSearchView).resources.getString(R.string.searched_cafe) + " " +
                        activity.findViewById<SearchView>(R.id.filterSearchView).resources.getString(R.string.not_available)
            terrorTextView.text = txt
            terrorTextView.visibility = View.VISIBLE
            terrorTextView.contentDescription = terrorTextView.text
            val manager =
                terrorTextView.context.getSystemService(AppCompatActivity.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (manager.isEnabled) {
                val event = AccessibilityEvent.obtain()
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                event.className = AccessibilityAnnouncer::class.java.name
                event.text.add(terrorTextView.contentDescription)
                event.setSource(terrorTextView)
                manager.sendAccessibilityEvent(event)
            }
        } else {
            val context = activity.applicationContext
            activity.findViewById<CardView>(R.id.errorCardView).visibility = View.GONE
            activity.findViewById<TextView>(R.id.filterSearchErrorTextView).visibility = View.GONE
            var phrase = context.getString(
                when {
                    cafeCount > 1 -> {

                        R.string.search_results_found

                    }
                    else -> {

                        R.string.search_result_found

                    }
                }
            )
            phrase = "$cafeCount $phrase"
            val manager =
                context.getSystemService(AppCompatActivity.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (manager.isEnabled) {
                val event = AccessibilityEvent.obtain()
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                event.className = AccessibilityAnnouncer::class.java.name
                event.text.add(phrase)
                manager.sendAccessibilityEvent(event)
            }
        }
        return true
    }
}
