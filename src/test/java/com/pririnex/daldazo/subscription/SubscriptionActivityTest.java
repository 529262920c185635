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
import app.menu.MenuScreenTest;
import app.menu2.SubscriptionAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.pririnex.daldazo.chekout.CartCheckoutJobsTest;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.PaymentJobsTest;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.home.FoodCourtTopViewsTest;
import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.models.subscription.CreateSubscriptionExtras;
import com.pririnex.daldazo.payment.PaymentWebViewActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The subscription screen lists the plans the restaurants of the food-court list offer. Named by class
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

    /** A meals-per-week button sets the option's meals, not its weeks; the menu is opened with 5 meals a week for 2 weeks. */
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

    /**
     * HARBOUR2's home offers "Meal plans", which lists the plan of its restaurant with each number's caption and
     * the empty subscribed list's words; the plan is subscribed with three meals, paid by card (its details open), and
     * cancelled from the row's Manage menu with the money back in the wallet.
     */
    @Test
    public void mealPlansFromTheHomeAreSubscribedPaidAndCancelled() {
        CartManager2.instance.resetOrderState();
        HomeDashboardActivity home = FoodCourtTopViewsTest.pickFlow("Meal plans");
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class, open).setup().visible().get();
        View root = plans.getWindow().getDecorView();
        AppTestSupport.waitUntil(() -> MenuScreenTest.texts(root).contains(plans.getString(R.string.no_subscriptions_yet)));
        String card = MenuScreenTest.texts(((RecyclerView) plans.findViewById(R.id.subscriptionOptionRecyclerView)).getChildAt(0));
        assertTrue(card, card.contains("Weekly wrap plan|") && card.contains("|Meals per week|") && card.contains("|Subscription period|1 Week|")
                && card.contains("|Subscription fee|\u20b9510|") && card.contains("|Discount|\u20b90|") && card.contains("|Total subscription fee|\u20b9510|"));
        // The plan's offer (WRAP10, 10%) lowers the price that is paid and refunded.
        View options = plans.findViewById(R.id.subscriptionOptionRecyclerView);
        AppTestSupport.click(MenuScreenTest.withText(options, plans.getString(R.string.offers)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(MenuScreenTest.rowWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10% off the plan"));
        AppTestSupport.waitUntil(() -> MenuScreenTest.texts(options).contains("|Discount|\u20b951|"));
        assertTrue(MenuScreenTest.texts(options).contains("|Total subscription fee|\u20b9459|"));
        AppTestSupport.click(plans.findViewById(R.id.placeSubscribeOrder));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, Shadows.shadowOf(plans).getNextStartedActivity()).setup().visible().get();
        View menuRoot = menu.getWindow().getDecorView();
        AppTestSupport.waitUntil(() -> MenuScreenTest.withText(menuRoot, "Falafel Plate") != null);
        AppTestSupport.click(MenuScreenTest.withText(MenuScreenTest.rowWithText(menuRoot, "Falafel Plate"), "Add"));
        for (int i = 0; i < 2; i++) AppTestSupport.click(MenuScreenTest.withText(MenuScreenTest.rowWithText(menuRoot, "Falafel Plate"), "+"));
        assertTrue(MenuScreenTest.texts(menuRoot).contains("Meals to be selected: 3/3"));
        AppTestSupport.click(menu.homeFragment.mBinding.toolbarContent.proceedButton);
        Activity cart = Robolectric.buildActivity(CartSummaryActivity.class, CartCheckoutJobsTest.nextStarted(menu)).setup().visible().get();
        AppTestSupport.waitUntil(() -> MenuScreenTest.withText(cart.getWindow().getDecorView(), "Proceed") != null);
        AppTestSupport.click(MenuScreenTest.withText(cart.getWindow().getDecorView(), "Proceed"));
        PaymentInfoActivity payment = Robolectric.buildActivity(PaymentInfoActivity.class, CartCheckoutJobsTest.nextStarted(cart)).setup().visible().get();
        AppTestSupport.waitUntil(() -> !payment.getPaymentOptions().isEmpty() && !payment.getBinding().content.loader.isShown());
        // The plan's price less its offer, which the order charges (the cart's bill rows add the dishes' taxes).
        assertEquals("\u20b9459", payment.getBinding().checkedTextView.getText().toString());
        AppTestSupport.click(PaymentJobsTest.row(payment, "Credit / debit card"));
        // The wallet (\u20b9500) would cover the plan: it is unticked, so the card pays.
        AppTestSupport.click(payment.walletCheckBox);
        AppTestSupport.click(payment.getBinding().content.payButton);
        // The gateway page takes the plan's reply; the gateway is an outside service, so the test marks the payment paid.
        Intent toGateway = CartCheckoutJobsTest.nextStarted(payment);
        CreateSubscriptionExtras placed = (CreateSubscriptionExtras) toGateway.getSerializableExtra("createSubscriptionExtras");
        assertTrue(AppTestSupport.server().markPaid(placed.getPaymentid()));
        PaymentWebViewActivity gateway = Robolectric.buildActivity(PaymentWebViewActivity.class, toGateway).setup().visible().get();
        WebView page = gateway.binding.paymentWebView;
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, placed.getPgparams().getPgresponseurl(), null);
        Intent details = CartCheckoutJobsTest.nextStarted(gateway);
        Activity shown = Robolectric.buildActivity(SubscriptionDetailsActivity.class, details).setup().visible().get();
        assertTrue(OrderHistoryActivityTest.shows(shown, "Weekly wrap plan"));
        assertTrue(shown.findViewById(R.id.titleTextView).isShown() && shown.findViewById(R.id.backButton).isShown());
        // Each pick-up day shows its status above its order.
        assertTrue(MenuScreenTest.texts(shown.findViewById(R.id.weeklySubRecyclerView)).contains("scheduled|SUB"));

        // Back on the plans: Manage, "Cancel subscription", OK; the server refunds the plan to the wallet.
        SubscriptionActivity again = Robolectric.buildActivity(SubscriptionActivity.class, open).setup().visible().get();
        RecyclerView subscribed = again.findViewById(R.id.subscribedPlansRecyclerView);
        AppTestSupport.waitUntil(() -> subscribed.findViewHolderForAdapterPosition(0) instanceof SubscriptionAdapter.SubscribedPlanViewHolder);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View row = subscribed.findViewHolderForAdapterPosition(0).itemView;
        AppTestSupport.click(MenuScreenTest.withText(row, "Manage"));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(MenuScreenTest.rowWithText(popup.getContentView(), again.getString(R.string.cancel_subscription)));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != ask);
        String said = MenuScreenTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(said, said.contains("Your plan is cancelled. \u20b9459.00 is back in your wallet."));
        assertTrue(MenuScreenTest.texts(subscribed), MenuScreenTest.texts(subscribed).contains("Status: Inactive"));
    }

    /** The food-court list (v2/app/foodcourt/list), kept in the session as the home screen keeps it. */
    public static void keepFoodCourtList(RequestManager manager) {
        Reply courts = new Reply();
        manager.getFoodCourtList(courts, new FoodCourtRequest(0, 0, "fc1", "FCM=", null, null, null, null, null));
        assertEquals(0, (int) courts.await().code);
        AppSession.sharedInstance.foodCourtList = (FoodCourtList) courts.response.data;
    }
}
