/*
 * Receives a broadcast and prints its "referrer" string extra to standard output, which prints
 * "null" when the extra is missing.
 */
package com.pririnex.daldazo.intent_auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("referrer");
        System.out.println(stringExtra);
    }
}
