package com.pririnex.daldazo.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.login.LoginOrSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.AppSession;

/** Issue 6, job 2: an access code goes to v2/app/location_by_security; its location is kept and the sign-in screen follows. */
@RunWith(RobolectricTestRunner.class)
public class AccessCodeActivityTest {

    @Test
    public void accessCodeFindsLocationAndGoesOn() {
        AppTestSupport.server();
        AccessCodeActivity activity = Robolectric.buildActivity(AccessCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.accessCode)).setText("RIVER1");
        activity.findViewById(R.id.getStarted).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals("loc1", AppSession.sharedInstance.location.getLocationid());
        assertNotNull(next[0].getComponent());
        assertEquals(LoginOrSignUpActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
