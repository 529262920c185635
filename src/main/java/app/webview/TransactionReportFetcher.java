/*
 * Coroutine body that requests a wallet report for a date range and routes the outcome into
 * WebAppViewModel. It posts loading, serializes the two dates into a JSON body and checks the
 * active network first. Offline, it hands a locally built failure JSON to ReportErrorCallback with
 * status 503. Online, it queues a request whose response listener passes the file to
 * ReportSuccessCallback and whose error listener passes failures to ReportErrorCallback. Both
 * listeners share one status-code holder.
 */
package app.webview;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.AppSession;
import app.AppUtils;
import app.CookieAwareRequest;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.pririnex.daldazo.models.wallet.TransactionReportRequest;

import errors.RequestErrorListener;

import kotlin.jvm.functions.Function2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.ResultKt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.network.ApiClient;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import responses.FileResponseListener;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.pririnex.daldazo.webutils.WebAppViewModel$getTransactionReport$1", f = "WebAppViewModel.kt", l = {}, m = "invokeSuspend")
public final class TransactionReportFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppViewModel viewModel;
    public final String startDate;
    public final String endDate;

    public TransactionReportFetcher(WebAppViewModel webAppViewModel, String str, String str2, Continuation<? super TransactionReportFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = webAppViewModel;
        this.startDate = str;
        this.endDate = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each coroutine start gets a new instance carrying the same view model and dates.
        return (Continuation<Unit>) (Continuation) new TransactionReportFetcher(this.viewModel, this.startDate, this.endDate, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a new instance with Unit as the resumed result; the body has no
        // suspension points, so it finishes within this call.
        TransactionReportFetcher fetcher = new TransactionReportFetcher(this.viewModel, this.startDate, this.endDate, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair<Boolean, JSONObject> checkForInternet;
        boolean isConnected;
        try {
            // Rethrows if the coroutine was resumed with a failure result, before any state is
            // posted.
            ResultKt.throwOnFailure(obj);
            this.viewModel.loading.postValue(true);
            // Null fields are written out too, so the server always sees both dates.
            Gson gson = new GsonBuilder().serializeNulls().create();
            TransactionReportRequest transactionReportRequest = new TransactionReportRequest(this.startDate, this.endDate);
            // Round-trips the Gson output through JSONObject so fields can be added later; literal
            // backslash-n pairs in the serialized text become real newlines first.
            JSONObject jSONObject = new JSONObject(StringsKt.replace(gson.toJson(transactionReportRequest), "\\n", "\n", false));
            ReportSuccessCallback reportSuccessCallback = new ReportSuccessCallback(this.viewModel);
            ReportErrorCallback reportErrorCallback = new ReportErrorCallback(this.viewModel);
            final Ref.IntRef statusCode = new Ref.IntRef();
            // Starts at 504 and is passed by reference to both listeners, so they see the same
            // value.
            statusCode.element = 504;
            JSONObject jSONObject2 = new JSONObject();
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            ConnectivityManager connectivityManager = AppSession.sharedInstance.connectivityManager;
            Intrinsics.checkNotNull(connectivityManager);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, counts as offline.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                isConnected = true;
            } else {
                isConnected = false;
            }
            if (isConnected) {
                checkForInternet = new Pair<Boolean, JSONObject>(true, null);
            } else {
                try {
                    companion.getSession();
                    // The report path begins with "v2/app/", so offline the body gets result,
                    // devinfo and message fields; the other branch would use an extras field.
                    if (StringsKt.startsWith("v2/app/get_user_wallet_report", "v2/app/", false)) {
                        jSONObject2.put("result", "fail");
                        jSONObject2.put("devinfo", "fail");
                        jSONObject2.put("message", "Device not connected to internet");
                    } else {
                        jSONObject2.put("result", "fail");
                        jSONObject2.put("extras", "Device not connected to internet");
                    }
                } catch (JSONException unused) {
                    // If filling the JSON fails, an empty object is reported instead.
                    jSONObject2 = new JSONObject();
                }
                checkForInternet = new Pair<Boolean, JSONObject>(false, jSONObject2);
            }
            boolean booleanValue = checkForInternet.getFirst();
            JSONObject error = checkForInternet.getSecond();
            if (!booleanValue) {
                if (error == null) {
                    error = new JSONObject();
                }
                // Offline errors use status 503, which ReportErrorCallback treats like any non-400
                // code and reads the "message" field.
                reportErrorCallback.invoke(error, 503);
            } else {
                try {
                    // Adds the app version to the body; a failure here is only logged, and the
                    // request still goes out.
                    jSONObject.put("appversion", 27);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Request cookieAwareRequest = new CookieAwareRequest(1, AppUtils.getBaseUrl() + "v2/app/get_user_wallet_report", jSONObject, new FileResponseListener(null, reportSuccessCallback, statusCode, reportErrorCallback), new RequestErrorListener(statusCode, "v2/app/get_user_wallet_report", reportErrorCallback));
                // 30-second initial timeout, no retries and a backoff multiplier of 1.
                cookieAwareRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                ApiClient apiClient = ApiClient.instance;
                // Without a client instance the request is not queued and neither callback runs.
                if (apiClient != null) {
                    apiClient.requestQueue.add(cookieAwareRequest);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Any throwable from the body, checked ones included, reaches the caller unchanged.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
