/*
 * Keeps the menu and cart state for a scan-to-order screen and exposes it to the UI as LiveData.
 * callCompactMenuRequest loads the selected food court's menu, adds currency, availability and
 * rating to each item, and then stores and filters the list. callScanItemRequest turns a scanned
 * code into food items. It writes the restaurant, submenu, cart options, labels and price flags
 * into the CartManager2 singleton and the session, then replaces cartItems. filterMenuItems
 * derives filteredMenuItems from menuItems and searchQuery, so it has to run again after either
 * one changes. The pager reads cartItems unless menuCache is set. Both callbacks set LiveData
 * values directly, so they must be delivered on the main thread.
 */
package app.cart3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import app.discount.JsonMapper
import app.libraries.ApiResponse
import app.menu.FoodPagingSource
import app.menu2.DialogChoiceListener
import app.network.ApiRequest
import app.network.ApiResponseHandler
import app.network.RequestCallback
import com.pririnex.compass.R
import com.pririnex.daldazo.models.ResponseBaseDTO
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.Rating
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem
import com.pririnex.daldazo.models.scanandgo.CompactMenuRequest
import com.pririnex.daldazo.models.scanandgo.CompactMenuResponse
import com.pririnex.daldazo.models.scanandgo.ScanItemRequest
import com.pririnex.daldazo.models.scanandgo.ScanItemResponse
import org.json.JSONObject
import ui.wallet.WalletDialogClickListener
import java.util.Locale

class CartViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val isProcessing = MutableLiveData(false)
    @JvmField val isEnabled = MutableLiveData(false)
    @JvmField val isCheckoutReady = MutableLiveData<Boolean>()
    @JvmField val menuItems = MutableLiveData<ArrayList<CompactMenuItem>>(ArrayList())
    @JvmField val filteredMenuItems = MutableLiveData<ArrayList<CompactMenuItem>>(ArrayList())
    /**
     * Nothing here writes this value. filterMenuItems reads it and trims it, and a null value
     * counts as an empty query.
     */
    @JvmField val searchQuery = MutableLiveData("")
    /**
     * Only the scan request sets this to true. Both callbacks reset it to false whatever the
     * status code is.
     */
    @JvmField val isLoading = MutableLiveData(false)
    /**
     * Receives the same list instance that is copied into cartItems after a successful scan.
     */
    @JvmField val scannedItems = MutableLiveData<ArrayList<Any>>()
    /**
     * A plain list that observers are not notified about. A successful scan replaces its contents,
     * and it backs FoodPagingSource when menuCache is null.
     */
    val cartItems = ArrayList<Any>()
    /**
     * Uses pages of 25 items, with placeholders and an initial load of 25. The factory runs for
     * each new PagingSource: it returns menuCache if that is set, and otherwise builds a new
     * source over cartItems.
     */
    var pager: Pager<Int, Any> = Pager(
        PagingConfig(25, enablePlaceholders = true, initialLoadSize = 25), null
    ) {
        (menuCache ?: FoodPagingSource(cartItems)) as PagingSource<Int, Any>
    }

    /**
     * Set from outside this class. While it is non-null, the pager factory returns it instead of
     * wrapping cartItems.
     */
    var menuCache: FoodPagingSource? = null


    /**
     * Requests the compact menu for the session's selected food court. No request is sent when
     * authManager is null.
     */
    fun callCompactMenuRequest() {
      Log.d("check selectedPreOrder: ", "callCompactMenuRequest")
        val foodCourtId = AppSession.session.selectedFoodCourt
        val request = CompactMenuRequest(foodCourtId)

        AppSession.session.authManager?.let {
           val managerCallbackHandler = object : RequestCallback {
                override fun deliver(
                    requestTag: String,
                    statusCode: Int,
                    message: String,
                    apiResponse: ApiResponse?
                ) {
                    // The casts and !! below can throw. Any exception is caught and printed, which
                    // leaves menuItems and filteredMenuItems as they were.
                    try {

                        isLoading.value = false

                        // Status 0 is success, and 1 or 2 shows the response DTO's message in a
                        // dialog. Any other code is ignored.
                        when (statusCode) {
                            0 -> {
                                val response =
                                    apiResponse!!.data as CompactMenuResponse


                                val menuData = response.menuData
                                // A null or empty menu returns early, so the previously loaded
                                // list stays published.
                                if (menuData.isNullOrEmpty()) return

                                val menuItemsData = ArrayList<CompactMenuItem>()
                                for (restuarantDetails in response.menuData.entries) {


                                    val entry = restuarantDetails.value

                                    // For every restaurant in the session's food court list whose
                                    // uniqid is a key of menuData, copies that restaurant's
                                    // currency onto every item in its menu. This step does not
                                    // depend on the current entry, and each pass covers all of
                                    // menuData.
                                    if(AppSession.session.foodCourtList!=null && AppSession.session.foodCourtList!!.restuarant_details !=null){

                                        for (filteredList in AppSession.session.foodCourtList?.restuarant_details?.entries ?: emptySet()) {
                                            for (restan in filteredList.value) {
                                                val menuEntry = response.menuData.containsKey(restan.uniqid)
                                                if (menuEntry) {
                                                    response.menuData[restan.uniqid]?.menu?.forEach {
                                                        it.currency = restan.extras.currency
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    val unAvailableItem =
                                        entry.unAvailableItems

                                    val menu = entry.menu
                                    menu?.forEach {
                                        // An item is unavailable when its food name, lowercased in
                                        // the default locale, appears in unAvailableItems. For
                                        // example, "Pizza" becomes "pizza" and is marked
                                        // unavailable if the list holds "pizza". When the list is
                                        // null, every item is available.
                                        val isAvailable =
                                            if (unAvailableItem != null) !unAvailableItem.contains(it.foodName?.lowercase(Locale.getDefault())) else true
                                        it.isAvailable = isAvailable
                                    }

                                    menu?.forEach {
                                        // Looks up the rating by foodid. A missing map or a
                                        // missing key gives an empty Rating(), so rating is never
                                        // left null.
                                        var rating: Rating? = null

                                        if (response.ratings!=null){
                                            rating = response.ratings!![it.foodid]
                                        }

                                        if (rating == null) {
                                            rating = Rating()
                                        }
                                        it.rating = rating
                                    }
                                    menuItemsData.addAll(entry.menu ?: ArrayList())
                                }
                                // Publishes only when at least one item was collected. Both
                                // LiveData get the same list, and the current query is then
                                // applied again.
                                if (menuItemsData.isNotEmpty()) {
                                    menuItems.value = menuItemsData
                                    filteredMenuItems.value = menuItemsData
                                    filterMenuItems()
                                }

                            }

                            1, 2 -> {
                                val responseObj =
                                    apiResponse!!.data as ResponseBaseDTO?
                                AppUtils.showAlertDialog(
                                    getApplication<Application>(), "",
                                    responseObj!!.message
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // The callback is registered with the auth manager before the request is built and
            // sent.
            it.trackRequest(managerCallbackHandler)
            val requestBuilder =
                ApiRequest(
                    ApiResponseHandler(it, managerCallbackHandler, 0),
                    managerCallbackHandler,
                    "COMPACT_MENU"
                )
            requestBuilder.sendJson(
                1,
                "v2/app/menu/compact",
                JsonMapper().toJson(request)
            )
        }
    }


    /**
     * Looks up a scanned code for a table. The activity is used to show dialogs from the result.
     */
    fun callScanItemRequest(activity: Activity, code: String, tableNo: String) {
        Log.d("check selectedPreOrder: ","callScanItemRequest")
        val foodCourtId = AppSession.session.selectedFoodCourt
        val request = ScanItemRequest(foodCourtId, code, tableNo)

        isLoading.value = true
        AppSession.session.authManager?.let {
            val managerCallbackHandler = object : RequestCallback {
                override fun deliver(
                    requestTag: String,
                    statusCode: Int,
                    message: String,
                    apiResponse: ApiResponse?
                ) {
                    // Cleared before the try block so that every status code, and every exception,
                    // ends loading.
                    isLoading.value = false
                    try {
                        when (statusCode) {
                            0 -> {

                                val scanItemResponse =
                                    apiResponse!!.data as ScanItemResponse

                                val scannedItems = ArrayList<Any>()
                                // The restaurants for the selected food court come from the
                                // session map. They are null when the session has no food court
                                // list.
                                val listRestaurant = AppSession.session.foodCourtList
                                val restaurantObj = listRestaurant?.restuarant_details
                                var restaurants: List<Restaurant>? = null
                                if(listRestaurant!=null && restaurantObj!=null) {
                                    restaurants =
                                        restaurantObj[AppSession.session.selectedFoodCourt]
                                }

                                val menuData = scanItemResponse.menuData

                                // Each key of menuData is a restaurant id, and its value holds
                                // that restaurant's menu and extras.
                                menuData?.forEach { menuItem ->

                                    val restaurantId = menuItem.key
                                    val menuItemValue = menuItem.value

                                    val menuItemRestaurant = menuItemValue.menu
                                    menuItemRestaurant?.forEach { it1 ->

                                       val extra = menuItemValue.extras
                                        // hidePrice defaults to false when extras, restextras or
                                        // the flag is missing. It is copied onto every item,
                                        // including unavailable ones.
                                        var hidePrice = extra?.restextras?.hidePrice
                                        if (hidePrice == null) {
                                            hidePrice = false
                                        }
                                        it1.hidePrice = hidePrice

                                        // Only available items are registered by foodid, and
                                        // foodid!! throws if it is null. Each registration sets
                                        // CartManager2.restaurant to the matching restaurant, or
                                        // to null if none matches, so the last available item
                                        // processed decides the value.
                                        if (it1.isAvailable == true) {
                                            CartManager2.getInstance().foodItemsById.put(
                                                it1.foodid!!,
                                                it1
                                            )
                                            val currentRestaurant =
                                                restaurants?.firstOrNull { it2 ->
                                                    it2.uniqid == restaurantId
                                                }
                                            CartManager2.getInstance()
                                                .restaurant = currentRestaurant
                                        }
                                    }

                                    // The submenu is serialized to JSON and parsed into a
                                    // JSONObject, then stored under this restaurant id.
                                    CartManager2.getInstance().putSubMenu(
                                        JSONObject(JsonMapper().toJson(menuItemValue.submenu)),
                                        restaurantId
                                    )

                                    val menu = menuItem.value.menu

                                    val items : List<FoodItem>? = menu?.let { it.toCollection(ArrayList()) }

                                    if (items != null) {
                                        if(items.isNotEmpty())
                                            // Every item of the menu is added, whether or not it
                                            // is available. The availability check above only
                                            // controls registration in CartManager2.
                                            scannedItems.addAll(menu?.let { it.toCollection(ArrayList()) }!!)
                                    }

                                    // These singleton and session fields are overwritten for each
                                    // restaurant entry, so with several entries the values from
                                    // the last one remain.
                                    val cartOption = menuItem.value.cartOptions
                                    CartManager2.getInstance().cartOptions = cartOption

                                    AppSession.session.user = menuItem.value.user;

                                    //Save labels in CartManager Singleton
                                    CartManager2.getInstance()
                                        .labels = menuItem.value.labels
                                    CartManager2.getInstance()
                                        .menuResponse = menuItem.value

                                    val isHidePrice = menuItemValue.extras?.restextras?.hidePrice
                                    // The global flag defaults to false when the extras chain is
                                    // missing.
                                    CartManager2.getInstance().hidePrice = isHidePrice ?: false
                                }

                                // No items means the code is treated as an invalid barcode. A
                                // dialog is shown and the cart is left unchanged.
                                if (scannedItems.isEmpty()) {
                                    AppUtils.showAlertDialogDismissible(activity, "",activity.getString(R.string.barcode_is_invalid),true)
                                    return
                                }

                                // Replaces the cart's contents rather than appending to them.
                                cartItems.clear()
                                cartItems.addAll(scannedItems)
                                // The qualified name is needed because the local scannedItems list
                                // hides the LiveData property.
                                this@CartViewModel.scannedItems.value = scannedItems


                            }

                            // Unlike the compact menu error path, this shows the callback's
                            // message parameter rather than a field of the response body.
                            1, 2 -> {
                                AppUtils.showAlertDialog(
                                    activity, "",
                                    message
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            it.trackRequest(managerCallbackHandler)
            val requestBuilder =
                ApiRequest(
                    ApiResponseHandler(it, managerCallbackHandler, 5),
                    managerCallbackHandler,
                    "SCAN_CODE_TO_ORDER"
                )
            requestBuilder.sendJson(
                1,
                "v2/app/scan_code_to_order",
                JsonMapper().toJson(request)
            )
        }
    }


    /**
     * Asks for confirmation before clearing the cart. The positive button hands this view model to
     * WalletDialogClickListener, which does the work.
     */
    fun showClearCartDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(getApplication<Application>().getString(R.string.clear_all_the_items_in_your_cart))
        builder.setNegativeButton(context.getString(R.string.cancel), DialogChoiceListener.IGNORE)
        builder.setPositiveButton(
            context.getString(R.string.clear_cart),
            WalletDialogClickListener(
                context,
                this,
                2
            )
        )

        val dialog = builder.create()

        // Touching outside the dialog does not dismiss it. Since setCancelable is not changed, the
        // back button can still cancel it.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * Rebuilds filteredMenuItems from menuItems using the trimmed search query.
     */
    fun filterMenuItems() {
        val query = searchQuery.value?.let {
            it.trim().toString()
        }
        // A null or empty menu returns early, which leaves filteredMenuItems unchanged.
        val menuItems = menuItems.value ?: return

        if (menuItems.isEmpty()) return

        val sp = " "
        val filtered: ArrayList<CompactMenuItem>
        // A blank query publishes the full list instance itself, not a copy.
        if (query == null || query.isEmpty()) {
            filtered = this.menuItems.value!!
        } else {
            val tempFiltered = ArrayList<CompactMenuItem>()
            for (item in menuItems) {
                // An item matches when its barcode contains the query, when its name contains the
                // whole query, or when its name contains any space-separated word of the query,
                // all ignoring case. For example, the query "chicken rice" matches "Fried Rice"
                // through the word "rice".
                if (item.barcode?.let { barcode ->
                        barcode.contains(query.trim().toString(), true)
                    } == true ||
                    item.foodName?.let { foodName ->
                        foodName.contains(query, true)
                    } == true ||
                    query.split(sp).filter { it.isNotEmpty() }.any { searchKeyword ->
                        // filtering words
                        item.foodName?.let { foodName ->
                            foodName.contains(searchKeyword, true)
                        } == true
                    }
                ) {
                    tempFiltered.add(item)
                }
            }

            filtered = tempFiltered
        }
        // Publishes the result even when no items match, in which case the list is empty.
        filteredMenuItems.value = filtered
    }
}
