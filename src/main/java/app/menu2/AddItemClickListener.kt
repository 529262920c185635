/*
 * Handles an add tap: the food id, and the week when an order is pending, come from the view tag
 * split on "~", and the cart is asked to add one.
 */
package app.menu2

import android.view.View
import android.widget.Toast
import app.AccessibilityAnnouncer
import app.AppSession
import app.cart.CartManager2

class AddItemClickListener(private val owner: CartAdapter, mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val tag = v.tag as String
        val foodItemId = tag.split("~").first()
        if (AppSession.sharedInstance.hasPendingOrder())
            CartManager2.instance.selectedWeek = tag.split("~").last()
        val addCount = CartManager2.instance.incrementItem(foodItemId)
        // incrementItem returning 0 means the add went through; any other value is shown as the
        // item's maximum.
        if (addCount == 0) {
            AccessibilityAnnouncer.instance.announceItemById(v, foodItemId)
            owner.viewModel?.onCartChanged(true)
        } else {
            Toast.makeText(owner.context, "Max limit for this item is $addCount", Toast.LENGTH_LONG).show()
        }
    }
}
