package app

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.net.ConnectivityManager
import app.cart.CartManager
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
    private var user: User? = null
    private var authManager: RequestManager? = null
    private var preferenceStore: AppDatabase? = null
    private var foodCourtId: String? = null
    private var flag: Boolean = false
    private var label: String? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var enabled: Boolean? = false
    private var active: Boolean? = false

    private var otpActivity: OTPVerificationActivity? = null
    private var appContext: Context? = null

    private var connectivityManager: ConnectivityManager? = null

    var location: LocationDTO? = null

    var flow: Flow? = null

    var foodCourtList: FoodCourtList? = null
    var selectedFoodCourt: String? = ""
    var savedLabel: String? = ""
    var savedText: String? = ""
    var currency: Currency? = null

    fun getBaseCountryCode():String{
        val sharedPreferenceEditor = this.appContext!!.getSharedPreferences("baseCounrtyCode", Context.MODE_PRIVATE)
        val sharedPreferences = sharedPreferenceEditor
        var baseCounrtyCode = ""
        // The stored value wins; this default is used only when none is stored. Base "jumpr" with
        // nothing stored gives "AU", and an unknown base gives "GB".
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
     * Requires init() to have set appContext. Stored JSON that is not an object makes the cast
     * yield null, and the !! then throws.
     */
    fun getFoodCourtId(): String {
        val editor = appContext!!.getSharedPreferences("foodCourtIdsByFlow", MODE_PRIVATE)
        val json = editor.getString("foodCourtIdsByFlow", "{}")
        val map = Gson().fromJson(
            json,
            HashMap::class.java
        ) as? HashMap<String, String?>
        if (map!!.isEmpty()) {
            return ""
        }
        // Per-flow ids are used only when enableSlots is exactly false; null or true use the
        // common key. This matches the key choice in saveFoodCourt.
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
        return CartManager.instance.subscriptionOption != null
    }

    /**
     * Must run before anything reading appContext.
     */
    fun init(context: Context) {
        appContext = context
        sharedInstance.authManager = RequestManager()
        sharedInstance.preferenceStore = AppDatabase(context)
        sharedInstance.connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val userDetail = sharedInstance.preferenceStore!!.getAppData("usercred")
        // "None" from getAppData means no stored credentials.
        if (userDetail != "None") {
            sharedInstance.authManager!!.storeUserData(userDetail)
        }
        val editor = context.getSharedPreferences("locationdto", MODE_PRIVATE)
        val json = editor.getString("locationdto", "")
        // Location must load before getFoodCourtId below, because enableSlots decides which key it
        // reads.
        sharedInstance.location = if (json!!.isEmpty()) null else Gson().fromJson(json, LocationDTO::class.java)
        selectedFoodCourt = sharedInstance.getFoodCourtId()

        CartManager.instance.subscriptionFlag = false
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

    fun saveFoodCourt(context: Context, selectedFoodCourt: String) {
        val editor1 = context.getSharedPreferences("foodCourtIdsByFlow", MODE_PRIVATE)
        val json = editor1.getString("foodCourtIdsByFlow", "{}")
        val map = Gson().fromJson(
            json,
            HashMap::class.java
        ) as? HashMap<String, String?>
        // Writes under the same key getFoodCourtId would read for the current flow and slot
        // setting.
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
        // apply() writes asynchronously, but this.selectedFoodCourt is already updated.
        editor.edit().putString("foodCourtIdsByFlow", json2).apply()

    }

    fun getCurrencySymbol(): String {
        return if (currency?.symbol?.isNotEmpty() == true) {
            currency!!.symbol
        } else {
            // Falls back from the session currency to the location's, then to a fixed symbol.
            location?.extras?.currency?.symbol ?: "\uffe1"
        }
    }

    val selectedFoodcourt: Foodcourts?
        get() {
            // Recomputed from stored preferences on every access.
            val selectedId = sharedInstance.getFoodCourtId()
            return foodCourtList?.foodcourts_list?.find { foodCourts -> foodCourts.id == selectedId }
        }
    val foodCourtLabel: String?
        get() {
            return savedLabel
        }

    companion object {

        private val sharedInstance = AppSession()
        var firstRun = true

        @get:Synchronized
        val session: AppSession
            get() = sharedInstance

        @JvmStatic
        @Synchronized
        fun getInstance(): AppSession? {
            session
            return sharedInstance
        }
    }
}
