/*
 * Hosts a payment gateway page in a WebView and turns its outcome into the next screen or an
 * activity result. onCreate reads the flow from intent extras and shared session or cart state,
 * then loads the gateway URL by GET or POSTs form-encoded parameters to it. The inner
 * WebViewClient reports page start and finish back through PaymentWebListener, and a start on the
 * gateway's response URL triggers checkPaymentStatus. That check's reply arrives in deliver, which
 * retries, shows a dialog, fails or opens the success or subscription screen. External-app
 * payments and deep-link returns re-enter the same status check.
 */
package com.pririnex.daldazo.payment;

import android.view.View;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.subscription.CreateSubscriptionExtras;
import com.pririnex.daldazo.models.subscription.PGParams;
import com.pririnex.daldazo.models.subscription.SubscribedOption;
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity;

import app.libraries.ApiResponse;

import app.AppSession;
import app.AppUtils;

import app.cart.CartManager2;

import app.clicks.ViewClickDispatcher;

import app.databinding.PaymentWebBindingBase;

import db.PaymentWebListener;


import app.discount.JsonMapper;

import app.network.RequestCallback;
import app.network.RequestManager;

import payment.web.PaymentExitListener;
import payment.web.PaymentTimeoutTimer;
import payment.web.PaymentVisibilityTask;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class PaymentWebViewActivity
  extends BaseAppActivity
  implements PaymentWebListener, RequestCallback
{
  /**
   * Always 0 after the static block.
   */
  public static final int defaultCode;
  /**
   * Gateway endpoint; taken from subscription or checkout pgparams, and must be non-null before a
   * load, since requireNonNull throws into the surrounding catch.
   */
  public String pgUrl;
  /**
   * Starting a page whose URL contains this string marks the gateway's return and starts the
   * status check.
   */
  public String pgResponseUrl;
  /**
   * Form body that was POSTed, saved and restored across recreation.
   */
  public String paymentParamsEncoded;
  public String rechargeId;
  public boolean isFromRecharge;
  /**
   * Stays null unless the checkout extras carry a non-empty list.
   */
  public ArrayList<String> paymentIds;
  public boolean showRefreshTimer;
  /**
   * True only when the status check came from the refresh timer; a result code of 2 then shows the
   * stay-on-page dialog instead of failing.
   */
  public boolean isFromTimer;
  public CreateSubscriptionExtras subscriptionExtras;
  public PaymentWebBindingBase binding;
  public CountDownTimer countDownTimer;
  /**
   * One retry in total: the first code-1 failure drops this to 1 and retries, the second drops it
   * to 0 and fails.
   */
  public int retryCount = 2;

  static
  {
    defaultCode = 0;
  }

  /**
   * Sends one of two verification requests whose reply comes back through deliver. The recharge
   * flow sends nothing without a recharge id; the order flow sends the payment ids with the
   * subscription payment id, or an empty string when there is none. Any exception is only logged,
   * so a failed send produces no callback at all.
   */
  public final void checkPaymentStatus()
  {
    try
    {
      if (this.isFromRecharge)
      {
        if (this.rechargeId != null)
        {
          AppSession.Companion.getSession();
          RequestManager requestManager = AppSession.sharedInstance.authManager;
          if (requestManager != null)
          {
            requestManager.recharge(this, "verifyrecharge", this.rechargeId, null, null);
          }
        }
      }
      else
      {
        AppSession.Companion.getSession();
        RequestManager requestManager = AppSession.sharedInstance.authManager;
        CreateSubscriptionExtras extras = this.subscriptionExtras;
        String paymentId;
        if (extras == null || (paymentId = extras.getPaymentid()) == null) {
          paymentId = "";
        }
        requestManager.checkAndPushMultipleOrders(this, this.paymentIds, paymentId);
      }
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
  }

  /**
   * Clearing isFromTimer first means a later code-2 reply goes to finishWithFailure instead of
   * showing this dialog again.
   */
  public final void showStayOnPageDialog(String message)
  {
    this.isFromTimer = false;
    AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setMessage(message)
        .setNegativeButton("Stay on this page", (dialogInterface, which) -> dialogInterface.dismiss())
        .setPositiveButton("Close", new PaymentExitListener(this, 1))
        .create();
    // Outside taps must not dismiss it; the user has to pick a button.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  /**
   * Dispatches on resultCode: 0 handles success by request tag; 1 retries while retryCount allows,
   * else fails; 2 shows the stay dialog in the timer case, else fails; any other code is ignored.
   * The progress bar is hidden for every reply, including ignored ones.
   */
  @Override
  public void deliver(String requestTag, int resultCode, String response, ApiResponse apiResponse)
  {
    SubscribedOption option = null;
    this.binding.progressBar.setVisibility(View.GONE);
    // Code 0 is the only path that reaches the tag checks below.
    if (resultCode != 0)
    {
      if (resultCode != 1)
      {
        if (resultCode != 2) {
          return;
        }
        if (this.isFromTimer)
        {
          showStayOnPageDialog(response);
          return;
        }
      }
      else if (--this.retryCount > 0)
      {
        // retry the status check until the attempts run out
        checkPaymentStatus();
        return;
      }
      finishWithFailure();
    }
    else if (Objects.equals(requestTag, "CHECKANDPUSHMULTIPLEORDERS"))
    {
      CartManager2 cartManager = CartManager2.instance;
      // Reset before leaving, so the cart flag does not carry into the next checkout.
      cartManager.usesSodexo = false;
      AppSession.Companion.getSession();
      Intent intent;
      // A pending order means a subscription flow: its details are serialized again as the
      // "subscribedoption" extra, and a null parse serializes the null option instead.
      if (AppSession.sharedInstance.hasPendingOrder())
      {
        CreateSubscriptionExtras extras = new JsonMapper().fromJson(response, CreateSubscriptionExtras.class);
        intent = new Intent(this, SubscriptionDetailsActivity.class);
        intent.putExtra("subscribedoption", new JsonMapper().toJson(extras != null ? extras.getDetails() : option));
        intent.putExtra("fromCheckOutScreen", true);
      }
      else
      {
        try
        {
          cartManager.checkoutOrderExtras = new JsonMapper().fromJson(response, CheckOutOrderExtras.class);
        }
        catch (Exception exc)
        {
          // an unparsable response leaves the previous checkout extras in place
        }
        intent = new Intent(this, CheckOutSuccessActivity.class);
      }
      // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
      intent.setFlags(335544320);
      startActivity(intent);
    }
    else if (Objects.equals(requestTag, "CHECKONLINERECHARGE"))
    {
      // The recharge flow stays on this screen and only shows the status dialog.
      AppUtils.showStatusDialog(this, getString(R.string.recharge_done_successfully), "success");
    }
  }

  /**
   * Back never leaves directly; leaving goes through the confirm button's listener.
   */
  @Override
  public void onBackPressed()
  {
    AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setMessage(R.string.are_you_sure_you_like_to_cancel_the_payment)
        .setNegativeButton(R.string.no, (dialogInterface, which) -> dialogInterface.dismiss())
        .setPositiveButton(R.string.yes, new PaymentExitListener(this, 0))
        .create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Gateways commonly rely on session cookies between their own redirects.
    CookieManager.getInstance().setAcceptCookie(true);
    // FLAG_SECURE: keep the payment page out of screenshots
    getWindow().setFlags(8192, 8192);

    ViewDataBinding localViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_web_view);
    binding = (PaymentWebBindingBase) localViewDataBinding;
    // Every extra has a default, so a missing key leaves the flow in the non-recharge, no-timer
    // state.
    if (getIntent() != null)
    {
      isFromRecharge = getIntent().getBooleanExtra("isFromRechargeScreeen", false);
      rechargeId = getIntent().getStringExtra("rechargeid");
      getIntent().getBooleanExtra("isSodexoPaymentSuccess", false);
      Serializable serializableExtra = getIntent().getSerializableExtra("createSubscriptionExtras");
      // Any other type under this key is treated as absent.
      subscriptionExtras = serializableExtra instanceof CreateSubscriptionExtras
          ? (CreateSubscriptionExtras) serializableExtra : null;
      showRefreshTimer = getIntent().getBooleanExtra("SHOW_REFRESH_TIMER", false);
    }
    initBackNavigation();
    PaymentWebViewClient webViewClient = new PaymentWebViewClient();
    ProgressWebChromeClient chromeClient = new ProgressWebChromeClient();
    webViewClient.listener = this;
    binding.paymentWebView.setWebViewClient(webViewClient);
    binding.paymentWebView.setWebChromeClient(chromeClient);
    binding.paymentWebView.getSettings().setJavaScriptEnabled(true);
    binding.paymentWebView.getSettings().setDomStorageEnabled(true);
    String userAgentString = binding.paymentWebView.getSettings().getUserAgentString();
    // The check keeps the marker from being appended twice to the user agent string.
    if (!userAgentString.contains("DaldaZo"))
    {
      binding.paymentWebView.getSettings().setUserAgentString(userAgentString + " DaldaZo/27");
    }

    AppSession.Companion.getSession();
    // Subscription flow only when the session has a pending order and extras arrived; otherwise
    // the cart's checkout extras drive the load.
    if (AppSession.sharedInstance.hasPendingOrder() && subscriptionExtras != null)
    {
      try
      {
        HashMap<String, String> postparams = subscriptionExtras.getPostparams();
        PGParams pgparams = subscriptionExtras != null ? subscriptionExtras.getPgparams() : null;
        pgUrl = pgparams != null ? pgparams.getPgurl() : null;
        pgResponseUrl = pgparams != null ? pgparams.getPgresponseurl() : null;
        // A "method" value of exactly "GET" loads the URL directly, without sending the
        // parameters.
        if (postparams.containsKey("method") && Objects.equals(postparams.get("method"), "GET"))
        {
          binding.paymentWebView.loadUrl(Objects.requireNonNull(pgUrl));
        }
        else
        {
          // Each value is URL-encoded as UTF-8, e.g. {amt="10 00", ref="a&b"} gives
          // "amt=10+00&ref=a%26b" after the final "&" is dropped. HashMap iteration order decides
          // the field order here.
          StringBuilder paymentParams = new StringBuilder();
          for (Map.Entry<String, String> entry : postparams.entrySet())
          {
            paymentParams.append(entry.getKey());
            paymentParams.append("=");
            paymentParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            paymentParams.append("&");
          }
          String encoded = paymentParams.toString();
          // drop the trailing "&"
          paymentParamsEncoded = encoded.substring(0, Math.max(encoded.length() - 1, 0));
          binding.paymentWebView.postUrl(Objects.requireNonNull(pgUrl), paymentParamsEncoded.getBytes(StandardCharsets.UTF_8));
        }
      }
      catch (Exception exc)
      {
        exc.printStackTrace();
      }
    }
    else
    {
      try
      {
        CheckOutOrderExtras checkOutExtras = CartManager2.instance.checkoutOrderExtras;
        HashMap paymentparams = checkOutExtras.getPaymentparams();
        // Copying into a TreeMap sorts keys, so the POST body lists fields in alphabetical key
        // order.
        TreeMap map = paymentparams != null ? new TreeMap(paymentparams) : null;
        if (checkOutExtras.getPaymentid() != null && checkOutExtras.getPaymentid().size() > 0)
        {
          paymentIds = checkOutExtras.getPaymentid();
        }
        // Here pgparams is a plain map read by string keys, unlike the typed PGParams of the
        // subscription branch.
        HashMap<String, String> pgparams = checkOutExtras.getPgparams();
        pgUrl = pgparams != null ? pgparams.get("pgurl") : null;
        pgResponseUrl = pgparams != null ? pgparams.get("pgresponseurl") : null;
        if (map != null && map.containsKey("method") && Objects.equals(map.get("method"), "GET"))
        {
          binding.paymentWebView.loadUrl(Objects.requireNonNull(pgUrl));
        }
        else
        {
          StringBuilder paymentParams = new StringBuilder();
          if (map != null)
          {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext())
            {
              Map.Entry entry = (Map.Entry) iterator.next();
              String key = (String) entry.getKey();
              String value = (String) entry.getValue();
              paymentParams.append(key);
              paymentParams.append("=");
              paymentParams.append(URLEncoder.encode(value, "UTF-8"));
              paymentParams.append("&");
            }
          }
          paymentParamsEncoded = paymentParams.toString();
          if (paymentParamsEncoded == null) {
            paymentParamsEncoded = "{}";
          }
          // Trims the separator left by the last entry; an empty map posts an empty body.
          if (paymentParamsEncoded.endsWith("&"))
          {
            paymentParamsEncoded = paymentParamsEncoded.substring(0, paymentParamsEncoded.length() - 1);
          }
          binding.paymentWebView.postUrl(Objects.requireNonNull(pgUrl), paymentParamsEncoded.getBytes(StandardCharsets.UTF_8));
        }
      }
      catch (Exception exc)
      {
        exc.printStackTrace();
      }
    }

    if (showRefreshTimer)
    {
      try
      {
        binding.refreshView.setVisibility(View.VISIBLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8.0F);
        AppSession.Companion.getSession();
        AppSession session = AppSession.sharedInstance;
        // With a session location, the theme's button background colors the buttons' text and the
        // banner behind them, with a white rounded button background; without one, fixed fallback
        // text colors apply.
        if (session.location != null)
        {
          drawable.setColor(ResourcesCompat.getColor(getResources(), R.color.app_white, null));
          AppSession.Companion.getSession();
          binding.refreshTimerButton.setTextColor(Color.parseColor(session.location.getTheme().getButtonbackground()));
          binding.refreshTimerButton.setBackground(drawable);
          AppSession.Companion.getSession();
          binding.timerButton.setTextColor(Color.parseColor(session.location.getTheme().getButtonbackground()));
          AppSession.Companion.getSession();
          binding.refreshView.setBackgroundColor(Color.parseColor(session.location.getTheme().getButtonbackground()));
        }
        else
        {
          applyFallbackTextColors();
        }
        // eight minutes until the page times out
        (countDownTimer = new PaymentTimeoutTimer(this, 480000L)).start();
        // Tapping the refresh button goes through the shared click dispatcher.
        binding.refreshTimerButton.setOnClickListener(new ViewClickDispatcher(this, 25));
      }
      catch (Exception exc)
      {
        // Any failure here, such as a theme color that Color.parseColor cannot read, still leaves
        // readable text colors.
        applyFallbackTextColors();
      }
    }
    else
    {
      binding.refreshView.setVisibility(View.GONE);
    }
    // Restored values replace the ones derived from extras above, keeping the status check
    // consistent after recreation.
    if (savedInstanceState != null)
    {
      paymentIds = savedInstanceState.getStringArrayList("extras_payment_id");
      pgResponseUrl = savedInstanceState.getString("extras_pg_response_url");
      paymentParamsEncoded = savedInstanceState.getString("EXTRAS_PAYMENT_PARAMS");
      isFromTimer = savedInstanceState.getBoolean("EXTRAS_IS_FROM_TIMER");
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    CartManager2 cartManager = CartManager2.instance;
    // The flag is cleared before the check so the check runs once per flag.
    if (cartManager.pendingPaymentCheck)
    {
      cartManager.pendingPaymentCheck = false;
      checkPaymentStatus();
    }
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // The action is read but the result is not used.
    Intent intent = getIntent();
    if (intent != null) {
      intent.getAction();
    }
    Intent intent1 = getIntent();
    // returning through a deep link: check the payment once the previous screen resumes
    if ((intent1 != null ? intent1.getData() : null) != null)
    {
      CartManager2.instance.pendingPaymentCheck = true;
      finish();
    }
  }

  @Override
  public void onUrlStarted(String url)
  {
    // The match is a substring test, so a response URL with a query string still matches; the
    // status check runs immediately.
    if (url.contains(pgResponseUrl)) {
      runOnUiThread(new PaymentVisibilityTask(this, 1));
      checkPaymentStatus();
    } else {
      runOnUiThread(() -> binding.progressBar.setVisibility(View.VISIBLE));
    }
  }

  /**
   * The recharge flow shows a failure dialog and keeps the screen open; other flows return
   * RESULT_OK (-1) with "result"="fail" and close.
   */
  public final void finishWithFailure()
  {
    try
    {
      if (this.isFromRecharge)
      {
        AppUtils.showStatusDialog(this, getString(R.string.failed_recharge), "fail");
      }
      else
      {
        Intent intent = new Intent();
        intent.putExtra("result", "fail");
        setResult(-1, intent);
        finish();
      }
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
  }

  /**
   * Used when the theme cannot supply colors, both without a location and after an exception.
   */
  public final void applyFallbackTextColors()
  {
    binding.refreshTimerButton.setTextColor(Color.parseColor("#fffebf34"));
    binding.timerButton.setTextColor(Color.parseColor("#fffebf34"));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // back from an external payment app
    if (requestCode == 1003)
    {
      try
      {
        checkPaymentStatus();
      }
      catch (Exception exc)
      {
        exc.printStackTrace();
      }
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Cancelling keeps the timer from calling back into a destroyed activity.
    CountDownTimer timer = this.countDownTimer;
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int itemId = item.getItemId();
    // Home acts like back; the settings item is consumed with no action; all else goes to the
    // superclass.
    if (itemId != android.R.id.home)
    {
      if (itemId != R.id.action_settings) {
        return super.onOptionsItemSelected(item);
      }
      return true;
    }
    onBackPressed();
    return true;
  }

  /**
   * Keys must match the ones read at the end of onCreate.
   */
  @Override
  public void onSaveInstanceState(Bundle bundle)
  {
    super.onSaveInstanceState(bundle);
    bundle.putStringArrayList("extras_payment_id", paymentIds);
    bundle.putString("extras_pg_response_url", pgResponseUrl);
    bundle.putString("EXTRAS_PAYMENT_PARAMS", paymentParamsEncoded);
    bundle.putBoolean("EXTRAS_IS_FROM_TIMER", isFromTimer);
  }

  @Override
  public void onStop()
  {
    super.onStop();
    AppSession.Companion.getSession();
    RequestManager requestManager = AppSession.sharedInstance.authManager;
    // Outstanding requests tied to this callback are dropped once the screen is no longer visible.
    requestManager.cancelRequests(this);
  }

  /**
   * Any result other than "success", null included, is reported as "cancel"; both use RESULT_OK
   * with the outcome in the "result" extra.
   */
  @Override
  public void finishWithResult(String result)
  {
    Intent localIntent = new Intent();
    if (Objects.equals(result, "success"))
    {
      localIntent.putExtra("result", "success");
    }
    else
    {
      localIntent.putExtra("result", "cancel");
    }
    setResult(-1, localIntent);
    finish();
  }

  @Override
  public void onPageLoaded(String url)
  {
    runOnUiThread(new PaymentVisibilityTask(this, 0));
  }

  @Override
  public void onEventReceived(String event) {}

  public final class ProgressWebChromeClient
    extends WebChromeClient
  {
    /**
     * Load progress is ignored; the progress bar is driven by page start and verification replies.
     */
    @Override
    public void onProgressChanged(WebView webView, int pagePercentageLoaded)
    {
    }
  }

  public final class PaymentWebViewClient
    extends WebViewClient
  {
    /**
     * Set by onCreate before the client is attached; a null listener makes the callbacks no-ops.
     */
    public PaymentWebListener listener;

    @Override
    public void onPageFinished(WebView webView, String url)
    {
      super.onPageFinished(webView, url);
      PaymentWebListener paymentWebListener = listener;
      if (paymentWebListener != null)
      {
        paymentWebListener.onPageLoaded(url);
      }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
      super.onPageStarted(webView, url, favicon);
      PaymentWebListener paymentWebListener = listener;
      if (paymentWebListener != null)
      {
        paymentWebListener.onUrlStarted(url);
      }
    }

    /**
     * The legacy error callback is left empty, so such errors produce no handling here.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
    {
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error)
    {
      super.onReceivedError(webView, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
      try
      {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
        {
          if (url.startsWith("intent://bankieren"))
          {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url.replace("intent://", "https://")));
            PaymentWebViewActivity.this.startActivity(intent);
            return true;
          }
          if (url.startsWith("data:") && !url.startsWith("data://")) {
            return false;
          }
          // other schemes are handed to an external app
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
          PaymentWebViewActivity.this.startActivityForResult(intent, 1003);
        }
        else
        {
          webView.loadUrl(url);
        }
      }
      catch (Exception localException)
      {
        // When the external launch fails (for example no app handles the scheme), only http or
        // https URLs are retried in the WebView; others are dropped.
        localException.printStackTrace();
        if (url.startsWith("http://") || url.startsWith("https://")) {
          webView.loadUrl(url);
        }
      }
      // Returning true means the WebView itself never follows these URLs; each load above is
      // issued explicitly.
      return true;
    }
  }
}
