package com.pririnex.daldazo.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.pririnex.daldazo.AppTestSupport;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.common.api.Status;
import com.pririnex.compass.R;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The verification SMS (SMS Retriever broadcast) fills the open OTP screen and verifies it.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    static final String SMS_RECEIVER = "com.pririnex.daldazo.receivers.SmsReceiver";
    static final String HOME = "com.pririnex.daldazo.home.HomeDashboardActivity";

    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
    }

    @Test
    public void verificationSmsFillsAndVerifiesOtp() throws Exception {
        Activity login = start(AccessCodeActivityTest.enterCode("RIVER1"));
        ((EditText) login.findViewById(R.id.mobileNumberEditText)).setText("9123456780");
        ((CheckBox) login.findViewById(R.id.iAcceptCheckBox)).setChecked(true);
        AppTestSupport.click(login.findViewById(R.id.sendOTPButton));
        Activity otp = start(AccessCodeActivityTest.awaitNext(login));

        String code = StubServer.otpFor("9123456780");
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE",
                        "Your DaldaZo verification code for signup is " + code);
        BroadcastReceiver receiver = Class.forName(SMS_RECEIVER).asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance();
        receiver.onReceive((Context) otp, sms);

        assertEquals(code, ((EditText) otp.findViewById(R.id.otp_one_edit_text)).getText().toString());
        Intent next = AccessCodeActivityTest.awaitNext(otp);
        assertNotNull(next.getComponent());
        assertEquals(HOME, next.getComponent().getClassName());
    }

    /** The retriever's timeout (no SMS within its wait) leaves the open OTP screen as it was. */
    @Test
    public void retrieverTimeoutLeavesTheOtpScreen() throws Exception {
        Activity login = start(AccessCodeActivityTest.enterCode("RIVER1"));
        ((EditText) login.findViewById(R.id.mobileNumberEditText)).setText("9123456780");
        ((CheckBox) login.findViewById(R.id.iAcceptCheckBox)).setChecked(true);
        AppTestSupport.click(login.findViewById(R.id.sendOTPButton));
        Activity otp = start(AccessCodeActivityTest.awaitNext(login));

        // Status code 15 is CommonStatusCodes.TIMEOUT.
        Intent timeout = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(15));
        BroadcastReceiver receiver = Class.forName(SMS_RECEIVER).asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance();
        receiver.onReceive((Context) otp, timeout);

        assertEquals("", ((EditText) otp.findViewById(R.id.otp_one_edit_text)).getText().toString());
        assertFalse(otp.isFinishing());
    }
}
