package com.pririnex.daldazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pririnex.daldazo.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The launcher routes a new user (no stored login) to the access-code screen.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    static final String SPLASH = "com.pririnex.daldazo.activities.SplashScreenActivity";
    static final String ACCESS_CODE = "com.pririnex.daldazo.accesscode.AccessCodeActivity";

    @Test
    public void newUserGoesToAccessCode() throws Exception {
        AppTestSupport.server();
        Activity splash = Robolectric.buildActivity(Class.forName(SPLASH).asSubclass(Activity.class)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started no screen", next);
        assertEquals(ACCESS_CODE, next.getComponent().getClassName());
        // The location permissions are asked for; their answer starts the location job.
        assertTrue(java.util.Arrays.asList(Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.ACCESS_FINE_LOCATION"));
    }
}
