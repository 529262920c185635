package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.activities.MenuAndCart;
import com.pririnex.daldazo.models.login.AuthRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import app.AppSession;
import app.cart.CartManager;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.ApiResponseHandler2;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;
import stubserver.StubServer;

/** Issue 9 job 7: each dialog opened as its caller opens it, its choice handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {

    /** Signs in through the app's OTP requests (as HomeJobsTest.login). */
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

    /** The legacy menu MenuAndCart, opened from a dine-in row of MainDashboard. */
    static MenuAndCart openMenuAndCart() {
        login("9876543210");
        Reply locations = new Reply();
        AppSession.sharedInstance.authManager.listLocations(locations, "fc1");
        assertEquals(0, (int) locations.await().code);
        AppSession.sharedInstance.label = locations.message;
        AppSession.sharedInstance.startDate = new java.util.Date();
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class,
                new Intent(ApplicationProvider.getApplicationContext(), MainDashboard.class)).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = findList(dashboard.dineInFragment.getView());
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 1000);
        list.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(dashboard).getNextStartedActivity();
        MenuAndCart menu = Robolectric.buildActivity(MenuAndCart.class, next).setup().visible().get();
        AppTestSupport.waitUntil(() -> menu.menuAdapter != null && menu.menuAdapter.getCount() > 0);
        return menu;
    }

    /** MenuAndCart's food-type title opens FoodTypeSelectorDialog; "veg" becomes the menu's filter and title. */
    @Test
    public void foodTypeSelectorHandsTheFoodTypeToMenuAndCart() {
        MenuAndCart menu = openMenuAndCart();
        menu.actionBarBinding.titleView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FoodTypeSelectorDialog);
        dialog.findViewById(R.id.vegselectorview).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("veg", CartManager.getInstance().vegFilter);
        assertEquals(menu.getString(R.string.veg), menu.actionBarBinding.titleView.getText().toString());
        assertTrue(!dialog.isShowing());
    }
}
