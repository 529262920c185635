/*
 * Hosts a WebView that either runs a Sodexo card payment or links a card, then asks the server for
 * the outcome and routes the user onward. onCreate picks the mode: a "linkurl" extra means
 * linking; otherwise the gateway url, response url and payment ids come from the cart's checkout
 * extras. PaymentWebViewClient reports each page start to onUrlChanged. Once a url contains the
 * response url, startPayment sends a status or order-push request whose reply comes back to
 * deliver. deliver then opens the next screen, shows a linked message, retries or finishes, and
 * one shared progress dialog covers loading and checking.
 */
package com.pririnex.daldazo.payment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.subscription.CreateSubscriptionExtras;
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity;

import db.PageCallback;
import app.menu2.DialogCloseListener;
import kotlin.jvm.internal.Intrinsics;
import app.cart.CartManager2;
import app.libraries.ApiResponse;
import payment.web.SodexoDialogListener;
import app.discount.JsonMapper;
import app.network.RequestCallback;
import app.network.RequestManager;
import kotlin.text.StringsKt;
import app.AppSession;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Web view Activity for paying with a Sodexo card or linking one.
 */
public final class SodexoPaymentWebViewActivity extends BaseAppActivity implements PageCallback, RequestCallback {

    public static final int progress_bar_type = 0;
    /** Placeholder int the dialog listeners read (the same 0 as progress_bar_type). */
    public static final int initialState = progress_bar_type;
    /**
     * Looked up from the layout in onCreate; every use checks it for null before touching it.
     */
    public WebView webView;
    /**
     * Shown at the end of onCreate and on each page start, dismissed by onPageLoaded and at the
     * top of deliver; its message switches between load progress and the processing text.
     */
    public ProgressDialog progressDialog;
    /**
     * Cancel confirmation built in onCreate and shown by onBackPressed.
     */
    public AlertDialog alertDialog;
    /**
     * Set to 2 in onCreate, so a failed check is retried once: the first failure drops it to 1 and
     * calls startPayment again, and the second drops it to 0 and finishes.
     */
    public int retryCount;
    public CheckOutOrderExtras orderExtras;
    /**
     * Non-null only when launched with a "linkurl" extra; this selects linking mode in onCreate,
     * startPayment and deliver.
     */
    public String linkUrl;
    /**
     * Sent as the transaction id in the offline-mode status check.
     */
    public String sodexoPaymentId;
    /**
     * Orders sent by checkAndPushMultipleOrders; a null or empty list skips the push.
     */
    public ArrayList<String> paymentIds;
    /**
     * Gateway start page, taken from the cart's Sodexo params and loaded only in payment mode.
     */
    public String pgUrl;
    /**
     * Substring that marks the gateway's return page; onUrlChanged requires it to be non-null.
     */
    public String pgResponseUrl;
    public boolean paymentSuccess;    // passed on to PaymentWebViewActivity

    /**
     * Asks the server for the Sodexo transaction status, or pushes the pending orders.
     */

    public final void startPayment() {
        // The catch also takes the exception from a null auth manager in checkNotNull, so that
        // case only prints a stack trace and sends no request.
        try {
            if (this.linkUrl == null) {
                CartManager2.CartHolder cartHolder = CartManager2.companion;
                // In offline mode the transaction status is checked by the Sodexo payment id.
                // Otherwise the pending orders are pushed, and if there are none, no request is
                // made.
                if (CartManager2.instance.offlineMode) {
                    AppSession.Companion.getSession();
                    RequestManager requestManager = AppSession.sharedInstance.authManager;
                    Intrinsics.checkNotNull(requestManager);
                    requestManager.checkSodexoTxnStatus(this, null, this.sodexoPaymentId);
                } else if (this.paymentIds != null && this.paymentIds.size() > 0) {
                    AppSession.Companion.getSession();
                    RequestManager requestManager = AppSession.sharedInstance.authManager;
                    Intrinsics.checkNotNull(requestManager);
                    requestManager.checkAndPushMultipleOrders(this, this.paymentIds, "");
                }
            } else {
                RequestManager requestManager;
                // Linking mode checks the status by the linkId held on the auth manager, with a
                // null payment id.
                AppSession.Companion companion = AppSession.Companion;
                companion.getSession();
                requestManager = AppSession.sharedInstance.authManager;
                Intrinsics.checkNotNull(requestManager);
                companion.getSession();
                RequestManager linkManager = AppSession.sharedInstance.authManager;
                Intrinsics.checkNotNull(linkManager);
                requestManager.checkSodexoTxnStatus(this, linkManager.linkId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void deliver(String endPoint, int status, String response, ApiResponse apiResponse) {
        // Dismissed before the status is looked at, whatever the reply; a status other than 0, 1
        // or 2 does nothing more.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        switch (status) {
            case 0:
                if (endPoint != null) {
                    // The hash only narrows the case; equals confirms the exact endpoint name
                    // before anything runs.
                    switch (endPoint.hashCode()) {
                        case -2051562560:
                            if (endPoint.equals("CHECKSODEXOTXNSTATUS")) {
                                // Payment mode; a non-null linkUrl shows the card-linked message
                                // instead.
                                if (this.linkUrl == null) {
                                    // Set before the intent is built, so the
                                    // "isSodexoPaymentSuccess" extra below carries true.
                                    this.paymentSuccess = true;
                                    CartManager2.CartHolder cartHolder = CartManager2.companion;
                                    if (CartManager2.instance.offlineMode) {
                                        String pgCode = null;
                                        if (Intrinsics.areEqual(pgCode, "paytmupi")) {
                                            try {
                                                CartManager2.CartHolder cartHolder1 = CartManager2.companion;
                                                CheckOutOrderExtras checkoutExtras = CartManager2.instance.checkoutOrderExtras;
                                                HashMap<String, String> pgparams = checkoutExtras != null ? checkoutExtras.getPgparams() : null;
                                                String pgurl = null;
                                                if (pgparams != null) {
                                                    pgurl = pgparams.get("pgurl");
                                                }

                                                Intent webIntent = new Intent();
                                                webIntent.setAction("android.intent.action.VIEW");
                                                webIntent.setData(Uri.parse(pgurl));
                                                this.startActivityForResult(Intent.createChooser(webIntent, "Pay with..."), 1003, null);
                                                break;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                break;
                                            }
                                        }

                                        // Offline mode hands over to PaymentWebViewActivity; its
                                        // result with code 1008 reaches onActivityResult, which
                                        // finishes this screen.
                                        Intent intent = new Intent(this, PaymentWebViewActivity.class);
                                        intent.putExtra("isSodexoPaymentSuccess", this.paymentSuccess);
                                        this.startActivityForResult(intent, 1008);
                                    } else {
                                        CartManager2.CartHolder cartHolder1 = CartManager2.companion;
                                        // Clears the cart's Sodexo flag before leaving for the
                                        // next screen.
                                        CartManager2.instance.usesSodexo = false;
                                        AppSession.Companion.getSession();
                                        // A pending order means the reply is read as subscription
                                        // extras, and their details go to
                                        // SubscriptionDetailsActivity as JSON.
                                        if (AppSession.sharedInstance.hasPendingOrder()) {
                                            CreateSubscriptionExtras extras = (new JsonMapper()).fromJson(response, CreateSubscriptionExtras.class);
                                            // setIntent replaces this activity's own intent with
                                            // the next screen's, so from here on getIntent no
                                            // longer returns the launch intent; that same object
                                            // is then flagged and started.
                                            this.setIntent(new Intent(this, SubscriptionDetailsActivity.class));
                                            this.getIntent().putExtra("subscribedoption", (new JsonMapper()).toJson(extras != null ? extras.getDetails() : null));
                                            this.getIntent().putExtra("fromCheckOutScreen", true);
                                        } else {
                                            try {
                                                CartManager2.CartHolder cartHolder2 = CartManager2.companion;
                                                // Stores the server's order data for the success
                                                // screen; if parsing throws, the cart keeps its
                                                // previous extras and the success screen still
                                                // opens.
                                                CartManager2.instance.checkoutOrderExtras = (new JsonMapper()).fromJson(response, CheckOutOrderExtras.class);
                                            } catch (Exception ignored) {
                                            }

                                            this.setIntent(new Intent(this, CheckOutSuccessActivity.class));
                                        }

                                        // These flags go on whichever target intent was chosen
                                        // above.
                                        this.getIntent().setFlags(335544320);
                                        this.startActivity(this.getIntent());
                                        break;
                                    }
                                } else {
                                    // In linking mode success only shows a message. The OK
                                    // button's SodexoDialogListener with argument 1 handles what
                                    // happens next.
                                    // The OK button's SodexoDialogListener with argument 1 handles what happens next.
                                    AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                                            .setNegativeButton(this.getResources().getString(R.string.ok), new SodexoDialogListener(this, 1))
                                            .create();

                                    dialog.setMessage(this.getString(R.string.sodexo_card_is_linked_successfully));
                                    dialog.show();
                                }
                            }
                            break;
                        case 432893234:
                            if (endPoint.equals("GETSODEXOBALANCE")) {
                                // A balance reply needs no further step here, so the screen
                                // closes.
                                this.finish();
                            }
                            break;
                        case 1461494942:
                            // The reply to the order push, including the one sent from
                            // onActivityResult after the external chooser, follows the same
                            // routing as the status check.
                            if (endPoint.equals("CHECKANDPUSHMULTIPLEORDERS")) {
                                if (this.linkUrl == null) {
                                    this.paymentSuccess = true;
                                    CartManager2.CartHolder cartHolder = CartManager2.companion;
                                    if (CartManager2.instance.offlineMode) {
                                        String pgCode = null;
                                        if (Intrinsics.areEqual(pgCode, "paytmupi")) {
                                            try {
                                                CartManager2.CartHolder cartHolder1 = CartManager2.companion;
                                                CheckOutOrderExtras checkoutExtras = CartManager2.instance.checkoutOrderExtras;
                                                HashMap<String, String> pgparams = checkoutExtras != null ? checkoutExtras.getPgparams() : null;
                                                String pgurl = null;
                                                if (pgparams != null) {
                                                    pgurl = pgparams.get("pgurl");
                                                }

                                                Intent webIntent = new Intent();
                                                webIntent.setAction("android.intent.action.VIEW");
                                                webIntent.setData(Uri.parse(pgurl));
                                                this.startActivityForResult(Intent.createChooser(webIntent, "Pay with..."), 1003, null);
                                                break;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                break;
                                            }
                                        }

                                        Intent intent = new Intent(this, PaymentWebViewActivity.class);
                                        intent.putExtra("isSodexoPaymentSuccess", this.paymentSuccess);
                                        this.startActivityForResult(intent, 1008);
                                    } else {
                                        CartManager2.CartHolder cartHolder1 = CartManager2.companion;
                                        CartManager2.instance.usesSodexo = false;
                                        AppSession.Companion.getSession();
                                        if (AppSession.sharedInstance.hasPendingOrder()) {
                                            CreateSubscriptionExtras extras = (new JsonMapper()).fromJson(response, CreateSubscriptionExtras.class);
                                            this.setIntent(new Intent(this, SubscriptionDetailsActivity.class));
                                            this.getIntent().putExtra("subscribedoption", (new JsonMapper()).toJson(extras != null ? extras.getDetails() : null));
                                            this.getIntent().putExtra("fromCheckOutScreen", true);
                                        } else {
                                            try {
                                                CartManager2.CartHolder cartHolder2 = CartManager2.companion;
                                                CartManager2.instance.checkoutOrderExtras = (new JsonMapper()).fromJson(response, CheckOutOrderExtras.class);
                                            } catch (Exception exception) {
                                            }
                                            this.setIntent(new Intent(this, CheckOutSuccessActivity.class));
                                        }

                                        this.getIntent().setFlags(335544320);
                                        this.startActivity(this.getIntent());
                                    }
                                } else {
                                    // The OK button's SodexoDialogListener with argument 1 handles what happens next.
                                    AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                                            .setNegativeButton(this.getResources().getString(R.string.ok), new SodexoDialogListener(this, 1))
                                            .create();

                                    dialog.setMessage(this.getString(R.string.sodexo_card_is_linked_successfully));
                                    dialog.show();
                                }
                            }
                    }
                }
                break;
            case 1:
                // Example with retryCount at 2: the first failure makes it 1 and retries; the
                // second makes it 0 and finishes without moving on.
                --this.retryCount;
                if (this.retryCount > 0) {
                    this.startPayment();
                    break;
                }

                this.finish();
                break;
            case 2:
                // Only a "retry" response is retried; any other response finishes at once.
                if (Intrinsics.areEqual(response, "retry")) {
                    --this.retryCount;
                    if (this.retryCount > 0) {
                        this.startPayment();
                        break;
                    }
                }

                this.finish();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Return from the external payment chooser: offline mode is turned off and the orders
            // are pushed, and the reply reaches deliver through the CHECKANDPUSHMULTIPLEORDERS
            // case.
            case 1003:
                try {
                    CartManager2.CartHolder cartHolder = CartManager2.companion;
                    CartManager2.instance.offlineMode = false;
                    if (this.paymentIds != null && this.paymentIds.size() > 0) {
                        AppSession.Companion.getSession();
                        RequestManager requestManager = AppSession.sharedInstance.authManager;
                        Intrinsics.checkNotNull(requestManager);
                        requestManager.checkAndPushMultipleOrders(this, this.paymentIds, "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Return from PaymentWebViewActivity closes this screen whatever the result code;
            // other request codes are ignored.
            case 1008:
                try {
                    this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two attempts in all; deliver counts this down.
        this.retryCount = 2;
        Intent intent = this.getIntent();
        if (intent != null) {
            this.linkUrl = intent.getStringExtra("linkurl");
            // Kept only in linking mode; payment mode overwrites it below from the Sodexo params,
            // possibly with null.
            this.pgResponseUrl = intent.getStringExtra("pgresponseurl");
        }

        DataBindingUtil.setContentView(this, R.layout.activity_web);
        this.webView = (WebView) this.findViewById(R.id.webView);
        this.initBackNavigation();
        CookieManager.getInstance().setAcceptCookie(true);

        try {
            // Payment mode reads every value from the cart's checkout extras; a missing extras
            // object or params map leaves the fields null.
            if (this.linkUrl == null) {
                CartManager2.CartHolder cartHolder = CartManager2.companion;
                this.orderExtras = CartManager2.instance.checkoutOrderExtras;
                this.paymentIds = this.orderExtras != null ? this.orderExtras.getPaymentid() : null;
                this.sodexoPaymentId = this.orderExtras != null ? this.orderExtras.getSodexoPaymentID() : null;
                HashMap<String, String> sodexoParams;
                if (this.orderExtras != null) {
                    sodexoParams = this.orderExtras.getSodexoparams();
                } else {
                    sodexoParams = null;
                }

                this.pgUrl = sodexoParams != null ? sodexoParams.get("pgurl") : null;
                this.pgResponseUrl = sodexoParams != null ? sodexoParams.get("pgresponseurl") : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After recreation the saved values replace those just read from the cart, using the keys
        // written in onSaveInstanceState. linkUrl and pgUrl are not saved; they are read again
        // from the intent and the cart.
        if (savedInstanceState != null) {
            this.paymentIds = savedInstanceState.getStringArrayList("extras_payment_id");
            this.sodexoPaymentId = savedInstanceState.getString("extras_sodexo_payment_id");
            this.pgResponseUrl = savedInstanceState.getString("extras_pg_response_url");
        }

        PaymentWebViewClient client = new PaymentWebViewClient();
        ProgressChromeClient webChromeClient = new ProgressChromeClient();
        // Must be set before any page loads, since onPageStarted and onPageFinished fail on a null
        // callback.
        client.callback = this;
        if (this.webView != null) {
            this.webView.setWebViewClient(client);
        }

        if (this.webView != null) {
            this.webView.setWebChromeClient(webChromeClient);
        }

        WebView view = this.webView;
        WebSettings settings;
        if (view != null) {
            settings = view.getSettings();
        } else {
            settings = null;
        }

        if (settings != null) {
            // Script and DOM storage are turned on before the first loadUrl so the first page gets
            // them.
            settings.setJavaScriptEnabled(true);
        }

        view = this.webView;
        if (view != null) {
            settings = view.getSettings();
        } else {
            settings = null;
        }

        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }

        String url = this.linkUrl;
        if (url == null) {
            view = this.webView;
            if (view != null) {
                // In payment mode a null pgUrl fails here with an exception, and no page is
                // loaded.
                Intrinsics.checkNotNull(this.pgUrl);
                view.loadUrl(this.pgUrl);
            }
        } else {
            view = this.webView;
            if (view != null) {
                view.loadUrl(url);
            }
        }

        // The back key and toolbar up show this dialog instead of leaving; Yes goes to
        // SodexoDialogListener with argument 0.
        AlertDialog cancelDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage("Are you sure you'd like to cancel the payment ?")
                .setNegativeButton("No", DialogCloseListener.SODEXO)
                .setPositiveButton("Yes", new SodexoDialogListener(this, 0))
                .create();

        this.alertDialog = cancelDialog;
        // An outside touch does not close either dialog.
        cancelDialog.setCanceledOnTouchOutside(false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setMessage(this.getResources().getString(R.string.progress_processing_payment));
        }

        dialog = this.progressDialog;
        if (dialog != null) {
            // Stays up until the first page finishes and onPageLoaded dismisses it.
            dialog.show();
        }

    }

    @Override
    public void onUrlChanged(String url) {
        // Runs on every page start; a null pgResponseUrl throws here.
        String responseUrl = this.pgResponseUrl;
        Intrinsics.checkNotNull(responseUrl);
        // the gateway has redirected back to the response url: check the result
        if (StringsKt.contains(url, responseUrl, false)) {
            // Dialog changes go through runOnUiThread because dialogs must be touched on the UI
            // thread.
            this.runOnUiThread(() -> {
                if (progressDialog != null) {
                    progressDialog.setMessage(getResources().getString(R.string.progress_processing_payment));
                    progressDialog.show();
                }
            });
            // Starts the server check; its reply arrives in deliver, which dismisses the dialog
            // again.
            this.startPayment();
        } else {
            this.runOnUiThread(() -> {
                if (progressDialog != null) {
                    // Any other page start shows progress, and onPageLoaded hides it when that
                    // page finishes.
                    progressDialog.show();
                }
            });
        }

    }

    @Override
    public void onPageLoaded(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Hides the progress shown by onCreate or onUrlChanged once a page finishes.
        this.runOnUiThread(() -> {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with the cancel confirmation; alertDialog is set in
        // onCreate, so it is non-null after creation.
        AlertDialog dialog = this.alertDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Toolbar up takes the same confirmation path as the back key.
        if (itemId == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        // The settings item is consumed and does nothing.
        if (itemId == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        super.onSaveInstanceState(bundle);
        // Keys must match those read back in onCreate.
        bundle.putString("extras_sodexo_payment_id", this.sodexoPaymentId);
        bundle.putStringArrayList("extras_payment_id", this.paymentIds);
        bundle.putString("extras_pg_response_url", this.pgResponseUrl);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppSession.Companion.getSession();
        RequestManager requestManager = AppSession.sharedInstance.authManager;
        Intrinsics.checkNotNull(requestManager);
        // Passes the same object that was given as callback to every request in this class.
        requestManager.removeRequester(this);
    }

    public final class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (SodexoPaymentWebViewActivity.this.progressDialog != null) {
                ProgressDialog dialog = SodexoPaymentWebViewActivity.this.progressDialog;
                StringBuilder message = (new StringBuilder("Loading ")).append(newProgress);
                dialog.setMessage(message.append('%').toString());
            }

        }

    }

    public final class PaymentWebViewClient extends WebViewClient {
        /**
         * Set to the activity in onCreate; page start and finish are forwarded to it.
         */
        public PageCallback callback;

        @Override
        public void onLoadResource(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onLoadResource(view, url);
        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(error, "error");
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // Every navigation loads in this same WebView, and returning true keeps the system
            // from handling it, so gateway redirects still fire onPageStarted here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // Each page start reaches onUrlChanged, which is where the response url is detected.
            PageCallback pageCallback = this.callback;
            Intrinsics.checkNotNull(pageCallback);
            pageCallback.onUrlChanged(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            PageCallback pageCallback = this.callback;
            Intrinsics.checkNotNull(pageCallback);
            // Lets the activity hide the progress dialog once the page is done.
            pageCallback.onPageLoaded(url);
            super.onPageFinished(view, url);
        }
    }
}
