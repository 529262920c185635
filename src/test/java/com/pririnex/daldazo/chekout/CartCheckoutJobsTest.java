package com.pririnex.daldazo.chekout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.models.AppliedDiscount;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.location.ExtrasLBA;
import com.pririnex.daldazo.models.location.LocationArray;
import com.pririnex.daldazo.models.location.LocationByAccessCodeRequest;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.MenuItemResponse;
import com.pririnex.daldazo.models.menu.MenuRequest;
import com.pririnex.daldazo.models.menu.Options;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.chekout.views.UPIPaymentVerificationActivity;
import com.pririnex.daldazo.payment.PaymentWebViewActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart2.SalesCreditsAdapter;
import app.menu2.CartAdapter;

import com.pririnex.compass.R;

import com.pririnex.daldazo.activities.FoodCustomizationV2Activity;
import com.pririnex.daldazo.models.order.CartOrderItem;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.AppSession;
import app.menu.MenuScreenTest;
import app.cart.CartManager2;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.network.ResponseHandler;
import com.google.gson.Gson;
import app.network.RequestManagerTest.Reply;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;
import com.pririnex.daldazo.subscription.SubscriptionActivityTest;

/** The cart, checkout and payment screens, each started as the app starts it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutJobsTest {
    private static final String ASHA = "9876543210", VIKRAM = "9123456780";
    private static final String PANEER = "fc1:r1:f1", THALI = "fc1:r1:f2";
    private RequestManager manager;

    @Before
    public void setUp() {
        AppTestSupport.server();
        manager = AppSession.sharedInstance.authManager;
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
    }

    /** Location RIVER1 (a "mixed" site). */
    private void chooseLocation() {
        chooseLocation("RIVER1");
    }

    /** A location by its access code, kept as the access-code screen keeps it (LocationResponseHandler). */
    public static void chooseLocation(String accessCode) {
        RequestManager manager = AppSession.sharedInstance.authManager;
        BaseRequest request = new LocationByAccessCodeRequest(new ExtrasLBA(accessCode), "accesscode");
        request.setAction("access_code");
        Reply reply = new Reply();
        manager.setListener(reply);
        new ApiRequest(new ResponseHandler(manager, reply, 6), reply, "LOCATION")
                .execute(1, "v2/app/location_by_security", new Gson().toJson(request));
        assertEquals(0, (int) reply.await().code);
        AppSession.sharedInstance.location = ((LocationArray) reply.response.data).getResult().get(0);
    }

    /** Signs in with the OTP the server issued, as the OTP screen does. */
    private void login(String mobile) {
        OrderHistoryActivityTest.login(manager, mobile);
    }

    /** Food court fc1's menu kept as the menu screen keeps it, then two items in the cart. */
    private void fillCart() {
        fillCart("fc1", PANEER, THALI);
    }

    /** A food court's menu kept as the menu screen keeps it, then one of each item in the cart. */
    public static void fillCart(String foodcourt, String... foodIds) {
        MenuRequest request = new MenuRequest();
        request.setFoodcourtid(foodcourt);
        Reply menu = new Reply();
        AppSession.sharedInstance.authManager.getMenu(menu, request);
        assertEquals(0, (int) menu.await().code);
        // The menu screen keeps the whole reply too (its option groups).
        CartManager2.instance.menuResponse = (MenuItemResponse) menu.response.data;
        for (FoodItem item : ((MenuItemResponse) menu.response.data).getMenu()) {
            CartManager2.instance.foodItemsById.put(item.getFoodid(), item);
        }
        for (String foodId : foodIds) {
            CartManager2.instance.incrementItem(foodId);
        }
    }

    @Test
    public void cartSummaryShowsTheServerTotals() {
        chooseLocation();
        login(ASHA);
        fillCart();
        CartSummaryActivity activity = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> activity.viewModel.getAppliedDiscount().getValue() != null);
        AppliedDiscount summary = activity.viewModel.getAppliedDiscount().getValue();
        // (180 + 150) plus 5% tax
        assertEquals(346.5, summary.getTotal(), 0.001);
        // The cart summary observer handed the totals to the screen.
        assertEquals(346.5, activity.appliedDiscount.getTotal(), 0.001);
        assertEquals(2, CartManager2.instance.getCartItemList().size());
    }

    public static Intent nextStarted(Activity activity) {
        AppTestSupport.waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** On the payment screen: the card is ticked, Pay, and the gateway page reaches its response URL once the payment is paid; the success screen it opens. */
    public static CheckOutSuccessActivity paidByCard(PaymentInfoActivity payment) {
        return paidBy(payment, "Credit / debit card");
    }

    /** As paidByCard, with the payment row that shows this text (a saved card) ticked. */
    public static CheckOutSuccessActivity paidBy(PaymentInfoActivity payment, String rowText) {
        AppTestSupport.click(PaymentJobsTest.row(payment, rowText));
        AppTestSupport.click(payment.getBinding().content.payButton);
        Intent toGateway = nextStarted(payment);
        assertEquals(PaymentWebViewActivity.class.getName(), toGateway.getComponent().getClassName());
        CheckOutOrderExtras placed = CartManager2.instance.checkoutOrderExtras;
        assertEquals("orderpaypending", placed.getOrderstatus());

        PaymentWebViewActivity gateway = Robolectric.buildActivity(PaymentWebViewActivity.class, toGateway).setup().visible().get();
        WebView page = gateway.binding.paymentWebView;
        // The gateway is an outside service: the test marks the payment paid, then the page
        // reaches the response URL.
        assertTrue(AppTestSupport.server().markPaid(placed.getPaymentid().get(0)));
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, placed.getPgparams().get("pgresponseurl"), null);
        Intent toSuccess = nextStarted(gateway);
        assertEquals(CheckOutSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        CheckOutSuccessActivity success = Robolectric.buildActivity(CheckOutSuccessActivity.class, toSuccess).setup().visible().get();
        AppTestSupport.waitUntil(() -> success.mBinding.referenceNumberTextView.getText().length() > 0);
        return success;
    }

    @Test
    public void cardOrderGoesThroughTheGatewayToTheSuccessScreen() {
        chooseLocation();
        login(VIKRAM);
        fillCart();
        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> cart.appliedDiscount != null);
        // Place order on a "mixed" site opens the payment methods.
        AppTestSupport.click(cart.mBinding.actionButton);
        Intent toPayment = nextStarted(cart);
        assertEquals(PaymentInfoActivity.class.getName(), toPayment.getComponent().getClassName());

        PaymentInfoActivity payment = Robolectric.buildActivity(PaymentInfoActivity.class, toPayment).setup().visible().get();
        CheckOutSuccessActivity success = paidByCard(payment);
        assertTrue(success.getViewModel().orderIds.size() > 0);
        // The order's numbers carry their captions.
        String shown = MenuScreenTest.texts(success.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("Compass|Order ID|#") && shown.contains("|Items|1 X ") && shown.contains("|Payment mode|"));
        // Back from the success screen asks first, then empties the cart and goes home.
        success.onBackPressed();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent home = nextStarted(success);
        assertEquals(HomeDashboardActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, CartManager2.instance.getCartItemList().size());
    }

    /** Done on the success screen (CheckOutSuccessBackListener 1) ends the order, marks the home for a refresh, and leaves as Back's Yes does. */
    @Test
    public void doneOnTheSuccessScreenEndsTheOrderAndGoesHome() {
        chooseLocation();
        login(VIKRAM);
        fillCart();
        AppSession.sharedInstance.refreshRequired = false;
        CheckOutSuccessActivity success = paidByCard(PaymentJobsTest.paymentScreen());
        AppTestSupport.click(success.mBinding.doneButton);
        assertEquals(0, CartManager2.instance.getCartItemList().size());
        assertTrue(AppSession.sharedInstance.refreshRequired);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(HomeDashboardActivity.class.getName(), nextStarted(success).getComponent().getClassName());
    }

    @Test
    public void orderOnANonPaymentSiteIsPlacedWithoutPaymentAndShowsTheSuccessScreen() {
        chooseLocation("EAST3");
        login(ASHA);
        fillCart("fc4", "fc4:r1:f1");
        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> cart.appliedDiscount != null);
        assertEquals("nonpayment", cart.getPaymentType());
        // Place order goes straight to v2/app/service/placemultipleorders: no payment screen, the order comes back paid.
        AppTestSupport.click(cart.mBinding.actionButton);
        Intent toSuccess = nextStarted(cart);
        assertEquals(CheckOutSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertEquals("orderpaid", CartManager2.instance.checkoutOrderExtras.getOrderstatus());
        CheckOutSuccessActivity success = Robolectric.buildActivity(CheckOutSuccessActivity.class, toSuccess).setup().visible().get();
        AppTestSupport.waitUntil(() -> success.mBinding.referenceNumberTextView.getText().length() > 0);
    }

    /** Every radio button under the view, by its text. */
    private static RadioButton radio(View view, String text) {
        if (view instanceof RadioButton && ((RadioButton) view).getText().toString().startsWith(text)) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = radio(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asha, signed in with a filled cart, opens the customization of a dish; cartSubMenu (or null) is its chosen options. */
    private FoodCustomizationV2Activity customization(String foodId, String cartSubMenu) {
        chooseLocation();
        login(ASHA);
        fillCart();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodCustomizationV2Activity.class);
        intent.putExtra("foodid", foodId);
        intent.putExtra("itemquantity", 1);
        intent.putExtra("cartsubmenu", cartSubMenu);
        return Robolectric.buildActivity(FoodCustomizationV2Activity.class, intent).setup().visible().get();
    }

    @Test
    public void customizedItemGoesIntoTheCartWithItsOptionPrice() {
        FoodCustomizationV2Activity screen = customization(PANEER, null);
        // Size is mandatory with "Regular" (free) by default; the customer picks "Large" (+50).
        RadioButton large = radio(screen.mBinding.customizationLayout, "Large");
        assertNotNull(large);
        AppTestSupport.click(large);
        int before = CartManager2.instance.getCartItemList().size();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.mBinding.addButton.getHeight() > 0 && screen.mBinding.addButton.isShown());
        AppTestSupport.click(screen.mBinding.addButton);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals(before + 1, CartManager2.instance.getCartItemList().size());
        CartOrderItem added = CartManager2.instance.getCartItemList().get(before);
        assertEquals(230.0, added.getPrice(), 0.001);
        assertTrue(added.getSubitems().toString().contains("Large"));
    }

    @Test
    public void pickingAQuantityOptionShowsItsQuantityControls() {
        FoodCustomizationV2Activity screen = customization(PANEER, null);
        // The menu sends "Large" as an option shown with a quantity (rules.display "quantity").
        screen.getOptionsBySubMenu().get("Size").put("Large",
                new Gson().fromJson("{\"price\":50.0,\"rules\":{\"display\":\"quantity\"}}", Options.class));
        RadioButton large = radio(screen.mBinding.customizationLayout, "Large");
        AppTestSupport.click(large);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = (View) large.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.changeQuantityView).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.displayQuantityTextView).getVisibility());
        assertEquals(View.GONE, large.getVisibility());
    }

    @Test
    public void anOptionWhoseNameIsPartOfTheChosenOneStaysUnchecked() {
        // The Quinoa Bowl edited from the cart with "Extra cheese" chosen; "Cheese" is another extra.
        FoodCustomizationV2Activity screen = customization("fc1:r2:f1", "{\"Extras\":[\"Extra cheese\"]}");
        assertTrue(((CheckBox) screen.mBinding.customizationLayout.findViewWithTag("Extras~Extra cheese")).isChecked());
        assertFalse(((CheckBox) screen.mBinding.customizationLayout.findViewWithTag("Extras~Cheese")).isChecked());
    }

    @Test
    public void emptyPromoCodeIsRefusedAndAnOfferCodeLowersTheTotal() {
        chooseLocation();
        login(ASHA);
        // The court's restaurants as the home keeps them: the cart's rows know their restaurant and the bill shows.
        SubscriptionActivityTest.keepFoodCourtList(manager);
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        fillCart();
        CartSummaryActivity activity = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> activity.appliedDiscount != null);
        // Apply with an empty code: an alert, and the totals stay.
        activity.paymentSummaryBinding.noteEditText.setText("");
        AppTestSupport.click(activity.paymentSummaryBinding.secondaryButton);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.error_empty_promo_code), message.getText().toString());
        alert.dismiss();
        assertEquals(346.5, activity.appliedDiscount.getTotal(), 0.001);
        // An offer code goes to v2/app/calculatediscount and comes back applied.
        activity.paymentSummaryBinding.noteEditText.setText("FLAT25");
        AppTestSupport.click(activity.paymentSummaryBinding.secondaryButton);
        AppTestSupport.waitUntil(() -> "FLAT25".equals(activity.appliedDiscount.getSelectedDiscountCode()));
        assertTrue(activity.appliedDiscount.getTotal() < 346.5);
        assertEquals("FLAT25", CartManager2.instance.couponCode);
        // The bill shows the discount with the currency symbol, and each tax of the breakup with its amount.
        RecyclerView bill = activity.paymentSummaryBinding.noteRecyclerView;
        AppTestSupport.waitUntil(() -> bill.getChildCount() > 0);
        int checked = 0;
        for (int row = 0; row < bill.getChildCount(); row++) {
            RecyclerView.ViewHolder holder = bill.getChildViewHolder(bill.getChildAt(row));
            if (holder instanceof SalesCreditsAdapter.DiscountViewHolder) {
                assertEquals("-\u20b9 25", ((SalesCreditsAdapter.DiscountViewHolder) holder).binding.valueTextView.getText().toString());
                checked++;
            }
            if (holder instanceof SalesCreditsAdapter.TaxViewHolder) {
                ViewGroup taxes = ((SalesCreditsAdapter.TaxViewHolder) holder).binding.breakdownContainer;
                assertEquals(2, taxes.getChildCount());
                for (int i = 0; i < taxes.getChildCount(); i++) {
                    TextView amount = taxes.getChildAt(i).findViewById(R.id.tvHeaderText);
                    assertTrue(amount.isShown() && amount.getWidth() > 0);
                    assertEquals("\u20b98.25", amount.getText().toString());
                }
                checked++;
            }
        }
        assertEquals(2, checked);
        // The suggested dishes show their price with one currency symbol.
        RecyclerView upselling = activity.paymentSummaryBinding.upsellingRecycler;
        AppTestSupport.waitUntil(() -> upselling.getChildCount() > 0);
        String price = ((app.menu2.UpSellingAdapter.UpSellingViewHolder) upselling.getChildViewHolder(upselling.getChildAt(0))).binding.title.getText().toString();
        assertTrue(price, price.matches("(From )?\u20b9\\d+\\.\\d\\d"));
        // The Add of a suggested dish without options puts it in the cart.
        int before = CartManager2.instance.getTotalQuantity();
        double total = activity.appliedDiscount.getTotal();
        AppTestSupport.click(MenuScreenTest.rowWithText(upselling, "Butter Naan").findViewById(R.id.item_quantity_update_layout));
        AppTestSupport.waitUntil(() -> CartManager2.instance.getTotalQuantity() == before + 1);
        // The summary reloads with it (the reply arrives within this test).
        AppTestSupport.waitUntil(() -> activity.appliedDiscount.getTotal() > total);
    }

    @Test
    public void upiOrderIsVerifiedWhenTheUpiAppReturns() {
        chooseLocation();
        login(VIKRAM);
        fillCart();
        PaymentInfoActivity payment = PaymentJobsTest.paymentScreen();
        // The UPI app the server lists (upiapps) is offered; the customer picks it.
        AppTestSupport.click(PaymentJobsTest.row(payment, "com.example.upiapp"));
        AppTestSupport.click(payment.getBinding().content.payButton);
        Intent toUpi = nextStarted(payment);
        assertEquals(UPIPaymentVerificationActivity.class.getName(), toUpi.getComponent().getClassName());
        String paymentId = CartManager2.instance.checkoutOrderExtras.getPaymentid().get(0);
        assertEquals(paymentId, toUpi.getStringExtra("payment_id"));

        UPIPaymentVerificationActivity verification = Robolectric.buildActivity(UPIPaymentVerificationActivity.class, toUpi).setup().visible().get();
        // The UPI app named by the payment screen is opened on the gateway's link.
        Intent upiApp = nextStarted(verification);
        assertEquals(Intent.ACTION_VIEW, upiApp.getAction());
        assertEquals("com.example.upiapp", upiApp.getPackage());
        // The customer pays in the UPI app (an outside service) and comes back.
        assertTrue(AppTestSupport.server().markPaid(paymentId));
        Shadows.shadowOf(verification).receiveResult(upiApp, Activity.RESULT_OK, null);
        Intent toSuccess = nextStarted(verification);
        assertEquals(CheckOutSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
    }

    @Test
    public void plusOnACartRowReloadsTheTotals() {
        chooseLocation();
        login(ASHA);
        fillCart();
        CartSummaryActivity activity = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> activity.appliedDiscount != null);
        // The rows the cart list lays out in the scrolling part of the screen.
        RecyclerView rows = activity.mBinding.recyclerView;
        AppTestSupport.waitUntil(() -> rows.getChildCount() > 0);
        CartAdapter.CartItemViewHolder paneer = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
            if (holder instanceof CartAdapter.CartItemViewHolder
                    && String.valueOf(((CartAdapter.CartItemViewHolder) holder).getBinding().titleTextView.getTag()).startsWith(PANEER)) {
                paneer = (CartAdapter.CartItemViewHolder) holder;
            }
        }
        assertNotNull(paneer);
        // The place-order button stays on screen under the scrolling part.
        assertTrue(activity.mBinding.checkoutButton.getHeight() > 0);
        assertTrue(activity.mBinding.checkoutButton.isShown());
        // "+" on the Paneer Tikka row: two of them now, and the server prices the cart again.
        AppTestSupport.click(paneer.getBinding().titleTextView);
        assertEquals(2, (int) CartManager2.instance.quantities.get(PANEER));
        AppTestSupport.waitUntil(() -> Math.abs(activity.appliedDiscount.getTotal() - 535.5) < 0.001);
    }
}
