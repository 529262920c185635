package com.pririnex.daldazo.address_management.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;
import com.pririnex.daldazo.models.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.AppSession;

/**
 * A new address is added from the address list (AddAddressMapsActivity, POST v2/app/user/address);
 * the location picker (SelectLocationActivity, as FoodCourtFragment starts it) takes it from "My addresses" and returns it
 * as the b2c address.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAddressMapsActivityTest {

    @Test
    public void addedAddressIsPickedAndSavedAsLocation() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9123456780");

        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> list.getViewModel().addresses.getValue() != null);
        list.onAddAddressClick();
        Intent add = AccessCodeActivityTest.awaitNext(list);
        assertEquals(AddAddressMapsActivity.class.getName(), add.getComponent().getClassName());
        AddAddressMapsActivity form = Robolectric.buildActivity(AddAddressMapsActivity.class, add).setup().visible().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Vikram Shah");
        ((EditText) form.findViewById(R.id.mobileNumberEditText)).setText("9123456780");
        ((EditText) form.findViewById(R.id.addressEditText)).setText("7 Lake View Road");
        ((EditText) form.findViewById(R.id.postalCodeEditText)).setText("400002");
        ((EditText) form.findViewById(R.id.saveAddressAsEditText)).setText("Lake Home");
        AppTestSupport.click(form.findViewById(R.id.saveAddressButton));
        AppTestSupport.waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectLocationActivity.class)).setup().visible().get();
        // The map asks for the location permission once it is ready; the Play services map does not load under Robolectric,
        // so the user's answer (granted) is handed over as the system would hand it.
        picker.onRequestPermissionsResult(1649, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        AppTestSupport.click(picker.findViewById(R.id.myAddressesButton));
        Intent mine = AccessCodeActivityTest.awaitNext(picker);
        assertEquals(AddressManagementActivity.class.getName(), mine.getComponent().getClassName());
        AddressManagementActivity readOnly = Robolectric.buildActivity(AddressManagementActivity.class, mine).setup().visible().get();
        AppTestSupport.waitUntil(() -> OrderHistoryActivityTest.shows(readOnly, "Lake Home"));
        Address lakeHome = null;
        for (Address a : readOnly.getViewModel().addresses.getValue()) {
            if ("Lake Home".equals(a.getName())) {
                lakeHome = a;
            }
        }
        // What the row's radio does.
        readOnly.selectAddress(0, lakeHome);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(readOnly).getResultCode());
        // The picked address is returned at once, as Save returns one.
        Shadows.shadowOf(picker).receiveResult(mine, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertTrue(picker.getSharedPreferences("b2c_address", 0).getString("b2c_address", "").contains("Lake Home"));
    }
}
