/*
 * Volley success listener for a push notification's image. It holds the notification's title,
 * body, tap intent, channel and context, and once the bitmap arrives hands them all, with the
 * image, to FCMMessagingService.NotificationHelper to post.
 */
package imageload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.android.volley.Response;
import com.pririnex.daldazo.fcm.FCMMessagingService;
import com.pririnex.daldazo.models.fcm.FCMChannel;

/**
 * Receives the image of a push notification and posts the notification with it.
 */
public final class CaptureController implements Response.Listener<Bitmap> {
    public final String title;
    public final String body;
    public final Intent intent;
    public final FCMChannel channel;
    public final Context context;

    public CaptureController(String title, String body, Intent intent, FCMChannel channel, Context context) {
        this.title = title;
        this.body = body;
        this.intent = intent;
        this.channel = channel;
        this.context = context;
    }

    @Override
    public final void onResponse(Bitmap bitmap) {
        FCMMessagingService.NotificationHelper.INSTANCE.postNotification(title, body, intent, channel, context, bitmap);
    }
}
