package com.pririnex.daldazo.intent_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.home.HomeMoreJobsTest;
import com.pririnex.daldazo.models.BaseRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLEncoder;
import java.time.Duration;

import app.AppSession;
import app.network.RequestManagerTest;

/**
 * The "data" extra the splash hands over carries a sign-in token; v2/app/token/auth signs the
 * user in and, after the success animation, the home screen opens.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentAuthActivityTest {

    static final String INTENT_AUTH = "com.pririnex.daldazo.intent_auth.IntentAuthActivity";
    static final String HOME = "com.pririnex.daldazo.home.HomeDashboardActivity";

    /** Signs in through the token of a link's "data" extra as the splash hands it on; returns the Intent of the screen it opens. */
    public static Intent signInByLink() throws Exception {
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
        return next[0];
    }

    /** A plain launch: the splash routes, and the screen it opens is built. */
    static Activity relaunch() throws Exception {
        Activity splash = Robolectric.buildActivity(Class.forName("com.pririnex.daldazo.activities.SplashScreenActivity").asSubclass(Activity.class)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(INTENT_AUTH, next.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(INTENT_AUTH).asSubclass(Activity.class), next).setup().visible().get();
    }

    @Test
    public void tokenSignsInAndOpensHome() throws Exception {
        Intent next = signInByLink();
        assertNotNull(next.getComponent());
        assertEquals(HOME, next.getComponent().getClassName());
        assertEquals("loggedin", AppSession.sharedInstance.preferenceStore.getState());

        // A plain launch later goes through this screen (the splash sends a link-signed-in user here) to home.
        Activity again = relaunch();
        assertEquals(HOME, Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A link user whose session the server refuses ("invalid cookie") comes back to this screen, which shows the site's token_auth_error,
     * also after the app's process restarted (the link's location is saved, so the requests after the restart still carry it).
     */
    @Test
    public void forcedLogoutShowsTheLinkError() throws Exception {
        signInByLink();
        HomeMoreJobsTest.home();
        Application app = ApplicationProvider.getApplicationContext();
        // A new process: the session holds nothing in memory and is built from the saved prefs, as CompassApplication does.
        AppSession.sharedInstance.savedText = "";
        AppSession.sharedInstance.init(app);
        assertEquals("loc1", new BaseRequest().getLocation());
        app.getSharedPreferences("cookie", 0).edit().putString("cookie", "expired").apply();
        AppSession.sharedInstance.authManager.getSodexoBalance(new RequestManagerTest.Reply());
        AppTestSupport.waitUntil(() -> "init".equals(AppSession.sharedInstance.preferenceStore.getState()));
        IntentAuthActivity auth = (IntentAuthActivity) relaunch();
        assertTrue(auth.mBinding.unauthorizedErrorText.isShown());
        assertEquals("This sign-in link is not valid any more.", auth.mBinding.unauthorizedErrorText.getText().toString());
        // With no link there is nothing to retry.
        assertFalse(auth.mBinding.retryButton.isShown());
    }

    /** A stale link shows the site's error with a Retry that sends the link again. */
    @Test
    public void staleLinkShowsTheErrorWithAWorkingRetry() throws Exception {
        AppTestSupport.server();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), IntentAuthActivity.class)
                .putExtra("data", URLEncoder.encode("{\"token\":\"old-token\",\"location\":\"loc1\"}", "UTF-8"));
        IntentAuthActivity auth = Robolectric.buildActivity(IntentAuthActivity.class, intent).setup().visible().get();
        AppTestSupport.waitUntil(() -> auth.mBinding.retryButton.isShown());
        assertEquals("This sign-in link is not valid any more.", auth.mBinding.bundleText.getText().toString());
        AppTestSupport.click(auth.mBinding.retryButton);
        assertFalse(auth.mBinding.retryButton.isShown());
        AppTestSupport.waitUntil(() -> auth.mBinding.retryButton.isShown());
        assertTrue(auth.mBinding.bundleText.isShown());
    }
}
