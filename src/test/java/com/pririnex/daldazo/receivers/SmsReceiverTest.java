package com.pririnex.daldazo.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.common.api.Status;
import com.pririnex.compass.R;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.login.OTPVerificationActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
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

    /** Hands the broadcast to the manifest's SMS receiver, as the system does, with the OTP screen as context. */
    static void receive(Activity otp, Intent sms) throws Exception {
        BroadcastReceiver receiver = Class.forName(SMS_RECEIVER).asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance();
        receiver.onReceive((Context) otp, sms);
    }

    @Test
    public void verificationSmsFillsAndVerifiesOtp() throws Exception {
        Activity otp = OTPVerificationActivityTest.otpScreen("9123456780");

        String code = StubServer.otpFor("9123456780");
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE",
                        "Your DaldaZo verification code for signup is " + code);
        receive(otp, sms);

        assertEquals(code, ((EditText) otp.findViewById(R.id.otp_one_edit_text)).getText().toString());
        Intent next = AccessCodeActivityTest.awaitNext(otp);
        assertNotNull(next.getComponent());
        assertEquals(HOME, next.getComponent().getClassName());
    }

    /** The retriever's timeout (no SMS within its wait) leaves the open OTP screen as it was. */
    @Test
    public void retrieverTimeoutLeavesTheOtpScreen() throws Exception {
        Activity otp = OTPVerificationActivityTest.otpScreen("9123456780");

        // Status code 15 is CommonStatusCodes.TIMEOUT.
        Intent timeout = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(15));
        receive(otp, timeout);

        assertEquals("", ((EditText) otp.findViewById(R.id.otp_one_edit_text)).getText().toString());
        assertFalse(otp.isFinishing());
    }
}
