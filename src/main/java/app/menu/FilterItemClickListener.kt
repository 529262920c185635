/*
 * Handles a pick from one of the menu screen's popup filter lists. It dismisses the popup and
 * applies the choice to the fragment's view model and the shared CartManager2 instance, as chosen
 * by listType. It then announces the picked label to accessibility services and moves
 * accessibility focus to displayView. The position indexes both the view model's lists and
 * filterList, so the two must be in the same order.
 */
package app.menu

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import app.AccessibilityAnnouncer
import app.AccessibilityFocusRunnable
import app.AppUtils
import app.cart.CartManager2
import com.pririnex.compass.R
import com.pririnex.daldazo.home.menu.MenuFragment
import com.pririnex.daldazo.models.CategoryHeader
import config.CostCenterConfig

class FilterItemClickListener(
    private val popupWindow: ListPopupWindow,
    private val fragment: MenuFragment,
    private val listType: Int,
    private val filterList: List<*>,
    private val displayView: View
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popupWindow.dismiss()
        val menuViewModel = fragment.viewModel
        when (listType) {
            0 -> {
                val cartManager = CartManager2.Companion.getInstance()
                // The pickup location is only recorded while an order is pending; the selected
                // foodcourt is updated either way.
                if (cartManager.hasPendingOrder) {
                    cartManager.pickupLocation =
                        menuViewModel.choices!!.get(position).toString()
                    
                }
                menuViewModel.selectedFoodcourt.setValue(menuViewModel.choices!!.get(position))
            }

            1 -> {
                // The choice needs at least five space-separated tokens, and tokens 2 to 4 become
                // the date: "a b 12 05 2024" gives "12-05-2024 00:00", and a shorter choice
                // throws.
                val dateParts =
                    menuViewModel.choices!!.get(position)!!.split(" ")
                    .toTypedArray()
                val cartManager = CartManager2.Companion.getInstance()
                cartManager.deliveryNote =
                    dateParts.get(2) + '-' + dateParts.get(3) + '-' + dateParts.get(4) + " 00:00"
                
                // The menu is requested with the note just built, so the note must be set first.
                menuViewModel.requestMenu(cartManager.deliveryNote)
                menuViewModel.selectedSession = menuViewModel.choices!!.get(position)
                menuViewModel.subtitle.setValue(
                    AppUtils.formatDate(
                        menuViewModel.choices!!.get(
                            position
                        )!!
                    )
                )
            }

            2 -> {
                val session = menuViewModel.choices!!.get(position)
                menuViewModel.sessionLabel.setValue(session)
                val cartManager = CartManager2.Companion.getInstance()
                cartManager.deliveryMessage = session.toString()
                // The session must be in the sessions map: "2-4" shows "Serves 2 to 4". A value
                // without '-' leaves the serves text unchanged.
                val sessionServes = cartManager.menuResponse!!.getSessions()!!
                    .get(
                        session!!
                    )!!
                val serves = sessionServes.split("-").toTypedArray()
                if (serves.size > 1) {
                    menuViewModel.servesText.setValue(
                        "Serves " + serves[0] + " to " + serves[1]
                    )
                }
                menuViewModel.buildDisplayList()
            }

            3 -> {
                // The flag's text is both the cart's filter key and the lookup key for the
                // message; a missing key or a null map posts null.
                val filterKey = menuViewModel.vegFlags.get(position).toString()
                CartManager2.Companion.getInstance().orderFilter = filterKey
                menuViewModel.message.setValue(CostCenterConfig.filterMessages?.get(filterKey))
                menuViewModel.buildDisplayList()
            }

            4 -> {
                // The header is found again in combinedItems by indexOf, which uses equals; if it
                // is absent, index -1 makes get throw.
                val header = menuViewModel.categoryHeaders
                    .get(position) as CategoryHeader
                val items = menuViewModel.combinedItems.getValue()!!
                val selectedHeader = items.get(
                    items.indexOf(header)
                ) as CategoryHeader
                menuViewModel.menuVisibility.setValue(selectedHeader.getTitle())
                menuViewModel.itemCount.setValue(selectedHeader.getPossiton())
                selectedHeader.getTitle()
                selectedHeader.getPossiton()
            }
        }

        // Runs for every listType, including values no branch handles; the entry at position in
        // filterList must be a String or the cast throws.
        val context = fragment.requireContext()
        val selectedText = fragment.getString(
            R.string.selected
        )
        val message = (filterList.get(position)) as String + " " + selectedText
        val systemService =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The announcement is skipped when accessibility is off, but focus is still posted below.
        if (systemService.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.setClassName(
                AccessibilityAnnouncer::class.java.name
            )
            event.text.add(message)
            systemService.sendAccessibilityEvent(event)
        }

        // A zero delay still queues the runnable behind the current message, so focus moves only
        // after this click's view updates are handled.
        displayView.postDelayed(AccessibilityFocusRunnable(displayView), 0L)
    }
}
