package com.pririnex.daldazo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.pririnex.daldazo.AppTestSupport;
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
import stubserver.StubServer;

/**
 * The OTP the server sent is entered, v2/app/user/verify signs the user in and the home screen opens.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class OTPVerificationActivityTest {

    static final String HOME = "com.pririnex.daldazo.home.HomeDashboardActivity";

    /** The OTP screen as the access code RIVER1 and the login form with this mobile number open it. */
    public static Activity otpScreen(String mobile) throws Exception {
        Activity login = start(AccessCodeActivityTest.enterCode("RIVER1"));
        ((EditText) login.findViewById(R.id.mobileNumberEditText)).setText(mobile);
        ((CheckBox) login.findViewById(R.id.iAcceptCheckBox)).setChecked(true);
        AppTestSupport.click(login.findViewById(R.id.sendOTPButton));
        return start(AccessCodeActivityTest.awaitNext(login));
    }

    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
    }

    @Test
    public void verifiedCodeSignsInAndOpensHome() throws Exception {
        Activity otp = otpScreen("9876543210");
        ((EditText) otp.findViewById(R.id.otp_one_edit_text)).setText(StubServer.otpFor("9876543210"));
        AppTestSupport.click(otp.findViewById(R.id.verifyNumberButton));
        Intent next = AccessCodeActivityTest.awaitNext(otp);
        assertNotNull(next.getComponent());
        assertEquals(HOME, next.getComponent().getClassName());
        assertEquals("loggedin", AppSession.sharedInstance.preferenceStore.getState());
    }
}
