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
import com.pririnex.daldazo.activities.MainDashboard;
import app.dinein.RestaurantListFragment;
import com.pririnex.daldazo.models.login.AuthRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import app.AppSession;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.ApiResponseHandler2;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;
import stubserver.StubServer;

/** Issue 7: the home jobs, each from the Intent the app starts it with, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Signs in as the splash finds a user: OTP asked and verified through the app's requests. */
    static void login(String mobile) {
        AppTestSupport.server();
        RequestManager manager = AppSession.sharedInstance.authManager;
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
        AppSession.sharedInstance.selectedFoodCourt = "fc2";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)
                .putExtra("showorderstatus", false);
        HomeDashboardActivity activity = Robolectric.buildActivity(HomeDashboardActivity.class, intent).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(activity.getViewModel().restaurantsLoaded.getValue()));
        // The restaurant list of court fc2 as the server sends it, bound as the list shows its row.
        RecyclerView list = activity.findViewById(R.id.restaurantRecyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(row.itemView, "Bean There"));
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(FoodCourtFragment.class, home.getClass());
        assertEquals(R.id.navigation_home, activity.binding.navView.getSelectedItemId());
    }

    /** A restaurant row of the home list opens MenuActivity, whose MenuFragment shows the menu of v2/app/menu. */
    @Test
    public void restaurantRowOpensItsMenuFromTheServer() {
        login("9876543210");
        AppSession.sharedInstance.selectedFoodCourt = "fc2";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class);
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class, intent).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        RecyclerView list = home.findViewById(R.id.restaurantRecyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().visible().get();
        RecyclerView menuList = menu.findViewById(R.id.foodListRecyclerView);
        AppTestSupport.waitUntil(() -> menuList.getAdapter() != null && menuList.getAdapter().getItemCount() == 4);
        // A category header, then its item: the first item of fc2:r1's menu.
        RecyclerView.ViewHolder item = menuList.getAdapter().createViewHolder(menuList, menuList.getAdapter().getItemViewType(1));
        menuList.getAdapter().bindViewHolder(item, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(item.itemView, "Cappuccino"));
    }

    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The legacy dashboard on the court list of "listlocation" (the reply it caches in the session): one tab per order type, the dine-in tab listing the court's restaurants. */
    @Test
    public void legacyDashboardShowsTheOrderTypeTabsAndRestaurants() {
        login("9876543210");
        Reply locations = new Reply();
        AppSession.sharedInstance.authManager.listLocations(locations, "fc1");
        assertEquals(0, (int) locations.await().code);
        AppSession.sharedInstance.label = locations.message;
        AppSession.sharedInstance.startDate = new java.util.Date();
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class,
                new Intent(ApplicationProvider.getApplicationContext(), MainDashboard.class)).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DINE IN", dashboard.pagerAdapter.getPageTitle(0).toString());
        assertEquals("PRE ORDER", dashboard.pagerAdapter.getPageTitle(1).toString());
        Fragment dineIn = null;
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof RestaurantListFragment && dineIn == null) dineIn = f;
        }
        RecyclerView list = findList(dineIn.getView());
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertTrue(showsText(row.itemView, "Spice Route"));
    }
}
