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

import app.AppSession;

/**
 * Issue 10, job 4: the offers screen as the account list opens it ("offers_and_discounts", checkForAvailableOffer) lists the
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
}
