/*
 * Holds one process-wide cart and turns it into the order payload sent at checkout. Items enter
 * through addItemToCart, addCartItem or incrementItem, which copy display and pricing fields from
 * the loaded FoodItem map into CartOrderItem lines keyed by food id, sometimes with "~" and a
 * sequence number appended. quantities keeps each line's count and, for suffixed lines, a total
 * under the bare food id. Quantity changes, removals and subscription week counts go through
 * updateQuantity, removeOneItem and removeItem, and totals are read back from the same two maps.
 * buildOrderJson groups lines by restaurant and merges them with the payment, slot, pre-booking,
 * subscription, delivery and cart-option fields, while resetCartState and resetOrderState clear
 * that shared state between orders.
 */
package app.cart

import android.content.Context
import app.AppSession
import app.AppUtils
import com.pririnex.daldazo.models.Address
import com.pririnex.daldazo.models.AppliedDiscount
import com.pririnex.daldazo.models.CheckOutOrderExtras
import com.pririnex.daldazo.models.SalesCreditsData
import com.pririnex.daldazo.models.foodcourt.PreOrderDate
import com.pririnex.daldazo.models.foodcourt.Slot
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.menu.CartOptions
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.Labels
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.models.menu.MenuItemResponse
import com.pririnex.daldazo.models.menu.OptionsItem
import com.pririnex.daldazo.models.menu.PrepParams
import com.pririnex.daldazo.models.order.CartOrderItem
import com.pririnex.daldazo.models.order.WeekCartItem
import com.pririnex.daldazo.models.ordersandslots.QRCode
import com.pririnex.daldazo.models.payment.SodexoOption
import com.pririnex.daldazo.models.prebooking.PreBooking
import com.pririnex.daldazo.models.prebooking.PreBookingDTO
import com.pririnex.daldazo.models.prebooking.PreBookingDate
import com.pririnex.daldazo.models.subscription.SubscriptionOption
import crash.CrashReporter
import com.google.gson.JsonArray
import app.discount.JsonMapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.reflect.TypeToken
import java.util.Locale

class CartManager2 private constructor() {
    /**
     * Counts keyed by cart line key; lines created by addItemToCart also leave a summed count
     * under the bare food id before "~", so this map can hold more keys than cartItems, and totals
     * must walk cartItems, as getTotalQuantity does, to avoid counting a unit twice.
     */
    @JvmField var quantities: MutableMap<String, Int> = HashMap<String, Int>()
    /**
     * Cart lines in insertion order, keyed the same way as quantities; buildOrderJson and
     * getCartItemList follow that order. Prices here are unit prices, and the count that
     * buildOrderJson and getTotalPrice use is the one in quantities.
     */
    @JvmField var cartItems: LinkedHashMap<String, CartOrderItem> = LinkedHashMap<String, CartOrderItem>()

    /**
     * Loaded menu items looked up by bare food id; addCartItem needs an entry for the id before
     * "~", and incrementItem reads the price and per-item quantity cap from it.
     */
    @JvmField var foodItemsById: HashMap<String, FoodItem> = HashMap<String, FoodItem>()
    @JvmField var allSubMenu: JSONObject = JSONObject()
    @JvmField var subscriptionFlag: Boolean = false

    @JvmField var restaurant: Restaurant? = null
    @JvmField var slot: Slot? = null
    /**
     * Sent as "ordertype" for every restaurant unless the session is a delivery, which sends
     * "delivery" instead.
     */
    @JvmField var orderType: String = "dinein"
    @JvmField var orderFilter: String = "ALL"

    /**
     * Suffix counter for addItemToCart keys; it only grows, so each call gets a new line key for
     * the life of this instance.
     */
    @JvmField var nextItemSequence: Int = 1
    @JvmField var useEcash: Boolean = true
    /** Save the card used for this payment (payment screen toggle), sent as "savecard". */
    @JvmField var saveCard: Boolean = false
    @JvmField var usesSodexo: Boolean = false

    @JvmField var offlineMode: Boolean = false


    @JvmField var autoApply: Boolean = false

    @JvmField var itemTaxes: Map<String, Float?>? = null
    @JvmField var itemCharges: Map<String, Float?>? = null


    /**
     * Sent as "paymentmethod"; a null or empty value is sent as "dummy".
     */
    @JvmField var paymentMethod: String? = null
    /**
     * Sent twice by buildOrderJson: as "pickuplocation" inside orderextras and as top-level
     * "deliveryloc".
     */
    @JvmField var pickupLocation: String = "dinein"
    @JvmField var configuredCartOptionId: String = ""

    /**
     * Holds "dateslot" and "timeslot" as written by setSlot; an empty object means no scheduled
     * slot and makes getScheduledSlotLabel return "".
     */
    @JvmField var slotDetails: JSONObject? = JSONObject()
    @JvmField var scheduledDates: List<String>? = null
    @JvmField var preOrderDate: PreOrderDate? = null
    @JvmField var preOrderDates: List<PreOrderDate>? = null
    @JvmField var subscriptionOption: SubscriptionOption? = null
    /**
     * Key into each line's weeks map; addCartItem, updateQuantity and isWithinSubscriptionLimit
     * use it while the session has a pending order, so it must be set before items are added in
     * that mode.
     */
    @JvmField var selectedWeek: String? = null
    @JvmField var slotName: String = "unset"
    @JvmField var deliveryNote: String? = null

    @JvmField var couponCode: String? = null
    @JvmField var appliedDiscount: AppliedDiscount? = null
    @JvmField var selectedFoodItems: MutableList<FoodItem>? = null

    @JvmField var hasPendingOrder: Boolean = false

    @JvmField var minimumDeliveryAmount: Double = 0.0
    @JvmField var deliveryConvenienceFee: Double = 0.0

    @JvmField var customAddress: Address? = null

    @JvmField var mobileOption: OptionsItem? = null
    /**
     * Compared with the restaurant keys buildOrderJson derives to set each restaurant's
     * "isbuffetorder" flag.
     */
    @JvmField var buffetRestaurantIds: ArrayList<String> = ArrayList<String>()
    /** Set from the home restaurant list: several restaurants in one order, prices hidden, a slot pre-booking. */
    @JvmField var multiRestaurantOrders: Boolean = true
    @JvmField var hidePrice: Boolean = false
    /** Another name Kotlin callers use for [hidePrice]. */
    var hidePrices: Boolean
        get() = hidePrice
        set(value) { hidePrice = value }
    @JvmField var isPreBooking: Boolean = false
    @JvmField var sodexoOption: SodexoOption? = null
    @JvmField var sodexoEnabled: Boolean = false


    /**
     * Notes keyed by the restaurant key buildOrderJson derives from food ids (the first two ":"
     * parts); a restaurant with no entry gets "" as its note.
     */
    @JvmField var kitchenNotes: HashMap<String, String> = HashMap<String, String>()



    @JvmField var menuResponse: MenuItemResponse? = null
    @JvmField var labels: Labels? = null
    @JvmField var cartOptions: CartOptions? = null
    /**
     * Sent as "update_user_mobile" only when true; null and false both leave the key out.
     */
    @JvmField var updateUserMobile: Boolean? = null
    /**
     * Sent as the "cartoption" object through cartOptionsParams; setCustomAddress writes its
     * "custom_address" key here.
     */
    @JvmField var extraOptions: HashMap<String?, Any?> = HashMap<String?, Any?>()
    @JvmField var nestedOptions: HashMap<String?, HashMap<String?, Any?>?> = HashMap<String?, HashMap<String?, Any?>?>()

    @JvmField var pendingIds: MutableList<String>? = null
    @JvmField var preBookingDto: PreBookingDTO? = null
    @JvmField var preBookingDate: PreBookingDate? = null

    @JvmField var checkoutOrderExtras: CheckOutOrderExtras? = null
    /** Set when the payment page is left through a deep link; the payment screen checks the status once on resume. */
    @JvmField var pendingPaymentCheck: Boolean = false
    /** Cart-clearing dialogs (cart2.DialogClickListener / CartDialogClickListener) reset these with the cart. */
    @JvmField var selectedCategory: String? = null
    @JvmField var selectedVendor: String? = null
    @JvmField var hasChanges: Boolean = false
    @JvmField var cartJson: JSONObject = JSONObject()

    /**
     * Last payload built by buildOrderJson; replaced with a new object on each call and left
     * partly filled if that call fails.
     */
    @JvmField var orderJson: JSONObject? = null
    @JvmField var qrCodes: ArrayList<QRCode>? = ArrayList<QRCode>()

    @JvmField var deliveryMessage: String = ""

    @JvmField var preBooking: PreBooking? = null
    /**
     * While non-null, resetCartState prints a stack trace before clearing it.
     */
    @JvmField var pendingSlotJson: JSONObject? = null

    /**
     * Replaces an existing line's price and options, or removes the line through removeOneItem
     * when quantity is zero or less. Both the line key and the bare food id are set to the same
     * quantity: editing "f~2" to 3 leaves "f" at 3 whatever other "f~" lines hold. The counts are
     * written even when no line exists under foodId. Any exception, such as a null unitPrice or a
     * missing count in removeOneItem, is caught and printed.
     */
    fun updateCartItem(
        foodId: String,
        unitPrice: Double?,
        subItems: JSONObject,
        subChildItems: HashMap<String?, ArrayList<LinkedSubItems?>?>?,
        quantity: Int
    ) {
        try {
            // Text before the first "~", e.g. "fc:r7:12~4" gives "fc:r7:12"; an id without "~" is
            // returned whole.
            val baseFoodId = foodId.split("~")[0]

            if (quantity <= 0) {
                removeOneItem(foodId)
            } else {
                quantities.put(baseFoodId, quantity)
                quantities.put(foodId, quantity)
                if (cartItems.containsKey(foodId)) {
                    val existingItem: CartOrderItem? = cartItems.get(foodId)
                    existingItem!!.price = unitPrice!!
                    // Options arrive as a JSON object of string arrays and are round-tripped
                    // through Gson into a map of string lists; any other shape throws and is
                    // caught below.
                    val subItemsMap: HashMap<String?, ArrayList<String?>?> =
                        JsonMapper().fromJson<Any?>(
                            subItems.toString(),
                            object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
                        ) as HashMap<String?, ArrayList<String?>?>
                    existingItem.subitems = subItemsMap as HashMap<String, ArrayList<String>>
                    existingItem.linkedsubitems = subChildItems as HashMap<String, ArrayList<LinkedSubItems>>?
                    cartItems.put(foodId, existingItem)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sets an absolute count through updateQuantity; under a pending order the week count still
     * moves by one, not to the given value.
     */
    fun setItemQuantity(foodId: String, quantity: Int) {
        updateQuantity(foodId, quantity, false)
    }

    /**
     * Builds a new line under the exact key given, copying display, dietary, tax, offer and
     * scheduling fields from the FoodItem stored for the bare id, and replaces any line already
     * under that key. The count is recorded first, so when no FoodItem is loaded the exception is
     * printed and the count remains without a line.
     */
    fun addCartItem(
        foodId: String,
        unitPrice: Double,
        metadata: JSONObject?,
        nestedMetadata: HashMap<String?, ArrayList<LinkedSubItems?>?>?,
        quantity: Int
    ) {
        try {
            quantities.put(foodId, quantity)

            val cartItem = CartOrderItem()
            cartItem.foodid = foodId
            cartItem.price = unitPrice

            val baseFoodId = if (foodId.contains("~")) foodId.split("~")[0] else foodId

            val session = AppSession.sharedInstance
            // Under a pending order the line starts with a week map holding this quantity for
            // selectedWeek; otherwise weeks stays null and updateQuantity leaves it alone.
            var weeks: HashMap<String?, WeekCartItem?>? = null
            if (session.hasPendingOrder()!!) {
                weeks = HashMap<String?, WeekCartItem?>()
                weeks.put(selectedWeek!!, WeekCartItem(quantity))
            }

            val foodItem = getFoodItem(baseFoodId)!!
            // Mandatory scanning takes precedence: an upselling item added while scanning is
            // required is still tagged "barcode".
            var mode = "manual"

            if (session.flow?.frontendExtras?.isScanningMandatory == true) {
                mode = "barcode"
            } else if (foodItem.isUpSellingItem == true) {
                mode = "upselling"
            }

            cartItem.foodname = foodItem.foodname
            cartItem.servingtime = foodItem.servingtime
            cartItem.quantity = quantity
            cartItem.imageurl = foodItem.imageurl
            cartItem.vegflag = foodItem.vegflag
            cartItem.dietarynote = foodItem.dietarynote
            cartItem.calories = foodItem.calories
            cartItem.restaurantname = foodItem.restaurantName
            cartItem.submenu = foodItem.submenu
            cartItem.allergens = foodItem.allergens
            cartItem.gsttaxes = foodItem.taxes

            cartItem.isEnableAsMealDeal = foodItem.enableAsMealDeal ?: false
            cartItem.isUpSellingItem = foodItem.isUpSellingItem
            cartItem.weeks = weeks as HashMap<String, WeekCartItem>?

            val restaurantId = cartItem.restaurantid
            // With a restaurant id the object is looked up by uniqid in the selected food court's
            // list; with no id or no match it stays null, which getTotalPrice counts as showing
            // prices and isAllPricesHidden counts as hiding them.
            if (restaurantId == null || restaurantId.isBlank()) {
                cartItem.restaurant = null
            } else {
                val selectedFC = session.selectedFoodCourt
                val foodCourtList = session.foodCourtList
                val restaurantList = foodCourtList?.restuarant_details?.get(selectedFC)
                cartItem.restaurant =
                    restaurantList?.firstOrNull { r: Restaurant? -> r!!.uniqid == restaurantId }
                
            }

            cartItem.preferredItems = foodItem.preferredItems
            cartItem.offer = foodItem.offer
            cartItem.preDiscountDisplayPrice = foodItem.preDiscountDisplayPrice
            cartItem.preDiscountPrice = foodItem.preDiscountPrice
            cartItem.calculatedOfferPrice = foodItem.calculatedOfferPrice

            cartItem.typeOfReward =
                if (foodItem.extras == null) null else foodItem.extras!!.typeOfReward
            
            cartItem.displayPrice = foodItem.displayPrice
            cartItem.mode = mode
            cartItem.backendExtras = foodItem.backendExtras
            cartItem.scheduledDates = scheduledDates

            // Options are parsed only when metadata is given; incrementItem passes null, so its
            // lines carry no subitems or linked subitems.
            if (metadata != null) {
                val subItemsMap: HashMap<String?, ArrayList<String?>?> =
                    JsonMapper().fromJson<Any?>(
                        metadata.toString(),
                        object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
                    ) as HashMap<String?, ArrayList<String?>?>
                cartItem.subitems = subItemsMap as HashMap<String, ArrayList<String>>
                cartItem.linkedsubitems = nestedMetadata as HashMap<String, ArrayList<LinkedSubItems>>?
            }

            cartItem.sessionlist = foodItem.sessionlist
            cartItem.appPreptimeArray =
                if (foodItem.extras == null) null else foodItem.extras!!.appPreptimeArray
            

            cartItems.put(foodId, cartItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the checkout payload from the lines and order fields, stores it in orderJson and
     * returns it. Any exception (a line with no count, a food id with fewer than two ":" parts, a
     * pending order without subscriptionOption, no user in the session) abandons the payload and
     * returns an object holding only "localePlaceOrderException" with the message, which callers
     * can test for. The parameters become "orderids", "savecard" and "repeated_order_check"; the
     * saveCard field is not read here.
     */
    fun buildOrderJson(orderIds: JSONArray?, saveCard: Boolean, isRepeated: Boolean): JSONObject {
        try {
            orderJson = JSONObject()

            val cartItemsJson = JSONObject()
            val itemsByRestaurant: MutableMap<String, MutableList<CartOrderItem>> =
                HashMap<String, MutableList<CartOrderItem>>()

            for (originalItem: CartOrderItem? in cartItems.values) {
                // Each line is cloned so the foodid rewrite, totals and prep time below apply to
                // the copy.
                val item = originalItem!!.clone() as CartOrderItem?
                val qty = quantities.get(item!!.foodid)
                // Line total is count times unit price, e.g. 3 × 2.5 = 7.5; a line with no count
                // throws here and the whole call returns the error object.
                item.item_total_cost = qty!!.toDouble() * item.price
                item.quantity = qty

                val prepArray = item.appPreptimeArray
                if (prepArray != null && !prepArray.isEmpty()) {
                    // Every window containing the current time overwrites preptime, so with
                    // overlapping windows the last match in the array wins; with no match the line
                    // keeps its own preptime.
                    for (prep: PrepParams? in prepArray) {
                        if (prep!!.endTime != null && prep.starttime != null &&
                            AppUtils.isNowBetween(prep.starttime!!, prep.endTime!!)
                        ) {
                            item.preptime = prep.preptime
                        }
                    }
                }

                // The "~" suffix is dropped so every line sent carries the bare food id, e.g.
                // "fc:r7:12~3" becomes "fc:r7:12".
                var fid = item.foodid!!
                if (fid.contains("~")) {
                    fid = fid.split("~")[0]
                }

                // Restaurant key is the first two ":" parts: "fc:r7:12" gives "fc:r7". An id with
                // only one part throws IndexOutOfBoundsException here.
                val restId = fid.split(":")[0] +
                    ":" + fid.split(":")[1]
                item.foodid = fid

                itemsByRestaurant.getOrPut (restId) { mutableListOf() }.add(item)
            }

            // Buffet lines come from AppUtils rather than cartItems and are grouped under their
            // own restaurantid, which must be non-null.
            for (buffetItem: CartOrderItem? in AppUtils.getBuffetCartItems()) {
                itemsByRestaurant.getOrPut (buffetItem!!.restaurantid!!){ mutableListOf() }
                    .add(buffetItem)
            }

            for (restId in itemsByRestaurant.keys) {
                val restObj =
                    if (cartItemsJson.has(restId)) cartItemsJson.getJSONObject(restId) else JSONObject()

                restObj.put("restaurantid", restId)
                restObj.put("isbuffetorder", buffetRestaurantIds.contains(restId))

                val session = AppSession.sharedInstance
                restObj.put("ordertype", if (session.isDelivery()) "delivery" else orderType)

                var note: String? = ""
                if (kitchenNotes.containsKey(restId)) {
                    note = kitchenNotes.get(restId)
                }
                restObj.put("notetokitchen", note)

                // Lines are serialized through Gson and parsed back so fields can be removed: the
                // nested restaurant object and "isNoteToKichen" are stripped from every line
                // before sending.
                val cartItemsJsonStr = JsonMapper().toJson(itemsByRestaurant.get(restId))
                val cartItemsArray = JSONArray(cartItemsJsonStr)
                for (i in 0 until cartItemsArray.length()) {
                    val obj = cartItemsArray.getJSONObject(i)!!
                    if (obj.has("restaurant")) {
                        obj.remove("restaurant")
                    }
                    obj.remove("isNoteToKichen")
                }

                restObj.put("cartitems", cartItemsArray)
                cartItemsJson.put(restId, restObj)
            }

            val paymentMethodValue = if (paymentMethod.isNullOrEmpty()) "dummy" else paymentMethod
            if (updateUserMobile != null && updateUserMobile!!) {
                orderJson!!.put("update_user_mobile", updateUserMobile)
            }
            orderJson!!.put("paymentmethod", paymentMethodValue)

            val session = AppSession.sharedInstance
            // Session cookie from the "cookie" preferences, "" if absent; a null appContext throws
            // and yields the error object.
            orderJson!!.put(
                "cookie",
                session.appContext!!.getSharedPreferences("cookie", Context.MODE_PRIVATE)
                    .getString("cookie", "")
            )
            orderJson!!.put("cartdetails", cartItemsJson)
            orderJson!!.put("orderid", AppUtils.getOrderId())
            orderJson!!.put("useecash", useEcash)
            orderJson!!.put("appversion", 27)
            orderJson!!.put("sender", "app")
            orderJson!!.put("os", "android")
            orderJson!!.put("appid", AppUtils.getAppId())

            // Empty string when the session has no location.
            val locationId = if (session.location == null) "" else session.location!!.locationid
            orderJson!!.put("location", locationId)
            // Language code of the device's default locale, e.g. "en".
            orderJson!!.put("lang", Locale.getDefault().language)
            orderJson!!.put("foodcourtid", session.user!!.selectedfoodcourt)
            orderJson!!.put("timestamp", AppUtils.getTimestamp())
            orderJson!!.put("usesodexo", usesSodexo)

            // Discounts are sent only when the list exists and is non-empty; the Gson array is
            // deep-copied and converted to an org.json array through its string form.
            if (appliedDiscount?.appliedDiscounts?.isEmpty() == false) {
                val discountJson: JsonArray? = appliedDiscount?.appliedDiscounts?.deepCopy()
                orderJson!!.put("applied_discounts", JSONArray(discountJson.toString()))
            }

            val orderExtras = JSONObject()
            orderExtras.put("pickuplocation", pickupLocation)
            orderExtras.put("configured_cartoption_id", configuredCartOptionId)

            // Only credit entries with a non-blank code are sent, as a string array under
            // orderextras "credit_codes"; the key is left out when none remain.
            val creditCodes = appliedDiscount?.creditsData
            if (creditCodes != null) {
                val nonEmptyCodes = creditCodes
                    .filter { credit: SalesCreditsData? -> !credit!!.code.isNullOrBlank() }
                    .toMutableList()

                val codeStrings = nonEmptyCodes
                    .map { credit: SalesCreditsData? -> credit!!.code!! }
                    .toMutableList()

                if (!codeStrings.isEmpty()) {
                    val codesJson = JsonMapper().toJson(codeStrings)
                    orderExtras.put("credit_codes", JSONArray(codesJson))
                }
            }

            orderJson!!.put("deliveryloc", pickupLocation)

            // A non-empty label from slotDetails adds the scheduled slot, its name, and the
            // pre-booking and slot objects.
            val slotLabel = getScheduledSlotLabel()
            val slotNameValue = getSlotName()
            if (slotLabel != "") {
                orderJson!!.put("scheduledslot", slotLabel)
                orderJson!!.put("scheduledslotname", slotNameValue)

                if (preBooking != null) {
                    val prebooking = JSONObject()
                    prebooking.put("name", preBooking!!.name)
                    prebooking.put("session", preBooking!!.session)
                    prebooking.put(
                        "collectiontime",
                        JSONObject(JsonMapper().toJson(preBooking!!.collectiontime))
                    )
                    prebooking.put(
                        "timeslot",
                        JSONObject(JsonMapper().toJson(preBooking!!.timeslot))
                    )
                    orderExtras.put("prebooking", prebooking)
                }

                if (slot != null) {
                    val slotJson = JsonMapper().toJson(slot)
                    orderExtras.put("slot", JSONObject(slotJson))
                }
            }

            // Scheduled dates write the same pre-booking, slot and slot-name values again, so when
            // both this block and the slot label apply the later puts overwrite the same keys with
            // the same content.
            val scheduled = scheduledDates
            if (!scheduled.isNullOrEmpty()) {
                val slotNameStr = getSlotName()
                val scheduledSlotsJson = JsonMapper().toJson(scheduled)
                orderJson!!.put("scheduledslots_array", JSONArray(scheduledSlotsJson))
                orderJson!!.put("scheduledslotname", slotNameStr)

                if (preBooking != null) {
                    val prebooking = JSONObject()
                    prebooking.put("name", preBooking!!.name)
                    prebooking.put("session", preBooking!!.session)
                    prebooking.put(
                        "collectiontime",
                        JSONObject(JsonMapper().toJson(preBooking!!.collectiontime))
                    )
                    prebooking.put(
                        "timeslot",
                        JSONObject(JsonMapper().toJson(preBooking!!.timeslot))
                    )
                    orderExtras.put("prebooking", prebooking)
                }

                if (slot != null) {
                    val slotJson = JsonMapper().toJson(slot)
                    orderExtras.put("slot", JSONObject(slotJson))
                }
            }

            // Subscription details follow the session's pending-order state, not the
            // hasPendingOrder field; subscriptionOption must be set then or the !! throws.
            if (session.hasPendingOrder()!!) {
                val subDetails = JSONObject()
                subDetails.put("weeks", subscriptionOption!!.selectedWeek)
                subDetails.put("mealsperweek", subscriptionOption!!.selectedMealsPerWeek)
                subDetails.put("subscription_option", subscriptionOption?.id)
                subDetails.put("subscriptionid", AppUtils.getSubscriptionId())
                subDetails.put("code", subscriptionOption!!.selectedDiscount?.code)
                subDetails.put(
                    "applicableon",
                    subscriptionOption!!.selectedDiscount?.applicableon
                )
                orderJson!!.put("subscriptiondetails", subDetails)
            }

            // Minimum amount and convenience fee are sent only for delivery sessions.
            if (session.isDelivery()) {
                val deliveryDetails = JSONObject()
                deliveryDetails.put("minimumdeliveryamount_number", minimumDeliveryAmount)
                deliveryDetails.put("del_conveniencefee", deliveryConvenienceFee)
                orderJson!!.put("deliverydetails", deliveryDetails)
            }

            // With no flow the id is null, and Android's JSONObject.put with null removes the key,
            // so "flowid" is left out; the same holds for other null values put here.
            orderJson!!.put("flowid", session.flow?.id)

            // Flow extras go both at top level and inside orderextras.
            val flowExtras = session.flow?.extras
            if (flowExtras != null) {
                orderJson!!.put("flow_extras", flowExtras)
                orderExtras.put("flow_extras", flowExtras)
            }

            orderExtras.put("selected_session", session.foodCourtLabel)
            orderJson!!.put("orderextras", orderExtras)

            if (orderIds != null) {
                orderJson!!.put("orderids", orderIds)
            }

            // Gson turns the options into the "cartoption" object, {} when there are none.
            val cartOptionsParams: HashMap<String?, Any?>? = this.cartOptionsParams
            val cartOptionsJsonStr = JsonMapper().toJson(cartOptionsParams)
            orderJson!!.put("cartoption", JSONObject(cartOptionsJsonStr))

            if (isRepeated) {
                orderJson!!.put("repeated_order_check", isRepeated)
            }

            orderJson!!.put("savecard", saveCard)
            // Left out when there is no pre-booking date, since the null id removes the key.
            orderJson!!.put("slots_preorder_date", preBookingDate?.id)

            return orderJson!!
        } catch (e: Exception) {
            e.printStackTrace()
            val err = JSONObject()
            err.put("localePlaceOrderException", e.message)
            return err
        }
    }

    /**
     * Adds one unit of foodID and returns 0, or returns a limit and changes nothing: the
     * subscription's meals per week (0 if unset) when isWithinSubscriptionLimit fails, or the
     * item's quantity cap once the count reaches it, e.g. cap 5 with 5 counted returns 5. An
     * uncounted key becomes a new line with quantity 1 at the menu price. Exceptions, such as a
     * counted key with no FoodItem, are printed and also return 0.
     */
    fun incrementItem(foodID: String): Int {
        try {
            if (!isWithinSubscriptionLimit) {
                return if (subscriptionOption?.selectedMealsPerWeek != null) subscriptionOption!!.selectedMealsPerWeek!! else 0
            }

            val baseFood = foodItemsById.get(foodID)
            // Price falls back to the existing line when foodID is not a loaded menu id; with
            // neither, the !! throws.
            val price = if (baseFood == null) cartItems.get(foodID)!!.price else baseFood.price!!

            if (quantities.containsKey(foodID)) {
                val currentQty = quantities.get(foodID)
                if (currentQty!! >= baseFood!!.quantity!!) {
                    return baseFood.quantity!!
                } else {
                    updateQuantity(foodID, currentQty + 1, false)
                }
            } else {
                addCartItem(foodID, price, null, null, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Clears lines and counts, per-order options, notes, buffet ids, the custom address and
     * discount selections, and restores the default payment and filter values. It acts on the
     * shared instance, which is this object. Slot details, schedule, subscription and flow are
     * cleared only by resetOrderState.
     */
    fun resetCartState() {
        CartManager2.getInstance().clearItems()
        useEcash = true
        // Charges and taxes become empty maps, not null.
        itemCharges = HashMap()
        itemTaxes = HashMap()
        try {
            // fails while a pending slot is still set
            if (pendingSlotJson != null) {
                // The catch takes this too, so the field resets below still run.
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pendingSlotJson = null
        orderFilter = "ALL"
        allSubMenu = JSONObject()
        kitchenNotes = HashMap()
        buffetRestaurantIds = ArrayList()
        extraOptions = HashMap()
        pendingIds = null
        // Clears customAddress; extraOptions is already a new empty map, so its "custom_address"
        // key is gone either way.
        setCustomAddress(null)
        mobileOption = null
        CartManager2.getInstance().clearSelections()
    }

    /**
     * Tells whether one more unit fits the selected week; outside a pending order it is always
     * true. Otherwise it sums each line's count for selectedWeek, adds one for the unit about to
     * be added and compares with selectedMealsPerWeek, default 1: with a limit of 3, a week total
     * of 2 gives 3 and passes, while 3 gives 4 and fails. Any exception, such as a null
     * selectedWeek, counts as within the limit.
     */
    val isWithinSubscriptionLimit: Boolean
        get() {
            val session = AppSession.sharedInstance
            if (!session.hasPendingOrder()!!) {
                return true
            }

            try {
                var totalQty = 0
                for (item: CartOrderItem? in cartItems.values) {
                    // Lines without a weeks map or without this week add 0.
                    var weekQty = 0
                    val weeks = item?.weeks
                    if (weeks != null) {
                        val weekItem = weeks.get(selectedWeek!!)
                        if (weekItem != null) {
                            weekQty = weekItem.quantity
                        }
                    }
                    totalQty += weekQty
                }
                totalQty += 1

                val maxAllowed =
                    if (subscriptionOption?.selectedMealsPerWeek != null) subscriptionOption!!.selectedMealsPerWeek else 1
                return totalQty <= maxAllowed!!
            } catch (e: Exception) {
                e.printStackTrace()
                return true
            }
        }

    /**
     * Lowers a counted key by one: reaching zero removes the line and its count, otherwise
     * updateQuantity also lowers the week count under a pending order. Unknown keys are ignored,
     * and the bare-id total kept by addItemToCart is not adjusted.
     */
    fun decrementItem(foodID: String) {
        if (quantities.containsKey(foodID)) {
            val newQty = quantities.get(foodID)!! - 1
            if (newQty <= 0) {
                removeItem(foodID)
            } else {
                updateQuantity(foodID, newQty, true)
            }
        }
    }

    /**
     * Runs resetCartState, then clears order-level state: pre-booking, slot details, menu,
     * pre-order dates, subscription, schedule and the session's flow.
     */
    fun resetOrderState() {
        val instance = CartManager2.getInstance()
        instance.resetCartState()
        hasPendingOrder = false
        preBooking = null
        slotDetails = JSONObject()
        AppSession.sharedInstance.flow = null
        menuResponse = null
        preOrderDate = null
        extraOptions = HashMap()
        pendingIds = null
        subscriptionOption = null
        preOrderDates = null
        scheduledDates = null
    }

    fun getFoodItem(foodID: String): FoodItem? {
        return foodItemsById.get(foodID)
    }

    /**
     * Replaces both maps with new empty ones, so a map obtained earlier through getQuantities
     * keeps the old contents.
     */
    fun clearItems() {
        quantities = HashMap()
        cartItems = LinkedHashMap()
    }

    /**
     * Adds a separate line on every call, keyed foodID~sequence: with nextItemSequence 4 the key
     * is "fc:r7:12~4" and the counter becomes 5, so the same item with the same options twice
     * gives two lines. The line's count goes under the new key and the bare foodID count grows by
     * the same amount, e.g. 2 already counted plus 3 gives 5.
     */
    fun addItemToCart(
        foodID: String,
        price: Double,
        metadata: JSONObject?,
        nestedMetadata: HashMap<String?, ArrayList<LinkedSubItems?>?>?,
        quantity: Int
    ) {
        val uniqueKey = foodID + "~" + (nextItemSequence++)
        addCartItem(uniqueKey, price, metadata, nestedMetadata, quantity)
        val newQty = if (quantities.containsKey(foodID)) quantities.get(foodID)!! + quantity else quantity
        quantities.put(foodID, newQty)
    }

    /**
     * False as soon as any line's restaurant explicitly has hidePrice false; lines with no
     * restaurant, no extras or a null flag count as hidden, and an empty cart gives true.
     */
    val isAllPricesHidden: Boolean
        get() {
            for (entry in cartItems.entries) {
                val item = entry.value
                val restaurant = item?.restaurant
                if (restaurant?.extras?.hidePrice == false) {
                    return false
                }
            }
            return true
        }

    fun allPricesHidden(): Boolean = isAllPricesHidden

    /**
     * A new list on each call; changing it leaves the cart as it was, though the line objects are
     * shared.
     */
    fun getCartItemList(): ArrayList<CartOrderItem> {
        return ArrayList<CartOrderItem>(cartItems.values)
    }

    fun getCartItem(foodID: String): CartOrderItem? {
        return cartItems.get(foodID)
    }

    /**
     * Sums counts per line key, so bare-id totals are not counted twice; a line without a count is
     * skipped after its exception is printed.
     */
    fun getTotalQuantity(): Int {
        var total = 0
        for (item in CartManager2.getInstance().getCartItemList()) {
            try {
                total += quantities.get(item!!.foodid)!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return total
    }

    /**
     * 0 for unknown keys; for a bare food id this is the total across its "~" lines.
     */
    fun getItemQuantity(foodId: String): Int {
        return if (quantities.containsKey(foodId)) quantities.get(foodId)!! else 0
    }

    /**
     * Returns the live map, so callers' changes go straight into the cart.
     */
    fun getQuantities(): MutableMap<String, Int> {
        return quantities
    }

    /**
     * Adds count × unit price over lines whose restaurant does not hide prices, including lines
     * with no restaurant. A failing line is skipped and reported to the crash reporter as its bare
     * food id followed by the error message.
     */
    fun getTotalPrice(): Double {
        var total = 0.0
        var currentFoodId = ""

        for (item in CartManager2.getInstance().getCartItemList()) {
            val restaurant = item?.restaurant
            if (restaurant?.extras?.hidePrice == true) {
                continue
            }
            try {
                val price = item!!.price
                currentFoodId = item.foodid!!

                currentFoodId = if (currentFoodId.contains("~")) {
                    currentFoodId.split("~")[0]
                } else {
                    currentFoodId
                }

                val qty = quantities.get(item.foodid!!)
                total += qty!!.toDouble() * price
            } catch (e: Exception) {
                CrashReporter.getInstance().log(currentFoodId + e.localizedMessage)
            }
        }
        return total
    }

    fun getFoodCount(foodID: String): Int {
        try {
            if (quantities.containsKey(foodID)) {
                return quantities.get(foodID)!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun getKitchenNotes(): HashMap<String, String> {
        return kitchenNotes
    }

    fun getLabels(): Labels? {
        return labels
    }

    /**
     * Joins dateslot and timeslot with a space, e.g. "Mon" and "12:30" give "Mon 12:30"; returns
     * "" when slotDetails is empty, and prints and returns "" when it is null or lacks either key.
     */
    fun getScheduledSlotLabel(): String {
        try {
            val details = CartManager2.getInstance().slotDetails!!
            if (details.length() != 0) {
                val dateSlot = details.getString("dateslot")
                val timeSlot = details.getString("timeslot")
                return "$dateSlot $timeSlot"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }



    /**
     * An empty name is stored back as "unset" before returning, so later reads see "unset" too.
     */
    fun getSlotName(): String {
        try {
            if (slotName.isEmpty()) {
                slotName = "unset"
                return slotName
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "unset"
        }
        return slotName
    }

    /**
     * Options sent as "cartoption". With a "mobileno" cart option whose code is non-blank and a
     * number present, returns a copy with the number prefixed by the code and "#", e.g. "91" and
     * "98765" give "91#98765", while extraOptions keeps the bare number. Without that option the
     * live extraOptions map itself is returned; an empty map yields a new empty one.
     */
    val cartOptionsParams: HashMap<String?, Any?>
        get() {
            if (extraOptions.isEmpty()) {
                return HashMap<String?, Any?>()
            }

            val params = HashMap<String?, Any?>(extraOptions)
            if (cartOptions != null && cartOptions!!.options != null) {
                for (option: OptionsItem? in cartOptions!!.options!!) {
                    if (option!!.id == "mobileno") {
                        if (!option.code.isNullOrBlank() && params.containsKey("mobileno")) {
                            params.put("mobileno", option.code + "#" + params.get("mobileno"))
                        }
                        return params
                    }
                }
            }

            return extraOptions
        }

    fun removeOneItem(foodId: String) {
        val baseFoodId = foodId.split("~")[0]
        val totalQty = quantities.get(baseFoodId)!! - quantities.get(foodId)!!
        if (totalQty <= 0) {
            quantities.remove(baseFoodId)
        } else {
            quantities.put(baseFoodId, totalQty)
        }
        removeItem(foodId)
    }

    /**
     * Drops the key from both maps without touching any bare-id total.
     */
    fun removeItem(foodId: String) {
        try {
            quantities.remove(foodId)
            cartItems.remove(foodId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Id of the cart option whose change is being sent (UNIFIED_CART_OPTIONS); null when none. */
    @JvmField var selectedOptionId: String? = null

    fun setSelectedOptionId(optionId: String?) {
        selectedOptionId = optionId
    }

    /**
     * Forgets the discount, coupon and selected foods; resetCartState calls this last.
     */
    fun clearSelections() {
        appliedDiscount = null
        couponCode = null
        selectedFoodItems = null
    }

    /**
     * Stores under category; a null category throws from the !!.
     */
    @Throws(JSONException::class)
    fun putSubMenu(subMenuJson: JSONObject, category: String?) {
        allSubMenu.put(category!!, subMenuJson)
    }

    fun setSlotDetails(slotDetails: JSONObject) {
        this.slotDetails = slotDetails
    }

    /**
     * Writes the object getScheduledSlotLabel reads, using "00:00" when timeSlot is null, and
     * replaces slotDetails rather than editing it.
     */
    fun setSlot(date: String, timeSlot: String?) {
        val timeValue = timeSlot ?: "00:00"

        val slotObj = JSONObject()
        slotObj.put("dateslot", date)
        slotObj.put("timeslot", timeValue)

        slotDetails = slotObj
    }

    /**
     * Mirrors the address name into extraOptions under "custom_address" so it travels in
     * "cartoption"; null removes that key.
     */
    fun setCustomAddress(address: Address?) {
        customAddress = address

        if (address == null) {
            CartManager2.getInstance().extraOptions.remove("custom_address")
        } else {
            CartManager2.getInstance().extraOptions.put("custom_address", address.name)
        }
    }

    /**
     * Keeps the caller's map by reference, so later setCustomAddress calls write into it.
     */
    fun setExtraOptions(options: HashMap<String?, Any?>) {
        extraOptions = options
    }

    /**
     * Reads the map putSubMenu fills; a missing key returns a new empty object, while a null id
     * throws because only JSONException is caught.
     */
    fun getSubMenu(restaurantID: String?): JSONObject {
        try {
            return allSubMenu.getJSONObject(restaurantID!!)
        } catch (e: JSONException) {
            e.printStackTrace()
            return JSONObject()
        }
    }

    /**
     * Sets the count for foodId, or removes the line when quantity is 0 or less. Under a pending
     * order the line's count for selectedWeek moves by one in the given direction, clamped at 0,
     * whatever the new quantity; a missing week entry starts from 0. The entry is stored only when
     * the line already has a weeks map.
     */
    fun updateQuantity(foodId: String, quantity: Int, isDecrement: Boolean) {
        try {
            if (quantity <= 0) {
                removeItem(foodId)
            } else {
                quantities.put(foodId, quantity)

                val session = AppSession.sharedInstance
                if (session.hasPendingOrder()!!) {
                    val cartItem = cartItems.get(foodId)
                    // An existing week entry is changed in place; the put below stores one created
                    // here.
                    val weeklyItem: WeekCartItem = cartItem?.weeks?.get(selectedWeek) ?: WeekCartItem(0)

                    if (isDecrement) {
                        weeklyItem.quantity = weeklyItem.quantity - 1
                        if (weeklyItem.quantity < 0) {
                            weeklyItem.quantity = 0
                        }
                    } else {
                        weeklyItem.quantity = weeklyItem.quantity + 1
                    }

                    val item = cartItems.get(foodId)
                    if (item != null && item.weeks != null) {
                        item.weeks!!.put(selectedWeek!!, weeklyItem)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Static type some Java callers hold the companion in. */
    interface CartHolder

    /**
     * Holds the single instance, created when the class loads; instance, sharedInstance, current
     * and getInstance all give that object, and companion and INSTANCE name the companion itself.
     */
    companion object : CartHolder {
        @JvmField
        val instance: CartManager2 = CartManager2()

        // The same instance and companion under the other static names callers use.
        @JvmField val sharedInstance: CartManager2 = instance
        @JvmField val current: CartManager2 = instance
        @JvmField val companion: Companion = this
        @JvmField val INSTANCE: Companion = this

        @JvmStatic
        fun getInstance(): CartManager2 {
            return instance
        }
    }

}
