/*
 * LiveData observer for the cart summary screen whose int code picks the value it reacts to: a
 * loading flag, a changed amount, an applied discount, or order extras returned by checkout. Every
 * branch casts the posted value to the type that branch expects and works on the stored
 * CartSummaryActivity, reading its bindings and calling its refresh methods. The checkout branch
 * first stores the extras in the CartManager2 singleton. It then either shows a server alert or
 * routes to a success screen, a Sodexo or generic payment web view, or an external UPI app
 * chooser.
 */
package app.cart2;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.models.AppliedDiscount;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.payment.PaymentWebViewActivity;
import com.pririnex.daldazo.payment.SodexoPaymentWebViewActivity;

import app.AppUtils;
import app.cart.CartManager2;
import app.databinding.OrdersFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class CartCheckoutObserver implements Observer {

    /**
     * 0 handles loading, 1 the payable amount, 2 the discount, and any other value the checkout
     * extras. The observed LiveData must emit the matching type or the cast fails.
     */
    public final int type;
    public final CartSummaryActivity activity;

    public CartCheckoutObserver(CartSummaryActivity cartSummaryActivity, int i) {
        this.type = i;
        this.activity = cartSummaryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Map sodexoparams;
        Intent targetIntent;
        int i = this.type;
        CartSummaryActivity cartSummaryActivity = this.activity;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int unusedOnLoading = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                OrdersFragmentBinding ordersFragmentBinding = cartSummaryActivity.mBinding;
                // mBinding must be set before this observer fires; otherwise an
                // UninitializedPropertyAccessException is thrown.
                if (ordersFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ViewGroup viewGroup = ordersFragmentBinding.loadingOverlay;
                // A null Boolean fails this check, so the LiveData must post true or false.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // While loading is true the overlay is shown (VISIBLE, 0) and checkout is
                // disabled, which blocks further checkout taps until false is posted; false hides
                // it (GONE, 8).
                viewGroup.setVisibility(bool.booleanValue() ? 0 : 8);
                OrdersFragmentBinding buttonBinding = cartSummaryActivity.mBinding;
                if (buttonBinding != null) {
                    buttonBinding.checkoutButton.setEnabled(!bool.booleanValue());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 1:
                Double d = (Double) obj;
                int unusedOnAmount = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                // The posted amount itself is not read; the activity recomputes the payable amount
                // from its own state.
                cartSummaryActivity.updatePayableAmount();
                return;
            case 2:
                AppliedDiscount appliedDiscount = (AppliedDiscount) obj;
                int unusedOnDiscount = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                // The discount is stored on the activity before updatePriceSummary runs, so the
                // new summary uses it. A null value clears the stored discount and the cashback
                // message.
                cartSummaryActivity.appliedDiscount = appliedDiscount;
                cartSummaryActivity.showCashBackMessage(appliedDiscount != null ? appliedDiscount.getCashBackMessage() : null);
                AppliedDiscount currentDiscount = cartSummaryActivity.appliedDiscount;
                cartSummaryActivity.showCashBackMessage(currentDiscount != null ? currentDiscount.getCashBackMessage() : null);
                cartSummaryActivity.showLoader(false);
                cartSummaryActivity.updatePriceSummary();
                String details = appliedDiscount != null ? appliedDiscount.getDetails() : null;
                // The details dialog appears only when the discount has non-empty details text;
                // null or "" ends here.
                if (!(details == null || details.length() == 0)) {
                    AppUtils.showDetailsDialog(cartSummaryActivity, "", appliedDiscount != null ? appliedDiscount.getDetails() : null);
                    return;
                }
                return;
            default:
                CheckOutOrderExtras checkOutOrderExtras = (CheckOutOrderExtras) obj;
                int unusedOnExtras = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(checkOutOrderExtras, "it");
                // The extras are saved on the CartManager2 singleton before any branching, so they
                // are kept even when an alert ends the flow below.
                CartManager2.instance.checkoutOrderExtras = checkOutOrderExtras;
                String orderstatus = checkOutOrderExtras.getOrderstatus();
                // A server alert with showAlert true is shown instead of navigating. An exception
                // while building the alert is printed, and the status routing below then runs.
                if (checkOutOrderExtras.getAlert() != null) {
                    try {
                        if (Intrinsics.areEqual(checkOutOrderExtras.getAlert().getShowAlert(), Boolean.TRUE)) {
                            LayoutInflater layoutInflater = cartSummaryActivity.getLayoutInflater();
                            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                            AppUtils.createAlertDialog(cartSummaryActivity, layoutInflater, checkOutOrderExtras.getAlert()).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Routing by order status: "orderpaid" opens the success screen and
                // "orderpaypending" opens a payment screen. Any other status, including null, does
                // nothing.
                if (Intrinsics.areEqual(orderstatus, "orderpaid")) {
                    targetIntent = new Intent(cartSummaryActivity, CheckOutSuccessActivity.class);
                } else if (!Intrinsics.areEqual(orderstatus, "orderpaypending")) {
                    return;
                } else {
                    // A non-empty Sodexo parameter map selects the Sodexo web view; a null or
                    // empty map falls through to the other payment methods.
                    if (!(((sodexoparams = checkOutOrderExtras.getSodexoparams()) == null) ? true : sodexoparams.isEmpty())) {
                        targetIntent = new Intent(cartSummaryActivity, SodexoPaymentWebViewActivity.class);
                    } else {
                        CartManager2.Companion companion = CartManager2.companion;
                        // For the "paytmupi" method, the "pgurl" entry is opened with an
                        // ACTION_VIEW chooser so an installed app can handle it. The result
                        // returns to the activity under request code 1003. Without a "pgurl" entry
                        // nothing happens.
                        if (Intrinsics.areEqual(CartManager2.instance.paymentMethod, "paytmupi")) {
                            HashMap pgparams = checkOutOrderExtras.getPgparams();
                            String str = pgparams != null ? (String) pgparams.get("pgurl") : null;
                            if (str == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(str));
                            cartSummaryActivity.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 1003, null);
                            return;
                        }
                        // Every other payment method uses the generic payment web view.
                        targetIntent = new Intent(cartSummaryActivity, PaymentWebViewActivity.class);
                    }
                }
                // The success, Sodexo and generic payment screens are all started with these same
                // intent flags.
                targetIntent.setFlags(335544320);
                cartSummaryActivity.startActivity(targetIntent);
                return;
        }
    }
}
