package com.pririnex.daldazo.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.models.subscription.SubscriptionOption;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.AppSession;
import app.cart.CartManager2;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;

/**
 * Issue 10, job 5: the subscription screen lists the plans the restaurants of the food-court list offer. Named by class
 * name, so this test compiles while the staged build still leaves the screen out.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    public static final String SUBSCRIPTIONS = "com.pririnex.daldazo.subscription.SubscriptionActivity";

    /** A signed-in user at RIVER1 opens the subscription plans; returns once the plans are listed. */
    static Activity openPlans() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        RequestManager manager = AppSession.sharedInstance.authManager;
        OrderHistoryActivityTest.login(manager, "9123456780");
        keepFoodCourtList(manager);
        Activity plans = Robolectric.buildActivity(Class.forName(SUBSCRIPTIONS).asSubclass(Activity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> OrderHistoryActivityTest.shows(plans, "Weekday bowl plan"));
        return plans;
    }

    @Test
    public void plansOfTheFoodCourtAreListed() throws Exception {
        Activity plans = openPlans();
        assertTrue(OrderHistoryActivityTest.shows(plans, plans.getString(com.pririnex.compass.R.string.subscribe)));
        // No request is running: no spinner.
        assertTrue(!plans.findViewById(com.pririnex.compass.R.id.progressBar).isShown());
    }

    /** Issue 16, job 5: a meals-per-week button sets the option's meals, not its weeks; the menu is opened with 5 meals a week for 2 weeks. */
    @Test
    public void mealsPerWeekButtonSetsTheMeals() throws Exception {
        Activity plans = openPlans();
        android.view.View option = ((RecyclerView) plans.findViewById(R.id.subscriptionOptionRecyclerView)).getChildAt(0);
        RecyclerView meals = option.findViewById(R.id.numMealsRV);
        // The meal counts 3 and 5; 5 is picked.
        AppTestSupport.click(meals.getChildAt(1).findViewById(R.id.week));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // 5 meals x 180 x 2 weeks.
        assertTrue(OrderHistoryActivityTest.shows(plans, "\u20b91,800"));
        AppTestSupport.click(option.findViewById(R.id.placeSubscribeOrder));
        SubscriptionOption picked = CartManager2.instance.subscriptionOption;
        assertEquals(Integer.valueOf(5), picked.getSelectedMealsPerWeek());
        assertEquals(Integer.valueOf(2), picked.getSelectedWeek());
        assertEquals(MenuActivity.class.getName(), Shadows.shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
    }

    /** The food-court list (v2/app/foodcourt/list), kept in the session as the home screen keeps it. */
    public static void keepFoodCourtList(RequestManager manager) {
        Reply courts = new Reply();
        manager.getFoodCourtList(courts, new FoodCourtRequest(0, 0, "fc1", "FCM=", null, null, null, null, null));
        assertEquals(0, (int) courts.await().code);
        AppSession.sharedInstance.foodCourtList = (FoodCourtList) courts.response.data;
    }
}
