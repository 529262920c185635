package com.pririnex.daldazo.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.location.ExtrasLBA;
import com.pririnex.daldazo.models.location.LocationArray;
import com.pririnex.daldazo.models.location.LocationByAccessCodeRequest;
import com.pririnex.daldazo.models.login.AuthRequest;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.MenuItemResponse;
import com.pririnex.daldazo.models.menu.MenuRequest;
import com.pririnex.daldazo.models.payment.OtherPaymentOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import app.AppSession;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.ApiResponseHandler2;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;
import app.network.ResponseHandler;
import stubserver.StubServer;

/**
 * Issue 9, job 5: the meal-card page opens when the placed order carries sodexoparams (the local server's meal-card
 * gateway is a stand-in, so the test adds them to the placed order's extras). Reaching the response URL checks the
 * payment: unpaid, the server's refusal closes the screen; after the test marks the payment paid
 * the check pushes the orders and the success screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SodexoPaymentWebViewActivityTest {

    @Test
    public void responseUrlChecksThePaymentUnpaidClosesPaidSucceeds() {
        AppTestSupport.server();
        RequestManager manager = AppSession.sharedInstance.authManager;
        CartManager2.instance.resetOrderState();
        BaseRequest request = new LocationByAccessCodeRequest(new ExtrasLBA("RIVER1"), "accesscode");
        request.setAction("access_code");
        Reply location = new Reply();
        manager.setListener(location);
        new ApiRequest(new ResponseHandler(manager, location, 6), location, "LOCATION")
                .execute(1, "v2/app/location_by_security", new Gson().toJson(request));
        assertEquals(0, (int) location.await().code);
        AppSession.sharedInstance.location = ((LocationArray) location.response.data).getResult().get(0);
        HashMap<String, String> info = new HashMap<>();
        info.put("mobilenumber", "9123456780");
        AuthRequest auth = new AuthRequest(info, "FCM=", false);
        Reply otp = new Reply();
        manager.loginWithMobile(otp, auth);
        assertEquals(0, (int) otp.await().code);
        auth.getAuth_info().put("otp", StubServer.otpFor("9123456780"));
        Reply verified = new Reply();
        manager.attach(verified);
        new ApiRequest(new ApiResponseHandler2(manager, verified, 5), verified, "USER_VERIFY")
                .execute(1, "v2/app/user/verify", new JsonMapper().toJson(auth));
        assertEquals(0, (int) verified.await().code);
        MenuRequest menuRequest = new MenuRequest();
        menuRequest.setFoodcourtid("fc1");
        Reply menu = new Reply();
        manager.getMenu(menu, menuRequest);
        assertEquals(0, (int) menu.await().code);
        CartManager2.instance.menuResponse = (MenuItemResponse) menu.response.data;
        for (FoodItem item : ((MenuItemResponse) menu.response.data).getMenu()) {
            CartManager2.instance.foodItemsById.put(item.getFoodid(), item);
        }
        CartManager2.instance.incrementItem("fc1:r1:f1");

        // The order is placed as for a card payment; the server leaves it pending.
        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> cart.appliedDiscount != null);
        cart.mBinding.actionButton.performClick();
        PaymentInfoActivity payment = Robolectric.buildActivity(PaymentInfoActivity.class, next(cart)).setup().get();
        AppTestSupport.waitUntil(() -> !payment.getPaymentOptions().isEmpty());
        payment.onOtherPaymentOptionSelected(new OtherPaymentOption("card", null, null));
        payment.getBinding().content.payButton.performClick();
        next(payment);
        CheckOutOrderExtras placed = CartManager2.instance.checkoutOrderExtras;
        String paymentId = placed.getPaymentid().get(0);
        JsonObject json = new Gson().toJsonTree(placed).getAsJsonObject();
        json.add("sodexoparams", new Gson().toJsonTree(placed.getPgparams()));
        CheckOutOrderExtras mealCard = new Gson().fromJson(json, CheckOutOrderExtras.class);
        CartManager2.instance.checkoutOrderExtras = mealCard;
        payment.routeOrder(mealCard);
        Intent toMealCard = next(payment);
        assertEquals(SodexoPaymentWebViewActivity.class.getName(), toMealCard.getComponent().getClassName());
        String responseUrl = mealCard.getSodexoparams().get("pgresponseurl");

        // Unpaid: the server refuses the check and the page closes.
        SodexoPaymentWebViewActivity unpaid = Robolectric.buildActivity(SodexoPaymentWebViewActivity.class, toMealCard).setup().get();
        WebView page = unpaid.webView;
        assertEquals(mealCard.getSodexoparams().get("pgurl"), Shadows.shadowOf(page).getLastLoadedUrl());
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, responseUrl, null);
        AppTestSupport.waitUntil(unpaid::isFinishing);
        assertEquals(null, Shadows.shadowOf(unpaid).peekNextStartedActivity());

        // Offline mode asks checksodexotxnstatus instead; the stand-in meal-card provider refuses, and the page closes.
        CartManager2.instance.offlineMode = true;
        SodexoPaymentWebViewActivity offline = Robolectric.buildActivity(SodexoPaymentWebViewActivity.class, toMealCard).setup().get();
        Shadows.shadowOf(offline.webView).getWebViewClient().onPageStarted(offline.webView, responseUrl, null);
        AppTestSupport.waitUntil(offline::isFinishing);
        assertEquals(false, offline.paymentSuccess);
        CartManager2.instance.offlineMode = false;

        // Paid at the gateway: the check pushes the orders and the success screen follows.
        assertTrue(AppTestSupport.server().markPaid(paymentId));
        SodexoPaymentWebViewActivity paid = Robolectric.buildActivity(SodexoPaymentWebViewActivity.class, toMealCard).setup().get();
        Shadows.shadowOf(paid.webView).getWebViewClient().onPageStarted(paid.webView, responseUrl, null);
        assertEquals(CheckOutSuccessActivity.class.getName(), next(paid).getComponent().getClassName());
        assertTrue(paid.paymentSuccess);
    }

    private static Intent next(Activity activity) {
        AppTestSupport.waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
