package com.pririnex.daldazo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.submenu.SubMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.pririnex.daldazo.home.account.profile.AllergensBackdropFragment;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.models.location.Field;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment;

import android.widget.PopupMenu;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowPopupMenu;

import app.AppSession;
import app.menu2.OrderSlotAdapter;
import app.network.RequestManager;
import orderhistory.OrderHistoryFragment;
import app.cart.CartManager2;
import app.dinein.PaymentSuccessFragment;
import android.content.DialogInterface;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.home.history.OrderRefundSuccessFragment;
import org.robolectric.shadows.ShadowDialog;

/** More home jobs, each from the Intent the app starts it with, against the local server (user 2). */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreJobsTest {

    static final String MOBILE = "9123456780";

    /** Signs in as user 2 and opens the menu of court fc2's restaurant as its home row does. */
    static HomeDashboardActivity openHome() {
        HomeJobsTest.login(MOBILE);
        return home();
    }

    public static HomeDashboardActivity home() {
        return home("fc2");
    }

    /** The home dashboard on the given court, once its restaurants are loaded. */
    static HomeDashboardActivity home(String court) {
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), court);
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        return home;
    }

    static MenuActivity openMenu() {
        HomeDashboardActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.restaurantRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().visible().get();
        RecyclerView menuList = menu.findViewById(R.id.foodListRecyclerView);
        AppTestSupport.waitUntil(() -> menuList.getAdapter() != null && menuList.getAdapter().getItemCount() == 4);
        return menu;
    }

    /** An item with options opens SubMenuActivity as global search opens it; its size options list, the cart gets it. */
    @Test
    public void subMenuShowsTheItemOptionsAndAddsItToTheCart() {
        MenuActivity menu = openMenu();
        CartManager2 cart = CartManager2.instance;
        String foodId = "fc2:r1:f1";
        Intent intent = new Intent(menu, SubMenuActivity.class);
        intent.putExtra("foodid", foodId);
        intent.putExtra("cartorderitem", cart.getCartItem(foodId));
        SubMenuActivity sub = Robolectric.buildActivity(SubMenuActivity.class, intent).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!sub.isFinishing());
        // The Size header and its two options, Regular chosen by default.
        assertEquals(3, sub.adapter.getItemCount());
        assertEquals("1", sub.mBinding.quantityText.getText().toString());
        AppTestSupport.click(sub.mBinding.addToCartButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cart.getFoodCount(foodId));
        assertTrue(sub.isFinishing());
    }

    /** ProfileActivity opened from the home as the account row "my_profile" opens it; a field edited and an allergen picked on the sheet are saved to v2/app/user/profile. */
    @Test
    public void profileShowsTheFieldsAndSavesThemWithAnAllergen() {
        HomeDashboardActivity home = openHome();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(home, ProfileActivity.class)).setup().visible().get();
        // The screen shows the saved user once the server's copy arrives.
        AppTestSupport.waitUntil(() -> profile.viewModel.user.getValue() != AppSession.sharedInstance.user);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Field first = null;
        for (Field field : profile.fieldAdapter.fields) {
            if (field.getParameter().equals("firstname")) first = field;
        }
        assertEquals("Vikram", first.getValue());
        // The allergen sheet lists the server's allergens; picking one selects it.
        AllergensBackdropFragment sheet = (AllergensBackdropFragment) profile.getSupportFragmentManager()
                .findFragmentById(R.id.allergensBackDropFragment);
        RecyclerView allergens = sheet.getView().findViewById(R.id.allergenList);
        assertEquals(5, allergens.getAdapter().getItemCount());
        // The edit button shows beside the initials of a user without a picture.
        assertTrue(profile.binding.iconButton.isShown());
        AppTestSupport.click(profile.binding.iconButton);
        assertTrue(profile.isSelectMode);
        first.setValue("Vik");
        // The sheet starts hidden; its add-allergens button brings it up with its rows.
        AppTestSupport.click(profile.binding.allergensView.findViewById(R.id.addAllergensButton));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        RecyclerView.ViewHolder row = allergens.findViewHolderForAdapterPosition(0);
        AppTestSupport.click(((app.menu2.AllergenSelectionAdapter.SelectedViewHolder) row).binding.checkBox);
        assertEquals(1, profile.viewModel.selectedAllergens.getValue().size());
        AppTestSupport.click(profile.binding.iconButton);
        AppTestSupport.waitUntil(() -> Boolean.FALSE.equals(profile.viewModel.secondDataLiveData.getValue()));
        // The server's saved user, as its reply puts it back on the screen.
        assertEquals("Vik", profile.viewModel.user.getValue().getFirstName());
        assertEquals(1, profile.viewModel.user.getValue().getAllergenInfo().size());
        assertEquals("Vik", AppSession.sharedInstance.user.getDisplayName());
    }

    /** My profile is titled by its label; Add allergens shows only while editing (a pick made outside it was never saved), and its sheet covers the profile with a background. */
    @Test
    public void profileOffersAllergensWhileEditing() {
        HomeDashboardActivity home = openHome();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(home, ProfileActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> profile.viewModel.user.getValue() != AppSession.sharedInstance.user);
        assertEquals(profile.getString(R.string.my_profile), profile.getSupportActionBar().getTitle());
        View add = profile.binding.allergensView.findViewById(R.id.addAllergensButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profile.binding.allergensView.isShown() && !add.isShown());
        AppTestSupport.click(profile.binding.iconButton);
        AppTestSupport.click(add);
        assertTrue(profile.getSupportFragmentManager().findFragmentById(R.id.allergensBackDropFragment).getView().getBackground() != null);
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 2000);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two Veg Thalis of court fc1 ordered by card, then paid at the gateway; returns the order id. */
    public static String placePaidOrder(RequestManager manager) throws Exception {
        JSONObject placed = OrderHistoryActivityTest.orderByCard(manager, "fc1:r1:f2", "fc1:r1:f2");
        String id = placed.getJSONArray("orderids").getString(0);
        // Refunds of earlier tests may have put enough in the wallet to pay it already.
        if (!"orderpaid".equals(placed.optString("orderstatus"))) {
            assertTrue(AppTestSupport.server().markPaid(id));
        }
        return id;
    }

    /** "Edit order" in an order's menu on the orders tab opens PartialOrderCancellationFragment; one item less is sent to v2/app/order/partialordermodify. */
    @Test
    public void editOrderOpensPartialCancellationAndSendsTheChange() throws Exception {
        editOneThaliLess();
    }

    /** The steps of the test above; returns the home's navigation host. */
    static Fragment editOneThaliLess() throws Exception {
        HomeJobsTest.login(MOBILE);
        String orderId = placePaidOrder(AppSession.sharedInstance.authManager);
        HomeDashboardActivity home = home();
        OrderSlotAdapter.OrderViewHolder row = orderRow(home, orderId);
        AppTestSupport.click(row.getBinding().dateText);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().findItem(R.id.editOrder_MenuItem).isVisible());
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.editOrder_MenuItem));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment poc = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(PartialOrderCancellationFragment.class, poc.getClass());
        PartialOrderCancellationFragment cancel = (PartialOrderCancellationFragment) poc;
        RecyclerView items = cancel.binding.orderItemsList;
        layOut(items);
        assertEquals(1, items.getAdapter().getItemCount());
        AppTestSupport.click(((ordercancel.PartialOrderCancelViewHolder) items.findViewHolderForAdapterPosition(0)).binding.minusButton);
        assertEquals(1, cancel.getViewModel().getCartItems().get(0).getNewQuantity());
        AppTestSupport.click(cancel.binding.cancelOrderButton);
        AppTestSupport.waitUntil(() -> cancel.getViewModel().modifyResponse != null);
        assertEquals(1, cancel.getViewModel().foodList.size());
        return host;
    }

    /** The orders tab of the home on its food-orders page; returns the laid-out row of the order. */
    public static OrderSlotAdapter.OrderViewHolder orderRow(HomeDashboardActivity home, String orderId) {
        home.binding.navView.setSelectedItemId(R.id.navigation_orders);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment orders = host.getChildFragmentManager().getPrimaryNavigationFragment();
        OrderHistoryActivityTest.find(orders.getView(), ViewPager2.class).setCurrentItem(1, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        OrderHistoryFragment[] page = new OrderHistoryFragment[1];
        AppTestSupport.waitUntil(() -> {
            for (Fragment f : orders.getChildFragmentManager().getFragments()) {
                if (f instanceof OrderHistoryFragment && ((OrderHistoryFragment) f).historyType == 1
                        && ((OrderHistoryFragment) f).orderAdapter != null && !((OrderHistoryFragment) f).orderAdapter.orders.isEmpty()) {
                    page[0] = (OrderHistoryFragment) f;
                }
            }
            return page[0] != null;
        });
        OrderSlotAdapter adapter = page[0].orderAdapter;
        int position = -1;
        for (int i = 0; i < adapter.orders.size(); i++) {
            if (orderId.equals(adapter.orders.get(i).getOrderid())) position = i;
        }
        RecyclerView list = OrderHistoryActivityTest.find(page[0].getView(), RecyclerView.class);
        layOut(list);
        return (OrderSlotAdapter.OrderViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** After the change is sent, the edit goes on to OrderRefundSuccessFragment, which lists the refunded item and the refund; Done leaves it. */
    @Test
    public void refundSuccessListsTheRefundedItemAndTheRefund() throws Exception {
        Fragment host = editOneThaliLess();
        AppTestSupport.waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderRefundSuccessFragment);
        OrderRefundSuccessFragment refund = (OrderRefundSuccessFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        layOut(refund.getView());
        // One Veg Thali back, and the server's refund lines (items, taxes, total: 150 + 7.50).
        assertEquals(1, refund.binding.refundedItemsList.getAdapter().getItemCount());
        assertTrue(OrderHistoryActivityTest.shows(refund.requireActivity(), "1 x Veg Thali"));
        assertEquals(3, refund.binding.cancelledItemsList.getAdapter().getItemCount());
        assertTrue(OrderHistoryActivityTest.shows(refund.requireActivity(), "Total refund"));
        assertTrue(OrderHistoryActivityTest.shows(refund.requireActivity(), "157.50"));
        AppTestSupport.click(refund.binding.doneButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderRefundSuccessFragment));
    }

    /**
     * The order's row on the orders tab opens CheckOutSuccessActivity, whose QR page (PaymentSuccessFragment) shows the
     * order's code from the server; "served" on the page is sent to v2/app/service/orderserved, then the page shows the served
     * code and the screen stops its ETA timer.
     */
    @Test
    public void qrPageOfAnOrderMarksItServed() throws Exception {
        HomeJobsTest.login(MOBILE);
        String orderId = placePaidOrder(AppSession.sharedInstance.authManager);
        HomeDashboardActivity home = home();
        AppTestSupport.click(orderRow(home, orderId).getBinding().bottomLayout);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CheckOutSuccessActivity.class.getName(), next.getComponent().getClassName());
        CheckOutSuccessActivity success = Robolectric.buildActivity(CheckOutSuccessActivity.class, next).setup().visible().get();
        PaymentSuccessFragment[] page = new PaymentSuccessFragment[1];
        AppTestSupport.waitUntil(() -> {
            for (Fragment f : success.getSupportFragmentManager().getFragments()) {
                if (f instanceof PaymentSuccessFragment && f.getView() != null) page[0] = (PaymentSuccessFragment) f;
            }
            return page[0] != null;
        });
        assertEquals("Spice Route", page[0].binding.titleTextView.getText().toString());
        assertTrue(page[0].binding.imageView.getDrawable() != null);
        assertEquals(View.VISIBLE, page[0].binding.actionButton.getVisibility());
        assertEquals(View.VISIBLE, success.mBinding.timerLayout.getVisibility());
        AppTestSupport.click(page[0].binding.actionButton);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.waitUntil(() -> "served".equals(page[0].orderStatus));
        assertEquals(success.getString(R.string.order_is_served), page[0].binding.actionButton.getText().toString());
        assertTrue(!page[0].binding.actionButton.isEnabled());
        assertEquals(View.GONE, success.mBinding.timerLayout.getVisibility());
    }

    /** A served order's row in the history shows no preparation timer, and its card is done (green). */
    @Test
    public void servedOrderRowShowsNoPreparationTimer() throws Exception {
        HomeJobsTest.login(MOBILE);
        String orderId = placePaidOrder(AppSession.sharedInstance.authManager);
        assertTrue(AppTestSupport.server().setOrderStatus(orderId, "served"));
        OrderSlotAdapter.OrderViewHolder row = orderRow(home(), orderId);
        assertEquals(View.GONE, row.getBinding().feeText.getVisibility());
    }

    /**
     * BuzzfeedFragment (v2/app/buzzfeed) and PreBookingFragment (v2/app/order/preorder) list the server's entries.
     * Nothing in the app shows these two fragments (no destination, no transaction names them), so they are put on the
     * home shell here as its fragment manager would hold them.
     */
    @Test
    public void buzzfeedAndPreBookingListTheServersEntries() {
        HomeDashboardActivity home = openHome();
        CartManager2.instance.preBookingDto = null;
        BuzzfeedFragment buzzfeed = new BuzzfeedFragment();
        PreBookingFragment preBooking = new PreBookingFragment();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, buzzfeed).add(android.R.id.content, preBooking).commitNow();
        AppTestSupport.waitUntil(() -> buzzfeed.adapter.getItemCount() == 2 && preBooking.adapter.getItemCount() > 0);
        assertEquals(2, preBooking.adapter.getItemCount());
        layOut(buzzfeed.binding.recyclerView);
        assertTrue(HomeJobsTest.showsText(buzzfeed.binding.recyclerView.getChildAt(0), "New salad bar"));
        layOut(preBooking.binding.recyclerView);
        boolean lunchBox = false;
        for (int i = 0; i < preBooking.binding.recyclerView.getChildCount(); i++) {
            lunchBox |= HomeJobsTest.showsText(preBooking.binding.recyclerView.getChildAt(i), "Lunch box");
        }
        assertTrue(lunchBox);
    }
}
