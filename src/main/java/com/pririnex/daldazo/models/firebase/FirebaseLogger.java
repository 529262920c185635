/*
 * Writes payment-flow breadcrumbs to Firebase Crashlytics around the check-and-push orders API
 * call: when it is called, when it fails and when its response arrives. Each method sets custom
 * keys built by getCustomKeys and the user id from AppUtils. It then logs one colon-joined line
 * with the tag, the cart's payment method and order details, and records a FirebasePaymentLog so
 * the event appears as a non-fatal report. Order details come from the shared CartManager2
 * instance, except in the failure method, which takes them as a parameter. The single instance is
 * reached through INSTANCE.
 */
package com.pririnex.daldazo.models.firebase;

import android.os.Build;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.pririnex.daldazo.models.CheckOutOrderExtras;

import app.cart.CartManager2;

import java.util.Objects;

import app.AppUtils;

public final class FirebaseLogger {


    private static final String IS_CONNECTED = "is_connected";

    private static final String LOG_DATE = "log_date";

    private static final String LOG_TIME = "log_time";

    private static final String CONNECTION_TYPE = "connection_type";

    private static final String CHECK_AND_PUSH_API_CALL_TYPE = "check_and_push_api_call_type";

    private static final String ANDROID_VERSION = "android_version";

    /**
     * The only instance, since the constructor is private.
     */
    public static final FirebaseLogger INSTANCE = new FirebaseLogger();

    private CustomKeysAndValues.Builder getCustomKeys() {
        // A new builder holds only the SDK level as a decimal string, for example 33 becomes "33".
        // Callers add their own keys before build.
        CustomKeysAndValues.Builder kv = new CustomKeysAndValues.Builder();
        int version = Build.VERSION.SDK_INT;
        kv.putString(ANDROID_VERSION, Integer.toString(version));
        return kv;
    }

    /**
     * Logs when Check and Push API Called.
     */
    public final void logCheckAndPushAPICalled(String TAG, String checkType) {
        CartManager2.CartHolder cartHolder = CartManager2.Companion;
        CartManager2 cartManager = CartManager2.instance;
        // This may be null, so each read below goes through a null check, and string concatenation
        // then writes the text "null".
        CheckOutOrderExtras checkOutExtras = cartManager.checkoutOrderExtras;

        CustomKeysAndValues.Builder kv = getCustomKeys();
        // Only this method adds the call-type key; the other two send just the Android version
        // key.
        kv.putString(CHECK_AND_PUSH_API_CALL_TYPE, checkType);

        FirebaseCrashlytics.getInstance().setCustomKeys(kv.build());

        FirebaseCrashlytics.getInstance().setUserId(AppUtils.getUserId());
        // With TAG "Cart", checkType "init" and no extras, the line reads
        // Cart:CHECK_AND_PUSH_MULTIPLE_ORDERS:CHECK_TYPE:init:PAYMENT_OPTION:, then the payment
        // method, then :CALLING_API:PAYMENT_IDS:null:ORDER_IDS:null:ORDER_STATUS:null.
        FirebaseCrashlytics.getInstance().log(TAG + ":CHECK_AND_PUSH_MULTIPLE_ORDERS:CHECK_TYPE:" + checkType + ":PAYMENT_OPTION:" + cartManager.paymentMethod + ":CALLING_API:PAYMENT_IDS:" +
                (checkOutExtras != null ? checkOutExtras.getPaymentid() : null) + ":ORDER_IDS:" + (checkOutExtras != null ? checkOutExtras.getOrderids() : null) + ":ORDER_STATUS:" + (checkOutExtras != null ? checkOutExtras.getOrderstatus() : null));
        String paymentMethod = cartManager.paymentMethod;
        Objects.toString(checkOutExtras != null ? checkOutExtras.getPaymentid() : null);
        Objects.toString(checkOutExtras != null ? checkOutExtras.getOrderids() : null);
        if (checkOutExtras != null) {
            checkOutExtras.getOrderstatus();
        }
        // Records a report with the fixed message "Calling API", so every call to this method adds
        // one non-fatal event.
        FirebaseCrashlytics.getInstance().recordException(new FirebasePaymentLog("Calling API"));


    }

    /**
     * Logs when the Check and Push API call fails.
     */
    public final void logCheckAndPushAPIFailed(String TAG, CheckOutOrderExtras checkOutExtras, String checkType, String errorMessage) {
        CustomKeysAndValues.Builder kv = getCustomKeys();
        FirebaseCrashlytics.getInstance().setCustomKeys(kv.build());

        FirebaseCrashlytics.getInstance().setUserId(AppUtils.getUserId());
        CartManager2.CartHolder cartHolder = CartManager2.Companion;
        CartManager2 cartManager = CartManager2.instance;
        // Uses the extras passed in, not the cart's, and includes only the payment id, joined by a
        // ':' char.
        FirebaseCrashlytics.getInstance().log(TAG + ":CHECK_AND_PUSH_MULTIPLE_ORDERS:FAIL:" + checkType + ":XTFA092:PAYMENT_OPTION:" + cartManager.paymentMethod + ':' + (checkOutExtras != null ? checkOutExtras.getPaymentid() : null));
        String paymentMethod = cartManager.paymentMethod;
        Objects.toString(checkOutExtras != null ? checkOutExtras.getPaymentid() : null);

        // The caller's errorMessage becomes the message of the recorded report.
        FirebaseCrashlytics.getInstance().recordException(new FirebasePaymentLog(errorMessage));

    }

    /**
     * Logs the same payment method, ids and status as logCheckAndPushAPICalled. It then records a
     * report whose message holds the whole raw response body.
     */
    public final void logCheckAndPushAPIResponseReceived(String TAG, String jsonString) {
        CartManager2.CartHolder cartHolder = CartManager2.Companion;
        CartManager2 cartManager = CartManager2.instance;
        CheckOutOrderExtras checkOutExtras = cartManager.checkoutOrderExtras;

        CustomKeysAndValues.Builder kv = getCustomKeys();

        FirebaseCrashlytics.getInstance().setCustomKeys(kv.build());

        FirebaseCrashlytics.getInstance().setUserId(AppUtils.getUserId());
        FirebaseCrashlytics.getInstance().log(
                TAG + ":CHECK_AND_PUSH_MULTIPLE_ORDERS:RESPONSE_RECEIVED:PAYMENT_OPTION:" +
                        cartManager.paymentMethod +
                        ":PAYMENT_IDS:" + (checkOutExtras != null ? checkOutExtras.getPaymentid() : null) +
                        ":ORDER_IDS:" + (checkOutExtras != null ? checkOutExtras.getOrderids() : null) +
                        ":ORDER_STATUS:" + (checkOutExtras != null ? checkOutExtras.getOrderstatus() : null)
        );
        StringBuilder sb = new StringBuilder();
        sb.append("Received checkandpushmultipleorders API Response:");
        // The message is the fixed prefix followed directly by jsonString. For example, {"ok":1}
        // gives Received checkandpushmultipleorders API Response:{"ok":1}.
        FirebaseCrashlytics.getInstance().recordException(new FirebasePaymentLog(sb.toString() + jsonString));
        String paymentMethod = cartManager.paymentMethod;
        Objects.toString(checkOutExtras != null ? checkOutExtras.getPaymentid() : null);
        Objects.toString(checkOutExtras != null ? checkOutExtras.getOrderids() : null);
        if (checkOutExtras != null) {
            checkOutExtras.getOrderstatus();
        }

    }

    private FirebaseLogger() {
    }
}
