/*
 * Keeps app-wide session state in one shared instance, also reachable through session and
 * getInstance. init must run first: it stores the context, creates the RequestManager and
 * AppDatabase, restores saved credentials and the saved LocationDTO, then derives
 * selectedFoodCourt. The food court choice lives in a JSON map in the "foodCourtIdsByFlow"
 * preferences. It is stored under the flow id when a flow is set and the location has slots
 * switched off, and under "common_foodCourt" otherwise; saveFoodCourt and getFoodCourtId both
 * follow this rule. Methods that use appContext!! throw until init has run.
 */
package app

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.net.ConnectivityManager
import app.cart.CartManager2
import app.network.RequestManager
import app.storage.AppDatabase
import com.google.gson.Gson
import com.pririnex.daldazo.login.OTPVerificationActivity
import com.pririnex.daldazo.models.User
import com.pririnex.daldazo.models.dynamiclanding.Flow
import com.pririnex.daldazo.models.foodcourt.FoodCourtList
import com.pririnex.daldazo.models.foodcourt.Foodcourts
import com.pririnex.daldazo.models.location.Currency
import com.pririnex.daldazo.models.location.LocationDTO
import java.util.Date

class AppSession {
    @JvmField var user: User? = null
    @JvmField var authManager: RequestManager? = null
    @JvmField var preferenceStore: AppDatabase? = null
    private var foodCourtId: String? = null
    @JvmField var flag: Boolean = false
    @JvmField var label: String? = null
    @JvmField var startDate: Date? = null
    @JvmField var endDate: Date? = null
    @JvmField var enabled: Boolean? = false
    @JvmField var active: Boolean? = false

    @JvmField var otpActivity: OTPVerificationActivity? = null
    @JvmField var appContext: Context? = null

    @JvmField var connectivityManager: ConnectivityManager? = null

    @JvmField var location: LocationDTO? = null

    @JvmField var flow: Flow? = null

    @JvmField var foodCourtList: FoodCourtList? = null
    @JvmField var selectedFoodCourt: String? = ""
    @JvmField var savedLabel: String? = ""
    @JvmField var savedText: String? = ""
    @JvmField var currency: Currency? = null

    /** The User-Agent that requests send, worked out once by the first request. */
    @JvmField var userAgent: String? = null
    var firstTime = true
    var isCafePassFlag = false
    @JvmField var cachedMenu: Any? = null
    @JvmField var pendingSearchResult: Any? = null
    var lastRefreshTime: Date? = null
    @JvmField var refreshRequired: Boolean? = null

    /**
     * A stored value wins. Otherwise the default comes from AppUtils.getBase(): for example
     * "jumpr" gives "AU", and an unlisted base gives "GB".
     */
    fun getBaseCountryCode():String{
        val sharedPreferenceEditor = this.appContext!!.getSharedPreferences("baseCounrtyCode", Context.MODE_PRIVATE)
        val sharedPreferences = sharedPreferenceEditor
        var baseCounrtyCode = ""
        baseCounrtyCode = when (AppUtils.getBase()) {
            "foodforme" -> "NZ"
            "daldazo" -> "IN"
            "jumpr" -> "AU"
            "foodbook" -> "IN"
            else -> "GB"
        }
        val defaultval =  sharedPreferences.getString("baseCounrtyCode",baseCounrtyCode)!!

        return defaultval

    }

    /**
     * Example: with map {"delivery":"fc1","common_foodCourt":"fc2"} and flow "delivery", slots
     * false gives "fc1", while slots true or null gives "fc2". A flow without its own entry also
     * falls back to "fc2".
     */
    fun getFoodCourtId(): String {
        val editor = appContext!!.getSharedPreferences("foodCourtIdsByFlow", MODE_PRIVATE)
        val json = editor.getString("foodCourtIdsByFlow", "{}")
        val map = Gson().fromJson(
            json,
            HashMap::class.java
        ) as? HashMap<String, String?>
        // The "{}" default parses to an empty map, giving "" when nothing has been saved.
        if (map!!.isEmpty()) {
            return ""
        }
        // Only an explicit false on enableSlots selects the per-flow key; null takes the common
        // key.
        if (flow != null && sharedInstance.location != null && sharedInstance.location!!.enableSlots == false) {
            return if (map[flow!!.id] != null) {
                map[flow!!.id]!!
            } else {
                if (map["common_foodCourt"] != null) {
                    map["common_foodCourt"]!!
                } else ""
            }
        } else {
            return if (map["common_foodCourt"] != null) {
                map["common_foodCourt"]!!
            } else ""
        }
    }

    fun hasPendingOrder(): Boolean {
        return CartManager2.instance.subscriptionOption != null
    }

    fun init(context: Context) {
        appContext = context
        sharedInstance.authManager = RequestManager()
        sharedInstance.preferenceStore = AppDatabase(context)
        sharedInstance.connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val userDetail = sharedInstance.preferenceStore!!.getAppData("usercred")
        // The stored value "None" means there are no saved credentials.
        if (userDetail != "None") {
            sharedInstance.authManager!!.storeUserData(userDetail)
        }
        val editor = context.getSharedPreferences("locationdto", MODE_PRIVATE)
        val json = editor.getString("locationdto", "")
        // An empty stored string leaves location null.
        sharedInstance.location = if (json!!.isEmpty()) null else Gson().fromJson(json, LocationDTO::class.java)
        // Must follow the location load, because the choice of key depends on
        // location.enableSlots.
        selectedFoodCourt = sharedInstance.getFoodCourtId()

        // Each init resets the subscription flag.
        CartManager2.instance.subscriptionFlag = false
    }

    fun isCafePass(): Boolean {
        return sharedInstance.flow?.id == "cafe_pass"
    }

    fun isPreorder(): Boolean {
        return sharedInstance.flow?.id == "preorder"
    }

    fun isDelivery(): Boolean {
        return sharedInstance.flow?.id == "delivery"
    }

    /**
     * Read-modify-write, so entries for other flows are kept. apply() writes to disk
     * asynchronously.
     */
    fun saveFoodCourt(context: Context, selectedFoodCourt: String) {
        val editor1 = context.getSharedPreferences("foodCourtIdsByFlow", MODE_PRIVATE)
        val json = editor1.getString("foodCourtIdsByFlow", "{}")
        val map = Gson().fromJson(
            json,
            HashMap::class.java
        ) as? HashMap<String, String?>
        if (sharedInstance.flow != null && sharedInstance.location != null && sharedInstance.location!!.enableSlots == false) {
            map?.put(sharedInstance.flow!!.id, selectedFoodCourt)
        } else {
            map?.put("common_foodCourt", selectedFoodCourt)
        }
        this.selectedFoodCourt = selectedFoodCourt
        val editor = context.getSharedPreferences("foodCourtIdsByFlow", MODE_PRIVATE)
        val json2: String = Gson().toJson(
            map!!
        )
        editor.edit().putString("foodCourtIdsByFlow", json2).apply()

    }

    fun getCurrencySymbol(): String {
        return if (currency?.symbol?.isNotEmpty() == true) {
            currency!!.symbol
        } else {
            // Uses a non-empty session currency first, then the location's currency, then a fixed
            // fallback symbol.
            location?.extras?.currency?.symbol ?: "\uffe1"
        }
    }

    val selectedFoodcourt: Foodcourts?
        get() {
            // Recomputed on every read. Returns null when the list is missing or no court has the
            // id, including "".
            val selectedId = sharedInstance.getFoodCourtId()
            return foodCourtList?.foodcourts_list?.find { foodCourts -> foodCourts.id == selectedId }
        }
    val foodCourtLabel: String?
        get() {
            return savedLabel
        }

    /** The location id that requests carry (see BaseRequest): the saved one, else the current location's. */
    val locationId: String?
        get() = if (!savedText.isNullOrEmpty()) savedText else if (location == null) "" else location!!.locationid

    val isSubscriptionFlow: Boolean
        get() = CartManager2.instance.subscriptionFlag

    /**
     * Whether the home screen shows the menu button in place of the view-only switch: the active
     * flow has a title, the location has slots switched off, the court books slots per
     * restaurant, or a slot is already chosen in the cart (the rule of the old home observer).
     */
    fun shouldShowMenuButton(): Boolean {
        // Checks run in order and the first true one wins. A chosen cart slot counts only when the
        // earlier checks all fail.
        if (flow?.title != null) return true
        if (location?.enableSlots == false) return true
        if (selectedFoodcourt?.extras?.restaurant_wise_slots == true) return true
        return CartManager2.instance.slot != null
    }

    companion object {

        /**
         * Created along with the class. All companion accessors return this same object.
         */
        @JvmField val sharedInstance = AppSession()
        @JvmField var firstRun = true

        /**
         * The lock covers only returning the reference, not access to the fields.
         */
        @JvmStatic
        @get:Synchronized
        val session: AppSession
            get() = sharedInstance

        /**
         * Never returns null, despite the nullable type.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppSession? {
            session
            return sharedInstance
        }
    }
}
