package com.pririnex.daldazo.home.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.models.login.AuthRequest;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.MenuItemResponse;
import com.pririnex.daldazo.models.menu.MenuRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.RadioButton;

import com.pririnex.compass.R;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.HomeMoreJobsTest;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.menu2.OrderSlotAdapter;
import orderhistory.CancellationReasonDialogFragment;
import orderhistory.OrderHistoryFragment;

import app.AppSession;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.ApiResponseHandler2;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;
import stubserver.StubServer;

/**
 * Order history as the account list opens it (OrderHistoryActivity, its two tabs of OrderHistoryFragment)
 * lists the user's orders from v2/app/unified/history. The screen is named by class name, so this test compiles while the
 * staged build still leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {
    public static final String ORDER_HISTORY = "com.pririnex.daldazo.home.history.OrderHistoryActivity";
    private static final String VIKRAM = "9123456780";

    /** Signs in by OTP as the sign-in screens do (v2/app/user/login, v2/app/user/verify). */
    public static void login(RequestManager manager, String mobile) {
        HashMap<String, String> info = new HashMap<>();
        info.put("mobilenumber", mobile);
        AuthRequest auth = new AuthRequest(info, "FCM=", false);
        Reply otp = new Reply();
        manager.loginWithMobile(otp, auth);
        assertEquals(0, (int) otp.await().code);
        auth.getAuth_info().put("otp", StubServer.otpFor(mobile));
        Reply verified = new Reply();
        manager.attach(verified);
        new ApiRequest(new ApiResponseHandler2(manager, verified, 5), verified, "USER_VERIFY")
                .execute(1, "v2/app/user/verify", new JsonMapper().toJson(auth));
        assertEquals(0, (int) verified.await().code);
    }

    /** One dish of food court fc1 put in the cart and ordered by card (RequestManager.placeMultipleOrders); returns the order id. */
    public static String placeCardOrder(RequestManager manager) throws Exception {
        return orderByCard(manager, "fc1:r1:f1").getJSONArray("orderids").getString(0);
    }

    /** These dishes of food court fc1 put in the cart and ordered by card; returns the server's reply. */
    public static JSONObject orderByCard(RequestManager manager, String... foodIds) throws Exception {
        com.pririnex.daldazo.models.dynamiclanding.Flow flow = AppSession.sharedInstance.flow; // the flow the order is placed in stays
        CartManager2.instance.resetOrderState();
        AppSession.sharedInstance.flow = flow;
        CartManager2.instance.foodItemsById.clear();
        MenuRequest request = new MenuRequest();
        request.setFoodcourtid("fc1");
        Reply menu = new Reply();
        manager.getMenu(menu, request);
        assertEquals(0, (int) menu.await().code);
        for (FoodItem item : ((MenuItemResponse) menu.response.data).getMenu()) {
            CartManager2.instance.foodItemsById.put(item.getFoodid(), item);
        }
        for (String foodId : foodIds) {
            CartManager2.instance.incrementItem(foodId);
        }
        CartManager2.instance.paymentMethod = "card";
        Reply placed = new Reply();
        manager.placeMultipleOrders(placed, null, false, false);
        assertEquals(placed.message, 0, (int) placed.await().code);
        return new JSONObject(placed.message);
    }

    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static boolean shows(Activity activity, String text) {
        List<String> all = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), all);
        for (String t : all) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void foodOrdersTabListsThePlacedOrder() throws Exception {
        AppTestSupport.server();
        RequestManager manager = AppSession.sharedInstance.authManager;
        login(manager, VIKRAM);
        placeCardOrder(manager);

        Activity history = Robolectric.buildActivity(Class.forName(ORDER_HISTORY).asSubclass(Activity.class)).setup().visible().get();
        ViewPager2 pager = find(history.getWindow().getDecorView(), ViewPager2.class);
        pager.setCurrentItem(1, false);
        // The newest order heads the food-orders page: its restaurant and its state (card payment still pending).
        AppTestSupport.waitUntil(() -> shows(history, "Spice Route"));
        assertTrue(shows(history, "orderpaypending"));
        // The history has arrived: its spinner is gone.
        assertTrue(!history.findViewById(com.pririnex.compass.R.id.progressCircular).isShown());
    }

    /**
     * Cancel with a reason, as location RIVER1 asks: the order row's "More" opens its menu, "Cancel order"
     * the reason dialog; a reason and a description are sent to v2/app/order/cancel, whose message is shown.
     */
    @Test
    public void orderIsCancelledWithAReason() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        RequestManager manager = AppSession.sharedInstance.authManager;
        login(manager, VIKRAM);
        String orderId = HomeMoreJobsTest.placePaidOrder(manager);
        AppCompatActivity history = (AppCompatActivity) Robolectric.buildActivity(Class.forName(ORDER_HISTORY).asSubclass(Activity.class))
                .setup().visible().get();
        OrderHistoryFragment page = shownPage(history, 1);
        assertEquals(orderId, page.orderAdapter.orders.get(0).getOrderid());
        // One Filter on screen, the one that filters (the tabs' own copy, which the screen never wires, stays hidden).
        List<String> all = new ArrayList<>();
        texts(history.getWindow().getDecorView(), all);
        assertEquals(1, java.util.Collections.frequency(all, history.getString(R.string.filter)));
        assertTrue(history.findViewById(R.id.filterButton).hasOnClickListeners());
        openCancelWithReason(page);
        CancellationReasonDialogFragment reason = (CancellationReasonDialogFragment) history.getSupportFragmentManager()
                .findFragmentByTag("CancellationWithReasonFragment");
        AppTestSupport.click(reason.binding.getRoot().findViewById(R.id.notComingToOffice));
        assertEquals(history.getString(R.string.not_coming_to_office), ((RadioButton) reason.binding.getRoot().findViewById(R.id.notComingToOffice)).getText().toString());
        reason.binding.descriptionEditText.setText("Working from home today");
        assertEquals(history.getString(R.string.cancel_order), reason.binding.cancelOrderButton.getText().toString());
        AppTestSupport.click(reason.binding.cancelOrderButton);
        assertCancelledOnce(orderId);
    }

    /** Taps the first order row of a history page and picks Cancel from its menu, which opens the reason dialog. */
    private static void openCancelWithReason(OrderHistoryFragment page) {
        RecyclerView list = find(page.getView(), RecyclerView.class);
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        AppTestSupport.click(((OrderSlotAdapter.OrderViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().dateText);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.cancelOrder_MenuItem));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reason dialog open while the history screen is recreated (e.g. turned): the rebuilt dialog still cancels that order. */
    @Test
    public void reasonDialogKeptAcrossRecreateCancelsTheSameOrder() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        login(AppSession.sharedInstance.authManager, VIKRAM);
        String orderId = HomeMoreJobsTest.placePaidOrder(AppSession.sharedInstance.authManager);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(ORDER_HISTORY).asSubclass(Activity.class)).setup().visible();
        openCancelWithReason(shownPage((AppCompatActivity) controller.get(), 1));
        AppCompatActivity history = (AppCompatActivity) controller.recreate().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CancellationReasonDialogFragment reason = (CancellationReasonDialogFragment) history.getSupportFragmentManager()
                .findFragmentByTag("CancellationWithReasonFragment");
        AppTestSupport.click(reason.binding.getRoot().findViewById(R.id.notComingToOffice));
        reason.binding.descriptionEditText.setText("Working from home today");
        AppTestSupport.click(reason.binding.cancelOrderButton);
        assertCancelledOnce(orderId);
    }

    /** The orders tab's "Edit order", then cancelling the whole order with a reason: the order is cancelled once. */
    @Test
    public void editOrderCancelsTheWholeOrderWithAReason() throws Exception {
        com.pririnex.daldazo.home.HomeJobsTest.login(VIKRAM);
        String orderId = HomeMoreJobsTest.placePaidOrder(AppSession.sharedInstance.authManager);
        com.pririnex.daldazo.home.HomeDashboardActivity home = HomeMoreJobsTest.home();
        // The row offers no icon whose tap does nothing (its map-pin "reorder" image has no action).
        assertTrue(!HomeMoreJobsTest.orderRow(home, orderId).getBinding().mapImage.isShown());
        AppTestSupport.click(HomeMoreJobsTest.orderRow(home, orderId).getBinding().dateText);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.editOrder_MenuItem));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        AppTestSupport.click(((PartialOrderCancellationFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.refundPolicyButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CancellationReasonDialogFragment reason = (CancellationReasonDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("CancellationWithReasonFragment");
        AppTestSupport.click(reason.binding.getRoot().findViewById(R.id.wrongOrder));
        reason.binding.descriptionEditText.setText("Ordered twice");
        AppTestSupport.click(reason.binding.cancelOrderButton);
        assertCancelledOnce(orderId);
    }

    /** Done on an order opened from the orders page only leaves it; the cart in progress stays. */
    @Test
    public void doneOnAnOpenedOrderKeepsTheCartInProgress() throws Exception {
        com.pririnex.daldazo.home.HomeJobsTest.login(VIKRAM);
        String orderId = HomeMoreJobsTest.placePaidOrder(AppSession.sharedInstance.authManager);
        com.pririnex.daldazo.home.HomeDashboardActivity home = HomeMoreJobsTest.home();
        com.pririnex.daldazo.chekout.CartCheckoutJobsTest.fillCart("fc1", "fc1:r1:f2");
        AppTestSupport.click(HomeMoreJobsTest.orderRow(home, orderId).getBinding().bottomLayout);
        com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity order = Robolectric.buildActivity(
                com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity.class, com.pririnex.daldazo.chekout.CartCheckoutJobsTest.nextStarted(home))
                .setup().visible().get();
        AppTestSupport.click(order.mBinding.doneButton);
        assertTrue(order.isFinishing());
        assertEquals(1, CartManager2.instance.getCartItemList().size());
    }

    /** Reorder on an order placed in the home's flow puts its dishes back in the cart and opens the cart. */
    @Test
    public void reorderPutsTheOrderBackInTheCart() throws Exception {
        com.pririnex.daldazo.home.HomeJobsTest.login(VIKRAM);
        com.pririnex.daldazo.home.HomeDashboardActivity home = HomeMoreJobsTest.home();
        AppSession.sharedInstance.flow = AppSession.sharedInstance.location.getGeneralsettings().getDynamiclanding().getVflows().get(0);
        String orderId = HomeMoreJobsTest.placePaidOrder(AppSession.sharedInstance.authManager);
        CartManager2.instance.resetOrderState();
        AppTestSupport.click(HomeMoreJobsTest.orderRow(home, orderId).getBinding().actionLayout);
        AppTestSupport.waitUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(com.pririnex.daldazo.chekout.CartSummaryActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, CartManager2.instance.getTotalQuantity());
    }

    /** A slot pass of a past day can no longer be cancelled: its row on the slot-passes page offers no Cancel. */
    @Test
    public void pastSlotPassOffersNoCancel() throws Exception {
        AppTestSupport.server();
        login(AppSession.sharedInstance.authManager, VIKRAM);
        String yesterday = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        assertTrue(AppTestSupport.server().bookSlot(VIKRAM, "fc7", "fc7-s1", yesterday));
        AppCompatActivity history = (AppCompatActivity) Robolectric.buildActivity(Class.forName(ORDER_HISTORY).asSubclass(Activity.class))
                .setup().visible().get();
        RecyclerView list = find(shownPage(history, 0).getView(), RecyclerView.class);
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        OrderSlotAdapter.SlotViewHolder row = (OrderSlotAdapter.SlotViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(history.getString(R.string.expired), row.getBinding().seatText.getText().toString());
        assertTrue(row.itemView.isShown());
        assertTrue(!row.getBinding().titleText.isShown());
    }

    /** Opens the history screen's page of this type (0 slot passes, 1 orders) and waits until it shows its rows. */
    private static OrderHistoryFragment shownPage(AppCompatActivity history, int historyType) {
        find(history.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(historyType, false);
        OrderHistoryFragment[] page = new OrderHistoryFragment[1];
        AppTestSupport.waitUntil(() -> {
            for (Fragment f : history.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (f instanceof OrderHistoryFragment && ((OrderHistoryFragment) f).historyType == historyType && ((OrderHistoryFragment) f).orderAdapter != null
                        && ((OrderHistoryFragment) f).orderAdapter.getItemCount() > 0 && f.getView().isAttachedToWindow()) page[0] = (OrderHistoryFragment) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The order's cancellation is confirmed, and no second reply says it can no longer be cancelled. */
    private static void assertCancelledOnce(String orderId) {
        AppTestSupport.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "Your order " + orderId + " is cancelled")));
        long end = System.currentTimeMillis() + 2000;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "can no longer")));
    }

    private static boolean shows(View root, String text) {
        List<String> all = new ArrayList<>();
        texts(root, all);
        return all.stream().anyMatch(t -> t.contains(text));
    }
}
