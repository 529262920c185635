package com.pririnex.daldazo.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.chekout.CartCheckoutJobsTest;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.home.HomeJobsTest;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.payment.OtherPaymentOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.AppSession;
import app.cart.CartManager2;

/**
 * The meal card through the app's own flow. Choosing it on the payment screen first links the card
 * (v2/app/service/linksodexocard gives the provider's page; checksodexotxnstatus confirms the link once the test marks
 * it done at the provider, an outside service). Pay then places the order with usesodexo and the server's
 * sodexoparams open the meal-card page. Reaching the response URL checks the payment: unpaid, the server's refusal
 * closes the screen; after the test marks the payment paid the check pushes the orders and the success screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SodexoPaymentWebViewActivityTest {

    @Test
    public void mealCardIsLinkedThenPaysTheOrder() {
        AppTestSupport.server();
        CartManager2.instance.resetOrderState();
        CartCheckoutJobsTest.chooseLocation("RIVER1");
        HomeJobsTest.login("9123456780");
        CartCheckoutJobsTest.fillCart("fc1", "fc1:r1:f1");
        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> cart.appliedDiscount != null);
        AppTestSupport.click(cart.mBinding.actionButton);
        PaymentInfoActivity payment = Robolectric.buildActivity(PaymentInfoActivity.class, CartCheckoutJobsTest.nextStarted(cart)).setup().visible().get();
        AppTestSupport.waitUntil(() -> !payment.getPaymentOptions().isEmpty());

        // The card is not linked yet: choosing the meal card opens the provider's link page.
        payment.onOtherPaymentOptionSelected(new OtherPaymentOption("sodexo", null, null));
        Intent toLink = CartCheckoutJobsTest.nextStarted(payment);
        SodexoPaymentWebViewActivity link = Robolectric.buildActivity(SodexoPaymentWebViewActivity.class, toLink).setup().visible().get();
        assertEquals(toLink.getStringExtra("linkurl"), Shadows.shadowOf(link.webView).getLastLoadedUrl());
        assertTrue(AppTestSupport.server().markPaid(AppSession.sharedInstance.authManager.linkId));
        Shadows.shadowOf(link.webView).getWebViewClient().onPageStarted(link.webView, toLink.getStringExtra("pgresponseurl"), null);
        // Linked: a message whose OK marks the meal card linked.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        AppTestSupport.waitUntil(link::isFinishing);
        assertTrue(CartManager2.instance.sodexoOption.getLinked());

        // Pay: the order goes out with usesodexo and the server answers the meal-card page's params.
        AppTestSupport.click(payment.getBinding().content.payButton);
        Intent toMealCard = CartCheckoutJobsTest.nextStarted(payment);
        assertEquals(SodexoPaymentWebViewActivity.class.getName(), toMealCard.getComponent().getClassName());
        CheckOutOrderExtras placed = CartManager2.instance.checkoutOrderExtras;
        String responseUrl = placed.getSodexoparams().get("pgresponseurl");

        // Unpaid: the server refuses the check and the page closes.
        SodexoPaymentWebViewActivity unpaid = Robolectric.buildActivity(SodexoPaymentWebViewActivity.class, toMealCard).setup().visible().get();
        WebView page = unpaid.webView;
        assertEquals(placed.getSodexoparams().get("pgurl"), Shadows.shadowOf(page).getLastLoadedUrl());
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, responseUrl, null);
        AppTestSupport.waitUntil(unpaid::isFinishing);
        assertEquals(null, Shadows.shadowOf(unpaid).peekNextStartedActivity());

        // Paid at the provider: the check pushes the orders and the success screen follows.
        assertTrue(AppTestSupport.server().markPaid(placed.getSodexoPaymentID()));
        SodexoPaymentWebViewActivity paid = Robolectric.buildActivity(SodexoPaymentWebViewActivity.class, toMealCard).setup().visible().get();
        Shadows.shadowOf(paid.webView).getWebViewClient().onPageStarted(paid.webView, responseUrl, null);
        assertEquals(CheckOutSuccessActivity.class.getName(), CartCheckoutJobsTest.nextStarted(paid).getComponent().getClassName());
        assertTrue(paid.paymentSuccess);
    }
}
