package com.pririnex.daldazo.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import app.AppSession;

/**
 * An access code goes to v2/app/location_by_security; its location is kept and the sign-in screen follows.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessCodeActivityTest {

    public static final String ACCESS_CODE = "com.pririnex.daldazo.accesscode.AccessCodeActivity";
    public static final String LOGIN_OR_SIGNUP = "com.pririnex.daldazo.login.LoginOrSignUpActivity";

    /** Runs the main looper until the activity starts another one, and returns that Intent. */
    public static Intent awaitNext(Activity activity) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    /** The access-code screen as the app starts it, with the given code entered and sent; returns the Intent of the screen it opens. */
    public static Intent enterCode(String code) throws Exception {
        AppTestSupport.server();
        Activity access = Robolectric.buildActivity(Class.forName(ACCESS_CODE).asSubclass(Activity.class)).setup().visible().get();
        ((EditText) access.findViewById(R.id.accessCode)).setText(code);
        AppTestSupport.click(access.findViewById(R.id.getStarted));
        return awaitNext(access);
    }

    @Test
    public void accessCodeFindsLocationAndGoesOn() throws Exception {
        AppTestSupport.server();
        Activity empty = Robolectric.buildActivity(Class.forName(ACCESS_CODE).asSubclass(Activity.class)).setup().visible().get();
        AppTestSupport.click(empty.findViewById(R.id.getStarted));
        assertEquals(empty.getString(R.string.empty_fields), String.valueOf(((EditText) empty.findViewById(R.id.accessCode)).getError()));

        Intent next = enterCode("RIVER1");
        assertEquals("loc1", AppSession.sharedInstance.location.getLocationid());
        assertNotNull(next.getComponent());
        assertEquals(LOGIN_OR_SIGNUP, next.getComponent().getClassName());
    }

    /** A language picked in the popup is the app's locale once the splash restarts. */
    @Test
    public void chosenLanguageAppliesOnRestart() throws Exception {
        AppTestSupport.server();
        Activity access = Robolectric.buildActivity(Class.forName(ACCESS_CODE).asSubclass(Activity.class)).setup().visible().get();
        AppTestSupport.click(access.findViewById(R.id.languageSelectionTextView));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ListView languages = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View german = languages.getChildAt(1); // R.array.languages: en, de
        assertTrue(german.isShown() && german.getHeight() > 0);
        // Each row names its own language first.
        assertEquals("German\nDeutsch- (de)", ((TextView) german.findViewById(R.id.titleTextView)).getText().toString());
        languages.performItemClick(german, 1, 1);
        Intent restart = awaitNext(access);
        Activity splash = Robolectric.buildActivity(Class.forName(restart.getComponent().getClassName()).asSubclass(Activity.class), restart).setup().get();
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The access-code screen the splash leads to shows its German texts.
        Activity shown = Robolectric.buildActivity(Class.forName(ACCESS_CODE).asSubclass(Activity.class)).setup().visible().get();
        assertEquals("Weiter", ((TextView) shown.findViewById(R.id.getStarted)).getText().toString());
    }
}
