/*
 * Hands a payment to an external UPI app through a VIEW intent, then checks the result with the
 * server when the user returns. onCreate binds the views, takes payment ids from the shared cart,
 * and either launches the UPI app on a fresh start or restores ids, the subscription payment id
 * and the start time from saved state. The return (request 1003) calls verifyPayment, which sends
 * checkAndPushMultipleOrders and opens either subscription details or the checkout success screen.
 * It also starts a countdown for whatever is left of a five-minute window. View fields and
 * subscriptionPaymentId must be set before use, since the accessors and null checks throw
 * otherwise.
 */
package com.pririnex.daldazo.chekout.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.subscription.CreateSubscriptionExtras;
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity;
import com.pririnex.daldazo.theme.CustomButton;

import kotlin.jvm.internal.Intrinsics;

import app.cart.CartManager2;

import app.discount.JsonMapper;

import app.AppSession;
import app.accesscode.ClickDispatcher;
import app.customize.ViewClickHandler;
import app.checkout.callbacks.UpiVerificationTimer;
import app.libraries.ApiResponse;
import app.network.RequestCallback;
import app.network.RequestManager;

import java.util.ArrayList;
import java.util.Objects;

public final class UPIPaymentVerificationActivity extends BaseAppActivity {
    public static final int defaultCode = 0;
    /**
     * Passed by onActivityResult; only cancelAction is compared in the request callback, where it
     * turns a failure into closing the screen.
     */
    public final String verifyAction = "verify";
    public final String cancelAction = "cancel";
    /**
     * The verification window: 300000 ms is five minutes.
     */
    public final long timeoutMillis = 300000L;
    public final String startTimeKey = "start_time";
    /**
     * Holds the launch time in epoch milliseconds from launchUpiIntent, and after onActivityResult
     * holds the elapsed milliseconds instead.
     */
    public long startTime;
    public String subscriptionPaymentId;
    /**
     * First read from the cart's checkoutOrderExtras, then replaced by saved state when restoring;
     * a null list is sent as an empty one.
     */
    public ArrayList<String> paymentIds;
    public CustomButton verifyButton;
    public AppCompatButton cancelButton;
    public TextView timerView;
    public LottieAnimationView lottieAnimation;
    public TextView messageExclamation;
    public TextView messageView;

    public final TextView getTimer() {
        TextView textView = this.timerView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timer");
        throw null;
    }

    /**
     * Disables both buttons, then sends the payment ids and the subscription payment id through
     * the session's auth manager; the callback decides what happens next. Any exception on the
     * way, such as a missing cart instance or auth manager, is caught and printed.
     */
    public final void verifyPayment(String action) {
        try {
            CartManager2.CartHolder cartHolder = CartManager2.companion;
            Objects.requireNonNull(CartManager2.instance);
            String.valueOf(this.paymentIds);
            this.setButtonsEnabled(false);
            AppSession.Companion companionObject = AppSession.Companion;
            companionObject.getInstance();
            RequestManager requestManager = AppSession.sharedInstance.authManager;
            // A null auth manager throws here and lands in the catch below.
            Intrinsics.checkNotNull(requestManager);
            RequestCallback callback = new RequestCallback() {
                @Override
                public void deliver(String requestName, int status, String response, ApiResponse apiResponse) {
                    // Statuses 1 and 2 re-enable the buttons and show the error state unless the user cancelled.
                    if (status != 0) {
                        if (status != 1) {
                            if (status != 2) {
                                // Any other non-zero status returns at once, so both buttons stay
                                // disabled.
                                return;
                            }
                            UPIPaymentVerificationActivity.this.setButtonsEnabled(true);
                            // On failure a cancel request simply closes the screen, while a verify
                            // request falls through to showErrorState.
                            if (Intrinsics.areEqual(action, UPIPaymentVerificationActivity.this.cancelAction)) {
                                UPIPaymentVerificationActivity.this.finish();
                                return;
                            }
                        } else {
                            UPIPaymentVerificationActivity.this.setButtonsEnabled(true);
                            if (Intrinsics.areEqual(action, UPIPaymentVerificationActivity.this.cancelAction)) {
                                UPIPaymentVerificationActivity.this.finish();
                                return;
                            }
                        }
                        UPIPaymentVerificationActivity.showErrorState(UPIPaymentVerificationActivity.this);
                    } else if (Intrinsics.areEqual(requestName, "CHECKANDPUSHMULTIPLEORDERS")) {
                        UPIPaymentVerificationActivity.this.setButtonsEnabled(true);
                        AppSession.Companion.getInstance();
                        Intent intent;
                        if (AppSession.sharedInstance.isSubscriptionFlow()) {
                            // In the subscription flow the response is parsed into
                            // CreateSubscriptionExtras and only its details are passed on,
                            // re-serialized; a null parse result sends the JSON for null.
                            CreateSubscriptionExtras extras = new JsonMapper().fromJson(response, CreateSubscriptionExtras.class);
                            intent = new Intent(UPIPaymentVerificationActivity.this, SubscriptionDetailsActivity.class);
                            intent.putExtra("subscribedoption",
                                    new JsonMapper().toJson(extras != null ? extras.getDetails() : null));
                            intent.putExtra("fromCheckOutScreen", true);
                        } else {
                            try {
                                CartManager2.CartHolder holder = CartManager2.companion;
                                // Replaces the order extras this activity read in onCreate. A
                                // parse failure is only printed, and the success screen still
                                // opens.
                                CartManager2.instance.checkoutOrderExtras = new JsonMapper().fromJson(response, CheckOutOrderExtras.class);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            intent = new Intent(UPIPaymentVerificationActivity.this, CheckOutSuccessActivity.class);
                        }
                        intent.setFlags(335544320);
                        UPIPaymentVerificationActivity.this.startActivity(intent);
                    }
                }
            };
            // A null list becomes an empty one, so the request always receives a list.
            ArrayList<String> arrayList = this.paymentIds;
            if (arrayList == null) {
                arrayList = new ArrayList<String>();
            }
            String string = this.subscriptionPaymentId;
            // Set by launchUpiIntent or by restoring state; if it is still null, the throw is
            // caught by the outer handler.
            if (string != null) {
                requestManager.checkAndPushMultipleOrders(callback, arrayList, string);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionPaymentId");
                throw null;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Plays the verifying animation and sets the hold-on texts; it throws if the message views are
     * not bound yet.
     */
    public final void showVerifyingState() {
        this.getLottieAnimation().setAnimation(R.raw.verify_payment);
        this.getLottieAnimation().playAnimation();
        TextView textView = this.messageExclamation;
        if (textView != null) {
            textView.setText((CharSequence)this.getString(R.string.hold_on));
            TextView textView2 = this.messageView;
            if (textView2 != null) {
                textView2.setText((CharSequence)this.getString(R.string.payment_being_verified));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("messageView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("messageExclamation");
            throw null;
        }
    }

    /**
     * Static, taking the activity, so the request callback and onCreate can both call it. It swaps
     * in the error animation and the texts that ask the user to verify again.
     */
    public static final void showErrorState(UPIPaymentVerificationActivity uPIPaymentVerificationActivity) {
        uPIPaymentVerificationActivity.getLottieAnimation().setAnimation(R.raw.error_lottie);
        uPIPaymentVerificationActivity.getLottieAnimation().playAnimation();
        TextView textView = uPIPaymentVerificationActivity.messageExclamation;
        if (textView != null) {
            textView.setText((CharSequence) uPIPaymentVerificationActivity.getString(R.string.oops));
            TextView textView2 = uPIPaymentVerificationActivity.messageView;
            if (textView2 != null) {
                textView2.setText((CharSequence) uPIPaymentVerificationActivity.getString(R.string.bank_confirmation_of_your_debit_failed_if_your_amount_is_debited_please_click_on_verify_payment_after_few_seconds));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("messageView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("messageExclamation");
            throw null;
        }
    }

    /**
     * Both buttons always change together, so the user cannot cancel while a verification is in
     * flight.
     */
    public final void setButtonsEnabled(boolean enabled) {
        CustomButton customButton = this.verifyButton;
        if (customButton != null) {
            customButton.setEnabled(enabled);
            this.getCancelButton().setEnabled(enabled);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("verifyButton");
            throw null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is launchUpiIntent's request code; the result code is ignored, so verification runs
        // however the UPI app returned.
        if (requestCode == 1003) {
            this.verifyPayment(this.verifyAction);
            // Example: launched at 1,000,000 ms and back at 1,060,000 ms gives startTime 60,000,
            // leaving 240,000 ms for the timer. A return after 300,000 ms or more hides the timer
            // instead.
            this.startTime = System.currentTimeMillis() - this.startTime;
            long timeoutDuration = this.timeoutMillis - this.startTime;
            if (timeoutDuration > 0) {
                new UpiVerificationTimer(timeoutDuration, this).start();
            } else {
                this.getTimer().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_upi_payment_verification);
        view = this.findViewById(R.id.verify_button);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.verify_button)");
        this.verifyButton = (CustomButton)view;

        view = this.findViewById(R.id.cancel_button);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.cancel_button)");
        this.cancelButton = (AppCompatButton)view;

        view = this.findViewById(R.id.payment_timer);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.payment_timer)");
        this.timerView = (TextView)view;

        view = this.findViewById(R.id.status_animation);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.status_animation)");
        this.lottieAnimation = (LottieAnimationView)view;

        view = this.findViewById(R.id.message_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.message_view)");
        this.messageView = (TextView)view;

        view = this.findViewById(R.id.message_exclamation);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.message_exclamation)");
        this.messageExclamation = (TextView)view;

        CartManager2.CartHolder cartHolder = CartManager2.companion;
        CartManager2 cartManager = CartManager2.instance;
        CheckOutOrderExtras checkOutOrderExtras = cartManager.checkoutOrderExtras;
        // Read before the restore branch, so saved state overrides these ids when present.
        this.paymentIds = checkOutOrderExtras != null ? checkOutOrderExtras.getPaymentid() : null;
        try {
            // The UPI app is launched only on a fresh creation, so recreating the activity, for
            // example on rotation, does not start it again.
            if (savedInstanceState != null) {
                this.paymentIds = savedInstanceState.getStringArrayList("extras_payment_id");
                // A missing saved value restores as an empty string, not null, so later sends and
                // saves do not throw on it.
                String stringExtra = savedInstanceState.getString("extras_subscription_payment_id", "");
                Intrinsics.checkNotNullExpressionValue(stringExtra, "savedInstanceState.getSt\u2026BSCRIPTION_PAYMENT_ID,\"\")");
                this.subscriptionPaymentId = stringExtra;
                // getLong returns 0 when the key is absent.
                this.startTime = savedInstanceState.getLong(this.startTimeKey);
            } else {
                this.launchUpiIntent();
            }
        }
        catch (Exception exception) {
            // A failure here is logged and the error state shown; the buttons are still wired below.
            exception.printStackTrace();
            // Reached, for example, when the "data" extra is missing and Uri.parse throws, or when
            // no activity can handle the VIEW intent.
            UPIPaymentVerificationActivity.showErrorState(this);
        }
        CustomButton customButton = this.verifyButton;
        if (customButton != null) {
            customButton.setOnClickListener((View.OnClickListener)new ClickDispatcher(this, 6));
            this.getCancelButton().setOnClickListener((View.OnClickListener)new ViewClickHandler(this, 8));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("verifyButton");
            throw null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the three values that onCreate restores; it throws if subscriptionPaymentId was
        // never set.
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("extras_payment_id", this.paymentIds);
        outState.putLong(this.startTimeKey, this.startTime);
        String string = this.subscriptionPaymentId;
        if (string != null) {
            outState.putString("extras_subscription_payment_id", string);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionPaymentId");
            throw null;
        }
    }

    /**
     * Records the launch time for the five-minute window, then opens the "data" URI pinned to the
     * app named by "package_name", using request code 1003 for onActivityResult.
     */
    public final void launchUpiIntent() {
        this.startTime = System.currentTimeMillis();
        String stringExtra = this.getIntent().getStringExtra("data");
        String stringExtra2 = this.getIntent().getStringExtra("package_name");
        // Set before the intent is built, so it is already recorded even if parsing the URI throws
        // afterwards.
        this.subscriptionPaymentId = String.valueOf(this.getIntent().getStringExtra("payment_id"));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse((String)stringExtra));
        intent.setPackage(stringExtra2);
        this.startActivityForResult(intent, 1003, null);
    }

    /**
     * Throws UninitializedPropertyAccessException if onCreate has not yet bound the animation
     * view.
     */
    public final LottieAnimationView getLottieAnimation() {
        LottieAnimationView lottieAnimationView = this.lottieAnimation;
        if (lottieAnimationView != null) {
            return lottieAnimationView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lottieAnimation");
        throw null;
    }

    /**
     * Same guard for the cancel button, which setButtonsEnabled relies on.
     */
    public final AppCompatButton getCancelButton() {
        AppCompatButton button = this.cancelButton;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        throw null;
    }
}
