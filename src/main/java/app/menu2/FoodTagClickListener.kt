/*
 * Handles a remove tap in one of two ways chosen by mode: mode 0 takes the food id from the view
 * tag, decrements the cart and announces the removal, while any other mode passes the item at the
 * tagged position to the view model.
 */
package app.menu2

import android.view.View
import app.AccessibilityAnnouncer
import app.AppSession
import app.cart.CartManager2

class FoodTagClickListener(
    private val owner: CartAdapter,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val tag = v.tag as String
                val foodItemId = tag.split("~").first()
                if (AppSession.sharedInstance.hasPendingOrder()) {
                    CartManager2.instance.selectedWeek = tag.split("~").last()
                }
                val cm = CartManager2.instance
                cm.decrementItem(foodItemId)
                // The item is looked up after the decrement, and the announcement is skipped if
                // its id is absent from foodItemsById.
                val removedItem = cm.foodItemsById[foodItemId]
                if (removedItem != null) {
                    AccessibilityAnnouncer.instance.announceItemRemoved(v, removedItem)
                }
                owner.viewModel?.onCartChanged(true)
            }
            else -> {
                // A non-Int tag, a null items list or an out-of-range position throws here and is
                // only logged.
                try {
                    val position = v.tag as Int
                    owner.viewModel?.onItemRemoved(owner.items!![position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
