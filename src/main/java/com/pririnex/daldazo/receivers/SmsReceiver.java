/*
 * Reads incoming text messages, either from a Play services SMS Retriever broadcast or from a
 * plain PDU broadcast, and acts on them. A verification code found in the body is typed into the
 * OTP screen held by the shared session, and that screen's verify button is pressed. For messages
 * whose sender name matches, order notices are parsed into an order key and passed to
 * FCMMessagingService.updateOrderStatus as ready, pushed or failed.
 */
package com.pririnex.daldazo.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.google.android.gms.common.api.Status;
import com.pririnex.daldazo.fcm.FCMMessagingService;
import com.pririnex.daldazo.login.OTPVerificationActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.AppSession;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * Returns quietly on null input or when the fixed phrase is absent. Group 1 is the first run
     * of non-whitespace after the phrase, so "...signup is 4821." yields "4821." with the full
     * stop.
     */
    public final void fillOtpFromSms(String newSms) {


        if (newSms == null || !newSms.contains("Your DaldaZo verification code for signup is")) {
            return;
        }
        Matcher m = Pattern.compile(".*Your DaldaZo verification code for signup is (\\S+)").matcher(newSms);
        if (!m.find()) {
            return;
        }
        String otp = m.group(1);
        AppSession.getSession();
        OTPVerificationActivity activity = AppSession.sharedInstance.otpActivity;
        // With no OTP screen registered in the session, the code is dropped.
        if (activity != null) {
            activity.mBinding.firstFieldInput.setText(otp);
            activity.mBinding.verifyButton.callOnClick();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        StringBuilder newSms = new StringBuilder();
        if (extras == null) {
            return;
        }
        Status googleMessage = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
        // Retriever path: only when the action matches and the status code is 0; the body then
        // goes straight to the OTP step and order handling is skipped.
        if (googleMessage != null && "com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction()) && googleMessage.getStatusCode() == 0) {
            fillOtpFromSms(new StringBuilder((String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")).toString());
            return;
        }
        Object[] pdus = (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        // A long SMS arrives as several PDUs; their bodies are joined in order so the patterns can
        // span parts.
        SmsMessage[] smsMessage = new SmsMessage[pdus.length];
        for (int i = 0; i < smsMessage.length; i++) {
            smsMessage[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            newSms.append(smsMessage[i].getMessageBody());
        }
        // Sender is taken from the first part only.
        String originAddr = smsMessage[0].getOriginatingAddress();

        // Case-insensitive suffix match on the sender name.
        if (originAddr.toLowerCase().endsWith("DALDAZO".toLowerCase())) {
            if (newSms.toString().contains("is ready")) {
                // Example: "Your order 123 (45) is ready" gives key "123Z45", since the second
                // group backtracks off the closing bracket.
                Matcher m = Pattern.compile(".*Your order (\\S+) [(](\\S+)[)]").matcher(newSms.toString());
                if (m.find()) {
                    FCMMessagingService.updateOrderStatus(m.group(1) + "Z" + m.group(2), "ready", context);
                }
            }
            // The three status checks are independent, so a body with several phrases triggers
            // several updates.
            if (newSms.toString().contains("has been placed successfully")) {
                Matcher m = Pattern.compile(".*Your order (\\S+) [(](\\S+)[)]").matcher(newSms.toString());
                if (m.find()) {
                    FCMMessagingService.updateOrderStatus(m.group(1) + "Z" + m.group(2), "pushed", context);
                }
            }
            if (newSms.toString().contains("could not be placed")) {
                Matcher m = Pattern.compile(".*Your order (\\S+) [(](\\S+)[)]").matcher(newSms.toString());
                if (m.find()) {
                    FCMMessagingService.updateOrderStatus(m.group(1) + "Z" + m.group(2), "failed", context);
                }
            }
            // A plain SMS broadcast carries no retriever extra; use the received body then
            Object smsExtra = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            StringBuilder txtMessage = new StringBuilder(smsExtra != null ? (String) smsExtra : newSms.toString());

            // Sender-matched messages also get the OTP check.
            fillOtpFromSms(txtMessage.toString());
            if (txtMessage.toString().contains("Your updated DaldaZo balance is")) {
                Matcher m = Pattern.compile(".*Your updated DaldaZo balance is (\\S+)").matcher(txtMessage.toString());
                if (m.find()) {
                    m.group(1);
                }
            }
        }
    }
}
