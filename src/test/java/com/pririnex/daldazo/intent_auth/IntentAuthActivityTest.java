package com.pririnex.daldazo.intent_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.pririnex.daldazo.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLEncoder;
import java.time.Duration;

import app.AppSession;

/**
 * Issue 6, job 8: the "data" extra the splash hands over carries a sign-in token; v2/app/token/auth signs the
 * user in and, after the success animation, the home screen opens.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentAuthActivityTest {

    static final String INTENT_AUTH = "com.pririnex.daldazo.intent_auth.IntentAuthActivity";
    static final String HOME = "com.pririnex.daldazo.home.HomeDashboardActivity";

    @Test
    public void tokenSignsInAndOpensHome() throws Exception {
        AppTestSupport.server();
        Class<? extends Activity> type = Class.forName(INTENT_AUTH).asSubclass(Activity.class);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), type)
                .putExtra("data", URLEncoder.encode("{\"token\":\"demo-token-asha\",\"location\":\"loc1\"}", "UTF-8"));
        Activity auth = Robolectric.buildActivity(type, intent).setup().get();
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = Shadows.shadowOf(auth).getNextStartedActivity()) != null;
        });
        assertNotNull(next[0].getComponent());
        assertEquals(HOME, next[0].getComponent().getClassName());
        assertEquals("loggedin", AppSession.sharedInstance.preferenceStore.getState());

        // Issue 18, job 4: a plain launch later goes through this screen (the splash sends a link-signed-in user here) to home.
        Activity splash = Robolectric.buildActivity(Class.forName("com.pririnex.daldazo.activities.SplashScreenActivity").asSubclass(Activity.class)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent relaunch = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(INTENT_AUTH, relaunch.getComponent().getClassName());
        Activity again = Robolectric.buildActivity(type, relaunch).setup().get();
        assertEquals(HOME, Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
