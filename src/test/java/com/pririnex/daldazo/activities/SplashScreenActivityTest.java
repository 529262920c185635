package com.pririnex.daldazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** Issue 6, job 1: the launcher routes a new user (no stored login) to the access-code screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void newUserGoesToAccessCode() {
        AppTestSupport.server();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started no screen", next);
        assertEquals(AccessCodeActivity.class.getName(), next.getComponent().getClassName());
    }
}
