/*
 * Creates the messaging service by class name through reflection, feeds it an order push and then
 * a new token, and idles the main looper so their effects land. It then checks three things:
 * exactly one local broadcast carrying the order id, one notification titled from the push, and
 * the token stored in shared preferences. The receiver is registered before the service exists, so
 * no broadcast is missed.
 */
package com.pririnex.daldazo.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * An order push is broadcast to the open screens and shown as a notification; a new token is kept.
 * The service is named by class name, so this test compiles while the staged build still leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest {

    /**
     * Resolved by Class.forName at run time, so an absent service class fails the test with
     * ClassNotFoundException, not the compile.
     */
    static final String FCM = "com.pririnex.daldazo.fcm.FCMMessagingService";

    @Test
    public void orderPushIsBroadcastAndNotified() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        List<String> received = new ArrayList<>();
        // Collects the status extra of each broadcast on this action, so the size check below
        // proves exactly one was sent.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getStringExtra("NOTIFICAITION_BASE_STATUS"));
            }
        }, new IntentFilter("NOTIFICAITION_BASE_STATUS"));

        Service service = Robolectric.buildService(Class.forName(FCM).asSubclass(Service.class)).create().get();
        RemoteMessage push = new RemoteMessage.Builder("app@fcm").addData("pushtype", "order")
                .addData("title", "Order ready").addData("subtitle", "Your order 1042 is ready").addData("orderid", "1042").build();
        // getMethod finds only public methods, so both callbacks must be public on the service
        // class or a superclass.
        service.getClass().getMethod("onMessageReceived", RemoteMessage.class).invoke(service, push);
        service.getClass().getMethod("onNewToken", String.class).invoke(service, "token-1");
        // Runs what the service posted to the main looper, so the broadcast and notification exist
        // before the asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertTrue(received.get(0).contains("1042"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Order ready", Shadows.shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("token-1", context.getSharedPreferences("registration_id", Context.MODE_PRIVATE).getString("registration_id", null));
    }
}
