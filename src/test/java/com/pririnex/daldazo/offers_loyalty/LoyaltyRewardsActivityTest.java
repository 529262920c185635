package com.pririnex.daldazo.offers_loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppSession;

/**
 * The loyalty screen lists the rewards of v2/app/loyaltyandrewards. Named by class name, so this test
 * compiles while the staged build still leaves the screen out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyRewardsActivityTest {
    public static final String LOYALTY = "com.pririnex.daldazo.offers_loyalty.LoyaltyRewardsActivity";

    @Test
    public void rewardsOfTheServerAreListed() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9876543210");

        Activity loyalty = Robolectric.buildActivity(Class.forName(LOYALTY).asSubclass(Activity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> OrderHistoryActivityTest.shows(loyalty, "A free coffee"));
        assertTrue(OrderHistoryActivityTest.shows(loyalty, "50 off"));
        // The list's header carries its words.
        assertTrue(OrderHistoryActivityTest.shows(loyalty, "Rewards for you"));
        assertEquals(loyalty.getString(com.pririnex.compass.R.string.loyalty_rewards),
                ((androidx.appcompat.app.AppCompatActivity) loyalty).getSupportActionBar().getTitle());
    }
}
