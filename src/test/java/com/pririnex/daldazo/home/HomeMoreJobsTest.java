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

import com.pririnex.daldazo.home.account.profile.AllergensBackdropFragment;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.models.location.Field;

import app.AppSession;
import app.cart.CartManager2;

/** Issue 7, more home jobs: each from the Intent the app starts it with, against the local server (user 2). */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreJobsTest {

    static final String MOBILE = "9123456780";

    /** Signs in as user 2 and opens the menu of court fc2's restaurant as its home row does. */
    static HomeDashboardActivity openHome() {
        HomeJobsTest.login(MOBILE);
        AppSession.sharedInstance.saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc2");
        HomeDashboardActivity home = Robolectric.buildActivity(HomeDashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeDashboardActivity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> Boolean.TRUE.equals(home.getViewModel().restaurantsLoaded.getValue()));
        return home;
    }

    static MenuActivity openMenu() {
        HomeDashboardActivity home = openHome();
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

    /** Job 8: ProfileActivity opened from the home as the account row "my_profile" opens it; a field edited and an allergen picked on the sheet are saved to v2/app/user/profile. */
    @Test
    public void profileShowsTheFieldsAndSavesThemWithAnAllergen() {
        HomeDashboardActivity home = openHome();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(home, ProfileActivity.class)).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Field first = null;
        for (Field field : profile.fieldAdapter.fields) {
            if (field.getParameter().equals("firstname")) first = field;
        }
        assertEquals("Vikram", first.getValue());
        // The allergen sheet lists the server's allergens; picking one selects it.
        AllergensBackdropFragment sheet = (AllergensBackdropFragment) profile.getSupportFragmentManager()
                .findFragmentById(R.id.allergensBackDropFragment);
        RecyclerView allergens = sheet.getView().findViewById(R.id.allergenList);
        assertEquals(5, allergens.getAdapter().getItemCount());
        profile.binding.iconButton.performClick();
        assertTrue(profile.isSelectMode);
        first.setValue("Vik");
        RecyclerView.ViewHolder row = allergens.getAdapter().createViewHolder(allergens, allergens.getAdapter().getItemViewType(0));
        allergens.getAdapter().bindViewHolder(row, 0);
        ((app.menu2.AllergenSelectionAdapter.SelectedViewHolder) row).binding.checkBox.performClick();
        assertEquals(1, profile.viewModel.selectedAllergens.getValue().size());
        profile.binding.iconButton.performClick();
        AppTestSupport.waitUntil(() -> Boolean.FALSE.equals(profile.viewModel.secondDataLiveData.getValue()));
        // The server's saved user, as its reply puts it back on the screen.
        assertEquals("Vik", profile.viewModel.user.getValue().getFirstName());
        assertEquals(1, profile.viewModel.user.getValue().getAllergenInfo().size());
        assertEquals("Vik", AppSession.sharedInstance.user.getDisplayName());
    }
}
