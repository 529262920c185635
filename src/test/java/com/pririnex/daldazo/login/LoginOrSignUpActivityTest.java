package com.pririnex.daldazo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pririnex.compass.R;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppSession;

/**
 * Issue 6, job 5: after the access code, the login form sends the mobile number to v2/app/user/login and opens the OTP screen.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginOrSignUpActivityTest {

    static final String OTP = "com.pririnex.daldazo.login.OTPVerificationActivity";

    @Test
    public void loginSendsOtpAndOpensVerification() throws Exception {
        Intent intent = AccessCodeActivityTest.enterCode("RIVER1");
        Activity login = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
        ((EditText) login.findViewById(R.id.mobileNumberEditText)).setText("9876543210");
        ((CheckBox) login.findViewById(R.id.iAcceptCheckBox)).setChecked(true);
        // The button can be reached: the form scrolls, so it isn't squeezed to nothing below the fields.
        assertTrue(login.findViewById(R.id.sendOTPButton).getHeight() > 0);
        login.findViewById(R.id.sendOTPButton).performClick();
        Intent next = AccessCodeActivityTest.awaitNext(login);
        assertNotNull(next.getComponent());
        assertEquals(OTP, next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("authRequest"));
        assertEquals("9876543210", AppSession.sharedInstance.user.getMobilenumber());
    }
}
