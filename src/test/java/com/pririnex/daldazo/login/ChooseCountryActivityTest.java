package com.pririnex.daldazo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.signup.CountryListAdapter;

/**
 * The access-code screen's country card opens the country list (trending countries); a pick is
 * stored as the base country and the list closes with RESULT_OK.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCountryActivityTest {

    static final String CHOOSE_COUNTRY = "com.pririnex.daldazo.login.ChooseCountryActivity";

    @Test
    public void pickedCountryBecomesBaseCountry() throws Exception {
        AppTestSupport.server();
        Activity access = Robolectric.buildActivity(Class.forName(AccessCodeActivityTest.ACCESS_CODE).asSubclass(Activity.class))
                .setup().visible().get();
        AppTestSupport.click(access.findViewById(R.id.countryCodeView));
        Intent intent = Shadows.shadowOf(access).getNextStartedActivity();
        assertEquals(CHOOSE_COUNTRY, intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("checkBaseURLCountry", false));

        Activity chooser = Robolectric.buildActivity(Class.forName(CHOOSE_COUNTRY).asSubclass(Activity.class), intent)
                .setup().visible().get();
        RecyclerView list = chooser.findViewById(R.id.countryRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the "trending" header, row 1 the first trending country.
        AppTestSupport.click(list.findViewHolderForAdapterPosition(1).itemView);

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        String base = chooser.getSharedPreferences("baseCounrtyCode", Context.MODE_PRIVATE).getString("baseCounrtyCode", null);
        assertTrue("base country " + base, java.util.Arrays.asList("GB", "IN", "AU", "NZ").contains(base));
        assertTrue(chooser.getSharedPreferences("countrycode", Context.MODE_PRIVATE).getString("countrycode", "").contains(base));
    }

    /** The list opened as login and sign-up open it finds a country by the name its row shows, with or without a trailing space. */
    @Test
    public void searchListsCountryByShownName() throws Exception {
        AppTestSupport.server();
        Activity chooser = Robolectric.buildActivity(Class.forName(CHOOSE_COUNTRY).asSubclass(Activity.class)).setup().visible().get();
        ((SearchView) chooser.findViewById(R.id.filterSearchView)).setQuery("Canada", false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chooser.findViewById(R.id.countryRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Canada", ((CountryListAdapter.CountryViewHolder) list.findViewHolderForAdapterPosition(0)).binding.countryNameTextView.getText().toString());
        // A trailing space still lists only the country it names.
        ((SearchView) chooser.findViewById(R.id.filterSearchView)).setQuery("Canada ", false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Taps the screen's country picker, searches the list for the country by its shown name, picks it and hands the result back. */
    static void pick(Activity screen, View picker, String name) throws Exception {
        AppTestSupport.click(picker);
        Intent intent = AccessCodeActivityTest.awaitNext(screen);
        Activity chooser = Robolectric.buildActivity(Class.forName(CHOOSE_COUNTRY).asSubclass(Activity.class), intent).setup().visible().get();
        ((SearchView) chooser.findViewById(R.id.filterSearchView)).setQuery(name, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(((RecyclerView) chooser.findViewById(R.id.countryRecyclerView)).findViewHolderForAdapterPosition(0).itemView);
        Shadows.shadowOf(screen).receiveResult(intent, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
