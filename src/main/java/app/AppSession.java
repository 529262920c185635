package app;

import android.content.Context;
import android.net.ConnectivityManager;

import app.cart.CartManager2;
import app.network.RequestManager;
import app.storage.AppDatabase;

import com.google.gson.Gson;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.location.Currency;
import com.pririnex.daldazo.models.location.LocationDTO;

import java.util.Date;
import java.util.HashMap;

import static android.content.Context.MODE_PRIVATE;

/**
 * The one session of the app. Callers reach it in many static forms (sharedInstance, instance, session,
 * companion, Companion.getSession(), getInstance(), ...); all of them lead to the same object.
 */
public class AppSession {
    public User user;
    public RequestManager authManager;
    /** Other names callers use for {@link #authManager}. */
    public RequestManager requestManager;
    public RequestManager apiClient;
    public AppDatabase preferenceStore;
    /** Other names callers use for {@link #preferenceStore}. */
    public AppDatabase dbHelper;
    public AppDatabase database;
    public String foodCourtId;
    public String userAgent;
    public boolean flag;
    public String label;
    public Date startDate;
    public Date endDate;
    public Boolean enabled = false;
    public Boolean active = false;

    /** The OTP screen while it is shown (an OTPVerificationActivity), for the SMS receiver; null otherwise. */
    public android.app.Activity otpActivity;
    public Context appContext;
    /** Another name callers use for {@link #appContext}. */
    public Context context;

    public ConnectivityManager connectivityManager;

    public LocationDTO location;

    public Flow flow;

    public FoodCourtList foodCourtList;
    public String selectedFoodCourt = "";
    public String savedLabel = "";
    public String savedText = "";
    public Currency currency;

    public boolean firstTime = true;
    public boolean isCafePassFlag;
    public Object cachedMenu;
    public Object pendingSearchResult;
    public Date lastRefreshTime;
    public Boolean refreshRequired;

    public static final AppSession sharedInstance = new AppSession();
    public static final AppSession instance = sharedInstance;
    public static final AppSession INSTANCE = sharedInstance;
    public static final AppSession session = sharedInstance;
    public static final AppSession shared = sharedInstance;
    public static final AppSession current = sharedInstance;
    public static final SessionHolder companion = new SessionHolder();
    public static final Companion Companion = new Companion();
    public static boolean firstRun = true;

    /** The static accessors, also reachable through the {@link #companion} field. */
    public static class SessionHolder {
        public static AppSession getSession() { return sharedInstance; }
        public static AppSession getInstance() { return sharedInstance; }
        public static AppSession getSharedInstance() { return sharedInstance; }
        public static AppSession get() { return sharedInstance; }
        public static AppSession clear() { return sharedInstance; }
        public static AppSession refresh() { return sharedInstance; }
        public static AppSession ensureInstance() { return sharedInstance; }
        public static AppSession ensureInitialized() { return sharedInstance; }
    }

    public static final class Companion extends SessionHolder {
    }

    public static synchronized AppSession getSession() { return sharedInstance; }
    public static synchronized AppSession getInstance() { return sharedInstance; }
    public static AppSession getSharedInstance() { return sharedInstance; }
    public static AppSession ensureInstance() { return sharedInstance; }
    public static AppSession ensureInitialized() { return sharedInstance; }
    public static AppSession ensureLoaded() { return sharedInstance; }
    public static AppSession ensureSession() { return sharedInstance; }
    public static AppSession refreshSession() { return sharedInstance; }
    public static AppSession refresh() { return sharedInstance; }

    public String getBaseCountryCode() {
        android.content.SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("baseCounrtyCode", MODE_PRIVATE);
        String baseCounrtyCode;
        // The stored value wins; this default is used only when none is stored. Base "jumpr" with
        // nothing stored gives "AU", and an unknown base gives "GB".
        switch (AppUtils.getBase()) {
            case "foodforme": baseCounrtyCode = "NZ"; break;
            case "daldazo": baseCounrtyCode = "IN"; break;
            case "jumpr": baseCounrtyCode = "AU"; break;
            case "foodbook": baseCounrtyCode = "IN"; break;
            default: baseCounrtyCode = "GB";
        }
        return sharedPreferences.getString("baseCounrtyCode", baseCounrtyCode);
    }

    /**
     * Requires init() to have set appContext.
     */
    @SuppressWarnings("unchecked")
    public String getFoodCourtId() {
        android.content.SharedPreferences editor = appContext.getSharedPreferences("foodCourtIdsByFlow", MODE_PRIVATE);
        String json = editor.getString("foodCourtIdsByFlow", "{}");
        HashMap<String, String> map = new Gson().fromJson(json, HashMap.class);
        if (map.isEmpty()) {
            return "";
        }
        // Per-flow ids are used only when enableSlots is exactly false; null or true use the
        // common key. This matches the key choice in saveFoodCourt.
        if (flow != null && sharedInstance.location != null && Boolean.FALSE.equals(sharedInstance.location.getEnableSlots())) {
            if (map.get(flow.getId()) != null) {
                return map.get(flow.getId());
            }
        }
        return map.get("common_foodCourt") != null ? map.get("common_foodCourt") : "";
    }

    public boolean hasPendingOrder() {
        return CartManager2.instance.subscriptionOption != null;
    }

    /**
     * Must run before anything reading appContext.
     */
    public void init(Context context) {
        appContext = context;
        this.context = context;
        authManager = requestManager = apiClient = new RequestManager();
        preferenceStore = dbHelper = database = new AppDatabase(context);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        String userDetail = preferenceStore.getAppData("usercred");
        // "None" from getAppData means no stored credentials.
        if (!"None".equals(userDetail)) {
            authManager.storeUserData(userDetail);
        }
        String json = context.getSharedPreferences("locationdto", MODE_PRIVATE).getString("locationdto", "");
        // Location must load before getFoodCourtId below, because enableSlots decides which key it
        // reads.
        location = json.isEmpty() ? null : new Gson().fromJson(json, LocationDTO.class);
        selectedFoodCourt = getFoodCourtId();

        CartManager2.instance.subscriptionFlag = false;
    }

    public boolean isCafePass() {
        return flow != null && "cafe_pass".equals(flow.getId());
    }

    public boolean isPreorder() {
        return flow != null && "preorder".equals(flow.getId());
    }

    public boolean isDelivery() {
        return flow != null && "delivery".equals(flow.getId());
    }

    @SuppressWarnings("unchecked")
    public void saveFoodCourt(Context context, String selectedFoodCourt) {
        android.content.SharedPreferences editor = context.getSharedPreferences("foodCourtIdsByFlow", MODE_PRIVATE);
        HashMap<String, String> map = new Gson().fromJson(editor.getString("foodCourtIdsByFlow", "{}"), HashMap.class);
        // Writes under the same key getFoodCourtId would read for the current flow and slot
        // setting.
        if (flow != null && location != null && Boolean.FALSE.equals(location.getEnableSlots())) {
            map.put(flow.getId(), selectedFoodCourt);
        } else {
            map.put("common_foodCourt", selectedFoodCourt);
        }
        this.selectedFoodCourt = selectedFoodCourt;
        // apply() writes asynchronously, but this.selectedFoodCourt is already updated.
        editor.edit().putString("foodCourtIdsByFlow", new Gson().toJson(map)).apply();
    }

    public String getCurrencySymbol() {
        if (currency != null && currency.getSymbol() != null && !currency.getSymbol().isEmpty()) {
            return currency.getSymbol();
        }
        // Falls back from the session currency to the location's, then to a fixed symbol.
        if (location != null && location.getExtras() != null && location.getExtras().getCurrency() != null) {
            return location.getExtras().getCurrency().getSymbol();
        }
        return "\uffe1";
    }

    /** Recomputed from stored preferences on every access. */
    public Foodcourts getSelectedFoodcourt() {
        if (foodCourtList == null || foodCourtList.getFoodcourts_list() == null) {
            return null;
        }
        String selectedId = getFoodCourtId();
        for (Foodcourts foodCourts : foodCourtList.getFoodcourts_list()) {
            if (selectedId.equals(foodCourts.getId())) {
                return foodCourts;
            }
        }
        return null;
    }

    public Foodcourts getFoodcourt() { return getSelectedFoodcourt(); }

    public String getFoodCourtLabel() { return savedLabel; }

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public RequestManager getAuthManager() { return authManager; }
    public RequestManager getRequestManager() { return authManager; }
    public AppDatabase getPreferenceStore() { return preferenceStore; }
    public AppDatabase getUserPrefs() { return preferenceStore; }
    public Context getAppContext() { return appContext; }
    public ConnectivityManager getConnectivityManager() { return connectivityManager; }
    public android.app.Activity getOtpActivity() { return otpActivity; }
    public void setOtpActivity(android.app.Activity otpActivity) { this.otpActivity = otpActivity; }
    public LocationDTO getLocation() { return location; }
    public void setLocation(LocationDTO location) { this.location = location; }
    public LocationDTO getCurrentLocationDTO() { return location; }
    public void setCurrentLocationDTO(LocationDTO location) { this.location = location; }
    /** The location id that requests carry (see BaseRequest): the saved one, else the current location's. */
    public String getLocationId() {
        if (savedText != null && !savedText.isEmpty()) return savedText;
        return location == null ? "" : location.getLocationid();
    }
    public Flow getFlow() { return flow; }
    public void setFlow(Flow flow) { this.flow = flow; }
    public Flow getCurrentFlow() { return flow; }
    public FoodCourtList getFoodCourtList() { return foodCourtList; }
    public void setFoodCourtList(FoodCourtList foodCourtList) { this.foodCourtList = foodCourtList; }
    public FoodCourtList getFoodcourts() { return foodCourtList; }
    public String getSelectedFoodCourt() { return selectedFoodCourt; }
    public void setSelectedFoodCourt(String selectedFoodCourt) { this.selectedFoodCourt = selectedFoodCourt; }
    public String getSavedLabel() { return savedLabel; }
    public void setSavedLabel(String savedLabel) { this.savedLabel = savedLabel; }
    public String getSavedText() { return savedText; }
    public void setSavedText(String savedText) { this.savedText = savedText; }
    public Currency getCurrency() { return currency; }
    public void setCurrency(Currency currency) { this.currency = currency; }
    public Boolean getEnabled() { return enabled; }
    public void setEnabled(Boolean enabled) { this.enabled = enabled; }
    public Boolean isEnabled() { return enabled; }
    public Boolean getActive() { return active; }
    public void setActive(Boolean active) { this.active = active; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public boolean getFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public boolean getFirstTime() { return firstTime; }
    public void setFirstTime(boolean firstTime) { this.firstTime = firstTime; }
    public boolean isSubscriptionFlow() { return CartManager2.instance.subscriptionFlag; }
    public boolean isPreScheduled() { return isPreorder(); }
    public boolean isDeliveryEnabled() { return isDelivery(); }
    public Date getLastRefreshTime() { return lastRefreshTime; }
    public void setLastRefreshTime(Date lastRefreshTime) { this.lastRefreshTime = lastRefreshTime; }
    public Boolean getRefreshRequired() { return refreshRequired; }
    public void setRefreshRequired(Boolean refreshRequired) { this.refreshRequired = refreshRequired; }
    public String getCountryCode() { return getBaseCountryCode(); }

    /**
     * Whether the home screen shows the menu button in place of the view-only switch: the active
     * flow has a title, the location has slots switched off, the court books slots per
     * restaurant, or a slot is already chosen in the cart (the rule of the old home observer).
     */
    public boolean shouldShowMenuButton() {
        if (flow != null && flow.getTitle() != null) return true;
        if (location != null && Boolean.FALSE.equals(location.getEnableSlots())) return true;
        Foodcourts foodcourt = getSelectedFoodcourt();
        if (foodcourt != null && foodcourt.getExtras() != null && foodcourt.getExtras().getRestaurant_wise_slots()) return true;
        return app.cart.CartManager2.instance.slot != null;
    }
}
