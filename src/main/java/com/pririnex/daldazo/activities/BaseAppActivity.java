/*
 * Base activity that passes JSON status broadcasts to subclasses and sets up an up arrow on the
 * action bar. registerStatusReceiver creates a StatusReceiver tied to this activity and registers
 * it with LocalBroadcastManager for the NOTIFICAITION_BASE_STATUS action. Each broadcast's string
 * extra is parsed with Gson into a HashMap and handed to onStatusReceived, which is empty here and
 * can be overridden by subclasses. unregisterStatusReceiver removes the receiver created by the
 * latest register call.
 */
package com.pririnex.daldazo.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pririnex.compass.R;

import com.google.gson.Gson;

import java.util.HashMap;

public class BaseAppActivity extends AppCompatActivity {

    /**
     * Stays null until registerStatusReceiver runs, which lets unregisterStatusReceiver skip the
     * call when nothing was registered.
     */
    public StatusReceiver statusReceiver;

    public final void registerStatusReceiver() {

        try {
            // Each call replaces this field, so pair every register with one unregister; an
            // earlier receiver still registered could no longer be reached for removal.
            statusReceiver = new StatusReceiver(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("NOTIFICAITION_BASE_STATUS"));
        } catch (Exception ex) {
            // Registration failures are ignored.
        }


    }

    public final void unregisterStatusReceiver() {

        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        }

    }


    /**
     * Receives null when the broadcast has no status extra, because Gson returns null for null
     * input.
     */
    public void onStatusReceived(HashMap<?, ?> userInf0) {

    }

    public static final class StatusReceiver extends BroadcastReceiver {

        public final BaseAppActivity activity;

        public StatusReceiver(BaseAppActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onReceive(Context context, Intent intent) {

            // Every exception is caught and printed here, including one thrown by a subclass's
            // onStatusReceived.
            try {
                Gson objectMapper = new Gson();
                // The payload is read from an extra whose key is the same string as the action.
                String userInfo = intent != null ? intent.getStringExtra("NOTIFICAITION_BASE_STATUS") : null;
                // As a raw HashMap, Gson gives string keys and turns JSON numbers into Double
                // values.
                HashMap userInf0 = objectMapper.fromJson(userInfo, HashMap.class);

                activity.onStatusReceived(userInf0);

            } catch (Exception ex) {
                // Malformed or missing status payloads are printed and otherwise skipped.
                ex.printStackTrace();
            }
        }

    }


    public final void initBackNavigation() {

        try {
            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {

                actionBar.setHomeActionContentDescription(getString(R.string.desc_go_back));

            }

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24dp));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Names some screens use for initBackNavigation: the up arrow on the action bar.
     */
    public final void setupToolbar() {
        initBackNavigation();
    }

    public final void setupScreen() {
        initBackNavigation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == 16908332) {

            finish();
            return true;
        }
        // Any other item falls through to the AppCompatActivity handling.
        return super.onOptionsItemSelected(item);
    }

}
