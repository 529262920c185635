/*
 * Fetches the food-court or restaurant menu, stores the reply in the shared CartManager2 and
 * AppSession singletons, and turns it into a list of category headers and food items that the UI
 * observes. The flow is requestMenu, then the callback's deliver, then applyMenuResponse, which
 * picks a serving session and calls buildDisplayList. buildDisplayList groups filteredItems by
 * category in the order given by the menu extras and publishes the result through combinedItems.
 * filterItems narrows allItems by search words and rebuilds the list. loadOptions and
 * buildDisplayList read CartManager2.menuResponse, so they only produce results after a reply has
 * been applied.
 */
package app.menu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import app.discount.JsonMapper
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.CategoryHeader
import com.pririnex.daldazo.models.User
import com.pririnex.daldazo.models.foodcourt.PreOrderDate
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.MenuItemResponse
import com.pririnex.daldazo.models.menu.MenuRequest
import com.pririnex.daldazo.models.menu.OptionsItem
import com.pririnex.daldazo.models.menu.SubMenu
import com.pririnex.daldazo.models.prebooking.PreBooking
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import org.json.JSONObject

class MenuViewModel(mApplication: Application) : AndroidViewModel(mApplication) {

    // LiveData for UI
    val combinedItems = MutableLiveData<ArrayList<Any>>()  // Any holds both CategoryHeader and FoodItem
    /**
     * Only set by the menu-request callback and by the session-picking code in applyMenuResponse.
     */
    val message = MutableLiveData<String>()
    /**
     * Set to an empty string after a successful delivery and to the server or fallback text on
     * status 1 or 2.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * These four values are only written in applyMenuResponse, when there is neither a pending
     * order nor a pre-booking.
     */
    val selectedFoodcourt = MutableLiveData<String>()
    val sessionLabel = MutableLiveData<String>()
    val servesText = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    /**
     * Set to true when a request is sent and to false on every delivery, whatever its status.
     */
    val loading = MutableLiveData<Boolean>()
    @JvmField val refreshing = MutableLiveData<Boolean>()

    // Data holders
    @JvmField val displayItems = ArrayList<Any>()           // Interleaved headers and items
    /**
     * Only appended to, in buildDisplayList, and never cleared here, so flags seen in earlier
     * rebuilds stay in the list. loadOptions(3) returns this same instance.
     */
    val vegFlags = ArrayList<String>() // distinct veg flags ("P", "V", "N", etc.)
    @JvmField var itemCount = MutableLiveData<Int>()
    var menuVisibility = MutableLiveData<String>()   // "hide" or ""

    /**
     * After applyMenuResponse, allItems and filteredItems are the same list instance, the reply's
     * menu. filterItems later points filteredItems at a different list.
     */
    var allItems = ArrayList<FoodItem>()
    var filteredItems = ArrayList<FoodItem>()

    /**
     * Replaced by a new list on each rebuild. Each header's number is its index in displayItems.
     */
    var categoryHeaders = ArrayList<CategoryHeader>()

    /**
     * Holds the list most recently returned by loadOptions.
     */
    var choices: List<String?>? = null

    @JvmField public var selectedSession: String? = null
    @JvmField var pending: FoodPagingSource? = null
    /**
     * Read only in buildDisplayList, where it decides whether items outside the current session
     * are skipped.
     */
    public var includeUnavailable: Boolean = false

    // Request handling
    var menuCallback: RequestCallback? = null

    // ---- Public APIs ----
    var foodcourtMissing = MutableLiveData<Boolean>()
    /**
     * scheduledTime, when given, is sent as the preorder timestamp. Otherwise that field of the
     * request is left unset.
     */
    fun requestMenu(scheduledTime: String? = null) {
        foodcourtMissing.value = false

        val foodcourtid = AppSession.sharedInstance.selectedFoodCourt
        // With no food court selected, only foodcourtMissing is raised. No request is sent and
        // loading is left unchanged.
        if ( (foodcourtid == null) || (foodcourtid.length==0)  ) {
            foodcourtMissing.setValue(true);
            return
        }


        val menuRequest = MenuRequest()
        menuRequest.preorder = CartManager2.sharedInstance.hasPendingOrder
        menuRequest.action = "allfoodcourtmenu"
        // The pre-booking name is sent only when an order is pending and a pre-booking exists. In
        // every other case an empty string is sent.
        menuRequest.preordertype = if (CartManager2.sharedInstance.hasPendingOrder && CartManager2.sharedInstance.preBooking != null) {
            CartManager2.sharedInstance.preBooking!!.name
        } else {
            ""
        }

        if(scheduledTime!=null)
            menuRequest.preordertimestamp = scheduledTime
        menuRequest.foodcourtid = AppSession.sharedInstance.selectedFoodCourt

        // A selected restaurant switches the action to restaurantmenu and sends a one-element id
        // list holding its uniqid.
        if (CartManager2.sharedInstance.restaurant != null) {
            val restaurantIds: ArrayList<String> = ArrayList()
            restaurantIds.add(CartManager2.sharedInstance.restaurant!!.uniqid)
            menuRequest.restaurantidlist = restaurantIds
            menuRequest.action = "restaurantmenu"
        }


        loading.setValue(true)
        // Stamps the current time into AppSession at every request.
        AppSession.sharedInstance.endDate = Date()

        // Detaches the previous callback so that only the newest one stays registered with
        // authManager.
        if (menuCallback != null)
            cancelMenuRequest()

        menuCallback = object : RequestCallback {
            override fun deliver(
                requestTag: String,
                status: Int,
                errorMessage: String?,
                apiResponse: ApiResponse?
            ) {
                // Runs for every status, so the spinner stops on success, failure and unknown
                // codes alike.
                loading.setValue(false)
                // 0 is success, 1 and 2 are failures
                when (status) {
                    0 -> {
                        try {
                            menuVisibility.setValue("")
                            // A null payload skips applyMenuResponse, but errorMessage is still
                            // cleared below.
                            val menuResponse=apiResponse?.data as MenuItemResponse?

                            if(menuResponse != null)
                                applyMenuResponse(menuResponse)

                            this@MenuViewModel.errorMessage.value = ""
                        } catch (e1: Exception) {
                            // Any exception thrown while applying the reply lands here. The
                            // errorMessage reset above is then skipped.
                            e1.printStackTrace()
                        }
                    }

                    // A null server message falls back to a fixed text. Statuses other than 0, 1
                    // and 2 only stop loading.
                    1, 2 -> {
                        this@MenuViewModel.errorMessage.value = errorMessage ?: "Oops something went wrong!"
                    }

                    else -> {}
                }
            }
        }
        // If authManager is null, nothing is sent, loading stays true and menuCallback stays set.
        AppSession.sharedInstance.authManager?.getMenu(menuCallback!!, menuRequest)
    }

    /**
     * type picks the source list: 0 is the pre-booking pickup locations (only while an order is
     * pending), 1 is the app location list and 2 is the session names (both only when no order is
     * pending), 3 is vegFlags itself, 4 is the category titles in display order and 6 is the
     * pre-order date labels. Any other value, including 5, returns an empty list.
     */
    fun loadOptions(type: Int): List<String?> {
        choices = arrayListOf()

        try {
            when (type) {
                0 -> {
                    if (CartManager2.sharedInstance.hasPendingOrder) {
                        choices = CartManager2.sharedInstance.preBooking?.pickuplocationlist ?: arrayListOf()
                    }
                }

                1 -> {
                    if (!CartManager2.sharedInstance.hasPendingOrder)
                        choices = AppUtils.getLocationList()

                }

                2 -> {
                    if (!CartManager2.sharedInstance.hasPendingOrder) {
                        val sessions = CartManager2.sharedInstance.menuResponse?.sessions
                        // When menuResponse or its sessions are null, this throws into the catch,
                        // and the empty list set above is returned.
                        val keys = sessions!!.keys
                        choices = ArrayList(keys)
                    }
                }

                3 -> {
                    choices = vegFlags
                }

                4 -> {
                    val sectionsList = ArrayList<String>()
                    for (header in categoryHeaders) {
                        sectionsList.add(header.title)
                    }
                    choices = sectionsList
                }
                6 -> {
                    val preorderlist = ArrayList<String>()
                    // A missing food court model or missing extras gives an empty list rather than
                    // an error.
                    val foodcourtModel = AppSession.sharedInstance.selectedFoodcourt
                    val extra = foodcourtModel?.extras?.preorder_dates ?: ArrayList<PreOrderDate>()
                    for (i in extra) {
                        preorderlist.add(i.label)
                    }
                    choices = preorderlist
                }

            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return choices as ArrayList<String?>
    }

    /**
     * Does nothing when no request is registered.
     */
    fun cancelMenuRequest() {
        menuCallback?.let {
            AppSession.sharedInstance.authManager?.removeRequester(menuCallback as RequestCallback)
            menuCallback = null
        }
    }

    /**
     * Splits the query on single spaces, and each word narrows the previous round's matches with a
     * case-insensitive check on name or description. For "paneer roll", items containing "paneer"
     * are kept first, then those among them containing "roll". A double space yields an empty
     * word, and an empty word matches every item whose name is non-null.
     */
    fun filterItems(query: String) {
        if (query.isEmpty()) {
            // Points filteredItems at the same list instance as allItems, with no copy.
            filteredItems = allItems
        } else {
            if (query.isNotEmpty()) {
                var temp = ArrayList<FoodItem>()
                var items = allItems
                val words = query.split(" ")
                for (i in words.indices) {
                    val word = words[i]
                    temp.clear()
                    for (item in items) {
                        try {
                            // A null foodname throws, so the item is left out. A null description
                            // only throws when the name did not match, because || stops early.
                            if (item.foodname!!.contains(word, true) || item.fooddescription!!.contains(word, true)) {
                                temp.add(item)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Copies the matches, because temp is cleared at the start of the next round.
                    items = ArrayList(temp)
                }
                filteredItems = ArrayList()
                // temp holds the matches of the last word, which is the intersection across all
                // words.
                filteredItems = temp
            }
        }
        buildDisplayList()
    }

    /**
     * A null isAvailable counts as available. sortWith is stable, so equal items keep their
     * insertion order.
     */
    class AvailableFirstComparator : Comparator<FoodItem> {
        override fun compare(p1: FoodItem, p2: FoodItem): Int {
            val isA = p1.isAvailable ?: true
            val isB = p2.isAvailable ?: true
            return (!isA).compareTo(!isB) // false (available) = 0, true (unavailable) = 1 → available first
        }
    }

     /**
      * Groups filteredItems by category for the current session and veg filter, in the category
      * order of menuResponse.extras.listofcat, then publishes displayItems. Any exception ends the
      * rebuild silently.
      */
     fun buildDisplayList() {
        try {
            val sessionMap = HashMap<String, ArrayList<FoodItem>>()

            val preBooking: PreBooking? = CartManager2.sharedInstance.preBooking
            val str: String

            // The session name comes from the pre-booking while an order is pending, otherwise
            // from deliveryMessage. It is upper-cased to match the session keys.
            if (CartManager2.sharedInstance.hasPendingOrder && preBooking != null) {
                str = preBooking.session.uppercase(Locale.getDefault())
            } else {
                str = CartManager2.sharedInstance.deliveryMessage.uppercase(Locale.getDefault())
            }

            val serveLabel = CartManager2.sharedInstance.menuResponse?.sessions?.get(str)

            // Preorder mode matches against an empty session key. Outside it, an unknown session
            // with no restaurant publishes an empty list and leaves displayItems untouched.
            val sessionKey = if (AppSession.sharedInstance.isPreorder()) {
                ""
            } else if (serveLabel != null || CartManager2.sharedInstance.restaurant != null) {
                str
            } else {
                combinedItems.value = arrayListOf()
                return
            }

            for (foodItem in filteredItems) {
                // Every filtered item is registered by id, including items skipped below by
                // session or veg filter.
                CartManager2.sharedInstance.foodItemsById.put(foodItem.foodid!!, foodItem)

                // For one app type every distinct flag is collected. Otherwise the flags N and E
                // are left out of the choice list.
                if (!vegFlags.contains(foodItem.vegflag) && AppUtils.getAppType() == "foodbook") {
                    vegFlags.add(foodItem.vegflag)
                } else if (!vegFlags.contains(foodItem.vegflag) && !foodItem.vegflag.equals("N", true) && !foodItem.vegflag.equals("E", true)) {
                    vegFlags.add(foodItem.vegflag)
                }

                // Keeps the first two ':' segments of foodid as the restaurant uniqid, e.g.
                // "a:b:c" gives "a:b". A foodid with fewer than two segments throws here, and
                // the outer catch ends the rebuild before combinedItems is set. Without a
                // restaurant nothing is stored.
                val fodcode = foodItem.foodid.split(":")
                val restcode = fodcode[0] + ":" + fodcode[1]
                CartManager2.sharedInstance.restaurant?.uniqid = restcode

                val vegFlag = foodItem.vegflag
                var isVegMatch = false

                // orderFilter ALL accepts every item, V accepts vegflag V or P, and any other
                // filter needs an exact case-insensitive match. For example, filter V with vegflag
                // P is accepted. Unmatched items are not grouped.
                when {
                    CartManager2.sharedInstance.orderFilter.equals("ALL", true) -> isVegMatch = true
                    CartManager2.sharedInstance.orderFilter.equals("V", true) -> {
                        isVegMatch = vegFlag.equals("V", true) || vegFlag.equals("P", true)
                    }
                    CartManager2.sharedInstance.orderFilter.equals(vegFlag, true) -> {
                        isVegMatch = true
                    }
                }

                // A null sessionlist throws and ends the rebuild before anything is published.
                val sessions = foodItem.sessionlist!!
                val sessionList = ArrayList<String>(10)
                for (session in sessions) {
                    sessionList.add(session.uppercase(Locale.getDefault()))
                }

                // Items outside the current session are kept only when a restaurant is set and includeUnavailable is off
                if (!sessionList.contains(sessionKey)) {
                    if (CartManager2.sharedInstance.restaurant == null || includeUnavailable) {
                        continue
                    }
                }

                // An item with several categories appears once under each of them.
                if (isVegMatch) {
                    val categories: List<String> = foodItem.listofcategories!!
                    for (category in categories) {
                        val list: ArrayList<FoodItem>
                        if (sessionMap.containsKey(category)) {
                            list = sessionMap[category]!!
                            list.add(foodItem)
                            // The list is re-sorted after each insertion, so available items stay
                            // ahead of unavailable ones within a category.
                            list.sortWith(AvailableFirstComparator())
                        } else {
                            list = ArrayList<FoodItem>()
                            list.add(foodItem)
                        }
                        sessionMap.put(category, list)
                    }
                }
            }


            // Clear and rebuild interleaved displayItems
            categoryHeaders= ArrayList<CategoryHeader>()
            // Cleared in place. combinedItems is given this same instance below, so observers
            // always hold this one object.
            displayItems.clear()

            val menuResponse = CartManager2.sharedInstance.menuResponse
            val From = menuResponse?.extras
            // Categories missing from listofcat are never shown. A null extras or listofcat throws
            // before publishing.
            val sortedSessionKeys = From!!.listofcat!!
            var headerCounter = 0
            for (sessionke in sortedSessionKeys) {
                if (sessionMap.containsKey(sessionke)) {
                    // headerCounter is the size of displayItems before the header is added, which
                    // is the header's index. For example, if the first category has 3 items, its
                    // header sits at 0 and the next header at 4.
                    val header = CategoryHeader(sessionke,headerCounter)
                    categoryHeaders.add(header)

                    displayItems.add(header)
                    val items = sessionMap[sessionke]
                    for (item in items!!) {
                        displayItems.add(item)
                    }
                }
                headerCounter=displayItems.size
            }

            combinedItems.value =displayItems

            // Fewer than two categories hides the section menu. It is unhidden only if it was
            // hidden before, so other values are left alone.
            if ((categoryHeaders.isNullOrEmpty()) || (categoryHeaders.size<2)) {
                menuVisibility.value = "hide"
            } else if (menuVisibility.value == "hide") {
                menuVisibility.value = ""
            }

            val mapMenus = CartManager2.sharedInstance.menuResponse!!

            val subMenu: SubMenu?=mapMenus.getSubmenu()
            var exrras=subMenu?.getExtras()

            // The submenu is cloned before being serialised, and the copy is what goes into the
            // JSON.
            val copySubMenu = subMenu?.clone()

            val mapper = JsonMapper()
            val json = mapper.toJson(copySubMenu)

           var jsonObject =JSONObject(json)

            // Stores the submenu JSON under the restaurant's uniqid. With no restaurant, the !!
            // throws into the catch, after combinedItems has already been published.
            CartManager2.sharedInstance.putSubMenu(jsonObject,CartManager2.sharedInstance.restaurant!!.uniqid)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Saves the reply into CartManager2, separates out the custom_address cart option, picks a
     * session label when no order is pending, attaches ratings and rebuilds the display list.
     */
    fun applyMenuResponse(respose: MenuItemResponse) {
        CartManager2.sharedInstance.menuResponse = respose
        CartManager2.sharedInstance.cartOptions = respose.cartOptions
        try {
            val cartoptions: ArrayList<OptionsItem> = ArrayList()

            val options = CartManager2.sharedInstance.cartOptions?.options ?: listOf()
            cartoptions.addAll(options)

            // The custom_address option, if any, is kept as mobileOption and removed from the
            // options list shown elsewhere. Without it, the stored custom address is reset to
            // null.
            CartManager2.sharedInstance.mobileOption =
                CartManager2.sharedInstance.cartOptions?.options?.firstOrNull { "custom_address" == it.id }

            if (CartManager2.sharedInstance.mobileOption == null) {
                CartManager2.sharedInstance.setCustomAddress(null)
            } else {
                cartoptions.remove(CartManager2.sharedInstance.mobileOption)
            }

            CartManager2.sharedInstance.cartOptions?.options = cartoptions

        } catch (e: Exception) {
            // Errors in the option handling are swallowed, and the labels, user and menu steps
            // below still run.
            val message = e.message
        }
        CartManager2.sharedInstance.labels = respose.labels

        AppSession.sharedInstance.user = respose.user
        // Session selection runs only with no pending order and no pre-booking. Otherwise the
        // session comes from the pre-booking in buildDisplayList.
        if (!CartManager2.sharedInstance.hasPendingOrder && CartManager2.sharedInstance.preBooking == null) {
            val user: User = respose.user!!
            selectedFoodcourt.value = user.selectedfoodcourtname
            val sessions = respose.getSessions()
            var message = CartManager2.sharedInstance.deliveryMessage
            // A stored session is kept only if it is still a key of the new reply's sessions. If
            // it is not, it is cleared and a session is picked afresh.
            if (message.isNotEmpty() && !sessions!!.containsKey(message)) message = ""
            if (message.isEmpty()) {
                sessionLabel.value = "Choose Session"
                var currentSessionNotFound = true
                for ((key, value) in sessions!!) {
                    if (AppUtils.isSessionValid(value, false)) {
                        sessionLabel.value = key
                        val sessionServes = value.split("-".toRegex()).toTypedArray()
                        // The range is split on "-", so "11:00-15:00" gives "Serves 11:00 to
                        // 15:00". "07:00-10:00,12:00-15:00" gives "Serves 07:00 to 10:00,12:00".
                        servesText.value = "Serves ${sessionServes[0]} to ${sessionServes[1]}"
                        currentSessionNotFound = false
                        break
                    }
                }
                var isValidSession = false
                // The second pass runs only when no session is currently valid. It takes the first
                // entry, in the map's iteration order, that has a range starting at or after now.
                if (currentSessionNotFound) {
                    val sortedSessions = TreeMap<String, String>(sessions)
                    // Pick the first session with a range that has not started yet
                    for ((key, value) in sessions) {
                        isValidSession = try {
                            val cal = AppUtils.getCurrentCalendar()
                            val currentTime = 60 * cal.get(11) + cal.get(12)
                            val sessionTimes =
                                value.split(",".toRegex()).toTypedArray()
                            var notStarted = false
                            for (sessionTime in sessionTimes) {
                                val s1 =
                                    sessionTime.split("-".toRegex()).toTypedArray()
                                val startTime = s1[0].split(":".toRegex()).toTypedArray()
                                val startHour = startTime[0].toInt()
                                val startMin = startTime[1].toInt()
                                val sessionStartTime = 60 * startHour + startMin
                                // Times are compared as 60 × hour + minute. For example, 10:30
                                // becomes 630 and a start of 12:00 becomes 720, so that range has
                                // not started yet. A parse failure marks the session as not
                                // chosen.
                                if (currentTime <= sessionStartTime) notStarted = true
                            }
                            notStarted
                        } catch (e: java.lang.Exception) {
                            false
                        }
                        if (isValidSession) {
                            sessionLabel.value = key
                            val sessionServes =
                                value.split("-".toRegex()).toTypedArray()
                            servesText.value = "Serves ${sessionServes[0]} to ${sessionServes[1]}"
                            break
                        }
                    }
                    // The last pass takes the first session with any range whose end is at or
                    // before now. For example, 16:00 (960) is past an end of 15:00 (900).
                    if (currentSessionNotFound && !isValidSession) {
                        sessions.toSortedMap(naturalOrder())
                        // Otherwise pick the first session with a range that has already ended
                        val sessionIterator: Iterator<*> =
                            sessions.entries.iterator()
                        while (sessionIterator.hasNext()) {
                            val entry: Map.Entry<String, String> =
                                sessionIterator.next() as MutableMap.MutableEntry<String, String>
                            isValidSession = try {
                                val cal = AppUtils.getCurrentCalendar()
                                val currentTime = 60 * cal.get(11) + cal.get(12)
                                val sessionTimes =
                                    entry.value.split(",".toRegex()).toTypedArray()
                                var ended = false
                                for (sessionTime in sessionTimes) {
                                    val s2 =
                                        sessionTime.split("-".toRegex()).toTypedArray()
                                    val endTime = s2[1].split(":".toRegex()).toTypedArray()
                                    val endHour = endTime[0].toInt()
                                    val endMin = endTime[1].toInt()
                                    val sessionEndTime = 60 * endHour + endMin
                                    if (currentTime >= sessionEndTime) ended = true
                                }
                                ended
                            } catch (e: java.lang.Exception) {
                                false
                            }
                            if (isValidSession) {
                                sessionLabel.value = (entry.key)
                                val sessionServes =
                                    (entry.value).split("-".toRegex()).toTypedArray()
                                servesText.value =
                                    "Serves ${sessionServes[0]} to ${sessionServes[1]}"
                                break
                            }
                        }
                    }
                }
                // Stores the chosen label, or "Choose Session" when no pass matched.
                // buildDisplayList later upper-cases it and looks it up among the sessions.
                CartManager2.sharedInstance.deliveryMessage = sessionLabel.value!!
            } else {
                try {
                    // With a valid stored session, only the serves text is refreshed. The label is
                    // left as it was.
                    val sessionServes = sessions!![message]!!.split("-".toRegex())
                        .toTypedArray()
                    servesText.value = "Serves " + sessionServes[0] + " to " + sessionServes[1]
                } catch (ignore: java.lang.Exception) {
                    ignore.printStackTrace()
                }
            }
        }

        // Each item carries its rating from the reply's ratings, an empty Rating when it has none
        // (as the scan menu's CartViewModel does), so the row's rate dialog can open.
        respose.menu?.forEach { it.rating = respose.ratings?.get(it.foodid) ?: com.pririnex.daldazo.models.menu.Rating() }
        // A null menu throws here into requestMenu's catch, before the display list is rebuilt.
        allItems = respose.menu!! as ArrayList<FoodItem>
        filteredItems = respose.menu!! as ArrayList<FoodItem>
        // Rebuilds from the full menu, so any earlier search filter is dropped.
        buildDisplayList()
    }

}
