package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.home.menu.MenuFragment;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;

import app.AppSession;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;
import app.network.ResponseHandler;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

/** The menu screen (MenuFragment with the app/menu handlers) lists a restaurant's menu (v2/app/menu) through FoodMenuAdapter, Add puts an item in the cart, Proceed opens the cart summary, and the veg filter popup narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    private static final String ASHA = "9876543210";

    /** The visible texts under a view, in order, each followed by "|". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list (a RecyclerView's or a popup's list) that holds the view showing this text. */
    public static View rowWithText(View root, String text) {
        View row = withText(root, text);
        while (!(row.getParent() instanceof RecyclerView || row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
        return row;
    }

    private static void settle(View root) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuListsTheRestaurantsItemsAddsOneAndFiltersVeg() {
        AppTestSupport.server();
        RequestManager manager = AppSession.sharedInstance.authManager;
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
        // Sign in with the OTP the server issued.
        OrderHistoryActivityTest.login(manager, ASHA);
        // The court the user saved with the profile (UPDATE_PROFILE, as the profile screen sends it); the menu screen shows its name.
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        Reply saved = new Reply();
        manager.attachCallback(saved);
        new ApiRequest(new ResponseHandler(manager, saved, 9), saved, "UPDATE_PROFILE")
                .send(2, "v2/app/user/profile", new JsonMapper().toJson(new com.pririnex.daldazo.models.ProfileUpdateRequest(new HashMap<>(), null, "fc1", "1")));
        assertEquals(0, (int) saved.await().code);
        AppSession.sharedInstance.user = (User) saved.response.data;
        // The restaurant picked from the food court's list.
        Reply courts = new Reply();
        manager.getFoodCourtList(courts, new FoodCourtRequest(0, 0, "fc1", "FCM=", null, null, null, null, null));
        assertEquals(0, (int) courts.await().code);
        AppSession.sharedInstance.foodCourtList = (FoodCourtList) courts.response.data;
        CartManager2.instance.restaurant = AppSession.sharedInstance.foodCourtList.getRestuarant_details().get("fc1").get(0);

        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().visible().get();
        MenuFragment fragment = activity.homeFragment;
        AppTestSupport.waitUntil(() -> fragment.menuAdapter.getItemCount() == 7);
        View root = activity.getWindow().getDecorView();
        settle(root);
        String shown = texts(root);
        assertTrue(shown, shown.contains("Main Food Court"));
        assertTrue(shown, shown.contains("Starters|Paneer Tikka|"));
        assertTrue(shown, shown.contains("Breads|Butter Naan|"));

        // Add on the Butter Naan row (no options to choose) puts one in the cart.
        AppTestSupport.click(withText(rowWithText(root, "Butter Naan"), "Add"));
        AppTestSupport.waitUntil(() -> CartManager2.instance.getTotalQuantity() == 1);
        assertEquals(Integer.valueOf(1), CartManager2.instance.quantities.get("fc1:r1:f4"));
        // With an item in the cart the checkout bar stays shown.
        settle(root);
        assertTrue(fragment.mBinding.toolbarContent.checkoutArea.isShown() && fragment.mBinding.toolbarContent.checkoutArea.getHeight() > 0);
        // Proceed on that bar opens the cart summary (MenuActionListener 1).
        AppTestSupport.click(fragment.mBinding.toolbarContent.proceedButton);
        assertEquals(CartSummaryActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The veg filter popup: picking "V" leaves the non-veg Chicken Biryani out of the list.
        AppTestSupport.click(fragment.mBinding.resultCountText);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView options = findList(popup.getContentView());
        settle(options);
        assertEquals("All|Veg|", texts(options));
        AppTestSupport.click(options.getChildAt(1));
        AppTestSupport.waitUntil(() -> fragment.menuAdapter.getItemCount() == 6);
        assertEquals("V", CartManager2.instance.orderFilter);
        settle(root);
        shown = texts(root);
        assertTrue(shown, shown.contains("Veg Thali|") && !shown.contains("Chicken Biryani"));
        CartManager2.instance.orderFilter = "ALL";
    }

    private static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { android.widget.ListView l = findList(((ViewGroup) v).getChildAt(i)); if (l != null) return l; }
        return null;
    }
}
