/*
 * Fetches the food court list for one chosen court and reports the outcome through a two-method
 * callback. The constructor only stores its inputs. execute takes the shared session's request
 * manager, builds a request from the saved location, saved address and push registration id, and
 * sends it. The reply handler writes the list and locations into the shared session before looking
 * for the chosen court, so the session is updated even when that court then goes to onFailure.
 */
package app.foodcourt;

import android.content.Context;

import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.fcm.FCMMessagingService;
import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;

import app.AppSession;
import app.libraries.ApiResponse;
import app.network.RequestCallback;
import app.network.RequestManager;
import kotlin.jvm.internal.Intrinsics;

public final class FoodcourtRequest {
    public final Context context;

    public final String foodcourtId;

    public final String accountId;

    public final String authToken;

    public final FoodcourtRequest.FoodcourtCallback callback;

    /**
     * Each reply that execute's handler receives ends in exactly one of these calls. A session
     * without a request manager gets onFailure and no request is sent.
     */
    public interface FoodcourtCallback {

        void onSuccess(Foodcourts foodcourts);

        void onFailure(String failureReason);

    }

    /**
     * Only context, foodcourtId and the callback are checked for null. accountId and authToken may
     * be null and go into the request as they are.
     */
    public FoodcourtRequest(Context context, String foodcourtId, String accountId, String authToken, FoodcourtRequest.FoodcourtCallback foodCourtAPIHelperContract) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(foodcourtId, "foodcourtId");
        Intrinsics.checkNotNullParameter(foodCourtAPIHelperContract, "foodCourtAPIHelperContract");

        this.context = context;
        this.foodcourtId = foodcourtId;
        this.accountId = accountId;
        this.authToken = authToken;
        this.callback = foodCourtAPIHelperContract;
    }

    /**
     * Loads the food court list (v2/app/foodcourt/list) with foodcourtId as the selected court,
     * accountId as the flow id and authToken as the flow extras. The reply replaces the session's
     * list and location, the court is saved as the selected one and handed to onSuccess; a court
     * missing from the reply or a failed request goes to onFailure.
     */
    public final void execute() {
        AppSession.Companion.getSession();
        final AppSession session = AppSession.sharedInstance;
        RequestManager requestManager = session.authManager;
        // With no request manager nothing is sent, and the failure uses the generic error string.
        if (requestManager == null) {
            callback.onFailure(context.getString(R.string.something_went_wrong));
            return;
        }
        // Coordinates are stored as the raw bits of a double, as the location service saves them.
        double latitude = Double.longBitsToDouble(context.getSharedPreferences("Latitude", 0).getLong("Latitude", 0L));
        // A missing preference reads as 0L, whose bits give 0.0, so a location that was never
        // saved becomes latitude and longitude 0.0.
        double longitude = Double.longBitsToDouble(context.getSharedPreferences("Longitude", 0).getLong("Longitude", 0L));
        Address address = null;
        try {
            // Address JSON that is absent, empty or fails to parse leaves address null; a parse
            // exception is only printed.
            String json = context.getSharedPreferences("b2c_address", 0).getString("b2c_address", null);
            if (json != null && json.length() != 0) {
                address = new Gson().fromJson(json, Address.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String pushId = "";
        try {
            // If reading the registration id throws, pushId keeps its initial value and the
            // request is still sent.
            pushId = "FCM=" + FCMMessagingService.NotificationHelper.INSTANCE.getSavedRegistrationId(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FoodCourtRequest request = new FoodCourtRequest(latitude, longitude, foodcourtId, pushId, accountId, null,
                authToken, address, null);
        requestManager.getFoodCourtList(new RequestCallback() {
            @Override
            public void deliver(String actionID, int what, String message, ApiResponse response) {
                // A list is accepted only for code 0 with a FoodCourtList payload. Any other reply
                // fails with the server message when it is non-empty, and otherwise with the
                // generic error string.
                FoodCourtList list = what == 0 && response != null && response.data instanceof FoodCourtList
                        ? (FoodCourtList) response.data : null;
                if (list == null) {
                    callback.onFailure(message != null && message.length() != 0 ? message
                            : context.getString(R.string.something_went_wrong));
                    return;
                }
                // The session list is replaced before the court lookup. Locations are replaced
                // only when the reply has them, so old locations survive a reply without any.
                session.foodCourtList = list;
                if (list.getLocations() != null) {
                    session.location = list.getLocations();
                }
                Foodcourts selected = null;
                if (list.getFoodcourts_list() != null) {
                    // Matching uses equals on foodcourtId against each court's id and stops at the
                    // first match.
                    for (Foodcourts foodcourt : list.getFoodcourts_list()) {
                        if (foodcourtId.equals(foodcourt.getId())) {
                            selected = foodcourt;
                            break;
                        }
                    }
                }
                if (selected == null) {
                    callback.onFailure(context.getString(R.string.restaurant_not_available));
                    return;
                }
                // The id is saved through the session and also set in memory before onSuccess
                // runs, so the callback already sees the new selection.
                session.saveFoodCourt(context, selected.getId());
                session.selectedFoodCourt = selected.getId();
                callback.onSuccess(selected);
            }
        }, request);
    }
}
