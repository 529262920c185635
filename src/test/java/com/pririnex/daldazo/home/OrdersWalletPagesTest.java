package com.pririnex.daldazo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.address_management.views.AddAddressMapsActivity;
import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;
import com.pririnex.daldazo.home.account.WalletActivity;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;
import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.login.AuthRequest;
import com.pririnex.daldazo.webutils.WebAppViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.AppSession;
import app.calendar.CustomDate;
import app.dialogs.CalendarDialogFragment;
import app.dialogs.TransactionReportFragment;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;
import orderhistory.OrderHistoryFragment;

/** Order dates, the wallet's pages, the fixed hosts under app.baseUrl, the profile and the address picker, each against the local server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersWalletPagesTest {
    static final String ASHA = "9876543210";

    /** The page at this URL as a web view with the app's cookies gets it from the local server. */
    static String fetch(String url, String cookie) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) http.setRequestProperty("Cookie", cookie);
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new user signed up and in by OTP (no orders, no addresses). */
    static void newUser(String mobile) {
        AppTestSupport.server();
        HashMap<String, String> info = new HashMap<>();
        info.put("firstname", "Nila");
        info.put("mobilenumber", mobile);
        Reply signup = new Reply();
        AppSession.sharedInstance.authManager.doSignup(signup, new AuthRequest(info, "FCM=", false));
        assertEquals(0, (int) signup.await().code);
        HomeJobsTest.login(mobile);
    }

    /** The orders tab's filter with this day tapped on its calendar (moved to the day's month), then confirmed. */
    static void pickDay(HomeDashboardActivity home, Calendar day) {
        AppTestSupport.click(home.findViewById(R.id.filterButton));
        idle();
        CalendarDialogFragment calendar = (CalendarDialogFragment) home.getSupportFragmentManager().findFragmentByTag("DateRangeSelectionDialog");
        com.daldazo.calendarview.CalendarView view = calendar.binding.customCalendarView;
        int months = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH), at[] = new int[1];
        AppTestSupport.waitUntil(() -> !view.getAdapter().getCurrentList().isEmpty());
        Calendar shown = view.getAdapter().getCurrentList().get(15).calendar; // mid-grid: a day of the month shown
        for (int ahead = months - shown.get(Calendar.YEAR) * 12 - shown.get(Calendar.MONTH); ahead != 0; ahead -= Integer.signum(ahead)) {
            AppTestSupport.click(ahead > 0 ? view.binding.nextMonthImageView : view.binding.previousMonthImageView);
        }
        AppTestSupport.waitUntil(() -> {
            List<CustomDate> list = view.getAdapter().getCurrentList();
            for (at[0] = 0; at[0] < list.size() && !(list.get(at[0]).isCurrentMonth && list.get(at[0]).calendar.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH)); at[0]++) ;
            RecyclerView.ViewHolder cell = at[0] < list.size() && list.get(at[0]).calendar.get(Calendar.MONTH) == day.get(Calendar.MONTH) ? view.binding.dayRecyclerView.findViewHolderForAdapterPosition(at[0]) : null;
            return cell != null && cell.itemView.isShown();
        });
        AppTestSupport.click(view.binding.dayRecyclerView.findViewHolderForAdapterPosition(at[0]).itemView);
        AppTestSupport.click(calendar.binding.confirmButton);
    }

    /**
     * At Hilltop (multi-date pre-order) the orders tab's filter opens the calendar; a range is sent as the calendar writes it (dd-MM-yyyy) and the server lists only the orders in it.
     * A range without orders says so on screen; a range reaching today's order lists it without that text.
     */
    @Test
    public void calendarRangeOnTheOrdersTabListsOnlyItsOrders() throws Exception {
        AccessCodeActivityTest.enterCode("HILLTOP7");
        HomeJobsTest.login(ASHA);
        String id = OrderHistoryActivityTest.placeCardOrder(AppSession.sharedInstance.authManager);
        HomeDashboardActivity home = HomeMoreJobsTest.home("fc7");
        HomeMoreJobsTest.orderRow(home, id);
        // The first day of last month: a range without today's order.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        pickDay(home, first);
        OrderHistoryFragment[] page = new OrderHistoryFragment[1];
        Fragment orders = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.waitUntil(() -> {
            for (Fragment f : orders.getChildFragmentManager().getFragments()) {
                if (f instanceof OrderHistoryFragment && ((OrderHistoryFragment) f).historyType == 1) page[0] = (OrderHistoryFragment) f;
            }
            return page[0].orderAdapter.orders.isEmpty();
        });
        android.widget.TextView empty = page[0].mBinding.emptyText;
        idle();
        assertEquals(home.getString(R.string.range_order_history_filter_error), empty.getText().toString());
        assertTrue(empty.isShown() && empty.getGlobalVisibleRect(new android.graphics.Rect()));
        pickDay(home, Calendar.getInstance());
        AppTestSupport.waitUntil(() -> !page[0].orderAdapter.orders.isEmpty());
        assertTrue(!empty.isShown());
    }

    /** The wallet's transaction history: the wallet as the account list's "ewallet" row starts it, then its "view transactions" link. */
    static WebAppViewActivity transactionPage() throws Exception {
        AccessCodeActivityTest.enterCode("HILLTOP7");
        HomeJobsTest.login(ASHA);
        // Paid from the wallet: a transaction of this month.
        OrderHistoryActivityTest.placeCardOrder(AppSession.sharedInstance.authManager);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), WalletActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> wallet.findViewById(R.id.viewProdelfiTransactionsTextView).isShown());
        // Hilltop's partner transactions page is on this machine too.
        AppTestSupport.click(wallet.findViewById(R.id.viewProdelfiTransactionsTextView));
        assertTrue(AccessCodeActivityTest.awaitNext(wallet).getStringExtra("linkurl").startsWith(AppTestSupport.server().baseUrl()));
        AppTestSupport.click(wallet.findViewById(R.id.viewTransactionsTextView));
        return Robolectric.buildActivity(WebAppViewActivity.class, AccessCodeActivityTest.awaitNext(wallet)).setup().visible().get();
    }

    /** The transaction page loads from the local server with the session cookie the page screen set for it, so it shows the wallet, not "Please sign in". */
    @Test
    public void transactionPageIsSignedIn() throws Exception {
        WebAppViewActivity web = transactionPage();
        String url = Shadows.shadowOf(web.mBinding.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppTestSupport.server().baseUrl() + "v2/app/service/sqtxnapi"));
        String cookie = CookieManager.getInstance().getCookie(url), page = fetch(url, cookie);
        assertTrue(page, page.contains("Balance") && !page.contains("Please sign in"));
        // The account list's subscription page (AccountMoreFragment "subscription") is on this machine too.
        String plans = fetch(app.AppUtils.getHostUrl("https://subscriptions.example/") + config.AppConfig.instance.subscriptionPath, cookie);
        assertTrue(plans, plans.contains("Subscription") && !plans.contains("Please sign in"));
    }

    /** The page's Report action asks for this month's wallet report (dd-MM-yyyy bounds); the PDF lists this month's payment. */
    @Test
    public void walletReportListsThisMonthsTransactions() throws Exception {
        WebAppViewActivity web = transactionPage();
        AppTestSupport.waitUntil(() -> web.findViewById(R.id.ewallet_textview) != null && web.findViewById(R.id.ewallet_textview).isShown());
        AppTestSupport.click((View) web.findViewById(R.id.ewallet_textview).getParent());
        idle();
        TransactionReportFragment dialog = (TransactionReportFragment) web.getSupportFragmentManager().findFragmentByTag(TransactionReportFragment.class.getCanonicalName());
        AppTestSupport.click(dialog.binding.okButton);
        java.io.File[] file = new java.io.File[1];
        app.webview.WebAppViewModel model = new androidx.lifecycle.ViewModelProvider(web).get(app.webview.WebAppViewModel.class);
        AppTestSupport.waitUntil(() -> (file[0] = model.fileData.getValue()) != null);
        String pdf = new String(java.nio.file.Files.readAllBytes(file[0].toPath()), StandardCharsets.ISO_8859_1);
        // Today's payment from the wallet ("date label amount balance").
        assertTrue(pdf, pdf.contains("(" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    /** A paid order's Invoice on the orders tab downloads from the local server with the session cookie; the server answers its PDF. */
    @Test
    public void invoiceDownloadsFromTheLocalServer() throws Exception {
        HomeJobsTest.login(HomeMoreJobsTest.MOBILE);
        String id = HomeMoreJobsTest.placePaidOrder(AppSession.sharedInstance.authManager);
        HomeDashboardActivity home = HomeMoreJobsTest.home();
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.click(HomeMoreJobsTest.orderRow(home, id).getBinding().titleText);
        DownloadManager downloads = (DownloadManager) home.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = Shadows.shadowOf(downloads).getRequest(0);
        String url = Shadows.shadowOf(request).getUri().toString();
        assertTrue(url, url.startsWith(AppTestSupport.server().baseUrl() + "v2/app/order/invoice?orderid=" + id));
        String cookie = null;
        for (android.util.Pair<String, String> header : Shadows.shadowOf(request).getRequestHeaders()) {
            if (header.first.equals("cookie")) cookie = header.second;
        }
        String pdf = fetch(url, cookie);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Invoice for order " + id));
    }

    /** A name saved on My profile shows when the profile is opened again. */
    @Test
    public void reopenedProfileShowsTheSavedName() {
        newUser("9000044444");
        HomeDashboardActivity home = HomeMoreJobsTest.home();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(home, ProfileActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> profile.viewModel.user.getValue() != AppSession.sharedInstance.user);
        AppTestSupport.click(profile.binding.iconButton);
        RecyclerView fields = profile.findViewById(R.id.dynamicProfileRecyclerView);
        HomeMoreJobsTest.layOut(fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.textInputEditText)).setText("Nilima");
        AppTestSupport.click(profile.binding.iconButton);
        AppTestSupport.waitUntil(() -> Boolean.FALSE.equals(profile.viewModel.secondDataLiveData.getValue()));
        profile.finish();

        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class, new Intent(home, ProfileActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> "Nilima".equals(again.fieldAdapter.fields.isEmpty() ? null : again.fieldAdapter.fields.get(0).getValue()));
    }

    /** With no address the list's empty view offers "Add new address", which opens the address form. */
    @Test
    public void emptyAddressListOffersTheFirstAddress() {
        newUser("9000055555");
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> list.getViewModel().addresses.getValue() != null);
        View empty = list.findViewById(R.id.errorMessageTextView);
        assertEquals(list.getString(R.string.add_new_address), ((android.widget.TextView) empty).getText().toString());
        AppTestSupport.click(empty);
        assertEquals(AddAddressMapsActivity.class.getName(), AccessCodeActivityTest.awaitNext(list).getComponent().getClassName());
    }

    /** The location picker's "My addresses": tapping the only address (default, already checked) returns it, and the picker returns it as the b2c address. */
    @Test
    public void pickingTheOnlyAddressReturnsIt() {
        newUser("9000066666");
        RequestManager manager = AppSession.sharedInstance.authManager;
        Address home = new Address();
        home.setName("Hill Home");
        home.setAddressLine("3 Ridge Road");
        Reply saved = new Reply();
        manager.addAddress(saved, home);
        assertEquals(saved.message, 0, (int) saved.await().code);

        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SelectLocationActivity.class)).setup().visible().get();
        AppTestSupport.click(picker.findViewById(R.id.myAddressesButton));
        Intent mine = AccessCodeActivityTest.awaitNext(picker);
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class, mine).setup().visible().get();
        AppTestSupport.waitUntil(() -> OrderHistoryActivityTest.shows(list, "Hill Home"));
        assertEquals(1, list.adapter.getItemCount());
        android.widget.RadioButton radio = OrderHistoryActivityTest.find(list.binding.recyclerView, android.widget.RadioButton.class);
        assertTrue(radio.isChecked());
        AppTestSupport.click(radio);
        assertTrue(list.isFinishing());
        Shadows.shadowOf(picker).receiveResult(mine, Shadows.shadowOf(list).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertTrue(picker.getSharedPreferences("b2c_address", 0).getString("b2c_address", "").contains("3 Ridge Road"));
    }
}
