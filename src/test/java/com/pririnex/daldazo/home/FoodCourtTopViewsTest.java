/*
 * Drives the home dashboard under Robolectric against the test server: it signs in, opens the home
 * on a food court, and taps its top views and flow rows. Each test then checks which activity
 * starts, which dialog fragment appears, or what the home shows afterwards. Shared helpers find
 * the court fragment, read the next started screen, and tap a flow, then wait until the app reacts
 * with either a new screen or a permission request. AppSession and CartManager2 are singletons
 * shared across the JVM, so some tests reset the flow or the cart themselves.
 */
package com.pririnex.daldazo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.global_search.GlobalSearchActivity;
import com.pririnex.daldazo.home.account.NotificationActivity;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;
import com.pririnex.daldazo.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.AppSession;
import app.cart.CartManager2;
import app.menu.MenuScreenTest;
import com.pririnex.daldazo.home.menu.MenuActivity;
import dishes.DishAdapter;
import app.dialogs.PreBookingDateListFragment;
import app.dialogs.PreOrderDateDialogFragment;

/** The home's top views, the court picker and the flows that go on from the server's reply. */
@RunWith(RobolectricTestRunner.class)
public class FoodCourtTopViewsTest {

    /**
     * The navigation host keeps the shown destination as the primary navigation fragment of its
     * child manager; the cast fails if another destination is showing.
     */
    static FoodCourtFragment court(HomeDashboardActivity home) {
        androidx.fragment.app.Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (FoodCourtFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Consumes the next started intent, so each call moves on by one, and throws
     * NullPointerException when nothing was started.
     */
    static String next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The bell (with its unread count), the search box and the future pass card's date list (its date from the server). */
    @Test
    public void topViewsOpenNotificationsSearchAndTheDateList() {
        HomeJobsTest.login("9876543210");
        // This single stored notification is what makes the badge read 1 below.
        AppSession.sharedInstance.preferenceStore.insertNotification("Order ready", "At counter 2", "", "", "", 0);
        HomeDashboardActivity home = HomeMoreJobsTest.home("fc1");
        FoodCourtFragment court = court(home);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", court.binding.cartBadge.getText().toString());
        AppTestSupport.click(home.findViewById(R.id.notificationBadgeLayout));
        assertEquals(NotificationActivity.class.getName(), next(home));
        AppTestSupport.click(home.findViewById(R.id.globalSearchView));
        assertEquals(GlobalSearchActivity.class.getName(), next(home));
        TextView date = home.findViewById(R.id.cafePassChangeDate_TextView);
        // The date line must equal the label of the first slot pre-order date in the selected
        // court's extras.
        assertEquals(AppSession.sharedInstance.getSelectedFoodcourt().getExtras().getSlotsPreorderDates().get(0).getLabel(), date.getText().toString());
        AppTestSupport.click(home.findViewById(R.id.bookFuturePassCard));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Found by its tag in the parent fragment manager; its list is expected to hold three date
        // rows.
        PreBookingDateListFragment dialog = (PreBookingDateListFragment) court.getParentFragmentManager().findFragmentByTag("CafePassDatesDialog");
        assertEquals(3, dialog.binding.slotsRecyclerView.getAdapter().getItemCount());
    }

    /** The court's change button opens the court picker (request 1007); the court picked there is what the home reloads. */
    @Test
    public void changeCourtOpensThePickerAndTheHomeReloadsOnThePick() {
        HomeJobsTest.login("9876543210");
        HomeDashboardActivity home = HomeMoreJobsTest.home("fc2");
        AppTestSupport.click(home.findViewById(R.id.chooseFoodCourtButton));
        // Keeps the intent and request code, and the same intent goes back to receiveResult so the
        // home can match the reply to its request.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ChooseFoodCourtActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChooseFoodCourtActivity choose = Robolectric.buildActivity(ChooseFoodCourtActivity.class, pick.intent).setup().visible().get();
        RecyclerView list = choose.findViewById(R.id.locationRecylerView);
        // Lays the list out so its rows exist as children, then clicks every row that shows the
        // court name.
        HomeMoreJobsTest.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeJobsTest.showsText(list.getChildAt(i), "Main Food Court")) AppTestSupport.click(list.getChildAt(i));
        }
        // Delivers the picker's result code and intent to the home as the result of its request.
        Shadows.shadowOf(home).receiveResult(pick.intent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        TextView name = home.findViewById(R.id.chooseFoodCourtButton);
        AppTestSupport.waitUntil(() -> "Main Food Court".equals(name.getText().toString()));
        assertEquals(1, (int) home.getViewModel().flowState.getValue());
    }

    /** The home of a location without slots (loc2): its flows, one of them tapped. */
    static HomeDashboardActivity openFlow(String title) {
        HomeJobsTest.login("9876543210");
        AppSession.sharedInstance.flow = null; // as at a fresh start (an earlier test of this JVM may have picked one)
        HomeDashboardActivity home = HomeMoreJobsTest.home("fc3");
        Shadows.shadowOf(home).getNextStartedActivity(); // the court's ads page
        RecyclerView flows = home.findViewById(R.id.slotBookingRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Court fc3 has four flow rows; the loop clicks every laid-out row showing the title, so a
        // title on two rows would be tapped twice.
        assertEquals(4, flows.getAdapter().getItemCount());
        for (int i = 0; i < flows.getChildCount(); i++) {
            View row = flows.getChildAt(i);
            if (HomeJobsTest.showsText(row, title)) AppTestSupport.click(row);
        }
        return home;
    }

    /** The home of a location without slots (loc2): its flows, one of them picked, once the app goes on from the reply. */
    public static HomeDashboardActivity pickFlow(String title) {
        HomeDashboardActivity home = openFlow(title);
        // Either outcome ends the wait: meal plans starts an activity, while scan & go first
        // requests the camera permission.
        AppTestSupport.waitUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null
                || Shadows.shadowOf(home).getLastRequestedPermission() != null);
        return home;
    }

    /** The scan & go flow (frontend_extras is_scanning_mandatory): once the camera is allowed, the scanner opens. */
    @Test
    public void scanAndGoFlowAsksForTheCameraThenScans() {
        HomeDashboardActivity home = pickFlow("Scan & go");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Granting is simulated by calling the result callback with the same request code and
        // permissions, plus a granted result.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanAndGoActivity.class.getName(), next(home));
    }

    /** Scan & go still picked: coming back to the home, due for a reload, does not ask for the scanner again. */
    @Test
    public void homeReloadDoesNotAskForTheScannerAgain() {
        HomeDashboardActivity home = pickFlow("Scan & go");
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanAndGoActivity.class.getName(), next(home));
        // Marks the home as due for a reload, which happens when the home tab is shown again after
        // the account tab.
        AppSession.sharedInstance.refreshRequired = true;
        HomeDashboardJobsTest.accountTab(home);
        AppTestSupport.click(home.findViewById(R.id.navigation_home));
        // The wait ends once the reload has cleared the flag and the view model reports no
        // loading.
        AppTestSupport.waitUntil(() -> !AppSession.sharedInstance.refreshRequired && !home.getViewModel().isLoading.getValue());
        assertSame(asked, Shadows.shadowOf(home).getLastRequestedPermission()); // the camera (then the scanner) is not asked again
    }

    /** The subscription flow opens the meal plans. */
    @Test
    public void subscriptionFlowOpensThePlans() {
        assertEquals(SubscriptionActivity.class.getName(), next(pickFlow("Meal plans")));
    }

    /** On the pre-order flow, the date line shows the date picked in its dialog once it is saved. */
    @Test
    public void preOrderDateLineShowsThePickedDate() {
        HomeDashboardActivity home = openFlow("Pre-order");
        FoodCourtFragment court = court(home);
        // On the pre-order flow the empty text serves as the date line, and clicking it opens the
        // date dialog.
        AppTestSupport.waitUntil(() -> court.binding.emptyText.isShown());
        AppTestSupport.click(court.binding.emptyText);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PreOrderDateDialogFragment dialog = (PreOrderDateDialogFragment) court.getParentFragmentManager().findFragmentByTag("PreOrderDateListDialog");
        RecyclerView dates = dialog.binding.slotsRecyclerView;
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Picks the row at position 1, which matches get(1) of the court's pre-order dates read
        // after saving.
        AppTestSupport.click(dates.findViewHolderForAdapterPosition(1).itemView);
        AppTestSupport.click(dialog.binding.saveButton);
        AppTestSupport.waitUntil(() -> court.binding.emptyText.isShown());
        String picked = AppSession.sharedInstance.getSelectedFoodcourt().getExtras().getPreorder_dates().get(1).getLabel();
        assertEquals(picked, court.binding.emptyText.getText().toString());
    }

    /** After a dish is added from the home's search, the home's restaurant row opens that restaurant's whole menu. */
    @Test
    public void menuFromTheHomeAfterASearchAddListsTheWholeMenu() {
        // Empties the cart so that the quantity wait below counts only the dish added from search.
        CartManager2.instance.resetOrderState();
        HomeDashboardActivity home = openFlow("Order food");
        RecyclerView list = home.findViewById(R.id.restaurantRecyclerView);
        AppTestSupport.waitUntil(() -> list.isShown() && list.getChildCount() == 1);
        AppTestSupport.click(home.findViewById(R.id.globalSearchView));
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // Typing waits until the search's menu items have loaded; otherwise the query would filter
        // an empty list.
        AppTestSupport.waitUntil(() -> !search.getSearchViewModel().getMenuItems().getValue().isEmpty());
        search.binding.searchView.setQuery("hummus", false);
        // The query yields two adapter rows; the holder at position 1 is the dish whose price view
        // is tapped to add it.
        AppTestSupport.waitUntil(() -> search.adapter.getItemCount() == 2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(((DishAdapter) search.binding.recyclerView.findViewHolderForAdapterPosition(1)).binding.priceTextView);
        AppTestSupport.waitUntil(() -> CartManager2.instance.getTotalQuantity() == 1);
        // Finishing the search returns to the home, whose single restaurant row is then tapped to
        // open the menu.
        search.finish();

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
        RecyclerView dishes = menu.findViewById(R.id.foodListRecyclerView);
        AppTestSupport.waitUntil(() -> MenuScreenTest.texts(dishes).contains("Falafel Plate"));
        assertTrue(MenuScreenTest.texts(dishes), MenuScreenTest.texts(dishes).contains("Grilled Chicken Wrap"));
        // The dish added from search stays in the cart under its id with quantity 1, while the
        // menu still lists every dish.
        assertEquals(Integer.valueOf(1), CartManager2.instance.quantities.get("fc3:r1:f2"));
        CartManager2.instance.resetOrderState(); // the next test of this JVM starts with an empty cart
    }

    /** The logo opens the profile once per tap: back on the home, the profile does not open again. */
    @Test
    public void logoOpensTheProfileOncePerTap() {
        HomeJobsTest.login("9876543210");
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        ActivityController<HomeDashboardActivity> controller = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible();
        HomeDashboardActivity home = controller.get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        // Drops starts made while the home loaded, so the first check sees only the profile opened
        // by the tap.
        Shadows.shadowOf(home).clearNextStartedActivities();
        AppTestSupport.click(court(home).binding.logoImage);
        assertEquals(ProfileActivity.class.getName(), next(home));
        // Takes the activity through pause, stop, restart and resume, as on return from the
        // profile; nothing may start on its own afterwards.
        controller.pause().stop().restart().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        AppTestSupport.click(court(home).binding.logoImage);
        assertEquals(ProfileActivity.class.getName(), next(home));
        // A single tap starts exactly one profile, with no second start queued behind it.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }
}
