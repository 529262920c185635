/*
 * Turns screen actions into server calls and routes each reply back to the RequestCallback that
 * asked. Every send method first calls trackRequest, which keeps a per-requester count in
 * pendingCounts. Each reply goes out through notifyCallback or notifyCallbackWithData, which
 * deliver only while that count exists and then lower it, so removeRequester silences replies
 * still in flight. Legacy actions use this object as the listener and come back through
 * onResponse. onResponse branches on the result field and the action id, and may save login data,
 * the server-to-device time offset and server commands in the session's AppDatabase before
 * delivering. Other calls reply through separate handler objects that call back into the notify
 * methods.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.AddressRequest;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.UnifiedPageRequest;
import com.pririnex.daldazo.models.account.GenericAppControllerDTO;
import com.pririnex.daldazo.models.account.WalletRequest;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;
import com.pririnex.daldazo.models.foodcourt.SlotBookingRequest;
import com.pririnex.daldazo.models.login.AuthRequest;
import com.pririnex.daldazo.models.menu.MenuRequest;
import com.pririnex.daldazo.models.menu.RatingRequest;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.libraries.ApiResponse;
import app.storage.AppDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.pririnex.daldazo.models.LinkedSodexoRequest;
import com.pririnex.daldazo.models.location.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and dispatches API requests and routes their responses back to the
 * requesting {@link RequestCallback}, counting outstanding requests per requester.
 */
public final class RequestManager implements ResponseListener {

    /**
     * Seconds of server time minus device time, truncated toward zero. handleFetchMenu sets it
     * from the time field, and storeUserData sets it after saveLoginData or handleSignup add
     * timediff. buildTimeDiffJson writes it out.
     */
    public int timeDiff;
    /**
     * Read and written through getReferenceId and setReferenceId. The card transaction-status
     * request sends it under linkid.
     */
    public String linkId;

    /** The sign-up request built last, kept for a later resend. */
    public AuthRequest authRequest;
    /** Labels of mandatory fields left empty by the last buildRequiredRequest. */
    private final ArrayList<String> missingFields = new ArrayList<>();

    /**
     * Outstanding reply count per requester. trackRequest adds one per send, and each delivery
     * takes one away, removing the entry instead of storing zero, so a present key maps to at
     * least 1. A requester with no entry gets no callbacks at all.
     */
    public final HashMap<RequestCallback, Integer> pendingCounts = new HashMap<>();

    /**
     * Replies sent with this object as listener arrive here. A result of "success" branches on
     * actionID. "fail", or an errorKind of 400, delivers the extras message with kind 2. Any other
     * result delivers a fixed message with kind 1. A reply with no result field but an errorKind
     * of 200 is passed through whole with kind 0. An exception from any branch or helper lands in
     * the catch and becomes kind 1.
     */
    @Override
    public void onResponse(RequestCallback requesterID, int errorKind, JSONObject jsonObject, String actionID) {
        Intrinsics.checkNotNullParameter(requesterID, "requesterID");
        Intrinsics.checkNotNullParameter(actionID, "actionID");
        try {
            String string;
            if (jsonObject.has("result")) {
                string = jsonObject.getString("result");
                Intrinsics.checkNotNullExpressionValue(string, "jsonData.getString(AppConstants.PARAM_RESULT)");
            } else if (errorKind == 200) {
                String jsonText = jsonObject.toString();
                Intrinsics.checkNotNullExpressionValue(jsonText, "jsonData.toString()");
                notifyCallback(requesterID, actionID, 0, jsonText);
                return;
            } else {
                // An empty result never equals "success" or "fail". It reaches the fail branch
                // only when errorKind is 400, and otherwise gets the generic kind-1 message.
                string = "";
            }
            if (Intrinsics.areEqual(string, "success")) {
                String string2;
                // In Java the position of default does not matter. Listed actions that break fall
                // through to the shared step after the if chain, which delivers extras as a
                // string. A success for an action not named here returns with no callback, so that
                // requester's count is not lowered.
                switch (actionID) {
                    case "ONLINERECHARGE":
                    case "FEEDBACKEENDPOINTCHECK":
                        // For these two actions extras must be an object. getJSONObject throws
                        // otherwise, and the requester gets the kind-1 reply from the catch.
                        string2 = jsonObject.getJSONObject("extras").toString();
                        Intrinsics.checkNotNullExpressionValue(string2, "jsonData.getJSONObject(\"extras\").toString()");
                        notifyCallback(requesterID, actionID, 0, string2);
                        return;
                    case "CHECKSODEXOTXNSTATUS":
                    case "GETSODEXOBALANCE":
                    case "LINKSODEXOCARD":
                    case "DELINKSODEXOCARD":
                    case "LOGOUT":
                    case "ORDERHISTORY":
                    case "USERPREFERENCELIST":
                    case "USERPREFERENCEUPDATE":
                        // break leaves the switch and reaches the getString of extras below. These
                        // actions therefore get extras as text, whether it arrived as an object or
                        // a string.
                        break;
                    default:
                        return;
                    case "ORDERSTATUS":
                        // Delivers only the nested orderlist_status string, not the whole extras
                        // object.
                        string2 = jsonObject.getJSONObject("extras").getString("orderlist_status");
                        Intrinsics.checkNotNullExpressionValue(string2, "jsonData.getJSONObject(\"…tring(\"orderlist_status\")");
                        notifyCallback(requesterID, actionID, 0, string2);
                        return;
                    case "LOGINANDLISTLOCATION":
                        handleLoginAndListLocation(requesterID, jsonObject);
                        return;
                    case "LOGIN": {
                        // Login data is stored before the requester hears "success", so its
                        // callback can read the saved user details at once.
                        JSONObject loginExtras = jsonObject.getJSONObject("extras");
                        Intrinsics.checkNotNullExpressionValue(loginExtras, "loginExtras");
                        saveLoginData(loginExtras);
                        notifyCallback(requesterID, "LOGIN", 0, "success");
                        return;
                    }
                    case "CHECKANDPUSHMULTIPLEORDERS":
                        string2 = jsonObject.getJSONObject("extras").toString();
                        Intrinsics.checkNotNullExpressionValue(string2, "mainExtras.toString()");
                        notifyCallback(requesterID, "CHECKANDPUSHMULTIPLEORDERS", 0, string2);
                        return;
                    case "PLACEMULTIPLEORDERS": {
                        JSONObject mainExtras = jsonObject.getJSONObject("extras");
                        // Delivers the orderextras object when extras has one, else the whole
                        // extras object.
                        if (mainExtras.has("orderextras")) {
                            string2 = mainExtras.getJSONObject("orderextras").toString();
                            Intrinsics.checkNotNullExpressionValue(string2, "orderExtras.toString()");
                        } else {
                            string2 = mainExtras.toString();
                            Intrinsics.checkNotNullExpressionValue(string2, "mainExtras.toString()");
                        }
                        notifyCallback(requesterID, "PLACEMULTIPLEORDERS", 0, string2);
                        return;
                    }
                    case "SIGNUP":
                        handleSignup(requesterID, jsonObject);
                        return;
                    case "GETREFERRALDETAILS":
                        // Unlike most actions, this passes the full reply, result field included.
                        string2 = jsonObject.toString();
                        Intrinsics.checkNotNullExpressionValue(string2, "jsonData.toString()");
                        notifyCallback(requesterID, actionID, 0, string2);
                        return;
                    case "UPDATEPASSWORD": {
                        // Saves only {"timediff":N}, built from this object's timeDiff, as the
                        // user details.
                        AppSession.Companion.getSession();
                        AppDatabase db = AppSession.sharedInstance.preferenceStore;
                        Intrinsics.checkNotNull(db);
                        db.saveUserDetails(buildTimeDiffJson());
                        notifyCallback(requesterID, "UPDATEPASSWORD", 0, "success");
                        return;
                    }
                    case "GETRECHARGEMODE": {
                        JSONObject mainExtras = jsonObject.getJSONObject("extras");
                        // The embedded login data is saved and then removed, so the requester
                        // receives extras without it.
                        if (mainExtras.has("loginextras")) {
                            JSONObject loginextras = mainExtras.getJSONObject("loginextras");
                            Intrinsics.checkNotNullExpressionValue(loginextras, "loginextras");
                            saveLoginData(loginextras);
                            mainExtras.remove("loginextras");
                        }
                        string2 = mainExtras.toString();
                        Intrinsics.checkNotNullExpressionValue(string2, "mainExtras.toString()");
                        notifyCallback(requesterID, "GETRECHARGEMODE", 0, string2);
                        return;
                    }
                    case "CHECKONLINERECHARGE":
                        checkOnlineRecharge(requesterID, jsonObject);
                        return;
                    case "FETCHCAMPAIGNDETAILS": {
                        JSONObject extras = jsonObject.getJSONObject("extras");
                        // Delivers just the campid string. A missing campid throws and becomes the
                        // kind-1 reply.
                        String campID = extras.getString("campid");
                        Intrinsics.checkNotNullExpressionValue(campID, "campID");
                        notifyCallback(requesterID, "FETCHCAMPAIGNDETAILS", 0, campID);
                        return;
                    }
                    case "VERIFYMOB":
                        handleVerifyMobile(requesterID, jsonObject);
                        return;
                    case "CHANGEPASSWORD":
                        notifyCallback(requesterID, actionID, 0, "success");
                        return;
                    case "FETCHMENU":
                        handleFetchMenu(requesterID, jsonObject);
                        return;
                }
            } else if (Intrinsics.areEqual(string, "fail") || errorKind == 400) {
                String message = jsonObject.getString("extras");
                // An "invalid cookie" message goes to AppUtils.onInvalidCookie and the requester
                // gets no callback, so its count stays as it was.
                if (Intrinsics.areEqual(message, "invalid cookie")) {
                    AppUtils.onInvalidCookie();
                    return;
                } else {
                    // For orders the requester gets the whole failed reply, so it can read more
                    // than the message.
                    if (Intrinsics.areEqual(actionID, "PLACEMULTIPLEORDERS")) {
                        message = jsonObject.toString();
                        Intrinsics.checkNotNullExpressionValue(message, "jsonData.toString()");
                    } else {
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                    }
                    notifyCallback(requesterID, actionID, 2, message);
                    return;
                }
            } else {
                notifyCallback(requesterID, actionID, 1, "Oops something went wrong, Please try again");
                return;
            }
            // Shared success step for the actions that break out of the switch.
            String extras = jsonObject.getString("extras");
            Intrinsics.checkNotNullExpressionValue(extras, "jsonData.getString(\"extras\")");
            notifyCallback(requesterID, actionID, 0, extras);
        } catch (Exception e) {
            e.printStackTrace();
            notifyCallback(requesterID, actionID, 1, "Sorry Please try again");
            // Only the multiple-order check writes a Crashlytics log line, holding the cart's
            // payment method, the raw reply and the exception message, and then records the
            // exception.
            if (Intrinsics.areEqual(actionID, "CHECKANDPUSHMULTIPLEORDERS")) {
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                StringBuilder sb = new StringBuilder();
                sb.append("USER_SERVICE:CHECK_AND_PUSH_MULTIPLE_ORDERS:ERROR:ERR030:PAYMENT_OPTION:");
                CartManager2.CartHolder holder = CartManager2.companion;
                sb.append(CartManager2.instance.paymentMethod);
                sb.append(":RESPONSE:");
                sb.append(jsonObject);
                sb.append(":Exception Occured:");
                sb.append(e.getMessage());
                instance.log(sb.toString());
                FirebaseCrashlytics.getInstance().recordException(e);
                jsonObject.toString();
            }
        }
    }

    /**
     * With a pending order in the session, the request goes to checkandsubscribe with
     * merchantOrderId as paymentid. Otherwise it goes to checkandpushmultipleorders with the
     * payment ids as a JSON array, e.g. ["p1","p2"]. Either way the reply comes back as
     * CHECKANDPUSHMULTIPLEORDERS.
     */
    public final void checkAndPushMultipleOrders(RequestCallback objectID, ArrayList<String> mPaymentID, String merchantOrderId) {
        try {
            Object paymentId = merchantOrderId;
            trackRequest(objectID);
            // The body starts as the serialized BaseRequest, and the cookie from the cookie
            // preferences is added on top.
            JSONObject body = new JSONObject(new Gson().toJson(new BaseRequest()));
            String action = "v2/app/service/checkandpushmultipleorders";
            try {
                AppSession.Companion.getSession();
                AppSession session = AppSession.sharedInstance;
                Context context = session.appContext;
                Intrinsics.checkNotNull(context);
                body.put("cookie", context.getSharedPreferences("cookie", 0).getString("cookie", ""));
                AppSession.Companion.getSession();
                if (session.hasPendingOrder()) {
                    action = "v2/app/service/checkandsubscribe";
                } else {
                    paymentId = new JSONArray(new Gson().toJson(mPaymentID));
                }
                body.put("paymentid", paymentId);
            } catch (Exception e) {
                e.printStackTrace();
                Objects.toString(mPaymentID);
            }
            ApiRequest apiRequest = new ApiRequest(this, objectID, "CHECKANDPUSHMULTIPLEORDERS");
            apiRequest.dispatch(action, body);
        } catch (Throwable th) {
            // Checked exceptions from JSONObject or Gson are rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Asks for a card transaction status. The payment id is added only when str2 is non-null, and
     * linkid, taken from the linkId field, only when str is non-null. The success reply passes
     * extras through.
     */
    public final void checkSodexoTxnStatus(RequestCallback objectID, String str, String str2)
            throws JSONException {
        trackRequest(objectID);
        JSONObject body = new JSONObject(new Gson().toJson(new BaseRequest()));
        try {
            AppSession.Companion.getSession();
            Context context = AppSession.sharedInstance.appContext;
            Intrinsics.checkNotNull(context);
            body.put("cookie", context.getSharedPreferences("cookie", 0).getString("cookie", ""));
            if (str2 != null) {
                body.put("sodexo_paymentid", str2);
            }
            CartManager instance = CartManager.instance;
            // Throws NullPointerException when there is no cart instance. This is outside the
            // JSONException catch, so it reaches the caller.
            Objects.requireNonNull(instance);
            body.put("orderid", null);
            if (str != null) {
                body.put("linkid", this.linkId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest = new ApiRequest(this, objectID, "CHECKSODEXOTXNSTATUS");
        apiRequest.dispatch("checksodexotxnstatus", body);
    }

    /**
     * Legacy menu request built from an empty object, not from BaseRequest. It carries the
     * restaurant id, cookie and order type, a scheduled slot when the cart has one, and canuseupi
     * set to true. The reply goes through onResponse to handleFetchMenu.
     */
    public final void fetchMenu(RequestCallback objectID, String foodCourtID, String orderType) {
        trackRequest(objectID);
        JSONObject body = new JSONObject();
        try {
            body.put("resturantid", foodCourtID);
            AppSession.Companion.getSession();
            Context context = AppSession.sharedInstance.appContext;
            Intrinsics.checkNotNull(context);
            body.put("cookie", context.getSharedPreferences("cookie", 0).getString("cookie", ""));
            body.put("ordertype", orderType);
            CartManager instance = CartManager.instance;
            String label = instance.getSlotLabel();
            // An empty slot label means no scheduled slot, so the key is left out.
            if (!Intrinsics.areEqual("", label)) {
                body.put("scheduledslot", label);
            }
            body.put("canuseupi", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest = new ApiRequest(this, objectID, "FETCHMENU");
        apiRequest.dispatch("getmenu", body);
    }

    /**
     * Serializes request with nulls kept, so fields without a value still appear as null. Every
     * key of intentParams is then laid over it as a string, replacing a field of the same name;
     * for example, a value 5 is sent as "5". The reply goes to an ApiResponseHandler2 of kind 6
     * under USER_VERIFY, not to onResponse.
     */
    public final void authenticate(RequestCallback objectID, BaseRequest request, JSONObject intentParams) {
        trackRequest(objectID);
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        String json = builder.create().toJson(request);
        // Re-parse the serialized request so the intent parameters can be merged into it.
        StringReader stringReader = new StringReader(json);
        JsonElement parsed;
        try {
            JsonReader jsonReader = new JsonReader(stringReader);
            parsed = JsonParser.parseReader(jsonReader);
            Objects.requireNonNull(parsed);
            // Anything left after the first JSON value is rejected, unless the parsed value is
            // JsonNull.
            if (!(parsed instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e2) {
            throw new JsonIOException(e2);
        } catch (NumberFormatException e3) {
            throw new JsonSyntaxException(e3);
        }
        // getAsJsonObject throws IllegalStateException if the serialized request was not a JSON
        // object.
        JsonObject requestJson = parsed.getAsJsonObject();
        if (intentParams.length() > 0) {
            Iterator<String> iterator = intentParams.keys();
            Intrinsics.checkNotNullExpressionValue(iterator, "intentParams.keys()");
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A key whose get throws JSONException is skipped, so one bad value does not stop
                // the rest from being merged.
                try {
                    Object value = intentParams.get(key);
                    Intrinsics.checkNotNullExpressionValue(value, "intentParams.get(key)");
                    String text = value.toString();
                    JsonElement element = text == null ? JsonNull.INSTANCE : new JsonPrimitive(text);
                    requestJson.add(key, element);
                } catch (JSONException ignored) {
                }
            }
        }
        ApiRequest apiRequest = new ApiRequest(new ApiResponseHandler2(this, objectID, 6), objectID, "USER_VERIFY");
        String requestText = requestJson.toString();
        Intrinsics.checkNotNullExpressionValue(requestText, "requestJson.toString()");
        apiRequest.sendJson(1, "v2/app/token/auth", requestText);
    }

    /**
     * Asks for the linked card's balance, with the cookie on top of BaseRequest. The success reply
     * passes extras through.
     */
    public final void getSodexoBalance(RequestCallback objectID) throws JSONException {
        trackRequest(objectID);
        JSONObject body = new JSONObject(new Gson().toJson(new BaseRequest()));
        try {
            AppSession.Companion.getSession();
            Context context = AppSession.sharedInstance.appContext;
            Intrinsics.checkNotNull(context);
            body.put("cookie", context.getSharedPreferences("cookie", 0).getString("cookie", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest = new ApiRequest(this, objectID, "GETSODEXOBALANCE");
        apiRequest.dispatch("getsodexobalance", body);
    }

    /**
     * Location list request, replied to as LOGINANDLISTLOCATION. Each coordinate is stored as the
     * raw long bits of a double and decoded here. It is then narrowed to float and widened again,
     * and a float keeps about seven significant digits, so the sent value can differ from the
     * stored one by a few millionths. When nothing is stored, the fixed defaults in the code are
     * used.
     */
    public final void listLocations(RequestCallback objectID, String foodCourt) {
        trackRequest(objectID);
        JSONObject body = new JSONObject();
        AppSession.Companion.getSession();
        AppSession session = AppSession.sharedInstance;
        Context context = session.appContext;
        Intrinsics.checkNotNull(context);
        float latitude = (float) Double.longBitsToDouble(context.getSharedPreferences("Latitude", 0).getLong("Latitude", Double.doubleToRawLongBits(12.951996)));
        AppSession.Companion.getSession();
        Context context2 = session.appContext;
        Intrinsics.checkNotNull(context2);
        float longitude = (float) Double.longBitsToDouble(context2.getSharedPreferences("Longitude", 0).getLong("Longitude", Double.doubleToRawLongBits(77.643321)));
        try {
            AppSession.Companion.getSession();
            AppDatabase db = session.preferenceStore;
            Intrinsics.checkNotNull(db);
            // The cookie is sent only when the stored state is "loggedin". Other users list
            // locations without one.
            if (Intrinsics.areEqual(db.getState(), "loggedin")) {
                AppSession.Companion.getSession();
                Context context3 = session.appContext;
                Intrinsics.checkNotNull(context3);
                body.put("cookie", context3.getSharedPreferences("cookie", 0).getString("cookie", ""));
            }
            body.put("foodcourt", foodCourt);
            body.put("userlat", (double) latitude);
            body.put("userlon", (double) longitude);
            body.put("useros", "android");
            body.put("appver", 27);
            AppSession.Companion.getSession();
            Context context4 = session.appContext;
            Intrinsics.checkNotNull(context4);
            // The push id is the saved registration id with an FCM= prefix.
            body.put("pushid", "FCM=" + AppUtils.getSavedRegistrationId(context4));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest = new ApiRequest(this, objectID, "LOGINANDLISTLOCATION");
        apiRequest.dispatch("listlocation", body);
    }

    /**
     * timediff must be present. If getInt fails, the exception is printed, timeDiff keeps its old
     * value and employeeid is not stored. When employeeid is present it is copied into its own
     * preferences file with apply, which writes in the background.
     */
    public final void storeUserData(String jsonString) {
        try {
            Intrinsics.checkNotNull(jsonString);
            JSONObject userData = new JSONObject(jsonString);
            this.timeDiff = userData.getInt("timediff");
            if (userData.has("employeeid")) {
                AppSession.Companion.getSession();
                Context context = AppSession.sharedInstance.appContext;
                Intrinsics.checkNotNull(context);
                String string = userData.getString("employeeid");
                SharedPreferences.Editor edit = context.getSharedPreferences("employeeid", 0).edit();
                edit.putString("employeeid", string);
                edit.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the cookie from the given Context's preferences rather than the session context. The
     * success reply passes extras through.
     */
    public final void logout(RequestCallback objectID, Context activity) {
        try {
            trackRequest(objectID);
            JSONObject body = new JSONObject(new Gson().toJson(new BaseRequest()));
            try {
                body.put("cookie", activity.getSharedPreferences("cookie", 0).getString("cookie", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequest apiRequest = new ApiRequest(this, objectID, "LOGOUT");
            apiRequest.dispatch("v2/app/user/logout", body);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void placeMultipleOrders(RequestCallback objectID, JSONArray paymentIDArray, boolean showRounding, boolean totalInt) {
        trackRequest(objectID);
        CartManager2.CartHolder holder = CartManager2.companion;
        // The order body comes from CartManager2, built from the given payment ids and the two
        // flags.
        JSONObject buildOrderJson = CartManager2.instance.buildOrderJson(paymentIDArray, showRounding, totalInt);
        AppSession.Companion.getSession();
        AppSession session = AppSession.sharedInstance;
        AppDatabase db = session.preferenceStore;
        Intrinsics.checkNotNull(db);
        String lastAlpha = db.getNonImpValue("OrderId_Last_Alpha");
        // Advances the stored order-id letter, wrapping back to 'A' after 'R'.
        char charAt = (char) ((Intrinsics.areEqual(lastAlpha, "None") ? "A" : lastAlpha).charAt(0) + 1);
        // Example: a stored "None" counts as "A", so "B" is saved. A stored "R" gives 'S', which
        // is replaced by 'A'. A stored value other than "None" must be non-empty, or charAt(0)
        // throws.
        char nextAlpha = charAt == 'S' ? 'A' : charAt;
        AppSession.Companion.getSession();
        AppDatabase db2 = session.preferenceStore;
        Intrinsics.checkNotNull(db2);
        db2.setNonImpValue("OrderId_Last_Alpha", String.valueOf(nextAlpha));
        AppSession.Companion.getSession();
        // A pending order sends a subscription-create request instead. Both routes reply as
        // PLACEMULTIPLEORDERS.
        String route = session.hasPendingOrder() ? "v2/app/service/createusersubscription" : "v2/app/service/placemultipleorders";
        ApiRequest apiRequest = new ApiRequest(this, objectID, "PLACEMULTIPLEORDERS");
        buildOrderJson.toString();
        apiRequest.dispatch(route, buildOrderJson);
    }

    /**
     * Success handler for CHECKONLINERECHARGE. The current cookie is written into loginextras
     * before it is saved, so the stored user details carry it. loginextras is then removed and the
     * rest of extras is delivered. A missing or unparsable time in loginextras throws up into the
     * catch of onResponse.
     */
    public final void checkOnlineRecharge(RequestCallback objectID, JSONObject jsonObject) throws ParseException, JSONException {
        JSONObject mainExtras = jsonObject.getJSONObject("extras");
        AppSession.Companion.getSession();
        Context context = AppSession.sharedInstance.appContext;
        Intrinsics.checkNotNull(context);
        String cookie = context.getSharedPreferences("cookie", 0).getString("cookie", "");
        if (cookie != null && mainExtras.has("loginextras")) {
            JSONObject loginextras = mainExtras.getJSONObject("loginextras");
            loginextras.put("cookie", cookie);
            saveLoginData(loginextras);
            mainExtras.remove("loginextras");
        }
        String extrasText = mainExtras.toString();
        Intrinsics.checkNotNullExpressionValue(extrasText, "mainExtras.toString()");
        notifyCallback(objectID, "CHECKONLINERECHARGE", 0, extrasText);
    }

    /**
     * Success handler for FETCHMENU. Embedded login data is saved and stripped, and the server
     * time sets timeDiff. The payment options then fill the cart's per-option maps before the rest
     * of extras is delivered.
     */
    public final void handleFetchMenu(RequestCallback objectID, JSONObject jsonObject) throws ParseException, JSONException {
        JSONObject mainExtras = jsonObject.getJSONObject("extras");
        if (mainExtras.has("loginextras")) {
            JSONObject loginextras = mainExtras.getJSONObject("loginextras");
            Intrinsics.checkNotNullExpressionValue(loginextras, "loginextras");
            saveLoginData(loginextras);
            mainExtras.remove("loginextras");
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A time that does not match dd-MM-yy HH:mm:ss throws ParseException here, before the cart
        // maps are touched.
        Date serverDate = simpleDateFormat.parse(mainExtras.getString("time"));
        JSONObject paymentOptions = mainExtras.getJSONObject("paymentoptions");
        Date now = new Date();
        // Example: server 10:00:30 against device 10:00:00 gives 30. Integer division truncates
        // toward zero, so -1500 ms gives -1.
        this.timeDiff = (int) ((serverDate.getTime() - now.getTime()) / 1000);
        CartManager instance = CartManager.instance;
        Objects.requireNonNull(instance);
        // Both maps are replaced before parsing, so options from an earlier menu do not survive.
        // If parsing stops on a JSONException, the options read before it stay in the new maps.
        instance.itemDiscounts = new HashMap<>();
        instance.itemPrices = new HashMap<>();
        if (paymentOptions != null) {
            try {
                JSONArray optionList = paymentOptions.getJSONArray("list");
                JSONObject attributes = paymentOptions.getJSONObject("attributes");
                for (int i = 0; i < optionList.length(); i++) {
                    String option = optionList.getString(i);
                    JSONObject optionAttributes = attributes.getJSONObject(option);
                    float discRatio = (float) optionAttributes.getDouble("disc_ratio");
                    float discCapRatio = (float) optionAttributes.getDouble("disc_cap_ratio");
                    // Per option name, disc_ratio goes into itemPrices and disc_cap_ratio into
                    // itemDiscounts. Example: list ["upi"] with attributes upi {disc_ratio 0.1,
                    // disc_cap_ratio 0.05} stores 0.1 and 0.05 under "upi".
                    instance.itemPrices.put(option, Float.valueOf(discRatio));
                    instance.itemDiscounts.put(option, Float.valueOf(discCapRatio));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String extrasText = mainExtras.toString();
        Intrinsics.checkNotNullExpressionValue(extrasText, "mainExtras.toString()");
        notifyCallback(objectID, "FETCHMENU", 0, extrasText);
    }

    /**
     * Success handler for LOGINANDLISTLOCATION. It saves and strips login data, runs each server
     * command not yet marked done, then delivers the remaining extras.
     */
    public final void handleLoginAndListLocation(RequestCallback objectID, JSONObject jsonObject) throws ParseException, JSONException {
        JSONObject mainExtras = jsonObject.getJSONObject("extras");
        if (mainExtras.has("loginextras")) {
            JSONObject loginextras = mainExtras.getJSONObject("loginextras");
            Intrinsics.checkNotNullExpressionValue(loginextras, "loginextras");
            saveLoginData(loginextras);
            mainExtras.remove("loginextras");
        }
        if (mainExtras.has("servercommands")) {
            JSONArray servercommands = mainExtras.getJSONArray("servercommands");
            Intrinsics.checkNotNullExpressionValue(servercommands, "servercommands");
            int length = servercommands.length();
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject command = servercommands.getJSONObject(i);
                    String id = command.getString("id");
                    AppSession.Companion.getSession();
                    AppDatabase db = AppSession.sharedInstance.preferenceStore;
                    Intrinsics.checkNotNull(db);
                    // A command is skipped once its "<id>-processed" value is "Done"; for example,
                    // id 7 is checked under "7-processed". A malformed command is printed and the
                    // loop goes on with the next one.
                    if (!Intrinsics.areEqual(db.getNonImpValue(id + "-processed"), "Done")) {
                        processServerCommand(command);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        String extrasText = mainExtras.toString();
        Intrinsics.checkNotNullExpressionValue(extrasText, "mainExtras.toString()");
        notifyCallback(objectID, "LOGINANDLISTLOCATION", 0, extrasText);
    }

    /**
     * Only an extras of "verified" saves user details and sets the state to loggedin, yet any
     * other extras still reports "success". The time offset comes from the session's authManager,
     * which need not be this instance.
     */
    public final void handleVerifyMobile(RequestCallback objectID, JSONObject jsonObject) throws JSONException {
        if (Intrinsics.areEqual(jsonObject.getString("extras"), "verified")) {
            AppSession.Companion.getSession();
            AppSession session = AppSession.sharedInstance;
            AppDatabase db = session.preferenceStore;
            Intrinsics.checkNotNull(db);
            RequestManager requestManager = session.authManager;
            Intrinsics.checkNotNull(requestManager);
            db.saveUserDetails(requestManager.buildTimeDiffJson());
            AppDatabase db2 = session.preferenceStore;
            Intrinsics.checkNotNull(db2);
            db2.setAppData("state", "loggedin");
        }
        notifyCallback(objectID, "VERIFYMOB", 0, "success");
    }

    /**
     * For informupdate and forceupdate, the params object is stored under the action name and the
     * command is marked "<id>-processed" = "Done". Other actions are neither stored nor marked, so
     * they are looked at again on every later listing.
     */
    public final void processServerCommand(JSONObject jsonObject) {
        try {
            String id = jsonObject.getString("id");
            String action = jsonObject.getString("action");
            JSONObject params = jsonObject.getJSONObject("params");
            if (Intrinsics.areEqual(action, "informupdate")) {
                AppSession.Companion.getSession();
                AppSession session = AppSession.sharedInstance;
                AppDatabase db = session.preferenceStore;
                Intrinsics.checkNotNull(db);
                db.setNonImpValue("informupdate", params.toString());
                AppSession.Companion.getSession();
                AppDatabase db2 = session.preferenceStore;
                Intrinsics.checkNotNull(db2);
                db2.setNonImpValue(id + "-processed", "Done");
            }
            if (Intrinsics.areEqual(action, "forceupdate")) {
                // Before storing, forceupdate params get forceupdateversion 27 and lastshown
                // "notshown", overwriting keys of the same name from the server.
                params.put("forceupdateversion", 27);
                params.put("lastshown", "notshown");
                AppSession.Companion.getSession();
                AppSession session = AppSession.sharedInstance;
                AppDatabase db3 = session.preferenceStore;
                Intrinsics.checkNotNull(db3);
                db3.setNonImpValue("forceupdate", params.toString());
                AppSession.Companion.getSession();
                AppDatabase db4 = session.preferenceStore;
                Intrinsics.checkNotNull(db4);
                db4.setNonImpValue(id + "-processed", "Done");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success handler for SIGNUP. It adds the server-to-device offset to extras as timediff,
     * updates timeDiff through storeUserData and saves extras as user details. It then delivers
     * the message, or an empty string when there is none.
     */
    public final void handleSignup(RequestCallback objectID, JSONObject jsonObject) throws ParseException, JSONException {
        JSONObject extras = jsonObject.getJSONObject("extras");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date serverDate = simpleDateFormat.parse(extras.getString("time"));
        Date now = new Date();
        extras.put("timediff", (int) ((serverDate.getTime() - now.getTime()) / 1000));
        storeUserData(extras.toString());
        AppSession.Companion.getSession();
        AppDatabase db = AppSession.sharedInstance.preferenceStore;
        Intrinsics.checkNotNull(db);
        db.saveUserDetails(extras.toString());
        // SignupFragment routes on this state ("loggedin" or "pendingverification").
        if (extras.has("state")) {
            db.setState(extras.getString("state"));
        }
        notifyCallback(objectID, "SIGNUP", 0, extras.optString("message"));
    }

    /**
     * Each known action builds a WalletRequest holding only what it needs: nothing, the payment
     * id, or the payment id with coin number and reference type. Replies go to a
     * PaymentResponseHandler that is given the action. Any other action leaves the request null
     * and throws UninitializedPropertyAccessException.
     */
    public final void recharge(RequestCallback objectID, String action, String paymentId, String coinNo, Integer reftype) {
        Intrinsics.checkNotNullParameter(action, "action");
        trackRequest(objectID);
        BaseRequest baseRequest = null;
        switch (action) {
            case "getrechargedetails":
                baseRequest = new WalletRequest(null, null, null, null);
                baseRequest.setAction("getrechargedetails");
                break;
            case "getrechargelink":
                baseRequest = new WalletRequest(null, paymentId, null, null);
                baseRequest.setAction("getrechargelink");
                break;
            case "verifyrecharge":
                baseRequest = new WalletRequest(null, paymentId, null, null);
                baseRequest.setAction("verifyrecharge");
                break;
            case "recharge":
                baseRequest = new WalletRequest(null, paymentId, coinNo, reftype);
                baseRequest.setAction("recharge");
                break;
        }
        ApiRequest apiRequest = new ApiRequest(new PaymentResponseHandler(action, this, objectID, 1), objectID, "recharge");
        Gson jsonMapper = new Gson();
        if (baseRequest != null) {
            apiRequest.sendJson(1, "v2/app/service/recharge", jsonMapper.toJson(baseRequest));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
    }

    /**
     * Posts the DTO as JSON. The reply is handled by a ResponseCallback of kind 1 under the
     * FEEDBACKEENDPOINTCHECK id.
     */
    public final void postGenericAppController(RequestCallback objectID, GenericAppControllerDTO req)
    {
        trackRequest(objectID);
        ApiRequest apiRequest = new ApiRequest(new ResponseCallback(this, objectID, 1), objectID, "FEEDBACKEENDPOINTCHECK");
        apiRequest.sendJson(1, "v2/app/generic_app_controller", new Gson().toJson(req));
    }

    /** The user's pending order feedback; the reply (ApiResponseHandler kind 4) carries PendingFeedbackResponse. */
    public final void getPendingFeedback(RequestCallback objectID)
    {
        trackRequest(objectID);
        ApiRequest apiRequest = new ApiRequest(new ApiResponseHandler(this, objectID, 4), objectID, "PENDINGFEEDBACK");
        apiRequest.sendJson(1, "v2/app/feedback/pending", "{}");
    }

    /**
     * Shares the FEEDBACKEENDPOINTCHECK id with postGenericAppController, but the reply goes to an
     * ApiResponseHandler of kind 6.
     */
    public final void fetchUnifiedPages(RequestCallback objectID, UnifiedPageRequest req)
    {
        trackRequest(objectID);
        ApiRequest apiRequest = new ApiRequest(new ApiResponseHandler(this, objectID, 6), objectID, "FEEDBACKEENDPOINTCHECK");
        apiRequest.sendJson(1, "v2/app/unified/pages", new Gson().toJson(req));
    }

    /**
     * The booking reply goes to a ResponseCallback of kind 5 under USER_VERIFY.
     */
    public final void bookSlot(RequestCallback objectID, SlotBookingRequest req)
    {
        trackRequest(objectID);
        ApiRequest apiRequest = new ApiRequest(new ResponseCallback(this, objectID, 5), objectID, "USER_VERIFY");
        apiRequest.sendJson(1, "v2/app/slots/book", new Gson().toJson(req));
    }

    /**
     * Adds timediff, in seconds of server minus device time read from the UTC time field, to the
     * given object, which is changed in place. It then stores the object twice: storeUserData
     * updates timeDiff and employeeid, and saveUserDetails keeps the whole object. A time that
     * does not parse throws ParseException before anything is stored.
     */
    public final void saveLoginData(JSONObject jsonObject) throws ParseException, JSONException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date serverDate = simpleDateFormat.parse(jsonObject.getString("time"));
        Date now = new Date();
        jsonObject.put("timediff", (int) ((serverDate.getTime() - now.getTime()) / 1000));
        storeUserData(jsonObject.toString());
        AppSession.Companion.getSession();
        AppDatabase db = AppSession.sharedInstance.preferenceStore;
        Intrinsics.checkNotNull(db);
        db.saveUserDetails(jsonObject.toString());
    }

    /**
     * Delivers only to a requester that still has a count. Delivery comes before the count drops,
     * so a callback that sends a new request raises the count first. Example: count 1, deliver,
     * the callback sends again making 2, then it drops to 1 and the entry stays.
     */
    public final void notifyCallback(RequestCallback requesterID, String responseID, int errorKind, String responseText) {
        if (this.pendingCounts.containsKey(requesterID)) {
            requesterID.deliver(responseID, errorKind, responseText, null);
            Object obj = this.pendingCounts.get(requesterID);
            Intrinsics.checkNotNull(obj);
            int intValue = ((Number) obj).intValue();
            if (intValue == 1) {
                this.pendingCounts.remove(requesterID);
            } else {
                this.pendingCounts.put(requesterID, intValue - 1);
            }
        }
    }

    /**
     * Copies each field of the address into an AddressRequest and sends it. The reply is handled
     * by an ApiResponseHandler2 of kind 4 under USER_ADDRESS.
     */
    public final void addAddress(RequestCallback objectID, Address addressDTO) {
        trackRequest(objectID);
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setAddressDefault(addressDTO.getAddressDefault());
        addressRequest.setAddressLine(addressDTO.getAddressLine());
        addressRequest.setLatitude(addressDTO.getLatitude());
        addressRequest.setLongitude(addressDTO.getLongitude());
        addressRequest.setPincode(addressDTO.getPincode());
        addressRequest.setName(addressDTO.getName());
        addressRequest.setContactDetails(addressDTO.getContactDetails());
        addressRequest.setLandmark(addressDTO.getLandmark());
        ApiRequest apiRequest = new ApiRequest(new ApiResponseHandler2(this, objectID, 4), objectID, "USER_ADDRESS");
        String json = new Gson().toJson(addressRequest);
        apiRequest.sendJson(1, "v2/app/user/address", json);
    }

    /**
     * Raises the requester's count by one, starting at 1 when there is none. It must run before
     * the request is sent, because replies for an untracked requester are dropped.
     */
    public final void trackRequest(RequestCallback requesterID) {
        Integer num;
        if (this.pendingCounts.get(requesterID) != null) {
            Object obj = this.pendingCounts.get(requesterID);
            Intrinsics.checkNotNull(obj);
            num = Integer.valueOf(((Number) obj).intValue() + 1);
        } else {
            num = 1;
        }
        this.pendingCounts.put(requesterID, num);
    }

    public final void getPaymentInfo(RequestCallback objectID, BaseRequest paymentRequest) {
        trackRequest(objectID);
        String str = new Gson().toJson(paymentRequest);
        // The original request goes to the PaymentResponseHandler together with this object, and
        // the reply is handled there under GET_PAYMENT_INFO.
        PaymentResponseHandler paymentResponseHandler = new PaymentResponseHandler(paymentRequest, this, objectID, 0);
        ApiRequest apiRequest = new ApiRequest(paymentResponseHandler, objectID, "GET_PAYMENT_INFO");
        apiRequest.sendJson(1, "v2/app/service/paymentinfo", str);
    }

    /**
     * Drops the whole count at once, so the notify methods discard every reply still in flight for
     * this requester.
     */
    public final void removeRequester(RequestCallback objectID) {
        this.pendingCounts.remove(objectID);
    }

    /**
     * Same body as addAddress, but sent with a different first argument to sendJson and handled by
     * a ResponseHandler of kind 7.
     */
    public final void updateAddress(RequestCallback objectID, Address address) {
        trackRequest(objectID);
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setAddressDefault(address.getAddressDefault());
        addressRequest.setAddressLine(address.getAddressLine());
        addressRequest.setLatitude(address.getLatitude());
        addressRequest.setLongitude(address.getLongitude());
        addressRequest.setPincode(address.getPincode());
        addressRequest.setName(address.getName());
        addressRequest.setContactDetails(address.getContactDetails());
        addressRequest.setLandmark(address.getLandmark());
        ApiRequest apiRequest = new ApiRequest(new ResponseHandler(this, objectID, 7), objectID, "USER_ADDRESS");
        String json = new Gson().toJson(addressRequest);
        apiRequest.sendJson(2, "v2/app/user/address", json);
    }

    public final void getFoodCourtList(RequestCallback objectID, FoodCourtRequest foodCourtRequest) {
        trackRequest(objectID);
        // The reply is handled by an ApiResponseHandler of kind 1 under the GETMENU id, which
        // getMenu also uses.
        ApiRequest apiRequest = new ApiRequest(new ApiResponseHandler(this, objectID, 1), objectID, "GETMENU");
        String json = new Gson().toJson(foodCourtRequest);
        apiRequest.sendJson(0, "v2/app/foodcourt/list", json);
    }

    public final void loginWithMobile(RequestCallback objectID, AuthRequest authRequest) {
        trackRequest(objectID);
        // The reply goes to an ApiResponseHandler2 of kind 3. resendOtp sends the same request
        // again through this method.
        ApiRequest apiRequest = new ApiRequest(new ApiResponseHandler2(this, objectID, 3), objectID, "LOGIN_MOBILE_NUMBER");
        String json = new Gson().toJson(authRequest);
        apiRequest.sendJson(1, "v2/app/user/login", json);
    }

    public final void getMenu(RequestCallback objectID, MenuRequest menuRequest) {
        trackRequest(objectID);
        // This newer menu call replies through a ResponseHandler of kind 2, not through onResponse
        // and handleFetchMenu.
        ApiRequest apiRequest = new ApiRequest(new ResponseHandler(this, objectID, 2), objectID, "GETMENU");
        String json = new Gson().toJson(menuRequest);
        apiRequest.sendJson(1, "v2/app/menu", json);
    }

    public final void submitRating(RequestCallback objectID, RatingRequest ratingRequest) {
        trackRequest(objectID);
        // The rating reply goes to a ResponseHandler of kind 11 under RATING.
        ApiRequest apiRequest = new ApiRequest(new ResponseHandler(this, objectID, 11), objectID, "RATING");
        String json = new Gson().toJson(ratingRequest);
        apiRequest.sendJson(1, "v2/app/rating", json);
    }

    /**
     * Returns this object's timeDiff as JSON, e.g. {"timediff":30}, or "{}" if the put throws.
     */
    public final String buildTimeDiffJson() {
        String str = "{}";
        JSONObject details = new JSONObject();
        try {
            details.put("timediff", this.timeDiff);
            String detailsText = details.toString();
            Intrinsics.checkNotNullExpressionValue(detailsText, "{\n                detail\u2026.toString()\n            }");
            return detailsText;
        } catch (JSONException e) {
            return str;
        }
    }

    /**
     * Same counting rule as notifyCallback, but hands over the parsed ApiResponse with empty text.
     */
    public final void notifyCallbackWithData(RequestCallback requesterID, String responseID, int errorKind, ApiResponse response) {
        if (this.pendingCounts.containsKey(requesterID)) {
            requesterID.deliver(responseID, errorKind, "", response);
            Object obj = this.pendingCounts.get(requesterID);
            Intrinsics.checkNotNull(obj);
            int intValue = ((Number) obj).intValue();
            if (intValue == 1) {
                this.pendingCounts.remove(requesterID);
            } else {
                this.pendingCounts.put(requesterID, intValue - 1);
            }
        }
    }

    /** Another name callers use for {@link #linkId}. */
    public final String getReferenceId() {
        return linkId;
    }

    public final void setReferenceId(String referenceId) {
        this.linkId = referenceId;
    }

    /** Other names callers use for {@link #trackRequest}. */
    public final void attach(RequestCallback requesterID) {
        trackRequest(requesterID);
    }

    public final void setListener(RequestCallback requesterID) {
        trackRequest(requesterID);
    }

    public final void registerCallback(RequestCallback requesterID) {
        trackRequest(requesterID);
    }

    public final void attachCallback(RequestCallback requesterID) {
        trackRequest(requesterID);
    }

    /** Another name callers use for {@link #removeRequester}. */
    public final void cancelRequests(RequestCallback objectID) {
        removeRequester(objectID);
    }

    /** Other names the response handlers use for {@link #notifyCallbackWithData} and {@link #notifyCallback}. */
    public final void notifyResponse(RequestCallback requesterID, String responseID, int errorKind, ApiResponse response) {
        notifyCallbackWithData(requesterID, responseID, errorKind, response);
    }

    public final void notifyMessage(RequestCallback requesterID, String responseID, int errorKind, String responseText) {
        notifyCallback(requesterID, responseID, errorKind, responseText);
    }

    public final void genericAppController(RequestCallback objectID, GenericAppControllerDTO req) {
        postGenericAppController(objectID, req);
    }

    public final void fetchUnifiedPage(RequestCallback objectID, UnifiedPageRequest req) {
        fetchUnifiedPages(objectID, req);
    }

    /** One legacy menu fetch per restaurant id; each reply comes back as FETCHMENU. */
    public final void fetchMenus(RequestCallback objectID, List<String> restaurantList) {
        // Each call tracks its own request, so three ids raise the count by three. The order type
        // is null, and org.json's put with a null value removes the key, so no ordertype is sent.
        for (String restaurantId : restaurantList) {
            fetchMenu(objectID, restaurantId, null);
        }
    }

    public final void delinkSodexoCard(RequestCallback objectID) {
        trackRequest(objectID);
        Context context = AppSession.sharedInstance.appContext;
        Intrinsics.checkNotNull(context);
        // The stored cookie, or "" when none is stored, goes into the delink request after a null
        // first argument.
        String cookie = String.valueOf(context.getSharedPreferences("cookie", 0).getString("cookie", ""));
        LinkedSodexoRequest request = new LinkedSodexoRequest(null, cookie);
        // The reply goes to an ApiResponseHandler2 of kind 9 under the delink action id, not
        // through onResponse.
        ApiRequest apiRequest = new ApiRequest(new ApiResponseHandler2(this, objectID, 9), objectID, "DELINKSODEXOCARD");
        apiRequest.sendJson(0, "v2/app/payments/sodexo/delink", new Gson().toJson(request));
    }

    /**
     * Builds the sign-up request from the form fields: each filled field goes into auth_info under
     * its parameter. Empty mandatory fields are remembered for {@link #setTotalArray}.
     */
    public final AuthRequest buildRequiredRequest(int locationId, List<Field> fields, boolean promotionalNotification) {
        HashMap<String, String> authInfo = new HashMap<>();
        // Cleared first so the list reflects only this call's fields.
        missingFields.clear();
        for (Field field : fields) {
            String value = field.getValue();
            // Empty or null values are never sent; they are only recorded when the field is
            // mandatory. Example: a mandatory Name left blank and a filled Email give
            // missingFields ["Name"] and an auth_info holding only the email parameter.
            if (value == null || value.isEmpty()) {
                if (field.getMandatory()) {
                    missingFields.add(field.getLabel());
                }
                continue;
            }
            authInfo.put(field.getParameter(), value);
            // Filled fields that carry a country code set countrycode, and when several do, the
            // last one wins.
            if (field.getCountrycode() != null) {
                authInfo.put("countrycode", field.getCountrycode());
            }
        }
        Context context = AppSession.sharedInstance.appContext;
        Intrinsics.checkNotNull(context);
        String pushId = "FCM=" + AppUtils.getSavedRegistrationId(context);
        AuthRequest request = new AuthRequest(authInfo, pushId, promotionalNotification);
        // -1 leaves the location unset.
        if (locationId != -1) {
            request.setLocation(String.valueOf(locationId));
        }
        request.setAction("signup");
        return request;
    }

    public final void setAuthRequestIfNew(AuthRequest request) {
        // Replacement is decided by equals through Intrinsics.areEqual, so an equal request keeps
        // the stored instance.
        if (!Intrinsics.areEqual(this.authRequest, request)) {
            this.authRequest = request;
        }
    }

    /** Answers null when the request may be sent, else the message to show. */
    public final void setTotalArray(AuthRequest request, Function1<? super String, Unit> onChecked) {
        // Depends on the last buildRequiredRequest, and only the first missing label is reported;
        // e.g. ["Name","Email"] gives "Name is Empty". With nothing missing, an empty auth_info
        // still fails, which happens when every field was blank and none mandatory.
        if (!missingFields.isEmpty()) {
            onChecked.invoke(missingFields.get(0) + " is Empty");
        } else if (request.getAuth_info().isEmpty()) {
            onChecked.invoke("Please check all the fields");
        } else {
            onChecked.invoke(null);
        }
    }

    /** Sign-up; the reply follows the SIGNUP branch of {@link #onResponse}. */
    public final void doSignup(RequestCallback objectID, AuthRequest request) {
        try {
            trackRequest(objectID);
            // Serialized with a default Gson, so null fields are left out, unlike authenticate.
            // The count is raised before the JSON conversion can fail.
            JSONObject body = new JSONObject(new Gson().toJson(request));
            ApiRequest apiRequest = new ApiRequest(this, objectID, "SIGNUP");
            apiRequest.dispatch("v2/app/user/signup", body);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Sends the login request again so the server sends a new code (LOGIN_MOBILE_NUMBER). */
    public final void resendOtp(RequestCallback objectID, AuthRequest request) {
        loginWithMobile(objectID, request);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // Callers write throw sneakyThrow(...) only so the compiler sees the method end.
        throw (T) thrown;
    }
}
