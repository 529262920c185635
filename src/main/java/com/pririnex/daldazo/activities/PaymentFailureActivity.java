/*
 * Lets the user retry or cancel an order after a failed payment. onCreate builds one radio button
 * per payment option from the shared order data and wires the retry and cancel buttons. It also
 * decides which of the smart cash text, the wallet section and the option list to show. When the
 * wallet section stays hidden, it starts a payment status check at once. Server replies come back
 * through onActionResult, which can show the message in a dialog or move on to the success screen,
 * a payment web view or an external payment app. Returning from that app under request code 1003
 * runs the check again.
 */
package com.pririnex.daldazo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.pririnex.compass.R;
import com.pririnex.daldazo.payment.PaymentWebViewActivity;
import com.pririnex.daldazo.payment.SodexoPaymentWebViewActivity;

import listeners.PaymentCheckedListener;
import listeners.PaymentClickListener;
import listeners.PaymentOptionCheckedListener;

import h.g_2;

import appdata.AppConfig;
import appdata.SessionData;

import java.util.ArrayList;

import utils.AppServices;
import utils.AppUtils;

import callbacks.ApiCallback;

import network.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.ActivityPaymentFailureBinding;

import s0.f_2;

public class PaymentFailureActivity extends g_2 implements ApiCallback {

    /**
     * The same object as AppConfig.instance.orderData. It is read in onCreate and written back
     * before the success or payment screens are started.
     */
    public JSONObject orderData;
    /**
     * Overwritten in onCreate from the "isSodexoPaymentSuccess" extra, which counts as false when
     * absent, and forwarded to PaymentWebViewActivity.
     */
    public boolean sodexoPaymentSuccess = true;
    public ActivityPaymentFailureBinding binding;

    @Override
    public void onActionResult(String action, int statusCode, String message, ResponseInfo info) {
        // Each reply first undoes what checkPendingPayment did: the loader is hidden and the
        // status and action layouts come back.
        AppUtils.showLoader(binding.loadingView, false, "");
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.actionsLayout.setVisibility(View.VISIBLE);
        switch (statusCode) {
            case 1:
            case 2:
                if (action != "CHECKANDPUSHMULTIPLEORDERS") {
                    AlertDialog alertDialog = AppUtils.createAlertDialog(this);
                    alertDialog.setMessage(message);
                    alertDialog.show();
                }
                break;
            // On success, a PLACEMULTIPLEORDERS reply is parsed as JSON, and its "orderstatus"
            // picks the next screen. A CHECKANDPUSHMULTIPLEORDERS reply opens the success screen
            // directly.
            case 0:
                switch (action) {
                    case "PLACEMULTIPLEORDERS":
                        JSONObject pushOrdersObj;
                        try {
                            pushOrdersObj = new JSONObject(message);
                            String orderStatus = pushOrdersObj.getString("orderstatus");
                            // The reply and order data are stored in AppConfig and saved before
                            // any screen is started.
                            AppConfig.instance.orderResponse = pushOrdersObj;
                            AppConfig.instance.orderData = orderData;
                            AppConfig.instance.saveOrderState();
                            if (orderStatus.equals("orderpaid")) {
                                Intent intent = new Intent(PaymentFailureActivity.this, PaymentSuccessActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            // order pending in payment
                            if (orderStatus.equals("orderpaypending")) {
                                Intent intent;
                                // A pending payment goes to the Sodexo web view when the reply has
                                // "sodexoparams". When the payment mode is "paytmupi" it goes to
                                // an app chooser for the "pgparams" URL, and otherwise to
                                // PaymentWebViewActivity.
                                if (pushOrdersObj.has("sodexoparams")) {
                                    intent = new Intent(PaymentFailureActivity.this, SodexoPaymentWebViewActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                } else if (AppConfig.instance.paymentMode.equals("paytmupi")) {
                                    String pgUrl = pushOrdersObj.getJSONObject("pgparams").getString("pgurl");
                                    Intent pgIntent = new Intent();
                                    pgIntent.setAction(Intent.ACTION_VIEW);
                                    pgIntent.setData(Uri.parse(pgUrl));
                                    Intent chooserIntent = Intent.createChooser(pgIntent, "Pay with...");
                                    startActivityForResult(chooserIntent, 1003, null);
                                    // Returns early because no intent is left for the
                                    // startActivity below; the outcome is handled in
                                    // onActivityResult under request code 1003.
                                    return;
                                } else {
                                    intent = new Intent(PaymentFailureActivity.this, PaymentWebViewActivity.class);
                                    intent.putExtra("isSodexoPaymentSuccess", sodexoPaymentSuccess);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            // A missing key or bad JSON in the reply lands here, and the user is
                            // asked to try again.
                            e.printStackTrace();
                            AlertDialog alertDialog = AppUtils.createAlertDialog(this);
                            alertDialog.setMessage("Unable to process the order, Please try again.");
                            alertDialog.show();
                        }
                        break;
                    case "CHECKANDPUSHMULTIPLEORDERS":
                        AppConfig.instance.orderData = orderData;
                        Intent intent = new Intent(PaymentFailureActivity.this, PaymentSuccessActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = f_2.e(this, R.layout.activity_payment_failure_page);

        try {
            Intent intent = getIntent();
            if (intent != null) {
                // A launch without the extra turns the field's initial true into false.
                sodexoPaymentSuccess = intent.getBooleanExtra("isSodexoPaymentSuccess", false);
            }

            orderData = AppConfig.instance.orderData;
            // These results are unused, but a missing "ordertimestamp" or "deliveryaddress" throws
            // and skips the action bar setup below, since it sits in the same try.
            orderData.getString("ordertimestamp");
            orderData.getString("deliveryaddress");
            h.a_2 supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.r(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.paymentOptionsGroup.removeAllViews();

        try {
            // A missing "paymentoptions", "list" or "attributes" key throws and leaves the group
            // empty, and a bad option midway keeps only the buttons added before it. Each key in
            // "list" is looked up under "attributes" for its "name": list ["upi"] with attributes
            // {"upi":{"name":"UPI"}} gives one button labelled "UPI" and tagged "upi".
            JSONObject paymentOptionsJSONObj = orderData.getJSONObject("paymentoptions");
            if (paymentOptionsJSONObj != null) {
                JSONArray paymentOptionsListArray = paymentOptionsJSONObj.getJSONArray("list");
                JSONObject paymentOptionsAttrObj = paymentOptionsJSONObj.getJSONObject("attributes");
                for (int i = 0; i < paymentOptionsListArray.length(); i++) {
                    String paymentOption = paymentOptionsListArray.getString(i);
                    String name = paymentOptionsAttrObj.getJSONObject(paymentOption).getString("name");
                    RadioButton radioButton = new RadioButton(PaymentFailureActivity.this);
                    radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    radioButton.setPadding(8, 8, 8, 8);
                    radioButton.setText(name);
                    radioButton.setTag(paymentOption);
                    radioButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    radioButton.setOnCheckedChangeListener(PaymentOptionCheckedListener.INSTANCE);
                    binding.paymentOptionsGroup.addView(radioButton);
                    // The first option built starts checked.
                    if (i == 0) {
                        radioButton.setChecked(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Retry and cancel share one listener class and are told apart by the 0 or 1 argument.
        binding.retryButton.setOnClickListener(new PaymentClickListener(PaymentFailureActivity.this, 0));

        binding.cancelButton.setOnClickListener(new PaymentClickListener(PaymentFailureActivity.this, 1));

        // Shown only when smart cash is applied with a positive amount. The text reads "Used Smart
        // Cash : " followed by the currency symbol and the amount, with the custom name in place
        // of "Smart Cash" when one is set.
        if (AppConfig.instance.smartCashApplied && AppConfig.instance.smartCashAmount > 0) {
            binding.smartCashText.setVisibility(View.VISIBLE);
            String smartCashText = "Used ";
            String cashName = "Smart Cash";
            try {
                if (AppConfig.instance.smartCashName != null) {
                    cashName = AppConfig.instance.smartCashName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            smartCashText += cashName + " : ";

            AppServices.ensureInstance();
            smartCashText += AppServices.instance.getCurrencySymbol();
            smartCashText += AppConfig.instance.smartCashAmount;
            binding.smartCashText.setText(smartCashText);
            binding.smartCashText.setVisibility((AppConfig.instance.hideSmartCash) ? View.GONE : View.VISIBLE);
        } else {
            binding.smartCashText.setVisibility(View.GONE);
        }

        // The wallet section needs a positive balance and both wallet flags. Without it, the
        // pending payment check starts right away.
        if ((SessionData.instance.wallet.getBalance().floatValue() > 0) && (AppConfig.instance.walletEnabled) && (AppConfig.instance.walletApplicable)) {
            binding.walletLayout.setVisibility(View.VISIBLE);
            binding.walletCheckBox.setOnCheckedChangeListener(PaymentCheckedListener.INSTANCE);
        } else {
            binding.walletLayout.setVisibility(View.GONE);
            checkPendingPayment();
        }

        binding.paymentOptionsTitle.setVisibility(View.VISIBLE);
        binding.paymentOptionsGroup.setVisibility(View.VISIBLE);


        // Overrides the visibility set above: the wallet and the options are hidden, and retry is
        // relabelled with the uppercased place_order string.
        if (AppConfig.instance.skipPaymentOptions) {
            binding.walletLayout.setVisibility(View.GONE);
            binding.paymentOptionsTitle.setVisibility(View.GONE);
            binding.paymentOptionsGroup.setVisibility(View.GONE);
            binding.retryButton.setText(getString(R.string.place_order).toUpperCase());
        }

        // Comes last so that it wins over the visibility chosen in the smart cash branch.
        if (AppConfig.instance.hideSmartCash) {
            binding.smartCashText.setVisibility(View.GONE);
        }

    }

    private static final int DEFAULT_INDEX = 0;

    /**
     * Hides the status and action layouts behind a loader while the check runs. The reply to
     * checkPaymentStatus arrives in onActionResult, which restores them.
     */
    public final void checkPendingPayment() {
        try {
            AppUtils.showLoader(binding.loadingView, true, "Checking payment Status, Please Wait...");
            binding.statusLayout.setVisibility(View.GONE);
            binding.actionsLayout.setVisibility(View.GONE);
            ArrayList<String> paymentIds = null;
            // getPaymentid() must not return null. With no ids no request is sent, so the loader is
            // hidden and the status and actions layouts are shown again here.
            if (!SessionData.instance.paymentDetails.getPaymentid().isEmpty()) {
                paymentIds = SessionData.instance.paymentDetails.getPaymentid();
            }
            // DEFAULT_INDEX is 0, so this only requires at least one payment id.
            if (paymentIds != null && paymentIds.size() > DEFAULT_INDEX) {
                AppServices.ensureInstance();
                AppServices.instance.api.checkPaymentStatus(this, paymentIds, "");
            } else {
                AppUtils.showLoader(binding.loadingView, false, "");
                binding.statusLayout.setVisibility(View.VISIBLE);
                binding.actionsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks again on return from the external payment app, whatever the result code.
        if (requestCode == 1003) {
            checkPendingPayment();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does exactly what tapping cancel does.
        binding.cancelButton.performClick();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppServices.ensureInstance();
        // This also runs while the chooser or a payment screen covers this one; onActivityResult
        // later starts a new check.
        AppServices.instance.api.cancelRequests(PaymentFailureActivity.this);
    }

}
