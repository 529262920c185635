package com.pririnex.daldazo.offers_loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.pririnex.compass.R;
import com.pririnex.daldazo.chekout.CartCheckoutJobsTest;
import com.pririnex.daldazo.chekout.CartSummaryActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.AppSession;
import app.cart.CartManager2;
import app.menu.MenuScreenTest;

/**
 * The offers screen as the account list opens it ("offers_and_discounts", checkForAvailableOffer) lists the
 * offers of v2/app/offers/available. Named by class name, so this test compiles while the staged build still leaves the
 * screen out.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersAndDiscountsActivityTest {
    public static final String OFFERS = "com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity";

    @Test
    public void availableOffersAreListed() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9123456780");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(OFFERS));
        intent.putExtra("checkForAvailableOffer", true);
        Activity offers = Robolectric.buildActivity(Class.forName(OFFERS).asSubclass(Activity.class), intent).setup().visible().get();
        AppTestSupport.waitUntil(() -> OrderHistoryActivityTest.shows(offers, "10% off your order"));
        assertTrue(OrderHistoryActivityTest.shows(offers, "Flat \u20b925 off on orders above \u20b9200"));
        // Each offer has its terms link; the screen has the action bar its back arrow goes in.
        assertTrue(OrderHistoryActivityTest.shows(offers, offers.getString(com.pririnex.compass.R.string.terms_and_conditions)));
        assertTrue(((androidx.appcompat.app.AppCompatActivity) offers).getSupportActionBar().isShowing());
        assertEquals(offers.getString(com.pririnex.compass.R.string.offers), ((androidx.appcompat.app.AppCompatActivity) offers).getSupportActionBar().getTitle());
        // No empty tab bar: the tabs are for a screen showing both offers and rewards.
        assertTrue(!offers.findViewById(com.pririnex.compass.R.id.tabContainerCard).isShown());
    }

    /**
     * The cart's Offers and discounts, with offers and rewards both on (RIVER1), opens on two tabs
     * with the offers listed; the second tab lists the rewards, and a reward tapped there, after the points question,
     * comes back to the cart, whose total drops by the reward.
     */
    @Test
    public void cartOffersScreenTabsReachTheRewardsAndApplyOne() {
        AppTestSupport.server();
        CartManager2.instance.resetOrderState();
        CartCheckoutJobsTest.chooseLocation("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9876543210");
        CartCheckoutJobsTest.fillCart("fc1", "fc1:r1:f1", "fc1:r1:f2");
        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> cart.appliedDiscount != null);
        AppTestSupport.click(cart.paymentSummaryBinding.extrasLayout);
        Intent open = CartCheckoutJobsTest.nextStarted(cart);
        OffersAndDiscountsActivity offers = Robolectric.buildActivity(OffersAndDiscountsActivity.class, open).setup().visible().get();
        View root = offers.getWindow().getDecorView();
        assertTrue(MenuScreenTest.texts(root), MenuScreenTest.texts(root).contains("|Offers|Loyalty rewards|10% off your order|"));

        TabLayout tabs = offers.findViewById(R.id.tabLayout);
        AppTestSupport.click(tabs.getTabAt(1).view);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(MenuScreenTest.withText(MenuScreenTest.rowWithText(root, "A free coffee"), "add"));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(MenuScreenTest.texts(ask.getWindow().getDecorView()).contains("50 points will be used for this reward."));
        AppTestSupport.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.waitUntil(offers::isFinishing);
        Shadows.shadowOf(cart).receiveResult(open, Shadows.shadowOf(offers).getResultCode(), Shadows.shadowOf(offers).getResultIntent());
        // 180 + 150 and 5% tax (346.5), less the reward's 120.
        AppTestSupport.waitUntil(() -> cart.appliedDiscount.getTotal() < 346);
        assertEquals(226.5, cart.appliedDiscount.getTotal(), 0.001);
    }
}
