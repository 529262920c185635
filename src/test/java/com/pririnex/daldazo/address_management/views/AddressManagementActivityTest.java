package com.pririnex.daldazo.address_management.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.pririnex.compass.R;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;
import com.pririnex.daldazo.models.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppSession;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;

/**
 * The address list (AddressManagementActivity) loads the user's addresses from v2/app/user/address/list.
 * Named by class name, so this test compiles while the staged build still leaves the screen out.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressManagementActivityTest {
    public static final String ADDRESSES = "com.pririnex.daldazo.address_management.views.AddressManagementActivity";

    @Test
    public void listShowsTheSavedAddress() throws Exception {
        AppTestSupport.server();
        RequestManager manager = AppSession.sharedInstance.authManager;
        OrderHistoryActivityTest.login(manager, "9123456780");
        // An address saved as the address editor saves it (RequestManager.addAddress, POST v2/app/user/address).
        Address office = new Address();
        office.setName("Office Tower");
        office.setAddressLine("12 Harbour Road");
        office.setPincode("400001");
        Reply saved = new Reply();
        manager.addAddress(saved, office);
        assertEquals(saved.message, 0, (int) saved.await().code);

        Activity list = Robolectric.buildActivity(Class.forName(ADDRESSES).asSubclass(Activity.class)).setup().visible().get();
        AppTestSupport.waitUntil(() -> OrderHistoryActivityTest.shows(list, "Office Tower"));
        assertTrue(OrderHistoryActivityTest.shows(list, "12 Harbour Road"));
        // Each row offers its edit and delete words; the screen is titled in its action bar.
        assertTrue(OrderHistoryActivityTest.shows(list, list.getString(R.string.edit)) && OrderHistoryActivityTest.shows(list, list.getString(R.string.delete)));
        assertEquals(list.getString(R.string.please_select_an_address), ((AppCompatActivity) list).getSupportActionBar().getTitle());
    }
}
