/*
 * Prepares the data an order details screen observes: a pre-booking, an allergen list, and the
 * sales, credits and payments totals. The public order field picks the source: when it is null the
 * data is a new booking taken from the shared cart and the signed-in user, otherwise it comes from
 * that order. Callers set order before initialize and setDietaryMap, since both recompute
 * isNewBooking from it and isUserSignedIn, isPreOrder and isMultiPreorder read that flag. Several
 * fields are second names for the same LiveData objects, so a value set through one name reaches
 * observers of the other.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.SalesCreditsData;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.account.Preorderdetails;
import com.pririnex.daldazo.models.menu.Allergen;
import com.pririnex.daldazo.models.menu.Dietaryinfo;
import com.pririnex.daldazo.models.menu.Dietarymap;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.models.prebooking.CollectionTime;
import com.pririnex.daldazo.models.prebooking.PreBooking;

import kotlin.jvm.internal.Intrinsics;

import app.AppSession;
import app.cart.CartManager2;
import app.discount.JsonMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class OrderDetailsViewModel extends AndroidViewModel {
    public boolean isNewBooking = true;
    public MutableLiveData<Integer> selectedPosition;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData<Boolean> visibilityFlag;
    public LiveData<ArrayList<Allergen>> allergens;
    public final MutableLiveData<ArrayList<SalesCreditsData>> salesData;
    public final MutableLiveData<ArrayList<SalesCreditsData>> creditsData;
    public final MutableLiveData<ArrayList<SalesCreditsData>> paymentsData;
    public ArrayList<String> allergenNames;
    public Order order;
    public PreBooking preBooking;
    public HashMap<String, Dietarymap> dietaryMap;
    public MutableLiveData<ArrayList<Allergen>> allergenList;

    /**
     * A new booking (no order handed in) lists the user's allergens; an existing order lists its
     * own.
     */
    public final void parseDietaryInfo(String dietaryJson) {
        // Recomputed from order on every call, so a change to order between calls switches the
        // branch taken below and the answer of isUserSignedIn.
        this.isNewBooking = this.order == null;
        HashMap parsedMap;
        // A parse failure or a result that is not a HashMap leaves an empty map, so the
        // existing-order branch then publishes an empty allergen list.
        try {
            Object parsed = new JsonMapper().fromJson(dietaryJson, new DietaryMapTypeToken().type);
            parsedMap = (HashMap) parsed;
        } catch (Exception e) {
            parsedMap = new HashMap<>();
        }
        this.dietaryMap = parsedMap;

        if (this.isNewBooking) {
            AppSession.Companion.getSession();
            User user = AppSession.sharedInstance.user;
            if (user != null) {
                HashMap<String,Allergen> dietaryInfo = user.getDietaryinfo();
                // With no dietary info on the user nothing is published and allergenList keeps its
                // previous value, as it also does when the session has no user.
                Collection<Allergen> collection =  dietaryInfo!=null?dietaryInfo.values(): null;
                if(collection!=null){
                    // Copies the list allergenList already holds, if any, adds the user's entries
                    // and publishes the result.
                    ArrayList<Allergen> current = this.allergenList.getValue();
                    ArrayList<Allergen> allergenList = current != null ? new ArrayList<>(current) : new ArrayList<>();
                    // Entries are appended, so repeated calls add the user's entries again: 2 held
                    // plus 3 from the user publishes 5, and a second call publishes 8.
                    allergenList.addAll(collection);
                    this.allergenList.setValue(allergenList);
                }
            }
        } else {
            ArrayList<Allergen> tempAllergyList = new ArrayList();

            // Only keys present in both the parsed map and the order's dietary info yield an
            // allergen, in the map's iteration order; keys found in only one of them are dropped.
            for(Map.Entry<String, Dietarymap> entry : this.dietaryMap.entrySet()) {
                String key = entry.getKey();
                Dietarymap value = entry.getValue();
                if (this.order.getDietaryinfo().containsKey(key)) {
                    Dietaryinfo dietaryinfo = (Dietaryinfo) this.order.getDietaryinfo().get(key);
                    // A missing entry gives a null severity, which also selects the danger image;
                    // for example codes 1, 2 and null give warning, danger and danger.
                    Integer severityCode = dietaryinfo != null ? dietaryinfo.getSeverity_code() : null;
                    // severity 1 shows the warning image, anything else the danger image
                    String imageUrl;
                    try {
                        if (severityCode == null || severityCode.intValue() != 1) {
                            imageUrl = value.getDanger();
                        } else {
                            imageUrl = value.getWarning();
                        }
                        // A null image URL throws here and, like any other exception while picking
                        // the image, is replaced by an empty string.
                        Intrinsics.checkNotNull(imageUrl);
                    } catch (Exception e) {
                        imageUrl = "";
                    }
                    Allergen allergen = new Allergen();
                    allergen.setName(value.getName());
                    allergen.setImageurl(imageUrl);
                    // Severity only picks the image; every allergen built here carries code 0.
                    allergen.setSeverity_code(0);
                    tempAllergyList.add(allergen);
                }
            }

            // Unlike the new-booking branch, this replaces the whole list, and an empty list is
            // still published.
            this.allergenList.setValue(tempAllergyList);
        }
    }
    public final void loadOrderDetails() {
        this.isNewBooking = this.order == null;
        if (this.isNewBooking) {
            AppSession.Companion.getSession();
            // The session's enabled flag is set to TRUE each time a new booking is loaded, before
            // the cart is read.
            AppSession.sharedInstance.enabled = Boolean.TRUE;
            CartManager2 cartManager = CartManager2.instance;
            this.preBooking = cartManager.preBooking;
            // When the cart hides all prices, the three totals are not set and keep any earlier
            // values; a cart without checkout extras publishes null to each.
            if (!cartManager.allPricesHidden()) {
                this.salesData.setValue(cartManager.checkoutOrderExtras!=null?cartManager.checkoutOrderExtras.getSalesData():null);
                this.creditsData.setValue(cartManager.checkoutOrderExtras!=null?cartManager.checkoutOrderExtras.getCreditsData():null);
                this.paymentsData.setValue(cartManager.checkoutOrderExtras!=null?cartManager.checkoutOrderExtras.getPaymentsData():null);
            }
        } else {
            // Here order is non-null, so the name comes from its pre-order details when they are
            // present and the name is non-null, and otherwise from the restaurant.
            String restaurantName =this.order!=null && order.getPreorderdetails() != null?
                    order.getPreorderdetails().getName():
                    this.order.getRestaurant().getName();

            if (restaurantName == null) {
                restaurantName = this.order.getRestaurant().getName();
            }

            CollectionTime collectionTime = null;
            if (this.order != null && this.order.getPreorderdetails() != null) {
                collectionTime = this.order.getPreorderdetails().getCollectiontime();
            }
            // A missing collection time becomes one built from three empty strings, so preBooking
            // never holds a null collection time.
            if (collectionTime == null) {
                collectionTime = new CollectionTime("", "", "");
            }

            // Only the restaurant name and the collection time come from the order; the other
            // arguments are fixed empty or default values.
            this.preBooking = new PreBooking("",
                    "",
                    restaurantName,
                    new ArrayList<String>(),
                    "",
                    null,
                    collectionTime,
                    "",
                    false);
            // Orders with hidden prices leave the totals unset.
            if (this.order != null && !this.order.getHideprice()) {
                this.salesData.setValue(this.order != null ? this.order.getSalesData() : null);
                this.creditsData.setValue(this.order != null ? this.order.getCreditsData() : null);
                this.paymentsData.setValue(this.order != null ? this.order.getPaymentsData() : null);
            }
        }

    }
    /** Ids of the orders shown, matched against order status pushes. */
    public final ArrayList<String> orderIds = new ArrayList<>();
    /** An order was served: the ETA timer stops. */
    public final MutableLiveData<Boolean> orderServed;
    /** Text of the ETA countdown. */
    public final MutableLiveData<String> remainingTime = new MutableLiveData<>();
    public final MutableLiveData<Boolean> timerVisible = new MutableLiveData<>();
    // The checkout success screen's names for the streams above.
    public final MutableLiveData<Integer> pageIndicator;
    public final LiveData<ArrayList<Allergen>> ordersResponse;
    public final MutableLiveData<ArrayList<SalesCreditsData>> itemsResponse;
    public final MutableLiveData<ArrayList<SalesCreditsData>> qrResponse;
    public final MutableLiveData<ArrayList<SalesCreditsData>> servedResponse;

    public OrderDetailsViewModel(Application myApplication) {
        super(myApplication);
        this.selectedPosition = new MutableLiveData();
        this.titleText = new MutableLiveData();
        this.visibilityFlag = new MutableLiveData();
        this.allergenNames = new ArrayList();
        this.dietaryMap = new HashMap();
        this.allergenList = new MutableLiveData();
        // allergens is the same object as allergenList, and ordersResponse below is the same
        // again, so one setValue in parseDietaryInfo reaches observers under all three names.
        this.allergens = this.allergenList;
        this.salesData = new MutableLiveData();
        this.creditsData = new MutableLiveData();
        this.paymentsData = new MutableLiveData();
        // pageIndicator shares selectedPosition, so setCurrentPage and selectPosition feed one
        // stream.
        this.pageIndicator = this.selectedPosition;
        // The screen's name for the served stream the QR pages set (PaymentSuccessFragment).
        this.orderServed = this.visibilityFlag;
        this.ordersResponse = this.allergens;
        // itemsResponse, qrResponse and servedResponse are the sales, credits and payments streams
        // under other names, so the same values reach observers of both.
        this.itemsResponse = this.salesData;
        this.qrResponse = this.creditsData;
        this.servedResponse = this.paymentsData;
    }

    /** True when the screen shows the order just placed (no order handed in). */
    public final boolean isFromCheckout() {
        return this.order == null;
    }

    public final void initialize() {
        loadOrderDetails();
    }

    public final void setDietaryMap(String dietaryJson) {
        parseDietaryInfo(dietaryJson);
    }

    public final void setCurrentPage(int page) {
        selectPosition(page);
    }

    /** A pre-order of a location that takes pre-orders over several dates (frontend extra enableMultiDatePreorder). */
    public final boolean isMultiPreorder() {
        // False unless isPreOrder holds and every level down to the flag is present;
        // Boolean.TRUE.equals also turns a null flag into false.
        com.pririnex.daldazo.models.location.LocationDTO location = AppSession.sharedInstance.location;
        return isPreOrder() && location != null && location.getGeneralsettings() != null
                && location.getGeneralsettings().getFrontendExtras() != null
                && Boolean.TRUE.equals(location.getGeneralsettings().getFrontendExtras().getEnableMultiDatePreorder());
    }

    public final boolean isPreOrder() {
        return isUserSignedIn();
    }

    public final boolean isUserSignedIn() {
        // An existing order always answers false; a new booking defers to the session's pre-order
        // state, which isPreOrder also returns.
        if (!this.isNewBooking) {
            return false;
        } else {
            AppSession.Companion.getSession();
            return AppSession.sharedInstance.isPreorder();
        }
    }

    public final void selectPosition(int position) {
        this.selectedPosition.setValue(position);
    }
}
