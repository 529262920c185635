package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;
import com.pririnex.daldazo.activities.FoodCustomizationActivity;
import com.pririnex.daldazo.activities.MenuAndCart;
import com.pririnex.daldazo.webutils.WebAppViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.AppSession;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.network.OrderJobsTest;
import app.dinein.FoodCategoryFragment;
import com.pririnex.daldazo.home.HomeJobsTest;
import app.menu2.MenuItemAdapter;
import app.menu2.MultiClickListener;
import app.webview.WebAppViewModel;

/** Each dialog opened as its caller opens it, its choice handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {

    /** The legacy dashboard MainDashboard on court fc1 (the "listlocation" reply cached in the session). */
    static MainDashboard openDashboard() {
        // The cart singleton outlives a test; each starts with an empty cart.
        CartManager.getInstance().reset();
        return HomeJobsTest.openLegacyDashboard();
    }

    /** The legacy menu MenuAndCart, opened from a dine-in row of MainDashboard. */
    static MenuAndCart openMenuAndCart() {
        MainDashboard dashboard = openDashboard();
        AppTestSupport.click(HomeJobsTest.dineInList(dashboard).getChildAt(0));
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        MenuAndCart menu = Robolectric.buildActivity(MenuAndCart.class, next).setup().visible().get();
        AppTestSupport.waitUntil(() -> menu.menuAdapter != null && menu.menuAdapter.getCount() > 0);
        return menu;
    }

    /** MenuAndCart's food-type title opens FoodTypeSelectorDialog; "veg" becomes the menu's filter and title. */
    @Test
    public void foodTypeSelectorHandsTheFoodTypeToMenuAndCart() {
        MenuAndCart menu = openMenuAndCart();
        // The food type shows in the screen's action bar.
        assertTrue(menu.actionBarBinding.titleView.isShown());
        AppTestSupport.click(menu.actionBarBinding.titleView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FoodTypeSelectorDialog);
        AppTestSupport.click(dialog.findViewById(R.id.vegselectorview));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("veg", CartManager.getInstance().vegFilter);
        assertEquals(menu.getString(R.string.veg), menu.actionBarBinding.titleView.getText().toString());
        assertTrue(!dialog.isShowing());
    }

    /** WebAppViewActivity's report action opens TransactionReportFragment; the month range picked reaches the page, which fetches the report. */
    @Test
    public void transactionReportHandsTheMonthRangeToWebAppViewActivity() {
        HomeJobsTest.login("9876543210");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebAppViewActivity.class)
                .putExtra("title", "Wallet").putExtra("linkurl", AppTestSupport.server().baseUrl() + "wallet");
        WebAppViewActivity web = Robolectric.buildActivity(WebAppViewActivity.class, intent).setup().visible().get();
        Shadows.shadowOf(web).clickMenuItem(R.id.action_download_e_wallet);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TransactionReportFragment report = (TransactionReportFragment) web.getSupportFragmentManager()
                .findFragmentByTag(TransactionReportFragment.class.getCanonicalName());
        assertTrue(report.isVisible());
        // The start month: the month before this one, from the first spinner.
        report.binding.timeSpinner.getOnItemSelectedListener().onItemSelected(report.binding.timeSpinner, null, 1, 1);
        assertEquals(report.monthOptions.getSecond().get(1), report.firstDate);
        assertTrue(report.binding.okButton.isEnabled());
        WebAppViewModel viewModel = new ViewModelProvider(web).get(WebAppViewModel.class);
        AppTestSupport.click(report.binding.okButton);
        // The report request went out with the range: its reply (the file, or the server's message) comes back.
        AppTestSupport.waitUntil(() -> viewModel.fileData.getValue() != null || viewModel.errorMessage.getValue() != null);
    }

    /** The legacy menu's page of that category, shown, with its dish list laid out. */
    private static FoodCategoryFragment categoryPage(MenuAndCart menu, String title) {
        int page = 0;
        while (!title.equals(menu.menuAdapter.getPageTitle(page).toString())) page++;
        menu.binding.viewPager.setCurrentItem(page);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FoodCategoryFragment category = (FoodCategoryFragment) menu.menuAdapter.instantiateItem(menu.binding.viewPager, page);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return category;
    }

    /** A dish's description in MenuAndCart opens FoodItemDialogFragment; add, then add-to-cart puts it in the cart and MenuAndCart's cart bar counts it. */
    @Test
    public void foodItemDialogHandsTheQuantityToMenuAndCart() {
        MenuAndCart menu = openMenuAndCart();
        FoodCategoryFragment category = categoryPage(menu, "Breads");
        RecyclerView list = HomeJobsTest.findList(category.getView());
        MenuItemAdapter.MenuItemViewHolder holder = (MenuItemAdapter.MenuItemViewHolder) list.findViewHolderForAdapterPosition(0);
        // The "...more" link of a long description (DescriptionTrimListener) carries this listener.
        new MultiClickListener(category.adapter, holder, 1).onClick(holder.binding.foodSummary);
        menu.getFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FoodItemDialogFragment dialog = (FoodItemDialogFragment) menu.getFragmentManager().findFragmentByTag("TAG");
        assertEquals("Butter Naan", dialog.binding.foodName.getText().toString());
        AppTestSupport.click(dialog.binding.addButton);
        AppTestSupport.click(dialog.addToCartButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, CartManager.getInstance().getTotalQuantity());
        assertEquals("1 Item", menu.binding.includedLayout.itemCountText.getText().toString());
    }

    /** MainDashboard's PRE ORDER tab opens PreorderScheduleDialog; the date and time confirmed become the cart's slot and the dashboard is told. */
    @Test
    public void preorderScheduleHandsTheSlotToMainDashboard() {
        MainDashboard dashboard = openDashboard();
        dashboard.binding.viewPager.setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PreorderScheduleDialog dialog = (PreorderScheduleDialog) dashboard.getSupportFragmentManager().findFragmentByTag("123");
        assertTrue(!dashboard.canShowScheduleDialog);
        RecyclerView dates = dialog.binding.datesRecyclerView;
        assertEquals(4, dates.getAdapter().getItemCount());
        // Tomorrow, the second date offered, as the date row shows it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(dates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.table_view));
        AppTestSupport.click(dialog.binding.timeTitleTextView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String label = CartManager.getInstance().getSlotLabel();
        assertTrue(label, label.startsWith(new SimpleDateFormat("dd-MM-yyyy").format(tomorrow.getTime()) + " "));
        assertTrue(dashboard.canShowScheduleDialog);
    }

    /** The future pass card of a court with slot pre-order dates (FoodCourtFragment's searchCard, NavigationClickListener 0) opens PreBookingDateListFragment; the date saved becomes the court's selected date. */
    @Test
    public void preBookingDateListHandsTheDateToFoodCourtFragment() {
        HomeJobsTest.login("9876543210");
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc1");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        androidx.fragment.app.Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        FoodCourtFragment court = (FoodCourtFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.click(court.binding.searchCard);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PreBookingDateListFragment dialog = (PreBookingDateListFragment) court.getParentFragmentManager().findFragmentByTag("CafePassDatesDialog");
        RecyclerView dates = dialog.binding.slotsRecyclerView;
        assertTrue(dates.getAdapter().getItemCount() > 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(dates.findViewHolderForAdapterPosition(1).itemView);
        PreBookingDate chosen = CartManager2.instance.preBookingDate;
        assertEquals(dialog.getViewModel().buildPreBookingDates().get(1).getId(), chosen.getId());
        AppTestSupport.click(dialog.binding.saveButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chosen.getLabel(), court.getViewModel().selectedDateLabel.getValue());
    }

    /** The home screen's flow list sets the session's flow; a pre-order flow's date line (FoodCourtFragment.showPreOrderDates) opens PreOrderDateDialogFragment; the date saved becomes the cart's pre-order date. */
    @Test
    public void preOrderDateDialogHandsTheDateToTheCart() {
        HomeJobsTest.login("9876543210");
        CartManager2.instance.resetOrderState();
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc1");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        androidx.fragment.app.Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        FoodCourtFragment court = (FoodCourtFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // "Pre-order", a flow of the location's landing, picked as the landing's flow list (SlotAdapter, type 2; ClickDispatcher 12) picks a tapped row.
        // The stub's locations all have slots, so their homes open on the slot list rather than that landing.
        AppSession.sharedInstance.flow = AppSession.sharedInstance.location.getGeneralsettings().getDynamiclanding().getVflows().stream().filter(f -> "preorder".equals(f.getId())).findFirst().get();
        court.onFlowSelected(AppSession.sharedInstance.flow, "restaurant");
        assertEquals("preorder", AppSession.sharedInstance.flow.getId());
        // The pre-order flow's home shows the date line; a tap on it opens its date list.
        AppTestSupport.waitUntil(() -> court.binding.emptyText.isShown());
        AppTestSupport.click(court.binding.emptyText);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PreOrderDateDialogFragment dialog = (PreOrderDateDialogFragment) court.getParentFragmentManager().findFragmentByTag("PreOrderDateListDialog");
        RecyclerView dates = dialog.binding.slotsRecyclerView;
        assertEquals(3, dates.getAdapter().getItemCount());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // One date is picked here: the multiple-date select-all box stays hidden.
        assertTrue(!dialog.binding.selectAllCheckbox.isShown());
        // Tomorrow, the second date of the court's preorder_dates, read as the app parses ids (dd-MM-yyyy).
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        PreBookingDate offered = dialog.getViewModel().preBookingDates.getValue().get(1);
        assertEquals(new SimpleDateFormat("dd").format(tomorrow.getTime()), offered.getDate());
        AppTestSupport.click(dates.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(dialog.binding.saveButton.isEnabled());
        AppTestSupport.click(dialog.binding.saveButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(tomorrow.getTime()), CartManager2.instance.preOrderDate.getId());
        assertEquals(1, CartManager2.instance.preOrderDates.size());
        assertEquals(offered.getLabel(), court.getViewModel().message.getValue());
        assertTrue(!dialog.isAdded());
    }

    /** A served order without feedback: the home screen opens FeedbackDialogFragment for it; its button opens the order's feedback page, whose form hands the rating to the server. */
    @Test
    public void feedbackDialogHandsTheRatingToTheServer() throws Exception {
        HomeJobsTest.login("9123456780");
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
        OrderJobsTest.fillCart();
        CartManager2.instance.paymentMethod = "card";
        org.json.JSONObject order = OrderJobsTest.placeOrder();
        String id = order.getJSONArray("orderids").getString(0);
        assertTrue(AppTestSupport.server().markPaid(order.getJSONObject("paymentparams").getString("paymentid")));
        assertTrue(AppTestSupport.server().setOrderStatus(id, "served"));
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc1");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("FeedbackDialogFragment") != null);
        FeedbackDialogFragment dialog = (FeedbackDialogFragment) home.getSupportFragmentManager().findFragmentByTag("FeedbackDialogFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.feedbackUrl, dialog.feedbackUrl.endsWith("orderid=" + id));
        // Each value has its caption: date, time, items and the total before the amount.
        assertEquals(home.getString(R.string.order_date), ((android.widget.TextView) dialog.getView().findViewById(R.id.dateTitle_TextView)).getText().toString());
        assertEquals(home.getString(R.string.order_items_header), dialog.getBinding().viewPassTextView.getText().toString());
        assertEquals(home.getString(R.string.order_total_header), dialog.getBinding().endTimeTextView.getText().toString());
        AppTestSupport.click(dialog.getBinding().cancelButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent page = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(dialog.feedbackUrl, page.getStringExtra("linkurl"));
        assertTrue(!dialog.isAdded());
        // The page's form as its web view posts it (Robolectric's WebView runs no pages): rating 4.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(page.getStringExtra("linkurl")).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(("orderid=" + id + "&rating=4&comment=Tasty").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
        assertEquals("4", AppTestSupport.server().feedbackRating(id));
    }

    /** A dish row of MenuFragment (MenuListener.onMenuAction) opens SlotSelectionDialogFragment; its select button hands "ViewMenuOnly" to MenuFragment, which leaves the menu for the court (RESULT_OK to request 1009). */
    @Test
    public void slotSelectionHandsViewMenuOnlyBackToMenuFragment() {
        HomeJobsTest.login("9876543210");
        CartManager2.instance.resetOrderState();
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        RecyclerView restaurants = home.findViewById(R.id.restaurantRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(restaurants.findViewHolderForAdapterPosition(0).itemView);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().visible().get();
        RecyclerView dishes = menu.findViewById(R.id.foodListRecyclerView);
        AppTestSupport.waitUntil(() -> dishes.getAdapter() != null && dishes.getAdapter().getItemCount() > 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(dishes.findViewHolderForAdapterPosition(1).itemView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SlotSelectionDialogFragment dialog = (SlotSelectionDialogFragment) menu.getSupportFragmentManager().findFragmentByTag("SlotSelectionDialog");
        assertTrue(dialog.listener instanceof com.pririnex.daldazo.home.menu.MenuFragment);
        AppTestSupport.click(dialog.getDialog().findViewById(R.id.btnSlotSelection));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isAdded());
        assertTrue(menu.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(menu).getResultCode());
    }

    /** Taps Add on the Meals page's "Chicken Biryani" row; returns the screen it starts. */
    private static Intent addBiryani(MenuAndCart menu) {
        FoodCategoryFragment category = categoryPage(menu, "Meals");
        RecyclerView list = HomeJobsTest.findList(category.getView());
        MenuItemAdapter.MenuItemViewHolder biryani = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            MenuItemAdapter.MenuItemViewHolder holder = (MenuItemAdapter.MenuItemViewHolder) list.findViewHolderForAdapterPosition(i);
            if ("Chicken Biryani".contentEquals(holder.binding.foodName.getText())) biryani = holder;
        }
        AppTestSupport.click(biryani.binding.addButton);
        return Shadows.shadowOf(menu).getNextStartedActivity();
    }

    /** The legacy menu's add button on a dish with option groups opens FoodCustomizationActivity (v1); the size picked and the add button put the customized dish in the cart, and MenuAndCart's cart bar counts it. */
    @Test
    public void foodCustomizationHandsTheOptionsToTheLegacyCart() {
        MenuAndCart menu = openMenuAndCart();
        Intent next = addBiryani(menu);
        assertEquals(FoodCustomizationActivity.class.getName(), next.getComponent().getClassName());
        FoodCustomizationActivity customize = Robolectric.buildActivity(FoodCustomizationActivity.class, next).setup().visible().get();
        // Size is mandatory, "Regular" preselected; "Large" (+50) picked.
        AppTestSupport.click(customize.optionViews.get("Size~Large"));
        AppTestSupport.click(customize.binding.addButton);
        assertTrue(customize.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(customize).getResultCode());
        CartManager cart = CartManager.getInstance();
        assertEquals(1, cart.getTotalQuantity());
        com.pririnex.daldazo.models.order.CartOrderItem line = cart.items.values().iterator().next();
        assertTrue(line.getFoodid(), line.getFoodid().startsWith("fc1:r1:f3~"));
        assertEquals(java.util.List.of("Large"), line.getSubitems().get("Size"));
        assertEquals(270.0, line.getPrice(), 0.001);
        Shadows.shadowOf(menu).receiveResult(next, Shadows.shadowOf(customize).getResultCode(), Shadows.shadowOf(customize).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Item", menu.binding.includedLayout.itemCountText.getText().toString());
    }

    /** A size picked, then a search typed and cleared: the rebuilt options keep the picked size, and it goes to the cart. */
    @Test
    public void foodCustomizationKeepsThePickedOptionAcrossSearch() {
        MenuAndCart menu = openMenuAndCart();
        Intent next = addBiryani(menu);
        FoodCustomizationActivity customize = Robolectric.buildActivity(FoodCustomizationActivity.class, next).setup().visible().get();
        AppTestSupport.click(customize.optionViews.get("Size~Large"));
        customize.binding.searchView.setQuery("Large", false);
        customize.binding.searchView.setQuery("", false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(customize.optionViews.get("Size~Large").isChecked());
        AppTestSupport.click(customize.binding.addButton);
        com.pririnex.daldazo.models.order.CartOrderItem line = CartManager.getInstance().items.values().iterator().next();
        assertEquals(java.util.List.of("Large"), line.getSubitems().get("Size"));
    }
}
