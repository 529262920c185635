/*
 * Updates the menu fragment's views when a LiveData it watches changes, with observerType choosing
 * how data is read: 0 takes the food list, 1 a count text, and any other value a loading flag. The
 * list case also restarts the fragment's state collector. While a search query is typed, it also
 * reports results or no results on screen and to accessibility services. The loading case swaps
 * the progress bar with the list and scrolls the list back to the top.
 */
package app.menu

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.AccessibilityAnnouncer
import app.cart.CartManager2
import app.databinding.SearchableListBinding
import com.pririnex.compass.R
import com.pririnex.daldazo.home.menu.MenuFragment
import com.pririnex.daldazo.models.menu.FoodItem
import kotlinx.coroutines.launch
import app.recycler.RecyclerScrollHelper

// fragment_menu's search box and its no-result text under the names used here.
private val SearchableListBinding.filterSearchView get() = searchView
private val SearchableListBinding.filterSearchErrorTextView get() = footerText

/**
 * data is cast without checks, so the type of the observed LiveData must match observerType.
 */
class MenuObserver2(private val fragment: MenuFragment, val observerType: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (observerType) {
            0 -> {
                val list = data as ArrayList<*>
                list.size
                // The icon and badge show only when a refresh is pending and the list is empty;
                // otherwise both are gone.
                if (fragment.pendingRefresh && list.isEmpty()) {
                    fragment.mBinding.iconImage.visibility = View.VISIBLE
                    fragment.mBinding.badgeText.visibility = View.VISIBLE
                } else {
                    fragment.mBinding.iconImage.visibility = View.GONE
                    fragment.mBinding.badgeText.visibility = View.GONE
                }
                val helper = fragment.helper
                // The previous collector job is cancelled before a new one is launched, so each
                // list update does not leave the earlier collector running beside the new one.
                helper?.cancel()
                fragment.helper = fragment.lifecycleScope.launch {
                    MenuStateCollector(fragment).collect()
                }

                if (fragment.mBinding.filterSearchView.query.length > 0) {
                    // Only FoodItem entries count as results; other rows in the list are ignored.
                    val filtered = list.filterIsInstance<FoodItem>()
                    val filteredSize = filtered.size
                    if (filteredSize == 0 && fragment.mBinding.filterSearchView.query.length > 0) {
                        // The no-result text joins two strings with a space. It is also set as the
                        // content description, which the announcement below reads.
                        fragment.mBinding.filterSearchErrorTextView.text = (fragment.mBinding.filterSearchView.resources.getString(
                            R.string.searched_item
                        ) + ' ' + fragment.mBinding.filterSearchView.resources.getString(
                            R.string.not_available
                        ))
                        fragment.mBinding.filterSearchErrorTextView.visibility = View.VISIBLE
                        fragment.mBinding.filterSearchErrorTextView.contentDescription = fragment.mBinding.filterSearchErrorTextView.text
                        val errorView = fragment.mBinding.filterSearchErrorTextView
                        val errorService = errorView.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                        if (errorService.isEnabled) {
                            val event = AccessibilityEvent.obtain()
                            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            event.className = AccessibilityAnnouncer::class.java.name
                            event.text.add(errorView.contentDescription)
                            event.setSource(errorView)
                            errorService.sendAccessibilityEvent(event)
                        }
                    } else {
                        val context = fragment.requireContext()
                        // filteredSize is at least 1 here, so 1 picks the singular string and any
                        // larger count the plural, e.g. "3" followed by the plural string.
                        val accessibilityText = filteredSize.toString() + " " + context.getString(
                            if (filteredSize > 1) R.string.search_results_found else R.string.search_result_found
                        )
                        val systemService = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                        if (systemService.isEnabled) {
                            val event = AccessibilityEvent.obtain()
                            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            event.className = AccessibilityAnnouncer::class.java.name
                            event.text.add(accessibilityText)
                            systemService.sendAccessibilityEvent(event)
                        }
                        fragment.mBinding.filterSearchErrorTextView.visibility = View.GONE
                    }
                }
                // headerText is hidden after every list update, whether or not a search is active.
                fragment.mBinding.headerText.visibility = View.GONE
            }

            1 -> {
                val string = data as String?
                fragment.mBinding.countText.text = string
            }

            else -> {
                val value = data as Boolean
                fragment.mBinding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
                // The group is only toggled when the cart has no restaurant; otherwise its
                // visibility is left as it is.
                if (CartManager2.Companion.getInstance().restaurant == null) {
                    fragment.mBinding.group.visibility = if (!value) View.VISIBLE else View.INVISIBLE
                }
                // While loading, the list is INVISIBLE rather than GONE, so it keeps its layout
                // space.
                fragment.mBinding.foodListRecyclerView.visibility = if (!value) View.VISIBLE else View.INVISIBLE
                // Each flag change, true or false, scrolls the list back to its first item and
                // clears search focus.
                RecyclerScrollHelper.smoothScrollToPosition(fragment.mBinding.foodListRecyclerView, 0, 0, 0)
                fragment.clearSearchFocus()
            }
        }
    }
}
