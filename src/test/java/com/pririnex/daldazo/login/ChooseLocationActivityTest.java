/*
 * Drives the location chooser in Robolectric against the local test server that
 * AppTestSupport.server() starts. Because the screen is loaded by class name, each test reaches
 * its view model by reflection, through getViewModel and the public allLocations field. One test
 * searches, picks a row and checks the session and the next screen. The other runs under the
 * foodbook flavor and checks that clearing a search brings back every loaded location.
 */
package com.pririnex.daldazo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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

import app.AppSession;

/**
 * The location list loads v2/app/location from the local server, a search finds a location,
 * and picking it stores it in the session and opens the sign-in screen.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseLocationActivityTest {

    static final String CHOOSE_LOCATION = "com.pririnex.daldazo.login.ChooseLocationActivity";

    @Test
    public void searchAndPickLocation() throws Exception {
        AppTestSupport.server();
        Activity chooser = Robolectric.buildActivity(Class.forName(CHOOSE_LOCATION).asSubclass(Activity.class)).setup().visible().get();
        Object viewModel = chooser.getClass().getMethod("getViewModel").invoke(chooser);
        java.util.List<?> all = (java.util.List<?>) viewModel.getClass().getField("allLocations").get(viewModel);
        // Waits for the location load to fill allLocations, so the search below filters real data.
        AppTestSupport.waitUntil(() -> !all.isEmpty());

        ((SearchView) chooser.findViewById(R.id.filterSearchView)).setQuery("Riverside", false);
        RecyclerView list = chooser.findViewById(R.id.locationRecylerView);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Idling the main looper lets the RecyclerView lay out its rows; without it,
        // findViewHolderForAdapterPosition(0) can return null.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(list.findViewHolderForAdapterPosition(0).itemView);

        // The one row matching "Riverside" is expected to carry the id loc1 from the test server.
        assertEquals("loc1", AppSession.sharedInstance.location.getLocationid());
        Intent next = Shadows.shadowOf(chooser).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccessCodeActivityTest.LOGIN_OR_SIGNUP, next.getComponent().getClassName());
    }

    @Test
    public void clearingSearchShowsAllLocationsAgainForFoodbook() throws Exception {
        String flavor = System.getProperty("app.flavor");
        // The flavor is set before the activity is built, so the screen starts with foodbook
        // behaviour.
        System.setProperty("app.flavor", "foodbook");
        try {
            AppTestSupport.server();
            Activity chooser = Robolectric.buildActivity(Class.forName(CHOOSE_LOCATION).asSubclass(Activity.class)).setup().visible().get();
            Object viewModel = chooser.getClass().getMethod("getViewModel").invoke(chooser);
            java.lang.reflect.Field allField = viewModel.getClass().getField("allLocations");
            RecyclerView list = chooser.findViewById(R.id.locationRecylerView);
            // Waiting for more than one row means the unfiltered list is showing, and its size
            // becomes the baseline.
            AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 1);
            int loaded = ((java.util.List<?>) allField.get(viewModel)).size();
            assertEquals(loaded, list.getAdapter().getItemCount());

            SearchView search = chooser.findViewById(R.id.filterSearchView);
            search.setQuery("Riverside", false);
            // Narrowing to exactly one row first proves that the final count was restored by
            // clearing the query.
            AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
            search.setQuery("", false);
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            assertEquals(loaded, list.getAdapter().getItemCount());
        } finally {
            // Puts back the earlier flavor, or clears it if none was set, so later tests do not
            // run as foodbook.
            if (flavor == null) {
                System.clearProperty("app.flavor");
            } else {
                System.setProperty("app.flavor", flavor);
            }
        }
    }
}
