/*
 * Drives the menu screen under Robolectric to check that adding an item that needs a choice goes
 * through the option screen before anything reaches the cart. The test taps add on the second row,
 * builds the option screen from the intent the menu started, and hands that screen's result back
 * to the menu by hand. It then checks the shared cart singleton and the row's count, and that a
 * further plus opens the option screen again.
 */
package com.pririnex.daldazo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.submenu.SubMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

import app.cart.CartManager2;
import app.menu2.FoodMenuAdapter;

/** The menu's add button on an item with options (a mandatory Size) opens the option screen first. */
@RunWith(RobolectricTestRunner.class)
public class MenuOptionsTest {

    @Test
    public void addOnAnItemWithOptionsOpensTheOptionScreenFirst() {
        MenuActivity menu = HomeMoreJobsTest.openMenu();
        RecyclerView list = menu.findViewById(R.id.foodListRecyclerView);
        HomeMoreJobsTest.layOut(list);
        // Cappuccino comes with a Size to choose.
        FoodMenuAdapter.FoodViewHolder row = (FoodMenuAdapter.FoodViewHolder) list.findViewHolderForAdapterPosition(1);
        assertTrue(HomeJobsTest.showsText(row.itemView, "Cappuccino"));
        AppTestSupport.click(row.binding.actionButton);
        // Taking the recorded start here removes it, so the check at the end sees only the start
        // made by the plus tap.
        Intent next = Shadows.shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(SubMenuActivity.class.getName(), next.getComponent().getClassName());
        // Nothing is in the cart while the option screen is open.
        assertEquals(0, CartManager2.instance.getTotalQuantity());
        SubMenuActivity sub = Robolectric.buildActivity(SubMenuActivity.class, next).setup().visible().get();
        // The option screen's + raises the quantity by one.
        AppTestSupport.click(sub.mBinding.customizeText);
        // The quantity starts at 1, so one tap shows 2.
        assertEquals("2", sub.mBinding.quantityText.getText().toString());
        AppTestSupport.click(sub.mBinding.addToCartButton);
        assertTrue(sub.isFinishing());
        // Robolectric does not route a finished activity's result to its caller, so it is passed
        // back here with the option screen's result code and no data.
        Shadows.shadowOf(menu).receiveResult(next, Shadows.shadowOf(sub).getResultCode(), null);
        HomeMoreJobsTest.layOut(list);
        // One line of two, with the size chosen; the row counts them.
        assertEquals(2, CartManager2.instance.getTotalQuantity());
        // Regular is in the line although the test never picks a size.
        assertEquals(Collections.singletonList("Regular"), CartManager2.instance.getCartItemList().get(0).getSubitems().get("Size"));
        // The holder is fetched again because the new layout pass may bind a different one.
        row = (FoodMenuAdapter.FoodViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("2", row.binding.quantityTextView.getText().toString());
        // Another one opens the option screen again.
        AppTestSupport.click(row.binding.plusButton);
        assertEquals(SubMenuActivity.class.getName(), Shadows.shadowOf(menu).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
