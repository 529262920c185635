package com.pririnex.daldazo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.seatbooking.SeatBookingActivity;
import com.pririnex.daldazo.home.account.AccountMoreFragment;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.activities.MenuAndCart;
import com.pririnex.daldazo.chekout.CafePassActivity;
import app.dinein.SlotBookingFragment;
import app.foodcourt.listeners.SlotAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;


import app.AppSession;
import app.network.RequestManagerTest.Reply;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

/** The home jobs, each from the Intent the app starts it with, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Signs in as the splash finds a user: OTP asked and verified through the app's requests. */
    public static void login(String mobile) {
        AppTestSupport.server();
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, mobile);
    }

    static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void homeDashboardOpensOnTheFoodCourtWithItsRestaurantsFromTheServer() {
        login("9876543210");
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)
                .putExtra("showorderstatus", false);
        HomeDashboardActivity activity = Robolectric.buildActivity(HomeDashboardActivity.class, intent).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(activity.getViewModel().restaurantsLoaded.getValue()));
        // The restaurant list of court fc2 as the server sends it, bound as the list shows its row.
        RecyclerView list = activity.findViewById(R.id.restaurantRecyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(showsText(row, "Bean There"));
        assertTrue(row.isShown() && row.getHeight() > 0);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(FoodCourtFragment.class, home.getClass());
        assertEquals(R.id.navigation_home, activity.binding.navView.getSelectedItemId());
    }

    /** A restaurant row of the home list opens MenuActivity, whose MenuFragment shows the menu of v2/app/menu. */
    @Test
    public void restaurantRowOpensItsMenuFromTheServer() {
        login("9876543210");
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class);
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class, intent).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        RecyclerView list = home.findViewById(R.id.restaurantRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().visible().get();
        RecyclerView menuList = menu.findViewById(R.id.foodListRecyclerView);
        AppTestSupport.waitUntil(() -> menuList.getAdapter() != null && menuList.getAdapter().getItemCount() == 4);
        // A category header, then its item: the first item of fc2:r1's menu.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(menuList.findViewHolderForAdapterPosition(1).itemView, "Cappuccino"));
    }

    public static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The legacy dashboard on the court list of "listlocation" (the reply it caches in the session). */
    public static MainDashboard openLegacyDashboard() {
        login("9876543210");
        Reply locations = new Reply();
        AppSession.sharedInstance.authManager.listLocations(locations, "fc1");
        assertEquals(0, (int) locations.await().code);
        AppSession.sharedInstance.label = locations.message;
        AppSession.sharedInstance.startDate = new java.util.Date();
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class,
                new Intent(ApplicationProvider.getApplicationContext(), MainDashboard.class)).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    public static RecyclerView dineInList(MainDashboard dashboard) {
        RecyclerView list = findList(dashboard.dineInFragment.getView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Legacy dashboard: one tab per order type of court fc1, the dine-in tab listing its restaurants. */
    @Test
    public void legacyDashboardShowsTheOrderTypeTabsAndRestaurants() {
        MainDashboard dashboard = openLegacyDashboard();
        assertEquals("DINE IN", dashboard.pagerAdapter.getPageTitle(0).toString());
        assertEquals("PRE ORDER", dashboard.pagerAdapter.getPageTitle(1).toString());
        RecyclerView list = dineInList(dashboard);
        assertEquals(2, list.getAdapter().getItemCount());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(list.getChildAt(0), "Spice Route"));
    }

    /** A dine-in row opens the legacy menu MenuAndCart, which fetches "getmenu" and shows one tab per category. */
    @Test
    public void legacyRestaurantRowOpensMenuAndCartWithCategoryTabs() {
        MainDashboard dashboard = openLegacyDashboard();
        AppTestSupport.click(dineInList(dashboard).getChildAt(0));
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MenuAndCart.class.getName(), next.getComponent().getClassName());
        MenuAndCart menu = Robolectric.buildActivity(MenuAndCart.class, next).setup().visible().get();
        AppTestSupport.waitUntil(() -> menu.menuAdapter != null && menu.menuAdapter.getCount() > 0);
        assertEquals("Starters", menu.menuAdapter.getPageTitle(0).toString());
        // Only Spice Route's menu: Starters, Meals and Breads, not Green Bowl's Bowls and Salads.
        assertEquals(3, menu.menuAdapter.getCount());
    }

    /** The account tab of the bottom navigation shows AccountMoreFragment with the location's account rows. */
    @Test
    public void accountTabListsTheAccountRows() {
        login("9876543210");
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        home.binding.navView.setSelectedItemId(R.id.navigation_account);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment account = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(AccountMoreFragment.class, account.getClass());
        RecyclerView list = findList(account.getView());
        // The location's account list from the server: a row for each action, Help the 15th.
        assertEquals(17, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(14));
        list.getAdapter().bindViewHolder(row, 14);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(row.itemView, "Help"));
    }

    /** ChooseFoodCourtActivity (request 1007) lists the location's courts from the home's list; a pick saves the court and returns RESULT_OK. */
    @Test
    public void chooseFoodCourtPicksAnotherCourt() {
        login("9876543210");
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        Intent intent = new Intent(home, ChooseFoodCourtActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ChooseFoodCourtActivity choose = Robolectric.buildActivity(ChooseFoodCourtActivity.class, intent).setup().visible().get();
        RecyclerView list = choose.findViewById(R.id.locationRecylerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View main = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), "Main Food Court")) main = list.getChildAt(i);
        }
        AppTestSupport.click(main);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fc1", AppSession.sharedInstance.selectedFoodCourt);
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
        assertTrue(choose.isFinishing());
    }

    /** A court with slots (fc1) shows its slot list from the server; a slot of a court with seats opens seat booking for it. */
    @Test
    public void slotOfACourtWithSeatsOpensSeatBooking() {
        login("9876543210");
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc1");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        assertEquals(1, (int) home.getViewModel().flowState.getValue());
        RecyclerView slots = home.findViewById(R.id.slotBookingRecyclerView);
        assertEquals(4, slots.getAdapter().getItemCount());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(slots.getChildAt(0), "12:00 PM - 12:30 PM"));
        AppTestSupport.click(slots.getChildAt(0));
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SeatBookingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fc1-s1", ((Slot) next.getSerializableExtra("slot")).getSlot_id());
    }

    /**
     * A slot of a court with slots and no seats (fc7) opens the SlotBookingFragment dialog; "Generate cafe pass" there
     * books it through v2/app/slots/book and the cafe pass follows with the server's code; the court's slot list from the server
     * then shows the slot as the user's.
     */
    @Test
    public void slotOfACourtWithoutSeatsIsBookedInTheSlotDialog() {
        login("9876543210");
        HomeDashboardActivity home = HomeMoreJobsTest.home("fc7");
        RecyclerView slots = home.findViewById(R.id.slotBookingRecyclerView);
        assertEquals(1, slots.getAdapter().getItemCount());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(slots.getChildAt(0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SlotBookingFragment dialog = (SlotBookingFragment) host.getChildFragmentManager().findFragmentByTag("slotBookDialogFragment");
        assertEquals("fc7-s1", dialog.slot.getSlot_id());
        // The button card holds its label, so it has a size to tap.
        assertTrue(dialog.getView().findViewById(R.id.generateCafePassButton).getHeight() > 0);
        // The order-now card, shown beside it, says what it books.
        assertTrue(showsText(dialog.getView().findViewById(R.id.orderNowButton), home.getString(R.string.button_get_cafe_pass_order_food_now)));
        AppTestSupport.click(dialog.getView().findViewById(R.id.generateCafePassButton));
        AppTestSupport.waitUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent pass = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CafePassActivity.class.getName(), pass.getComponent().getClassName());
        Slot booked = (Slot) pass.getSerializableExtra("slot");
        assertTrue(booked.getUser_booked());
        assertTrue(booked.getQrcode().startsWith("SLOT#"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, host.getChildFragmentManager().findFragmentByTag("slotBookDialogFragment"));
        // The server keeps the booking: the court's slots, fetched again, show it as the user's.
        java.util.List<Slot> before = home.getViewModel().slotList.getValue();
        home.getViewModel().fetchFoodCourts();
        AppTestSupport.waitUntil(() -> home.getViewModel().slotList.getValue() != before);
        assertTrue(home.getViewModel().slotList.getValue().get(0).getUser_booked());
    }

    /** The slot dialog of a court with ordering also offers the cafe pass for one who brings own food, with its word. */
    @Test
    public void slotDialogOffersTheOwnFoodPass() {
        OrdersWalletPagesTest.newUser("9000029006");
        HomeDashboardActivity home = HomeMoreJobsTest.home("fc7");
        RecyclerView slots = home.findViewById(R.id.slotBookingRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(slots.getChildAt(0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SlotBookingFragment dialog = (SlotBookingFragment) host.getChildFragmentManager().findFragmentByTag("slotBookDialogFragment");
        View ownFood = dialog.getView().findViewById(R.id.ownFoodButton);
        assertTrue(showsText(ownFood, home.getString(R.string.button_i_just_want_the_cafe_pass_i_have_my_own_food)));
        assertTrue(ownFood.hasOnClickListeners());
    }

    /**
     * When the slot filled up meanwhile, the dialog's booking is refused and its Refresh fetches the court
     * list again, so the row shows the server's count. Text is measured as on a device (native graphics), where the dialog's buttons fit the default screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slotDialogRefreshShowsTheServersNewCount() {
        OrdersWalletPagesTest.newUser("9000029004");
        HomeDashboardActivity home = HomeMoreJobsTest.home("fc7");
        RecyclerView slots = home.findViewById(R.id.slotBookingRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Slot slot = home.getViewModel().slotList.getValue().get(0);
        TextView available = ((SlotAdapter.SlotViewHolder) slots.findViewHolderForAdapterPosition(0)).slotBinding.availableTextView;
        assertEquals(String.valueOf(slot.getAvailable()), available.getText().toString());
        AppTestSupport.click(slots.getChildAt(0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SlotBookingFragment dialog = (SlotBookingFragment) host.getChildFragmentManager().findFragmentByTag("slotBookDialogFragment");
        // The dialog opens on its choices; Refresh shows only after a refused booking.
        View refresh = dialog.getView().findViewById(R.id.refreshSlotButton);
        assertTrue(!refresh.isShown());
        // Other users take every seat, so the booking from this dialog is refused.
        for (int i = 0; i < slot.getAvailable(); i++) {
            assertTrue(AppTestSupport.server().bookSlot("90000291" + i + "0", "fc7", slot.getSlot_id(), slot.getDate()));
        }
        AppTestSupport.click((View) app.menu.MenuScreenTest.withText(dialog.getView(), home.getString(R.string.button_get_cafe_pass_now_i_will_order_later)).getParent());
        AppTestSupport.waitUntil(refresh::isShown);
        AppTestSupport.click(refresh);
        AppTestSupport.waitUntil(() -> home.getViewModel().slotList.getValue().get(0) != slot);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView now = ((SlotAdapter.SlotViewHolder) slots.findViewHolderForAdapterPosition(0)).slotBinding.availableTextView;
        assertEquals("0", now.getText().toString());
    }
}
