/*
 * Handles the reply to a payment request on PaymentInfoActivity. Each reply first re-enables the
 * pay button and hides the loader. Status 0 for CHECKANDPUSHMULTIPLEORDERS resets the cart and
 * opens either subscription details, when the session has a pending order, or the checkout success
 * screen. Statuses 1 and 2 show the resolved message from data in a banner. Other statuses, and
 * status 0 for other actions, do nothing more.
 */
package app.checkout.callbacks;

import android.content.Intent;
import android.view.View;

import app.AppSession;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import format.PriceFormatter;
import app.libraries.ApiResponse;
import app.network.RequestCallback;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.subscription.CreateSubscriptionExtras;
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity;

public final class PaymentResultListener implements RequestCallback {
    public final PaymentInfoActivity activity;

    public PaymentResultListener(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deliver(String action, int status, String data, ApiResponse error) {
        // This runs before the switch, so the screen unlocks on success and failure alike.
        this.activity.getBinding().content.payButton.setEnabled(true);
        this.activity.getBinding().content.loader.setVisibility(View.GONE);
        switch (status) {
            case 0:
                if ("CHECKANDPUSHMULTIPLEORDERS".equals(action)) {
                    // The cart is reset before the reply is parsed, so it is cleared even if
                    // parsing fails.
                    CartManager2.instance.resetCartState();
                    Intent successIntent;

                    if (AppSession.sharedInstance.hasPendingOrder()) {
                        // If the mapper returns null, the details passed to toJson are null.
                        CreateSubscriptionExtras extras = new JsonMapper().fromJson(
                                data, CreateSubscriptionExtras.class
                        );
                        successIntent = new Intent(this.activity, SubscriptionDetailsActivity.class);
                        successIntent.putExtra("subscribedoption",
                                new JsonMapper().toJson(extras != null ? extras.getDetails() : null));
                        successIntent.putExtra("fromCheckOutScreen", true);
                    } else {
                        // If parsing fails, the error is only printed, checkoutOrderExtras keeps
                        // its earlier value, and the success screen still opens.
                        try {
                            CartManager2.instance.checkoutOrderExtras = new JsonMapper().fromJson(data,
                                    CheckOutOrderExtras.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        successIntent = new Intent(this.activity, CheckOutSuccessActivity.class);
                    }
                    // CLEAR_TOP closes any activities above an existing instance of the target in
                    // its task, so back does not return to payment.
                    successIntent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    );
                    this.activity.startActivity(successIntent);
                    return;
                }
                return;
            // Statuses 1 and 2 fall through to the banner below.
            case 1:
                break;
            case 2:
                break;
            default:
                return;
        }
        // A null data shows no banner.
        if (data != null) {
            PaymentInfoActivity.showMessageBanner(this.activity,
                    PriceFormatter.resolveMessage(data, this.activity));
        }
    }
}
