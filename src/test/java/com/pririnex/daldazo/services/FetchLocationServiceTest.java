/*
 * Checks that the location job stores a single GPS fix. The test grants location permissions,
 * enables the GPS provider on the shadow LocationManager, runs the job, and only then simulates a
 * fix. It then waits until the Latitude pref exists and reads both coordinates back.
 */
package com.pririnex.daldazo.services;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.pririnex.daldazo.AppTestSupport;

/**
 * The location job, run on its Intent, takes one fix and keeps it in the Latitude/Longitude prefs
 * (which the location list sends to v2/app/location).
 */
@RunWith(RobolectricTestRunner.class)
public class FetchLocationServiceTest {

    @Test
    public void oneFixIsStored() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // These are granted before the service is built, so a permission check in the job passes.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Service service = Robolectric.buildService(FetchLocationService.class).create().get();
        ((FetchLocationService) service).onHandleWork(new Intent("com.pririnex.daldazo.action.FetchLocationService"));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5072);
        fix.setLongitude(-0.1276);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated after onHandleWork, so it reaches listeners the job has registered.
        Shadows.shadowOf(manager).simulateLocation(fix);

        AppTestSupport.waitUntil(() -> app.getSharedPreferences("Latitude", Context.MODE_PRIVATE).contains("Latitude"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Each coordinate is stored as the raw long bits of the double, so it is decoded with
        // longBitsToDouble. An absent key yields bits 0, which decode to 0.0 and fail the 1e-9
        // check.
        assertEquals(51.5072, Double.longBitsToDouble(app.getSharedPreferences("Latitude", Context.MODE_PRIVATE).getLong("Latitude", 0)), 1e-9);
        assertEquals(-0.1276, Double.longBitsToDouble(app.getSharedPreferences("Longitude", Context.MODE_PRIVATE).getLong("Longitude", 0)), 1e-9);
    }
}
