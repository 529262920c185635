/*
 * Rebuilds the cart screen's row list from the shared CartManager2 cart, hands it to the
 * activity's adapter, then refreshes the adapter on the main thread. For a pending order, items
 * are split per week into cloned rows under "Week N" headers, and the delivery minimum and fee
 * come from the cart's single restaurant. Otherwise items are grouped per restaurant and followed
 * by matching coupon rows and a kitchen-note row, keeping the largest minimum and fee across
 * restaurants. It writes minimumDeliveryAmount and deliveryConvenienceFee on the manager as a side
 * effect, so code reading those values depends on this having run.
 */
package app.cart2

import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import com.pririnex.daldazo.chekout.CartSummaryActivity
import com.pririnex.daldazo.models.order.CartOrderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.TreeMap

/**
 * Only the final main-thread dispatch is tied to a dispatcher; the list building runs on whatever
 * dispatcher the caller uses.
 */
suspend fun CartSummaryActivity.updateCartItemCards() {

    if (cartAdapter != null) {
        val cartManager = CartManager2.getInstance()
        val cardItems = cartManager.getCartItemList()

        // Reset to zero so values from an earlier build don't linger; outside a pending order they
        // stay zero unless the session is a delivery.
        cartManager.minimumDeliveryAmount = 0.0
        cartManager.deliveryConvenienceFee = 0.0

        val cartItems = ArrayList<CartOrderItem>()

        if (AppSession.session.hasPendingOrder()) {
            val subscriptionItems = TreeMap<String, ArrayList<CartOrderItem>>(compareBy<String>({ it.toIntOrNull() }, { it }))

            for (item in cardItems) {
                // Every cart item must carry a weeks map here, otherwise the !! throws.
                val keys = item.weeks!!.keys
                for (weekNumber in keys) {

                    val waekDetails = item.weeks!![weekNumber]
                    // Weeks with quantity 0 are dropped, but a week key whose details are null is
                    // still listed.
                    if (waekDetails != null && waekDetails.quantity == 0) continue

                    var itemList: ArrayList<CartOrderItem>
                    var clonedItem: CartOrderItem

                    if (subscriptionItems.containsKey(weekNumber)) {
                        itemList = subscriptionItems[weekNumber]!!
                        // Each week gets its own clone, so setting week changes neither the shared
                        // cart item nor the rows of other weeks.
                        clonedItem = item.clone() as CartOrderItem
                        clonedItem.week = weekNumber
                    } else {
                        itemList = ArrayList()
                        clonedItem = item.clone() as CartOrderItem
                        clonedItem.week = weekNumber
                    }
                    itemList.add(clonedItem)
                    subscriptionItems[weekNumber] = itemList
                }
            }

            val selectedRestaurantData = cartManager.restaurant


            if (AppSession.session
                    .isDelivery() || AppSession.session
                    .hasPendingOrder()
            ) {
                // A pending order always enters this block; values come from the one restaurant on
                // the cart and fall back to 0.0.
                cartManager.minimumDeliveryAmount =
                    if (selectedRestaurantData?.minimumDeliveryAmountNumber != null)
                        selectedRestaurantData.minimumDeliveryAmountNumber!!
                    else 0.0
                cartManager.deliveryConvenienceFee =
                    if (selectedRestaurantData?.extras?.deleveryConvenienceFee != null)
                        selectedRestaurantData.extras?.deleveryConvenienceFee!!
                    else 0.0
            }

            // TreeMap lists the weeks in numeric order; non-numeric keys come first, in text order.
            for ((key, values) in subscriptionItems) {
                val header = CartOrderItem()
                header.isHeader = true
                header.headerTitle = "Week $key"
                // Requires the cart restaurant to be set whenever at least one week row exists.
                header.foodid = selectedRestaurantData!!.uniqid
                cartItems.add(header)
                cartItems.addAll(values)
            }

            val kitchanNotes = cartManager.kitchenNotes
            // The note row is added after all week sections, at the very end of the list.
            if (kitchanNotes.containsKey(selectedRestaurantData!!.uniqid)) {
                // With no week present there is no last week to attach the note to.
                val currentKey = subscriptionItems.keys.lastOrNull()

                val notes = CartOrderItem()
                notes.isNoteToKitchen = true
                notes.restaurantname = selectedRestaurantData.name
                notes.foodid = selectedRestaurantData.uniqid
                cartItems.add(notes)

                if (currentKey != null && subscriptionItems.containsKey(currentKey)) {
                    val itemsArray = subscriptionItems[currentKey]!!
                    itemsArray.add(notes)
                    subscriptionItems[currentKey] = itemsArray
                }
            }

        } else {
            // Default TreeMap ordering, so restaurant sections appear sorted by the text of
            // restaurantid.
            val moduledItems = TreeMap<String, ArrayList<CartOrderItem>>()
            val couponItems = AppUtils.getRestaurantOrder()

            for (item in cardItems) {
                val foodItemList: ArrayList<CartOrderItem>

                if (moduledItems.containsKey(item.restaurantid)) {
                    foodItemList = moduledItems[item.restaurantid]!!
                } else {
                    foodItemList = ArrayList<CartOrderItem>()
                }

                foodItemList.add(item)
                // restaurantid must be non-null for every cart item.
                moduledItems[item.restaurantid!!] = foodItemList

                if (AppSession.session
                        .isDelivery() || AppSession.session
                        .hasPendingOrder()
                ) {
                    // Keeps the maximum across items: with restaurants requiring 10.0 and 15.0 the
                    // result is 15.0, and a missing value counts as 0.0, so it never lowers the
                    // result.
                    if (cartManager.minimumDeliveryAmount < if (item.restaurant?.minimumDeliveryAmountNumber != null)
                            item.restaurant?.minimumDeliveryAmountNumber!!
                        else 0.0
                    ) {
                        cartManager.minimumDeliveryAmount =
                            if (item.restaurant?.minimumDeliveryAmountNumber != null)
                                item.restaurant?.minimumDeliveryAmountNumber!!
                            else 0.0
                    }

                    if (cartManager.deliveryConvenienceFee < if (item.restaurant?.extras?.deleveryConvenienceFee != null)
                            item.restaurant?.extras?.deleveryConvenienceFee!!
                        else 0.0
                    ) {
                        cartManager.deliveryConvenienceFee =
                            if (item.restaurant?.extras?.deleveryConvenienceFee != null)
                                item.restaurant?.extras?.deleveryConvenienceFee!!
                            else 0.0
                    }
                }
            }

            for (items in moduledItems.values) {
                val header = CartOrderItem()
                header.isHeader = true
                // Groups are never empty because a list is only created when an item is added to
                // it, so items[0] always exists.
                header.headerTitle = items[0].restaurantname
                cartItems.add(header)
                cartItems.addAll(items)

                // Coupon rows whose restaurantid matches this group's id, ignoring case, are
                // placed right after the group's items.
                for (oFoodItem in couponItems) {
                    if (moduledItems.containsKey(oFoodItem.restaurantid)) {
                        if (oFoodItem.restaurantid.equals(
                                items[0].restaurantid,
                                ignoreCase = true
                            )
                        ) {
                            cartItems.add(oFoodItem)
                        }
                    }
                }

                val kitchanNotes = cartManager.kitchenNotes
                if (kitchanNotes.containsKey(items[0].restaurantid)) {
                    val notes = CartOrderItem()
                    notes.restaurant = items.first().restaurant
                    notes.isNoteToKitchen = true
                    notes.restaurantname = items[0].restaurantname
                    notes.foodid = items[0].restaurantid
                    cartItems.add(notes)
                }
            }

            val moduledNotesItem = HashMap<String, ArrayList<CartOrderItem>>()
            // Entries are only created for restaurants with no cart items; for restaurants in the
            // cart no entry exists, so the safe-call add does nothing.
            for (foodItem in couponItems) {
                if (moduledItems.containsKey(foodItem.restaurantid)) {
                    moduledNotesItem[foodItem.restaurantid!!]?.add(foodItem)
                } else {
                    val orderItemList = ArrayList<CartOrderItem>()
                    orderItemList.add(foodItem)
                    moduledNotesItem[foodItem.restaurantid!!] = orderItemList
                }
            }

            // These coupon-only restaurants get their own header sections after all cart sections,
            // in HashMap iteration order.
            for (items in moduledNotesItem.values) {
                val header = CartOrderItem()
                header.isHeader = true
                header.headerTitle = items[0].restaurantname
                cartItems.add(header)
                cartItems.addAll(items)
            }
        }

        cartAdapter!!.items = null
        cartAdapter!!.items = cartItems
    }


    // Adapter notification happens on the main thread; this step also runs when cartAdapter is
    // null, and the safe call then skips it.
    withContext(Dispatchers.Main) {
        cartAdapter?.notifyDataSetChanged()
    }
}
