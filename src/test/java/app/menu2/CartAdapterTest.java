package app.menu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.FoodCourtRequest;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.MenuItemResponse;
import com.pririnex.daldazo.models.menu.MenuRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.AppSession;
import app.cart.CartManager2;
import app.network.RequestManager;
import app.menu.MenuScreenTest;
import app.network.RequestManagerTest.Reply;

/** The cart summary screen's list (CartAdapter) shows the cart by restaurant, and a row's + and - change the quantity. */
@RunWith(RobolectricTestRunner.class)
public class CartAdapterTest {
    /** The screen's laid-out row at a position, once the list has laid it out and run its pending data bindings. */
    private static RecyclerView.ViewHolder bind(RecyclerView list, CartAdapter adapter, int position) {
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void cartSummaryRowsShowTheItemsAndChangeTheirQuantity() {
        AppTestSupport.server();
        RequestManager manager = AppSession.sharedInstance.authManager;
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
        Reply courts = new Reply();
        manager.getFoodCourtList(courts, new FoodCourtRequest(0, 0, "fc1", "FCM=", null, null, null, null, null));
        assertEquals(0, (int) courts.await().code);
        AppSession.sharedInstance.foodCourtList = (FoodCourtList) courts.response.data;
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        CartManager2.instance.restaurant = AppSession.sharedInstance.foodCourtList.getRestuarant_details().get("fc1").get(0);
        // The menu (v2/app/menu) as the menu screen keeps it, and two items added there.
        MenuRequest request = new MenuRequest();
        request.setFoodcourtid("fc1");
        Reply menu = new Reply();
        manager.getMenu(menu, request);
        assertEquals(0, (int) menu.await().code);
        CartManager2.instance.menuResponse = (MenuItemResponse) menu.response.data;
        for (FoodItem item : ((MenuItemResponse) menu.response.data).getMenu()) CartManager2.instance.foodItemsById.put(item.getFoodid(), item);
        CartManager2.instance.incrementItem("fc1:r1:f4");
        CartManager2.instance.incrementItem("fc1:r1:f2");
        CartSummaryActivity activity = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(com.pririnex.compass.R.id.cartItemRecyclerView);
        CartAdapter adapter = (CartAdapter) list.getAdapter();
        // The restaurant's header row, then one row per item with its name and quantity.
        assertEquals(3, adapter.getItemCount());
        assertEquals("Spice Route|", MenuScreenTest.texts(bind(list, adapter, 0).itemView));
        CartAdapter.CartItemViewHolder naan = (CartAdapter.CartItemViewHolder) bind(list, adapter, 1);
        String row = MenuScreenTest.texts(naan.itemView);
        assertTrue(row, row.startsWith("Butter Naan|") && row.contains("|1|"));

        // The row's + and - are as large to touch as the menu's stepper (40 x 48 dp).
        float dp = activity.getResources().getDisplayMetrics().density;
        assertTrue(naan.binding.titleTextView.getWidth() >= 40 * dp && naan.binding.titleTextView.getHeight() >= 48 * dp);
        assertTrue(naan.binding.dateTextView.getWidth() >= 40 * dp && naan.binding.dateTextView.getHeight() >= 48 * dp);
        // + and - on the row change the item's quantity in the cart.
        AppTestSupport.click(naan.binding.titleTextView);
        assertEquals(Integer.valueOf(2), CartManager2.instance.quantities.get("fc1:r1:f4"));
        // The list shows the row again with the new quantity.
        naan = (CartAdapter.CartItemViewHolder) bind(list, adapter, 1);
        AppTestSupport.click(naan.binding.dateTextView);
        assertEquals(Integer.valueOf(1), CartManager2.instance.quantities.get("fc1:r1:f4"));
    }
}
