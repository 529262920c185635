package app.globalsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.global_search.GlobalSearchActivity;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppSession;
import app.cart.CartManager2;
import app.menu.MenuScreenTest;
import app.network.RequestManagerTest.Reply;
import dishes.DishAdapter;

/** The global search screen loads the compact menu, searches dishes and restaurants, adds a dish through scan-code-to-order and opens a restaurant's menu. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityTest {

    private static void layout(RecyclerView list) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void searchAddADishAndOpenARestaurant() {
        AppTestSupport.server();
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
        // The food court list and court the food court screen left in the session.
        Reply courts = new Reply();
        AppSession.sharedInstance.authManager.getFoodCourtList(courts, new FoodCourtRequest(0, 0, "fc1", "FCM=", null, null, null, null, null));
        assertEquals(0, (int) courts.await().code);
        AppSession.sharedInstance.foodCourtList = (FoodCourtList) courts.response.data;
        AppSession.sharedInstance.selectedFoodCourt = "fc1";

        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> !activity.getSearchViewModel().getMenuItems().getValue().isEmpty());
        RecyclerView list = activity.binding.recyclerView;
        // An empty cart hides the cart row (cartGroup).
        assertFalse(activity.binding.bottomCart.clearCartImageButton.isShown());

        // Dishes tab: a typed query lists the matching dish under its restaurant.
        activity.binding.searchView.setQuery("naan", false);
        AppTestSupport.waitUntil(() -> activity.adapter.getItemCount() == 2);
        layout(list);
        assertTrue(MenuScreenTest.texts(list), MenuScreenTest.texts(list).contains("From Spice Route"));
        assertTrue(MenuScreenTest.texts(list), MenuScreenTest.texts(list).contains("Butter Naan"));

        // Add (a dish without options): the dish is looked up on the server (v2/app/scan_code_to_order) and put in the cart.
        AppTestSupport.click(((DishAdapter) list.findViewHolderForAdapterPosition(1)).binding.priceTextView);
        AppTestSupport.waitUntil(() -> CartManager2.instance.getTotalQuantity() == 1);
        assertEquals(Integer.valueOf(1), CartManager2.instance.quantities.get("fc1:r1:f4"));
        assertEquals("1 Item", activity.binding.bottomCart.cartItemsTextView.getText().toString());
        assertTrue(activity.binding.bottomCart.cartItemsTextView.isShown());

        // Restaurants tab: the restaurant row opens that restaurant's menu.
        AppTestSupport.click(activity.binding.countView);
        activity.binding.searchView.setQuery("spice", false);
        AppTestSupport.waitUntil(() -> activity.adapter.getItemCount() == 1 && activity.adapter.getItemViewType(0) == 2);
        layout(list);
        AppTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pririnex.daldazo.home.menu.MenuActivity", opened.getComponent().getClassName());
        assertFalse(opened.getBooleanExtra("viewMenuOnly", true));
        Restaurant chosen = CartManager2.instance.restaurant;
        assertEquals("fc1:r1", chosen.getUniqid());
    }
}
