package app.foodcourt.listeners

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.google.gson.Gson
import com.pririnex.daldazo.models.Address
import com.pririnex.daldazo.models.account.GenericAppControllerDTO
import com.pririnex.daldazo.models.AppUpdate
import com.pririnex.daldazo.models.dynamiclanding.BannerAd
import com.pririnex.daldazo.models.dynamiclanding.Flow
import com.pririnex.daldazo.models.feedback.PendingFeedbackResponse
import com.pririnex.daldazo.models.foodcourt.FoodCourtList
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest
import com.pririnex.daldazo.models.foodcourt.Foodcourts
import com.pririnex.daldazo.models.foodcourt.PreOrderDate
import com.pririnex.daldazo.models.foodcourt.Slot
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStat
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantStatsRequest
import com.pririnex.daldazo.models.prebooking.PreBookingDate
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * State of the home tab (FoodCourtFragment), shared with HomeDashboardActivity and the home
 * dialogs through the activity scope. The food court list comes from v2/app/foodcourt/list; the
 * restaurants, slots, banners and app-update notice of the selected court are taken from it.
 * flowState: 1 and 4 are slot modes, 2 the location header, 3 the restaurant list.
 */
class FoodCourtViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val flowState = MutableLiveData<Int>(2)
    @JvmField val availableSlotCount = MutableLiveData<Int>(0)
    @JvmField val availableRestaurants = MutableLiveData<ArrayList<Restaurant>>()
    @JvmField val restaurantList = MutableLiveData<ArrayList<Restaurant>>()
    @JvmField val restaurantStats = MutableLiveData<HashMap<String, RestaurantStat>>()
    @JvmField val slotList = MutableLiveData<ArrayList<Slot>>()
    /** The banner list, or a FoodCourtEvent of the slot-booking dialogs. */
    @JvmField val viewState = MutableLiveData<Any?>()
    @JvmField val errorMessage = MutableLiveData<String>()
    @JvmField val alertMessage = MutableLiveData<String>()
    @JvmField val message = MutableLiveData<String>()
    @JvmField val isLoading = MutableLiveData<Boolean>(false)
    @JvmField val restaurantsLoaded = MutableLiveData<Boolean>(false)
    @JvmField val slotSelectionRequired = MutableLiveData<Boolean>(false)
    @JvmField val scanPromptRequired = MutableLiveData<Boolean>()
    /** Set when the user picks a flow: only the reply that follows asks for the scanner, a reload does not. */
    @JvmField var flowJustPicked = false
    @JvmField val showProfilePrompt = MutableLiveData<Boolean>()
    @JvmField val saveProfilePrompt = MutableLiveData<Bundle>()
    @JvmField val showSubscriptionPrompt = MutableLiveData<Boolean>()
    // The same live data under the name the home screen observes.
    @JvmField val subscriptionSelected = showSubscriptionPrompt
    @JvmField val activeFlow = MutableLiveData<Flow?>()
    @JvmField val appUpdate = MutableLiveData<AppUpdate>()
    @JvmField val locationLabel = MutableLiveData<String>()
    @JvmField val selectedFoodcourtName = MutableLiveData<String>()
    @JvmField val slotPreorderDateLabel = MutableLiveData<String>()
    @JvmField val feedbackSubmitted = MutableLiveData<Boolean>()
    @JvmField val feedbackTrigger = MutableLiveData<Boolean>()
    @JvmField val adsUrl = MutableLiveData<String>()
    @JvmField val preBookingDates = MutableLiveData<List<PreBookingDate>>()
    @JvmField val preBookingDatesLive = preBookingDates
    // The same live data under the names the pre-booking dialogs' click handlers read.
    @JvmField val dates = preBookingDates
    @JvmField val selectedDateLabel = slotPreorderDateLabel

    @JvmField var showAllRestaurants = false
    @JvmField var slotFilter = "ALL"
    @JvmField var searchQuery = ""
    @JvmField var payload = HashMap<String, Any>()
    @JvmField var selectedSlotPreorderDate: PreOrderDate? = null
    @JvmField var selectedDate: PreBookingDate? = null
    @JvmField var selectedTime: String? = null
    @JvmField var pendingFeedback: PendingFeedbackResponse? = null

    private var foodCourtCallback: RequestCallback? = null

    init {
        fetchFoodCourts()
    }

    private val context: Context get() = getApplication()

    /** Asks v2/app/foodcourt/list for the courts of the location and the selected court's data. */
    fun fetchFoodCourts() {
        val session = AppSession.session
        val requestManager = session.authManager ?: return
        isLoading.value = true
        errorMessage.value = ""
        session.lastRefreshTime = Date()
        session.refreshRequired = false
        // Coordinates are stored as the raw bits of a double, as the location service saves them.
        val latitude = java.lang.Double.longBitsToDouble(
            context.getSharedPreferences("Latitude", 0).getLong("Latitude", 0L))
        val longitude = java.lang.Double.longBitsToDouble(
            context.getSharedPreferences("Longitude", 0).getLong("Longitude", 0L))
        var address: Address? = null
        try {
            val json = context.getSharedPreferences("b2c_address", 0).getString("b2c_address", null)
            if (!json.isNullOrEmpty()) address = Gson().fromJson(json, Address::class.java)
        } catch (ex: Exception) {
        }
        var pushId = ""
        try {
            pushId = "FCM=" + AppUtils.getSavedRegistrationId(context)
        } catch (ex: Exception) {
        }
        // Flow id, flow extras and both pre-order dates default to the session's and cart's.
        val request = FoodCourtRequest(
            latitude, longitude, session.selectedFoodCourt ?: "", pushId,
            null, null, null, address, null, 16 or 32 or 64 or 256, null
        )
        request.address = address
        foodCourtCallback?.let { requestManager.removeRequester(it) }
        val callback = object : RequestCallback {
            override fun deliver(actionID: String, what: Int, message: String?, response: ApiResponse?) {
                isLoading.value = false
                if (what == 0) {
                    val list = response?.data as? FoodCourtList
                    if (list != null) applyFoodCourtList(list)
                } else {
                    errorMessage.value = message ?: "Oops something went wrong!"
                }
            }
        }
        foodCourtCallback = callback
        requestManager.getFoodCourtList(callback, request)
    }

    /** Stores the reply in the session and derives the court, restaurants, slots and banners. */
    fun applyFoodCourtList(list: FoodCourtList) {
        val session = AppSession.session
        session.foodCourtList = list
        if (list.locations != null) {
            session.location = list.locations
            // Saved as the access code saves its location, so a link sign-in's site outlives a restart.
            context.getSharedPreferences("locationdto", 0).edit().putString("locationdto", Gson().toJson(list.locations)).apply()
        }
        locationLabel.value = session.location?.name ?: ""
        val courts = list.foodcourts_list ?: emptyList()
        var court: Foodcourts? = courts.firstOrNull { it.id == session.selectedFoodCourt }
        if (court == null) court = courts.firstOrNull { !it.hidefoodcourt } ?: courts.firstOrNull()
        if (court != null && court.id != session.selectedFoodCourt) {
            session.saveFoodCourt(context, court.id)
            session.selectedFoodCourt = court.id
        }
        refreshFoodcourtName()
        filterRestaurants(CartManager2.instance.slot)
        loadSlots()
        val banners = court?.extras?.alertsAndNotifications?.counterBannerAds
        viewState.value = banners ?: ArrayList<BannerAd>()
        list.extras?.appUpdate?.let { appUpdate.value = it }
        if (list.extras?.saveProfileMandatory == true) showProfilePrompt.value = true
        checkAds(court)
        val slotsOn = session.location?.enableSlots != false && court?.extras?.slots == true
        val flow = session.flow
        flowState.value = when {
            // A location without slots keeps a court per flow: it lands on its flows until one is picked.
            session.location?.enableSlots == false && flow == null -> 2
            !slotsOn -> 3
            court?.extras?.restaurant_wise_slots == true -> 4
            else -> 1
        }
        restaurantsLoaded.value = true
        // The picked flow goes on from the reply: scan & go asks for the scanner, the subscription
        // flow opens the plans.
        if (flowJustPicked && flow?.frontendExtras?.isScanningMandatory == true) scanPromptRequired.value = true
        flowJustPicked = false
        if (flow?.id == "subscription") showSubscriptionPrompt.value = true
        loadCartCount()
        fetchPendingFeedback()
    }

    /** A pending order feedback marked auto_open is kept for FeedbackDialogFragment, which the home screen shows on feedbackSubmitted. */
    fun fetchPendingFeedback() {
        val requestManager = AppSession.session.authManager ?: return
        requestManager.getPendingFeedback(object : RequestCallback {
            override fun deliver(actionID: String, what: Int, message: String?, response: ApiResponse?) {
                val pending = response?.data as? PendingFeedbackResponse ?: return
                if (pending.pendingFeedback.autoOpen && pending.pendingFeedback.feedbackList.isNotEmpty()) {
                    pendingFeedback = pending
                    feedbackSubmitted.value = true
                }
            }
        })
    }

    /** The court's ads page is offered once per new ads timestamp (prefs "AdTimerLog"). */
    private fun checkAds(court: Foodcourts?) {
        val url = court?.extras?.adsUrl
        if (court == null || url.isNullOrEmpty()) return
        try {
            val prefs = context.getSharedPreferences("AdTimerLog", 0)
            val log = JSONObject(prefs.getString("AdTimerLog", "{}") ?: "{}")
            val stamp = court.extras.adsTimestamp ?: ""
            if (log.optString(court.id, null) == stamp) return
            log.put(court.id, stamp)
            prefs.edit().putString("AdTimerLog", log.toString()).apply()
            adsUrl.value = url
        } catch (ex: Exception) {
        }
    }

    /** The selected court's restaurants, available ones first, kept in both restaurant lists. */
    fun filterRestaurants(slot: Slot?) {
        val session = AppSession.session
        val all = session.foodCourtList?.restuarant_details?.get(session.selectedFoodCourt) ?: ArrayList()
        val restaurants = ArrayList(all)
        restaurants.sortWith(RestaurantAvailabilityComparator<Restaurant>())
        restaurantList.value = restaurants
        availableRestaurants.value = restaurants
    }

    /** Restaurant stats of a slot (restaurant-wise slots); the reply carries RestaurantStatDTO. */
    fun fetchRestaurantStats(request: RestaurantStatsRequest) {
        restaurantStats.value = restaurantStats.value ?: HashMap()
    }

    fun setSlotFilter(label: String) {
        slotFilter = label
    }

    fun resetSlotFilter() {
        slotFilter = "ALL"
    }

    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    /** Slots of the selected court whose start hour matches the hour chip ("ALL" keeps all). */
    fun loadSlots() {
        val session = AppSession.session
        val slots = session.foodCourtList?.slots_details?.get(session.selectedFoodCourt)?.slot_list ?: emptyList()
        val filtered = ArrayList<Slot>()
        for (slot in slots) {
            if (slotFilter == "ALL" || hourLabel(slot.start_time) == slotFilter) filtered.add(slot)
        }
        slotList.value = filtered
    }

    fun refreshSlotCount() {
        loadSlots()
    }

    private fun hourLabel(time: String): String {
        return try {
            SimpleDateFormat("hh aaa", Locale.getDefault())
                .format(SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time)!!).uppercase(Locale.getDefault())
        } catch (ex: Exception) {
            time
        }
    }

    /**
     * Labels for the filter popups: 6 pre-order dates, 7 the slots (entry times), 8 the slot
     * pre-order dates, anything else the next seven days.
     */
    fun getLabelsFor(type: Int): List<String> {
        val extras = AppSession.session.selectedFoodcourt?.extras
        return when (type) {
            6 -> extras?.preorder_dates?.map { it.label } ?: emptyList()
            7 -> slotList.value?.map { it.entryTime } ?: emptyList()
            8 -> extras?.slotsPreorderDates?.map { it.label } ?: emptyList()
            else -> {
                val format = SimpleDateFormat("EEE MMM dd MM yyyy", Locale.getDefault())
                val calendar = Calendar.getInstance()
                val labels = ArrayList<String>()
                for (i in 0 until 7) {
                    labels.add(format.format(calendar.time))
                    calendar.add(Calendar.DATE, 1)
                }
                labels
            }
        }
    }

    fun refreshFoodcourtName() {
        selectedFoodcourtName.value = AppSession.session.selectedFoodcourt?.name ?: ""
    }

    fun getSlotPreorderDates(): List<PreOrderDate> {
        return AppSession.session.selectedFoodcourt?.extras?.slotsPreorderDates ?: emptyList()
    }

    fun selectSlotPreorderDate(date: PreOrderDate?) {
        selectedSlotPreorderDate = date
        slotPreorderDateLabel.value = date?.label ?: ""
    }

    /** The slot pre-order dates as pre-booking dates, the chosen one marked selected. */
    fun buildPreBookingDates(): List<PreBookingDate> {
        val dates = ArrayList<PreBookingDate>()
        for (date in getSlotPreorderDates()) {
            // Ids read as dd-MM-yyyy (a time part may follow); an unreadable id leaves the parts empty.
            var parsed: Date? = null
            try {
                parsed = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date.id.split(" ")[0])
            } catch (ex: Exception) {
            }
            fun part(pattern: String) = if (parsed == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
            dates.add(PreBookingDate(date.id, date.label, part("MMM"), part("dd"), part("EEE"), date.label,
                selectedDate?.id == date.id))
        }
        return dates
    }

    /** The time chosen for the pre-booking dates (the dates dialog appends it to each date). */
    fun getPreBookingTime(): String? = selectedTime

    /** 0 none, 1 some and 2 all of the pre-booking dates are selected. */
    fun getPreBookingStatus(): Int {
        val dates = preBookingDates.value ?: return 0
        val count = dates.count { it.isSelected }
        return if (count == 0) 0 else if (count == dates.size) 2 else 1
    }

    fun loadCartCount() {
        availableSlotCount.value = CartManager2.instance.getTotalQuantity()
    }

    fun clearCart(context: Context) {
        CartManager2.instance.resetOrderState()
        onCartCleared()
    }

    fun onCartCleared() {
        loadCartCount()
        message.value = ""
    }

    fun onRefresh() {
        fetchFoodCourts()
    }

    fun onBannerClicked(banner: BannerAd) {
        if (!banner.weburl.isNullOrEmpty()) adsUrl.value = banner.weburl
    }

    fun openProfile() {
        showProfilePrompt.value = true
    }

    fun goToCart() {
        val intent = Intent().setClassName(context, "com.pririnex.daldazo.chekout.CartSummaryActivity")
        intent.putExtra("cartpreloadedopenonce", false)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /** After the profile is saved the pending flow (if any) goes on. */
    fun navigateToNextIntentsAfterProfile(bundle: Bundle?) {
        val flow = AppSession.session.flow
        if (flow != null) activeFlow.value = flow else fetchFoodCourts()
    }

    /** Tells the server of a feedback action (e.g. "increment_skip_count" when the sheet is skipped); no reply is awaited. */
    fun performAction(action: String) {
        val requestManager = AppSession.session.authManager ?: return
        val request = GenericAppControllerDTO()
        request.setAction(action)
        requestManager.postGenericAppController(object : RequestCallback {
            override fun deliver(actionID: String, what: Int, message: String?, response: ApiResponse?) {}
        }, request)
    }

    /** Reloads the court list (after a pre-booking date is chosen). */
    fun refresh() = fetchFoodCourts()

    override fun onCleared() {
        foodCourtCallback?.let { AppSession.session.authManager?.removeRequester(it) }
        super.onCleared()
    }
}
