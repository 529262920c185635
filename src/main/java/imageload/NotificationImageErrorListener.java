/*
 * Volley error listener for a push notification's image request. It keeps the same title, body,
 * intent, channel and context that CaptureController keeps, and on failure still posts the
 * notification, with a null bitmap.
 */
package imageload;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pririnex.daldazo.fcm.FCMMessagingService;
import com.pririnex.daldazo.models.fcm.FCMChannel;

/**
 * When the image of a push notification cannot be loaded, the notification is posted without it.
 */
public final class NotificationImageErrorListener implements Response.ErrorListener {
    public final String title;
    public final String body;
    public final Intent intent;
    public final FCMChannel channel;
    public final Context context;

    public NotificationImageErrorListener(String title, String body, Intent intent, FCMChannel channel, Context context) {
        this.title = title;
        this.body = body;
        this.intent = intent;
        this.channel = channel;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        FCMMessagingService.NotificationHelper.INSTANCE.postNotification(title, body, intent, channel, context, null);
    }
}
