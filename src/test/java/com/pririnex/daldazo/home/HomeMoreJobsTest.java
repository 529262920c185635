package com.pririnex.daldazo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.submenu.SubMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.AppSession;
import app.cart.CartManager2;

/** Issue 7, more home jobs: each from the Intent the app starts it with, against the local server (user 2). */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreJobsTest {

    static final String MOBILE = "9123456780";

    /** Signs in as user 2 and opens the menu of court fc2's restaurant as its home row does. */
    static MenuActivity openMenu() {
        HomeJobsTest.login(MOBILE);
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        RecyclerView list = home.findViewById(R.id.restaurantRecyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().visible().get();
        RecyclerView menuList = menu.findViewById(R.id.foodListRecyclerView);
        AppTestSupport.waitUntil(() -> menuList.getAdapter() != null && menuList.getAdapter().getItemCount() == 4);
        return menu;
    }

    /** Job 6: an item with options opens SubMenuActivity as global search opens it; its size options list, the cart gets it. */
    @Test
    public void subMenuShowsTheItemOptionsAndAddsItToTheCart() {
        MenuActivity menu = openMenu();
        CartManager2 cart = CartManager2.instance;
        String foodId = "fc2:r1:f1";
        Intent intent = new Intent(menu, SubMenuActivity.class);
        intent.putExtra("foodid", foodId);
        intent.putExtra("cartorderitem", cart.getCartItem(foodId));
        SubMenuActivity sub = Robolectric.buildActivity(SubMenuActivity.class, intent).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!sub.isFinishing());
        // The Size header and its two options, Regular chosen by default.
        assertEquals(3, sub.adapter.getItemCount());
        assertEquals("1", sub.mBinding.quantityText.getText().toString());
        sub.mBinding.addToCartButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cart.getFoodCount(foodId));
        assertTrue(sub.isFinishing());
    }
}
