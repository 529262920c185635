package com.pririnex.daldazo.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.AppSession;
import app.menu2.SubscriptionAdapter;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;

/**
 * A subscribed plan (bought and paid on the server) is listed by the subscription screen; its details
 * button opens SubscriptionDetailsActivity with the plan; modifying it opens SubscriptionModificationActivity with the
 * days of v2/app/subscription/modify_details, and saving sends v2/app/subscription/modify.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDetailsActivityTest {

    @Test
    public void subscribedPlanShowsItsDetailsAndIsModified() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        RequestManager manager = AppSession.sharedInstance.authManager;
        OrderHistoryActivityTest.login(manager, "9123456780");
        SubscriptionActivityTest.keepFoodCourtList(manager);
        // One week of the bowl plan, three meals, paid by card (the route placeMultipleOrders takes with a plan chosen).
        JSONObject body = new JSONObject().put("subscriptiondetails", new JSONObject().put("subscription_option", "bowl-plan")
                .put("weeks", 1).put("mealsperweek", 3)).put("cartdetails", new JSONObject()).put("paymentmethod", "card").put("useecash", "false");
        Reply bought = new Reply();
        manager.trackRequest(bought);
        new ApiRequest(manager, bought, "PLACEMULTIPLEORDERS").dispatch("v2/app/service/createusersubscription", body);
        assertEquals(bought.message, 0, (int) bought.await().code);
        String id = new JSONObject(bought.message).getJSONObject("details").getString("id");
        assertTrue(AppTestSupport.server().markPaid(id));

        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class).setup().visible().get();
        RecyclerView subscribed = plans.findViewById(R.id.subscribedPlansRecyclerView);
        AppTestSupport.waitUntil(() -> subscribed.findViewHolderForAdapterPosition(0) instanceof SubscriptionAdapter.SubscribedPlanViewHolder);
        AppTestSupport.click(((SubscriptionAdapter.SubscribedPlanViewHolder) subscribed.findViewHolderForAdapterPosition(0)).getBinding().priceTextView);
        Intent details = AccessCodeActivityTest.awaitNext(plans);
        assertEquals(SubscriptionDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(SubscriptionDetailsActivity.class, details).setup().visible().get();
        assertTrue(OrderHistoryActivityTest.shows(shown, "Weekday bowl plan"));
        // The plan's discount carries the currency symbol alone.
        assertEquals("\u20b90", ((TextView) shown.findViewById(R.id.discountPrice)).getText().toString());

        // The row's Manage menu, "Modify pick-up date & time".
        AppTestSupport.click(app.menu.MenuScreenTest.withText(subscribed.findViewHolderForAdapterPosition(0).itemView, "Manage"));
        android.widget.PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AppTestSupport.click(app.menu.MenuScreenTest.rowWithText(popup.getContentView(), plans.getString(R.string.modify_pickup_date_time)));
        Intent modify = AccessCodeActivityTest.awaitNext(plans);
        assertEquals(SubscriptionModificationActivity.class.getName(), modify.getComponent().getClassName());
        Activity modification = Robolectric.buildActivity(SubscriptionModificationActivity.class, modify).setup().visible().get();
        AppTestSupport.click(modification.findViewById(R.id.saveChanges));
        // The server's answer ("Your plan is updated") sets RESULT_OK, on which the plan list reloads.
        AppTestSupport.waitUntil(() -> Shadows.shadowOf(modification).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(modification).getResultCode());
    }
}
