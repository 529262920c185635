/*
 * Rebuilds the cart from a past order. startOrderFlow requests the food court for the order's
 * restaurant, and foodcourtListener then finds that restaurant in the session's food court list.
 * If the restaurant is available, within serving time and not view-only, the listener sets up
 * CartManager2 and asks for the menu through a ReorderResponseHandler built on a ReorderTask. When
 * the task reports success through foodListener, an allergen warning may be shown, and
 * SubmitOrderAction adds each order line to the cart. The session flow, food court list and
 * selected food court are captured at construction, and onReset writes them back whenever a step
 * fails or the user declines.
 */
package app.foodcourt

import android.content.Context
import com.pririnex.compass.R
import com.pririnex.daldazo.models.dynamiclanding.Flow
import com.pririnex.daldazo.models.foodcourt.FoodCourtList
import com.pririnex.daldazo.models.foodcourt.Foodcourts
import com.pririnex.daldazo.models.menu.Attribute
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.menu.MenuRequest
import com.pririnex.daldazo.models.menu.Options
import com.pririnex.daldazo.models.menu.SubMenu
import com.pririnex.daldazo.models.ordersandslots.Order
import app.AllergenHelper
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import app.discount.JsonMapper
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.TreeMap

/**
 * The context supplies string resources, the saveFoodCourt call and the allergen warning. The
 * callback gets a message on failure, an empty message on decline, and onReset after a successful
 * submit.
 */
class OrderPlacer(
    private val context: Context,
    private var order: Order,
    private val callback: OrderCallback
) {
    /**
     * The session values are captured once in init, before any step changes them, so onReset can
     * restore them. The flow and list are written back even when null, but the food court id is
     * only restored when it is non-null.
     */
    private var savedFoodcourtId: String?
    private var savedFlow: Flow?
    private var savedFoodCourtList: FoodCourtList?
    private val linkedSubItemsByCombo: HashMap<String, HashMap<String, ArrayList<LinkedSubItems>>> =
        HashMap()
    /**
     * Combo key to combo quantity; if several lines share a key, the last line written wins.
     */
    private val comboQuantities: HashMap<String, Int> = HashMap()

    init {
        AppSession.session
        savedFoodcourtId = AppSession.sharedInstance.selectedFoodCourt
        AppSession.session
        savedFlow = AppSession.sharedInstance.flow
        AppSession.session
        savedFoodCourtList = AppSession.sharedInstance.foodCourtList
    }

    /**
     * onFlowSelected carries either a failure message or an empty string when the user declines;
     * onReset signals that the order was added to the cart.
     */
    interface OrderCallback {
        fun onFlowSelected(message: String)
        fun onReset()
    }

    /**
     * Restores the saved session values and clears the restaurant, menu, currency, labels and
     * options from the cart manager. hidePrice returns to false.
     */
    fun onReset() {
        AppSession.session
        AppSession.sharedInstance.flow = savedFlow
        AppSession.session
        AppSession.sharedInstance.foodCourtList = savedFoodCourtList
        // A null captured id leaves the current food court selection as it is.
        savedFoodcourtId?.let {
            AppSession.session
            AppSession.sharedInstance.saveFoodCourt(context, it)
            AppSession.session
            AppSession.sharedInstance.selectedFoodCourt = it
        }
        // Undoes the restaurant, currency and hidePrice setup that foodcourtListener applies
        // before the menu request.
        CartManager2.instance.run {
            restaurant = null
            menuResponse = null
            AppSession.session
            AppSession.sharedInstance.currency = null
            hidePrice = false
            labels = null
            cartOptions = null
        }
    }

    fun startOrderFlow() {
        // Only the part before the first ':' is used, so "r12:main" gives "r12". A null restaurant
        // id throws here because of the !!.
        val restaurantId = order.restaurant.id?.split(":")?.toTypedArray()!![0]
        // The result arrives in foodcourtListener, which continues the flow.
        FoodcourtRequest(
            context, restaurantId, order.extras?.flowid, order.extras?.flow_extras,
            foodcourtListener
        ).execute()
    }

    /**
     * Passed into the ReorderTask. On success it shows the allergen check with SubmitOrderAction
     * as the continuation; failure and unavailable items are both reported and the session is
     * restored.
     */
    private val foodListener: ReorderTask.ReorderCallback =
        object : ReorderTask.ReorderCallback {
            override fun onSuccess() {
                AllergenHelper.showAllergenWarningIfNeeded(
                    context,
                    order.foodorderlist,
                    AllergenHelper.allergenMap,
                    SubmitOrderAction(this@OrderPlacer)
                )
            }

            override fun onFailure(message: String) {
                callback.onFlowSelected(message)
                onReset()
            }

            override fun onItemUnavailable(message: String) {
                callback.onFlowSelected(message)
                onReset()
            }
        }

    /**
     * Receives true to add the order to the cart, or false to restore the session and report an
     * empty message.
     */
    class SubmitOrderAction(val orderPlacer: OrderPlacer) : (Boolean) -> Unit {
        override fun invoke(proceed: Boolean) {
            if (proceed) {
                // Lines without combo details go straight to the cart. Combo parts are only
                // collected here and are added per combo after the loop.
                for (item in orderPlacer.order.foodorderlist) {
                    if (item.comboItemDetails == null) {
                        // An id missing from foodItemsById makes this cast throw.
                        val foodItem = CartManager2.instance.foodItemsById[item.foodid] as FoodItem
                        // The base price is the item's price, with a missing price counted as 0.0;
                        // linked sub item prices are added to it below.
                        var totalPrice = foodItem.price?.toDouble() ?: 0.0
                        // This is true only when the map is non-null and has at least one entry.
                        val hasLinkedSubItems = item.linkedsubitems?.isEmpty() == false

                        if (hasLinkedSubItems) {
                            // The sub items are serialized to a JSON object; a null or empty list
                            // gives {}.
                            val subItemsJson = if (item.subitems?.isNotEmpty() == true) {
                                JSONObject(JsonMapper().toJson(item.subitems))
                            } else {
                                JSONObject()
                            }

                            // foodid must contain at least one ':'. The first two parts form the
                            // submenu key, so "f7:c3:x" gives "f7:c3".
                            val foodId =
                                foodItem.foodid?.split(":".toRegex())?.toTypedArray()?.get(0)
                            val menuCatId =
                                foodItem.foodid?.split(":".toRegex())?.toTypedArray()?.get(1)
                            val submenuStr = CartManager2.instance.getSubMenu("$foodId:$menuCatId")
                            // The cached submenu for this item is used when it is non-empty;
                            // otherwise the menu response's submenu is used, and requireNonNull
                            // throws if there is no menu response.
                            val submenu = if (submenuStr.length() > 0) {
                                JsonMapper().fromJson(
                                    submenuStr.toString(),
                                    SubMenu::class.java
                                )
                            } else {
                                Objects.requireNonNull(CartManager2.instance.menuResponse)
                                CartManager2.instance.menuResponse?.submenu
                            }

                            val jsonArray = JSONArray(foodItem.submenu)
                            // Attributes and extras are narrowed to the keys the food item lists.
                            // Each key must exist in both maps of the chosen submenu, or the !!
                            // throws.
                            val requiredSubmenu = SubMenu().apply {
                                list = foodItem.submenu
                                val attributes = HashMap<String, Attribute>()
                                val extras = HashMap<String, TreeMap<String, Options>>()
                                for (i in 0 until jsonArray.length()) {
                                    val key = jsonArray.getString(i)
                                    attributes[key] = submenu?.attributes?.get(key)!!
                                    extras[key] = submenu.extras!![key]!!
                                }
                                this.attributes = attributes
                                this.extras = extras
                            }

                            // Each linked sub item key adds its price. For example, a base of 5.0
                            // with keys worth 1.5 and 0.5 gives 7.0.
                            item.linkedsubitems?.forEach { (key, _) ->
                                totalPrice += AppUtils.getLinkedSubItemsPrice(
                                    foodItem,
                                    key,
                                    requiredSubmenu,
                                    subItemsJson,
                                    item.linkedsubitems!!
                                )
                            }
                            CartManager2.instance.addItemToCart(
                                item.foodid,
                                totalPrice,
                                subItemsJson,
                                item.linkedsubitems as HashMap<String?, ArrayList<LinkedSubItems?>?>?,
                                item.quantity
                            )
                        } else {
                            // Plain items are incremented once per unit, so a quantity of 3 calls
                            // incrementItem three times, and a quantity of 0 or less adds nothing.
                            for (i in 1..item.quantity) {
                                CartManager2.instance.incrementItem(item.foodid)
                            }
                        }
                    } else if (item.comboItemDetails != null) {
                        val comboItem = item.comboItemDetails
                        if (comboItem != null) {
                            // Combo sub-items are grouped per combo (foodId~index) and added to the cart after the loop
                            val comboKey: String =
                                comboItem.foodId + "~" + comboItem.foodIndexVal
                            orderPlacer.comboQuantities[comboKey] = comboItem.quantity

                            // The combo part is looked up from the menu extras by category, then
                            // by item name; it is null if any step is missing.
                            val comboFood =
                                CartManager2.instance.menuResponse?.submenu?.extras?.get(
                                    comboItem.subItemCategory
                                )
                                    ?.get(item.foodname)?.foodobj
                            // The per-combo part quantity is the line quantity divided by the
                            // combo quantity, using integer division. A line of 6 in a combo of 2
                            // gives 3, and a combo quantity of 0 throws.
                            if (orderPlacer.linkedSubItemsByCombo.containsKey(comboKey)) {
                                val itemMap = orderPlacer.linkedSubItemsByCombo[comboKey]
                                checkNotNull(itemMap)
                                if (itemMap.containsKey(comboItem.subItemCategory)) {
                                    val subItemsList = LinkedSubItems(
                                        item.foodname, item.foodid, comboFood,
                                        null,
                                        item.quantity / comboItem.quantity,
                                        null
                                    )
                                    itemMap[comboItem.subItemCategory]?.add(subItemsList)
                                } else {
                                    val subItemList: ArrayList<LinkedSubItems> = ArrayList()
                                    subItemList.add(
                                        LinkedSubItems(
                                            item.foodname, item.foodid,
                                            comboFood,
                                            null,
                                            item.quantity / comboItem.quantity,
                                            null
                                        )
                                    )
                                    itemMap[comboItem.subItemCategory] = subItemList
                                }
                                orderPlacer.linkedSubItemsByCombo[comboKey] = itemMap
                            } else {
                                val subItemMap: HashMap<String, ArrayList<LinkedSubItems>> =
                                    HashMap()
                                val subItemList: MutableList<LinkedSubItems> = ArrayList()
                                subItemList.add(
                                    LinkedSubItems(
                                        item.foodname, item.foodid, comboFood,
                                        null,
                                        item.quantity / comboItem.quantity,
                                        null
                                    )
                                )
                                subItemMap[comboItem.subItemCategory] =
                                    subItemList as ArrayList<LinkedSubItems>
                                orderPlacer.linkedSubItemsByCombo[comboKey] = subItemMap
                            }
                        }
                    }
                }
                // One cart entry is made per combo. The food id is the part before '~', and each
                // category's part names become a JSON list such as {"drinks":["Cola"]}.
                for ((key, value) in orderPlacer.linkedSubItemsByCombo) {
                    val subitems = HashMap<String, ArrayList<String?>>()
                    val parts = key.split("~".toRegex()).toTypedArray()
                    val foodId = parts[0]
                    val foodItem = CartManager2.instance.foodItemsById[foodId] as FoodItem
                    for ((key1, value1) in value) {
                        val linkedsubitemsNames: ArrayList<String?> = ArrayList()
                        for (item in value1) {
                            linkedsubitemsNames.add(item.name)
                        }
                        subitems[key1] = linkedsubitemsNames
                    }
                    val subitemsJson: JSONObject =
                        if (subitems.isNotEmpty()) {
                            JSONObject(JsonMapper().toJson(subitems))
                        } else {
                            JSONObject()
                        }
                    // A combo is added at its food item's base price, with the recorded combo
                    // quantity, or 1 if none was recorded.
                    CartManager2.instance.addItemToCart(
                        foodId, foodItem.price?.toDouble() ?: 0.0, subitemsJson,
                        value as HashMap<String?, ArrayList<LinkedSubItems?>?>,
                        orderPlacer.comboQuantities[key] ?: 1
                    )
                }
                // Clearing both maps keeps a later invocation from re-adding these combos.
                orderPlacer.linkedSubItemsByCombo.clear()
                orderPlacer.comboQuantities.clear()
                orderPlacer.callback.onReset()
            } else {
                // The user declined, so the session is restored before the empty message is sent.
                orderPlacer.onReset()
                orderPlacer.callback.onFlowSelected("")
            }
        }
    }

    /**
     * Receives the food court for the order. It builds the ReorderTask, validates the restaurant
     * and, if the checks pass, prepares the cart and requests the menu.
     */
    private val foodcourtListener: FoodcourtRequest.FoodcourtCallback =
        object : FoodcourtRequest.FoodcourtCallback {
            override fun onSuccess(foodcourts: Foodcourts) {
                val task = ReorderTask(
                    context, order.restaurant.id,
                    foodcourts.id, order.foodorderlist,
                    foodListener
                )
                var canProceed = true
                // The restaurant is searched for in the session's current food court list, under
                // the currently selected food court, by matching uniqid to the task's restaurant
                // id. A blank or null id gives null.
                task.restaurant = if (!task.restaurantId.isNullOrBlank()) {
                    AppSession.session
                    val savedFcId = AppSession.sharedInstance.selectedFoodCourt
                    AppSession.session
                    val listData = AppSession.sharedInstance.foodCourtList
                    listData?.restuarant_details?.get(savedFcId)
                        ?.firstOrNull { it.uniqid == task.restaurantId }
                } else {
                    null
                }
                // The checks run in order, and only the first failing one reports. Its message
                // goes through foodListener.onFailure, which also restores the session.
                if (task.restaurant == null) {
                    canProceed = false
                    task.callback.onFailure(task.context.getString(R.string.restaurant_not_available))
                } else if (!AppUtils.isWithinServingTime(task.restaurant!!.servingtime, false)) {
                    canProceed = false
                    task.callback.onFailure(
                        task.context.getString(
                            R.string.restaurant_unavailable, task.restaurant?.name
                        )
                    )
                } else if (task.restaurant?.extras?.menuViewOnly == true) {
                    canProceed = false
                    task.callback.onFailure(
                        task.context.getString(
                            R.string.restaurant_is_enabled_view_menu_only,
                            task.restaurant?.name
                        )
                    )
                }
                if (canProceed) {
                    // The menu is requested for this single restaurant in the food court returned
                    // by the request.
                    val menuRequest = MenuRequest()
                    menuRequest.action = "restaurantmenu"
                    menuRequest.foodcourtid = task.foodCourtId
                    menuRequest.restaurantidlist = listOf(task.restaurantId)
                    // The cart gets the restaurant, currency and hidePrice flag before the menu
                    // request is made; hidePrice defaults to false when the extras do not set it.
                    CartManager2.instance.run {
                        restaurant = task.restaurant
                        AppSession.session
                        AppSession.sharedInstance.currency =
                            task.restaurant?.extras?.currency
                        autoApply = false
                        hidePrice = task.restaurant?.extras?.hidePrice ?: false
                    }
                    AppSession.session
                    // getMenu is reached only when authManager is non-null; otherwise neither
                    // callback fires from this path.
                    AppSession.sharedInstance.authManager?.getMenu(
                        ReorderResponseHandler(task),
                        menuRequest
                    )
                }
            }

            // The failure message is reported to the callback and the session is restored.
            override fun onFailure(message: String) {
                callback.onFlowSelected(message)
                this@OrderPlacer.onReset()
            }
        }
}
