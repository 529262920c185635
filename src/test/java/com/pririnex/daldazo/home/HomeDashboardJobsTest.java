package com.pririnex.daldazo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.activities.SplashScreenActivity;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.dialog.AdsWebViewActivity;
import com.pririnex.daldazo.fcm.FCMMessagingService;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.history.OrderAndSlotHistoryFragment;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.home.menu.MenuFragment;
import com.pririnex.daldazo.models.login.AuthRequest;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.models.ordersandslots.OrdersDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import app.AppSession;
import app.cart.CartManager2;
import app.menu2.FoodMenuAdapter;
import app.network.RequestManagerTest.Reply;
import orderhistory.OrderHistoryViewModel;

/** Parts of the dashboard jobs not shown by HomeJobsTest / HomeMoreJobsTest, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardJobsTest {

    private com.pririnex.daldazo.models.location.LocationDTO location;
    private String court, linkLocation;

    /** The location and court a test chooses (access code of another office, a link's location) are not left to the tests that follow. */
    @Before
    public void keepLocation() {
        location = AppSession.sharedInstance.location;
        court = AppSession.sharedInstance.selectedFoodCourt;
        linkLocation = AppSession.sharedInstance.savedText;
    }

    @After
    public void restoreLocation() {
        AppSession.sharedInstance.location = location;
        AppSession.sharedInstance.selectedFoodCourt = court;
        AppSession.sharedInstance.savedText = linkLocation;
    }

    /** The row of the laid-out list showing the text. */
    static View rowShowing(RecyclerView list, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeJobsTest.showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Picking "Cafe Corner" on the ChooseLocationFragment sheet reloads "listlocation" for fc2; the tabs and the dine-in list follow. */
    @Test
    public void legacyLocationSheetSwitchesTheCourt() {
        MainDashboard dashboard = HomeJobsTest.openLegacyDashboard();
        assertEquals(3, dashboard.pagerAdapter.getCount());
        AppTestSupport.click(rowShowing(dashboard.cartFragment.binding.resultsRecyclerView, "Cafe Corner"));
        AppTestSupport.waitUntil(() -> dashboard.pagerAdapter.getCount() == 2);
        assertEquals("fc2", dashboard.foodCourtCode);
        assertEquals("fc2", AppSession.sharedInstance.user.getSelectedfoodcourt());
        assertEquals("Cafe Corner", dashboard.cartFragment.binding.emptyTextView.getText().toString());
        // fc2 serves dine in only: DINE IN and FAVOURITES, the dine-in list holding its one restaurant.
        assertEquals("DINE IN", dashboard.pagerAdapter.getPageTitle(0).toString());
        assertEquals("FAVOURITES", dashboard.pagerAdapter.getPageTitle(1).toString());
        RecyclerView list = HomeJobsTest.dineInList(dashboard);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(HomeJobsTest.showsText(list.getChildAt(0), "Bean There"));
    }

    /** A court whose extras carry an ads page (fc3) opens AdsWebViewActivity on that page, once per ads timestamp. */
    @Test
    public void legacyDashboardOpensTheAdsPageOnce() {
        HomeJobsTest.login("9876543210");
        Reply locations = new Reply();
        AppSession.sharedInstance.authManager.listLocations(locations, "fc3");
        assertEquals(0, (int) locations.await().code);
        AppSession.sharedInstance.label = locations.message;
        AppSession.sharedInstance.startDate = new java.util.Date();
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), MainDashboard.class);
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class, start).setup().visible().get();
        Intent ads = Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AdsWebViewActivity.class.getName(), ads.getComponent().getClassName());
        assertTrue(ads.getStringExtra("weburl").endsWith("/pages/ads"));
        AdsWebViewActivity page = Robolectric.buildActivity(AdsWebViewActivity.class, ads).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(ads.getStringExtra("weburl"), Shadows.shadowOf(web).getLastLoadedUrl());
        MainDashboard again = Robolectric.buildActivity(MainDashboard.class, start).setup().visible().get();
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
    }

    /** The bottom bar takes the location theme's colours; a court with an ads page (fc3 of location loc2) opens AdsWebViewActivity. */
    @Test
    public void homeDashboardTakesTheLocationThemeAndOpensTheAdsPage() throws Exception {
        // The Harbour office's access code (location loc2, court fc3), then sign-in.
        AccessCodeActivityTest.enterCode("HARBOUR2");
        HomeJobsTest.login("9876543210");
        HomeDashboardActivity home = HomeMoreJobsTest.home("fc3");
        assertEquals("fc3", AppSession.sharedInstance.selectedFoodCourt);
        Intent ads = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AdsWebViewActivity.class.getName(), ads.getComponent().getClassName());
        assertTrue(ads.getStringExtra("weburl").endsWith("/pages/ads"));
        // The location of the access code (theme: buttonbackground #FEBF34, button_unchecked_background #EEEEEE) themes the bottom bar.
        int checked = home.binding.navView.getItemIconTintList().getColorForState(new int[]{android.R.attr.state_checked}, 0);
        int unchecked = home.binding.navView.getItemTextColor().getColorForState(new int[0], 0);
        assertEquals(Color.parseColor("#FEBF34"), checked);
        assertEquals(Color.parseColor("#EEEEEE"), unchecked);
    }

    static boolean lists(OrderHistoryViewModel model, String orderId) {
        OrdersDTO reply = model.ordersResult.getValue();
        if (reply == null) return false;
        for (Order order : reply.getOrders().getOrders()) {
            if (orderId.equals(order.getOrderid())) return true;
        }
        return false;
    }

    /** An order push, as FCMMessagingService broadcasts it, reloads the history shown on the orders tab. */
    @Test
    public void orderPushRefreshesTheOrderHistory() throws Exception {
        HomeJobsTest.login(HomeMoreJobsTest.MOBILE);
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        home.binding.navView.setSelectedItemId(R.id.navigation_orders);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        OrderAndSlotHistoryFragment orders = (OrderAndSlotHistoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        OrderHistoryViewModel model = new ViewModelProvider(home).get(OrderHistoryViewModel.class);
        AppTestSupport.waitUntil(() -> model.ordersResult.getValue() != null);
        String orderId = HomeMoreJobsTest.placePaidOrder(AppSession.sharedInstance.authManager);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lists(model, orderId));
        orders.disableBookmarking = true;
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("pushtype", "order")
                .addData("title", "Order ready").addData("subtitle", "Your order is ready").addData("orderid", orderId).build());
        AppTestSupport.waitUntil(() -> lists(model, orderId));
        assertFalse(orders.disableBookmarking);
    }

    /** Picks the entry of the menu's latest popup list (its ListPopupWindow) as a tap on its row does. */
    static void pickInPopup(MenuFragment fragment, String choice) {
        int position = fragment.viewModel.getChoices().indexOf(choice);
        assertTrue(choice, position >= 0);
        android.widget.PopupWindow popup = Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.widget.ListView list = find(popup.getContentView(), android.widget.ListView.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A screen returning to MenuActivity (the cart, opened by checkout) refreshes the bill bar (refreshMenu);
     * a day picked on the date chooser reloads v2/app/menu for that day; a session picked shows its serving hours.
     */
    @Test
    public void menuRefreshesOnReturnAndReloadsForAnotherDayAndSession() {
        MenuActivity menu = HomeMoreJobsTest.openMenu();
        MenuFragment fragment = menu.homeFragment;
        CartManager2 cart = CartManager2.instance;
        AppTestSupport.click(fragment.mBinding.toolbarContent.checkoutArea);
        Intent checkout = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(CartSummaryActivity.class.getName(), checkout.getComponent().getClassName());
        cart.incrementItem("fc2:r1:f2");
        int total = cart.getTotalQuantity();
        Shadows.shadowOf(menu).receiveResult(checkout, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(total + " " + menu.getString(total == 1 ? R.string.item : R.string.items),
                fragment.mBinding.toolbarContent.itemCountText.getText().toString());

        // The same restaurant's menu opened for viewing only (the Intent FoodCourtFragment starts in view-only mode) shows the date and session choosers.
        Intent viewOnly = new Intent(menu, MenuActivity.class).putExtra("viewMenuOnly", true);
        MenuFragment shown = Robolectric.buildActivity(MenuActivity.class, viewOnly).setup().visible().get().homeFragment;
        AppTestSupport.waitUntil(() -> shown.mBinding.chooseDateButton.isShown());

        // Tomorrow on the date chooser: the menu is asked again for that day.
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        String label = new java.text.SimpleDateFormat("EEE MMM dd MM yyyy", java.util.Locale.getDefault()).format(tomorrow.getTime());
        AppTestSupport.click(shown.mBinding.chooseDateButton);
        pickInPopup(shown, label);
        assertEquals(Boolean.TRUE, shown.viewModel.getLoading().getValue());
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault()).format(tomorrow.getTime()) + " 00:00", cart.deliveryNote);
        AppTestSupport.waitUntil(() -> Boolean.FALSE.equals(shown.viewModel.getLoading().getValue()));
        assertEquals("", shown.viewModel.getErrorMessage().getValue());
        assertEquals(label, shown.viewModel.selectedSession);

        // The dinner session of the menu reply: its serving hours show.
        AppTestSupport.click(shown.mBinding.sessionTextView);
        pickInPopup(shown, "dinner");
        assertEquals("dinner", cart.deliveryMessage);
        assertEquals("Serves 19:00 to 23:59", shown.viewModel.getServesText().getValue());
    }

    /** A menu row's rate link opens the rating dialog; four stars go to v2/app/rating and the row shows the server's rating. */
    @Test
    public void menuRowRatesTheItem() {
        MenuActivity menu = HomeMoreJobsTest.openMenu();
        RecyclerView list = menu.findViewById(R.id.foodListRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FoodMenuAdapter.FoodViewHolder row = (FoodMenuAdapter.FoodViewHolder) list.findViewHolderForAdapterPosition(1);
        assertTrue(HomeJobsTest.showsText(row.itemView, "Cappuccino"));
        AppTestSupport.click(row.binding.rateView);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4f);
        AppTestSupport.click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        com.pririnex.daldazo.models.menu.FoodItem item = (com.pririnex.daldazo.models.menu.FoodItem) ((FoodMenuAdapter) list.getAdapter()).peek(1);
        AppTestSupport.waitUntil(() -> item.getRating().getTotalStarCount() > 0);
        assertEquals(4f, item.getRating().getStar(), 0.01f);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FoodMenuAdapter.FoodViewHolder rated = (FoodMenuAdapter.FoodViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, rated.binding.ratingLayout.getVisibility());
        assertEquals(String.format("%.1f", 4f), rated.binding.ratingTextView.getText().toString());
    }

    /** A rating set under one star shows one star on the dialog's bar, and Rate sends that one star. */
    @Test
    public void menuRowSendsTheOneStarShownForALowerRating() {
        MenuActivity menu = HomeMoreJobsTest.openMenu();
        RecyclerView list = menu.findViewById(R.id.foodListRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FoodMenuAdapter.FoodViewHolder row = (FoodMenuAdapter.FoodViewHolder) list.findViewHolderForAdapterPosition(3);
        AppTestSupport.click(row.binding.rateView);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.RatingBar bar = dialog.findViewById(R.id.ratingBar);
        bar.setRating(0.5f);
        assertEquals(1f, bar.getRating(), 0.01f);
        AppTestSupport.click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        com.pririnex.daldazo.models.menu.FoodItem item = (com.pririnex.daldazo.models.menu.FoodItem) ((FoodMenuAdapter) list.getAdapter()).peek(3);
        AppTestSupport.waitUntil(() -> item.getRating().getTotalStarCount() > 0 && Math.abs(item.getRating().getStar() - 1f) < 0.01f);
    }

    /** A signed-in user's home with its account tab selected. */
    static HomeDashboardActivity accountTab() {
        HomeJobsTest.login(HomeMoreJobsTest.MOBILE);
        return accountTab(HomeMoreJobsTest.home());
    }

    static HomeDashboardActivity accountTab(HomeDashboardActivity home) {
        home.binding.navView.setSelectedItemId(R.id.navigation_account);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The account tab's list of rows. */
    static RecyclerView accountList(HomeDashboardActivity home) {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return HomeJobsTest.findList(host.getChildFragmentManager().getPrimaryNavigationFragment().getView());
    }

    /** On the account tab, each row of the location's list opens its target: a screen, a page the server hands out, the share sheet, the log-out question. */
    @Test
    public void accountRowsOpenTheirScreens() {
        HomeDashboardActivity home = accountTab();
        RecyclerView list = accountList(home);
        // Each row's title, then the screen, page or action it opens.
        String[] rows = {"Wallet", ".WalletActivity", "Profile", ".ProfileActivity", "Preferences", ".ManagePreferencesActivity",
                "Notifications", ".NotificationActivity", "Order history", ".OrderHistoryActivity", "Addresses", ".AddressManagementActivity",
                "Offers and discounts", ".OffersAndDiscountsActivity", "Loyalty rewards", ".LoyaltyRewardsActivity",
                "Subscriptions", AppTestSupport.server().baseUrl(), "Feedback", "/pages/feedback", "Support", "/pages/support",
                "About us", "/pages/about_us", "Privacy policy", "/pages/privacypolicy", "Terms and conditions", "/pages/termsandconditions",
                "Help", "/pages/support", "Share the app", Intent.ACTION_CHOOSER};
        assertEquals(rows.length / 2 + 1, list.getAdapter().getItemCount());
        for (int i = 0; i <= rows.length; i += 2) {
            list.scrollToPosition(i / 2);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i / 2).itemView;
            assertTrue(HomeJobsTest.showsText(row, i < rows.length ? rows[i] : "Log out"));
            AppTestSupport.click(row);
            if (i == rows.length) break;
            Intent[] next = new Intent[1];
            AppTestSupport.waitUntil(() -> (next[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null);
            String opened = (next[0].getComponent() == null ? next[0].getAction() : next[0].getComponent().getClassName()) + " " + next[0].getStringExtra("linkurl");
            assertTrue(opened, opened.contains(rows[i + 1]));
        }
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Log out on the account list, confirmed, restarts the app at the splash, which routes to the access code; also for a user who signed in through a link. */
    @Test
    public void logoutRestartsAtTheAccessCode() throws Exception {
        com.pririnex.daldazo.intent_auth.IntentAuthActivityTest.signInByLink();
        HomeDashboardActivity home = accountTab(HomeMoreJobsTest.home());
        RecyclerView list = accountList(home);
        int last = list.getAdapter().getItemCount() - 1;
        for (int i = 0; i <= last; i++) {
            list.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(HomeJobsTest.showsText(row, "Log out"));
        AppTestSupport.click(row);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppTestSupport.click(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        android.app.Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SplashScreenActivity.class.getName(), next[0].getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, next[0]).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        AppTestSupport.waitUntil(() -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(com.pririnex.daldazo.accesscode.AccessCodeActivity.class.getName(), next[0].getComponent().getClassName());
        // After a link user's logout, another site's access code takes the home to that site, not to the link's.
        AccessCodeActivityTest.enterCode("HILLTOP7");
        HomeJobsTest.login("9876543210");
        assertEquals("Hilltop Office", HomeMoreJobsTest.home("fc7").getViewModel().locationLabel.getValue());
    }

    /** The text of a QR code drawn in a bitmap, read back with ZXing. */
    static String readQr(android.graphics.Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        return new com.google.zxing.qrcode.QRCodeReader().decode(image).getText();
    }

    /** A new user's profile shows the QR of their code ("USER#" + mobile); deleting the account removes it on the server and restarts at the splash. */
    @Test
    public void profileShowsTheQrAndDeletesTheAccount() throws Exception {
        String mobile = "9000022222";
        OrdersWalletPagesTest.newUser(mobile);
        HomeDashboardActivity home = HomeMoreJobsTest.home();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(home, ProfileActivity.class)).setup().visible().get();
        // The screen shows the saved user once the server's copy arrives.
        AppTestSupport.waitUntil(() -> profile.viewModel.user.getValue() != AppSession.sharedInstance.user);
        AppTestSupport.click(profile.binding.footerButton);
        AppTestSupport.waitUntil(() -> profile.isImageLoading);
        assertEquals(profile.getString(R.string.hide_my_qr_code), profile.binding.footerButton.getText().toString());
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) profile.binding.iconImageView.getDrawable()).getBitmap();
        assertEquals("USER#" + mobile, readQr(qr));

        AppTestSupport.click(profile.binding.switchView);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppTestSupport.click(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        android.app.Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SplashScreenActivity.class.getName(), next[0].getComponent().getClassName());
        // The server no longer knows the number.
        HashMap<String, String> again = new HashMap<>();
        again.put("mobilenumber", mobile);
        Reply login = new Reply();
        AppSession.sharedInstance.authManager.loginWithMobile(login, new AuthRequest(again, "FCM=", false));
        assertTrue(login.await().code != 0);
        assertTrue(login.message.contains("No account found"));
    }
}
