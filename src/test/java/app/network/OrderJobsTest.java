/*
 * Drives the app's order flow against the local stub server through the app's own request paths:
 * an OTP login, the food court and menu fetches, a cart summary, wallet and card orders, and the
 * order history. setUp starts the shared server, takes the session's RequestManager, and clears
 * the cart singleton's order state and item map, so cart contents never carry over from one test
 * to the next. The helpers are called in a fixed order: login before any account request, fillCart
 * before placeOrder, and latestOrder after a placement. Each request reports into a Reply, whose
 * await runs the main looper until a code arrives.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.models.UnifiedCartRequest;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.account.WalletDetailsDTO;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;
import com.pririnex.daldazo.models.login.AuthRequest;
import com.pririnex.daldazo.models.login.LoginDTO;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.LinkedSubItems;
import com.pririnex.daldazo.models.menu.MenuItemResponse;
import com.pririnex.daldazo.models.menu.MenuRequest;
import com.pririnex.daldazo.models.menu.UpsellingItem;
import com.pririnex.daldazo.models.UnifiedCartResponse;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.models.ordersandslots.OrderHistoryRequest;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.AppSession;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import app.network.RequestManagerTest.Reply;
import orderhistory.OrderHistoryViewModel;
import stubserver.StubServer;

/** The server rules the app's jobs rest on, each reached through the app's own requests. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Two mobile numbers the stub server accepts for OTP login; askOtp checks that each one comes
     * back as the user id.
     */
    private static final String ASHA = "9876543210", VIKRAM = "9123456780";
    /**
     * Food ids in the form court:restaurant:item, both in restaurant fc1:r1; fillCart adds one of
     * each.
     */
    private static final String PANEER = "fc1:r1:f1", THALI = "fc1:r1:f2";
    /**
     * The session's shared RequestManager, so these requests use the same instance and login state
     * the app uses.
     */
    private RequestManager manager;

    @Before
    public void setUp() {
        // Starts the stub server on first use and points the app's base URL at it; later calls
        // reuse the same server.
        AppTestSupport.server();
        manager = AppSession.sharedInstance.authManager;
        // The cart singleton outlives each test, so its order state and known items are cleared
        // before a test fills it again.
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
    }

    /** The verify request as OTPVerificationActivity's click (ClickDispatcher kind 21) sends it. */
    private Reply verify(AuthRequest auth, String otp) {
        // put replaces any earlier otp, so the same auth can be verified again after a wrong code,
        // as loginNeedsTheOtpTheServerIssued does.
        auth.getAuth_info().put("otp", otp);
        Reply reply = new Reply();
        manager.attach(reply);
        new ApiRequest(new ApiResponseHandler2(manager, reply, 5), reply, "USER_VERIFY")
                .execute(1, "v2/app/user/verify", new JsonMapper().toJson(auth));
        // Runs the main looper until the reply has a code, for at most ten seconds.
        return reply.await();
    }

    /**
     * Asks the server for an OTP and checks it answered code 0 with this number as the user id;
     * verify then adds the OTP to the returned auth.
     */
    private AuthRequest askOtp(String mobile) {
        HashMap<String, String> info = new HashMap<>();
        info.put("mobilenumber", mobile);
        AuthRequest auth = new AuthRequest(info, "FCM=", false);
        Reply otp = new Reply();
        manager.loginWithMobile(otp, auth);
        assertEquals(0, (int) otp.await().code);
        assertEquals(mobile, ((LoginDTO) otp.response.data).getUserid());
        return auth;
    }

    private void login(String mobile) {
        // StubServer.otpFor gives the code the server issued for this number, so the login passes
        // only when verify returns code 0.
        assertEquals(0, (int) verify(askOtp(mobile), StubServer.otpFor(mobile)).code);
    }

    /** The menu of food court fc1 (v2/app/menu), its items kept as the menu screen keeps them, and two of them put in the cart. */
    public static void fillCart() {
        // Static so other tests can reuse it; it takes the manager from the session instead of the
        // instance field.
        MenuRequest request = new MenuRequest();
        request.setFoodcourtid("fc1");
        Reply menu = new Reply();
        AppSession.sharedInstance.authManager.getMenu(menu, request);
        assertEquals(0, (int) menu.await().code);
        // Indexes every menu item by food id, so getFoodItem and the increments below can find
        // PANEER and THALI.
        for (FoodItem item : ((MenuItemResponse) menu.response.data).getMenu()) {
            CartManager2.instance.foodItemsById.put(item.getFoodid(), item);
        }
        // One increment each leaves two cart lines of quantity 1, as foodCourtListAndMenu checks.
        CartManager2.instance.incrementItem(PANEER);
        CartManager2.instance.incrementItem(THALI);
    }

    /** Places the cart (RequestManager.placeMultipleOrders) and answers the server's order extras. */
    public static JSONObject placeOrder() throws Exception {
        Reply placed = new Reply();
        AppSession.sharedInstance.authManager.placeMultipleOrders(placed, null, false, false);
        // The reply message serves as the assertion text, so a failed placement shows the server's
        // answer.
        assertEquals(placed.message, 0, (int) placed.await().code);
        // The message carries the order extras as JSON: orderstatus, orderids and, for a card
        // order, paymentparams.
        return new JSONObject(placed.message);
    }

    private Order latestOrder() {
        // A fresh view model fetches the history again; waitUntil runs the looper until loading is
        // false, then the first listed order is returned.
        OrderHistoryViewModel history = new OrderHistoryViewModel();
        history.fetchOrderHistory(new OrderHistoryRequest());
        AppTestSupport.waitUntil(() -> !history.loading.getValue());
        return history.ordersResult.getValue().getOrders().getOrders().get(0);
    }

    private double walletBalance() {
        Reply details = new Reply();
        // The recharge request with the getrechargedetails action replies with WalletDetailsDTO,
        // and only its balance is read.
        manager.recharge(details, "getrechargedetails", null, null, null);
        assertEquals(0, (int) details.await().code);
        return ((WalletDetailsDTO) details.response.data).getBalance();
    }

    @Test
    public void loginNeedsTheOtpTheServerIssued() {
        AuthRequest auth = askOtp(ASHA);
        // A code other than the issued one is refused with code 2 and the server's message.
        Reply wrong = verify(auth, "0000");
        assertEquals(2, (int) wrong.code);
        assertEquals("The OTP is not correct. Please try again.", wrong.message);
        Reply right = verify(auth, StubServer.otpFor(ASHA));
        assertEquals(0, (int) right.code);
        assertEquals(ASHA, ((User) right.response.data).getMobilenumber());
        // The session user is the same object the verify reply carried.
        assertEquals(right.response.data, AppSession.sharedInstance.user);
        assertEquals("loggedin", AppSession.sharedInstance.preferenceStore.getState());
        // A non-empty entry in the cookie preferences shows the login session was stored.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("cookie", 0).getString("cookie", "").isEmpty());
    }

    @Test
    public void foodCourtListAndMenu() {
        login(ASHA);
        Reply courts = new Reply();
        manager.getFoodCourtList(courts, new FoodCourtRequest(0, 0, "fc1", "FCM=", null, null, null, null, null));
        assertEquals(0, (int) courts.await().code);
        FoodCourtList list = (FoodCourtList) courts.response.data;
        assertEquals("Main Food Court", list.getFoodcourts_list().get(0).getName());
        // The server lists two food courts, and fc1 has two restaurants.
        assertEquals(2, list.getFoodcourts_list().size());
        assertEquals(2, list.getRestuarant_details().get("fc1").size());
        Reply legacyMenu = new Reply();
        // The older menu request returns its data in the message text, so the check matches an id
        // followed by its name there.
        manager.fetchMenu(legacyMenu, null, "dinein");
        assertEquals(0, (int) legacyMenu.await().code);
        assertTrue(legacyMenu.message.contains("\"" + PANEER + "\",\"Paneer Tikka\""));
        // The older menu path also fills CartManager's price table, which gets a card entry.
        assertTrue(CartManager.instance.itemPrices.containsKey("card"));
        fillCart();
        // The price 180 comes from the menu item that fillCart stored.
        assertEquals(180.0, CartManager2.instance.getFoodItem(PANEER).getPrice(), 0.001);
        assertEquals(2, CartManager2.instance.getCartItemList().size());
    }

    @Test
    public void cartSummaryThenWalletOrderIsPaidAndCharged() throws Exception {
        login(ASHA);
        fillCart();
        // The summary request as CartSummaryViewModel.loadUnifiedCart builds it from the cart.
        ArrayList<UpsellingItem> items = new ArrayList<>();
        // Quantity 1 per item at its cart price, matching the single increment each item got in
        // fillCart.
        for (String id : Arrays.asList(PANEER, THALI)) {
            items.add(new UpsellingItem(id, 1, new ArrayList<LinkedSubItems>(), CartManager2.instance.getCartItem(id).getPrice(), null, null));
        }
        // The total is the cart's own, 180 + 150 = 330; fc1:r1 is the one restaurant both items
        // belong to.
        UnifiedCartRequest request = new UnifiedCartRequest(null, CartManager2.instance.getTotalPrice(), null, null, items, new ArrayList<>(),
                new ArrayList<>(List.of("fc1:r1")), "fc1", "", new MenuRequest(), null);
        Reply summary = new Reply();
        manager.trackRequest(summary);
        // Sent as a Gson JSON body through sendJson, where verify passes JsonMapper output to
        // execute.
        new ApiRequest(new ApiResponseHandler2(manager, summary, 1), summary, "UNIFIED_CART_SUMMARY")
                .sendJson(1, "v2/app/unified/cartsummary", new Gson().toJson(request));
        assertEquals(0, (int) summary.await().code);
        // (180 + 150) plus 5% tax
        assertEquals(346.5, ((UnifiedCartResponse) summary.response.data).getAppliedDiscount().getTotal(), 0.001);

        // The balance is read before placing, so the charge is checked as a difference; no payment
        // method is set here, unlike the card test.
        double before = walletBalance();
        JSONObject order = placeOrder();
        assertEquals("orderpaid", order.getString("orderstatus"));
        // The wallet drops by exactly the summary total, e.g. 1000 becomes 653.5.
        assertEquals(before - 346.5, walletBalance(), 0.001);
        Order latest = latestOrder();
        // The first id in orderids is the order the history lists first.
        assertEquals(order.getJSONArray("orderids").getString(0), latest.getOrderid());
        assertEquals("ORDER PLACED", latest.getStatus());
    }

    @Test
    public void cardOrderWaitsForTheGatewayThenFollowsTheKitchen() throws Exception {
        login(VIKRAM);
        fillCart();
        // With card, the order stays orderpaypending until the server hears the payment went
        // through.
        CartManager2.instance.paymentMethod = "card";
        JSONObject order = placeOrder();
        String id = order.getJSONArray("orderids").getString(0);
        assertEquals("orderpaypending", order.getString("orderstatus"));
        assertEquals("orderpaypending", latestOrder().getStatus());
        // markPaid stands in for the gateway, using the payment id from paymentparams; only after
        // it does the history show ORDER PLACED.
        assertTrue(AppTestSupport.server().markPaid(order.getJSONObject("paymentparams").getString("paymentid")));
        assertEquals("ORDER PLACED", latestOrder().getStatus());
        // setOrderStatus moves the order on as the kitchen would; the history reports prepared as
        // ORDER PREPARED.
        assertTrue(AppTestSupport.server().setOrderStatus(id, "prepared"));
        Order latest = latestOrder();
        assertEquals(id, latest.getOrderid());
        assertEquals("ORDER PREPARED", latest.getStatus());
    }
}
