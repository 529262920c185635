/*
 * Drives both manifest components from plain Intents against the test server. The referrer
 * broadcast is checked through standard output, which is swapped for a buffer while the main
 * looper runs the receiver. The push job is checked by queuing one reliablepush row by hand and
 * polling the table until it is empty.
 */
package com.pririnex.daldazo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.pririnex.daldazo.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import app.AppSession;

/**
 * The two manifest components run on their Intents. The install referrer broadcast
 * (com.android.vending.INSTALL_REFERRER) reaches InstallReferrerReceiver, which prints the referrer; the
 * reliable push job (action RELPUSH) sends the queued reliablepush row and deletes it once the server says success.
 */
@RunWith(RobolectricTestRunner.class)
public class ReliablePushTest {

    @Test
    public void referrerIsReceivedAndQueuedPushIsSentAndDeleted() throws Exception {
        AppTestSupport.server();
        Application app = ApplicationProvider.getApplicationContext();

        // The real stream is kept and restored in finally, so a failing broadcast does not leave
        // later output going into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=passes_test"));
            // The broadcast is delivered on the main looper, and idling it runs the receiver
            // before output is restored.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("utm_source=passes_test"));

        // Makes sure the shared session exists before its preferenceStore is used.
        AppSession.getSession();
        SQLiteDatabase db = AppSession.sharedInstance.preferenceStore.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("timestamp", "2026-01-02 10:00:00");
        row.put("postjson", "{\"context\":\"help\"}");
        row.put("posturl", "v2/app/unified/pages");
        db.insert("reliablepush", null, row);
        // The count is checked first, so the later wait for zero shows the job removed this row.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "reliablepush"));

        ReliablePush push = Robolectric.buildService(ReliablePush.class).create().get();
        push.onHandleWork(new Intent("com.pririnex.daldazo.action.RELPUSH"));
        AppTestSupport.waitUntil(() -> DatabaseUtils.queryNumEntries(db, "reliablepush") == 0);
    }
}
