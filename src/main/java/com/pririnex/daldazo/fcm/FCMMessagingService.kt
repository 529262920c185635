/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications, and also
 * holds the order-status logic that decides whether an order update should alert the user.
 * onMessageReceived branches on the data payload's "pushtype" or, when there is no data, on the
 * notification payload, and each branch that shows something goes through
 * NotificationHelper.showNotification. That helper either posts at once or first fetches an image
 * with a Volley ImageRequest, whose success and error listeners receive the same title, body,
 * intent, channel and context so that either one can post. Shared state is the session's
 * preferenceStore, which holds dedupe keys, the notification inbox and the orderhistory table,
 * plus HomeDashboardActivity.messages for the unread badge. updateOrderStatus reads the newest
 * local orderhistory row for an order, decides from the old and new status whether to notify,
 * rewrites the row, and shows the notification.
 */
package com.pririnex.daldazo.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.ApiClient
import com.android.volley.toolbox.ImageRequest
import app.AppSession
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.SplashScreenActivity
import com.pririnex.daldazo.home.HomeDashboardActivity
import com.pririnex.daldazo.home.account.NotificationActivity
import com.pririnex.daldazo.models.fcm.FCMChannel
import com.pririnex.daldazo.models.fcm.NotifyOrder
import com.pririnex.daldazo.webutils.WebAppViewActivity
import imageload.CaptureController
import imageload.NotificationImageErrorListener
import org.json.JSONException
import org.json.JSONObject
import java.util.Random

class FCMMessagingService : FirebaseMessagingService() {
    /**
     * Data payloads take priority over the notification payload. Any exception in the data branch,
     * such as a missing key, is caught by the outer catch and only printed, so that push shows
     * nothing.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            try {
                // The data map holds only strings, so getString works on every key and a missing
                // key throws JSONException.
                val messageJson = JSONObject(remoteMessage.data)
                // AppSession.session is read before sharedInstance here and everywhere else in
                // this file that uses the session.
                AppSession.session
                val session = AppSession.sharedInstance
                val pushType = messageJson.getString("pushtype")
                // The default channel has id 6 and name "Others". A "channel" value in the payload
                // is parsed by Gson into an FCMChannel and replaces it.
                var channel = FCMChannel(6, "Others")
                if (messageJson.has("channel")) {
                    channel = Gson().fromJson(messageJson["channel"].toString(), FCMChannel::class.java)
                }
                // Order and slot pushes ignore any payload channel and pick a fixed one: "order"
                // gives FCMChannel(1, "order") and "slot" gives FCMChannel(2, "slot").
                if (pushType == "order" || pushType == "slot") {
                    AppSession.session
                    session.enabled = true
                    // Receivers must register for this exact action string. The extra carries the
                    // whole payload as JSON text.
                    val sbs = Intent("NOTIFICAITION_BASE_STATUS")
                    sbs.putExtra("NOTIFICAITION_BASE_STATUS", messageJson.toString())
                    LocalBroadcastManager.getInstance(this).sendBroadcast(sbs)
                    val notify = Gson().fromJson(messageJson.toString(), NotifyOrder::class.java)
                    val title = notify.title
                    val message = notify.subtitle
                    val type = notify.pushtype
                    var typeid = 1
                    if (type == "slot") typeid = 2
                    channel = FCMChannel(typeid, type)
                    // A null intent means postNotification builds no PendingIntent, so the
                    // notification has no content intent.
                    NotificationHelper.showNotification(title, message, null, channel, applicationContext, null)
                } else if (pushType == "ecash") {
                    try {
                        val title = messageJson.getString("pushtitlemsg")
                        val message = messageJson.getString("pushsubtitlemsg")
                        val intent = Intent()
                        // The bare Intent has no target component, but it is non-null, so
                        // postNotification still wraps it in a PendingIntent.
                        NotificationHelper.showNotification(title, message, intent, channel, applicationContext, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (pushType == "ads") {
                    val notifTitle = messageJson.getString("pushtitlemsg")
                    val notifSubtitle = messageJson.getString("pushsubtitlemsg")
                    val adTitle = messageJson.getString("adtitle")
                    val adLinkUrl = messageJson.getString("adlinkurl")
                    var notifUid = messageJson.getString("notifuid")
                    val imageUrl = messageJson.getString("imageurl")
                    var intent = Intent()
                    // If adlinkurl is empty, the intent stays a bare Intent that still carries the
                    // extras below.
                    if (!adLinkUrl.isEmpty()) {
                        intent = Intent(this, WebAppViewActivity::class.java)
                    }
                    intent.putExtra("linkurl", adLinkUrl)
                    intent.putExtra("title", adTitle)
                    // nextInt(1001) gives a value from 0 to 1000 inclusive.
                    intent.putExtra("notificationid", Random().nextInt(1001))
                    intent.putExtra("closewocheck", true)
                    try {
                        // The fallback uid is nextInt(900) + 100, which is always three digits: a
                        // draw of 0 gives "100" and 899 gives "999".
                        if (notifUid == null || notifUid.isEmpty()) {
                            notifUid = (Random().nextInt(900) + 100).toString()
                        }
                    } catch (e: Exception) {
                    }
                    // Each ad notification is shown only once per notifuid
                    var preferenceStore = session.preferenceStore!!
                    // The dedupe key is the uid with a prefix, so uid "123" is stored as
                    // "NOTIFID123". Only the value "None" counts as unseen, and once the ad is
                    // shown the key is set to "yes", so repeat pushes skip both the notification
                    // and the inbox insert.
                    if ("None" == preferenceStore.getNonImpValue("NOTIFID$notifUid")) {
                        NotificationHelper.showNotification(
                            notifTitle, notifSubtitle, intent, channel, applicationContext, imageUrl
                        )
                        preferenceStore = session.preferenceStore!!
                        preferenceStore.setNonImpValue("NOTIFID$notifUid", "yes")
                        AppSession.session
                        val store = AppSession.sharedInstance.preferenceStore!!
                        store.insertNotification(notifTitle, notifSubtitle, adTitle, adLinkUrl, imageUrl, 0)
                    }
                    // The badge is refreshed even when a repeated ad was skipped.
                    updateBadgeCount()
                } else if (pushType == "info") {
                    val title = messageJson.getString("pushtitlemsg")
                    val message = messageJson.getString("pushsubtitlemsg")
                    // Info pushes open SplashScreenActivity when tapped.
                    val intent = Intent(this, SplashScreenActivity::class.java)
                    intent.putExtra("notificationid", Random().nextInt(1001))
                    NotificationHelper.showNotification(title, message, intent, channel, applicationContext, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A notification-only message is stored in the inbox with empty ad fields, the badge
            // is refreshed, and only then is it shown on channel 0. That is a different id from
            // the default channel 6 used by data pushes.
            if (remoteMessage.notification != null) {
                AppSession.session
                val session = AppSession.sharedInstance
                val resultIntent = Intent(this, NotificationActivity::class.java)
                AppSession.session
                val store = session.preferenceStore!!
                store.insertNotification(
                    remoteMessage.notification!!.title,
                    remoteMessage.notification!!.body,
                    "",
                    "",
                    "",
                    0
                )
                updateBadgeCount()
                val channel = FCMChannel(0, "Others")
                NotificationHelper.showNotification(
                    remoteMessage.notification!!.title,
                    remoteMessage.notification!!.body,
                    resultIntent,
                    channel,
                    applicationContext,
                    null
                )
            }
        }
    }

    /**
     * The token is written to the "registration_id" entry of the SharedPreferences file of the
     * same name, but only when it differs from the saved one or nothing is saved. Nothing here
     * sends it to a server.
     */
    override fun onNewToken(token: String) {
        val registrationId = NotificationHelper.getSavedRegistrationId(applicationContext)
        if (registrationId.isEmpty() || token != registrationId) {
            val prefs = applicationContext.getSharedPreferences("registration_id", MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("registration_id", token)
            editor.apply()
        }
    }

    /**
     * The badge value is the length() of the unread-notification collection, posted as a string.
     * Any failure is printed and the badge keeps its old value.
     */
    fun updateBadgeCount() {
        try {
            AppSession.session
            val store = AppSession.sharedInstance.preferenceStore!!
            val notification = store.getUnreadNotifications()
            HomeDashboardActivity.messages.postValue(notification.length().toString())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * The stateless helpers are shared by the service and by the companion's updateOrderStatus.
     */
    object NotificationHelper {
        fun showNotification(
            title: String?,
            body: String?,
            intent: Intent?,
            channel: FCMChannel,
            context: Context,
            imageUrl: String?
        ) {
            // A null or empty URL or the literal "noimage" skips the fetch. Otherwise posting is
            // deferred to the Volley listeners, and showNotification returns before anything is
            // shown.
            if (imageUrl != null && !imageUrl.isEmpty() && imageUrl != "noimage") {
                try {
                    // In Volley, max width and height of 0 mean the image is not scaled down, and
                    // a null decode config uses the default.
                    val stringRequest = ImageRequest(
                        imageUrl,
                        CaptureController(title, body, intent, channel, context),
                        0,
                        0,
                        null,
                        NotificationImageErrorListener(title, body, intent, channel, context)
                    )
                    // If ApiClient has no instance, the !! throws inside this try, so the
                    // exception is printed and no notification is posted.
                    ApiClient.getInstance()?.requestQueue!!.add(stringRequest)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                postNotification(title, body, intent, channel, context, null)
            }
        }

        fun postNotification(
            title: String?,
            message: String?,
            resultIntent: Intent?,
            channel: FCMChannel,
            context: Context,
            bitmap: Bitmap?
        ) {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The request code is the current time in milliseconds truncated to Int. Notifications
            // posted in different milliseconds therefore get separate PendingIntents instead of
            // sharing one with stale extras.
            val requestCode = System.currentTimeMillis().toInt()
            val pendingIntent = if (resultIntent != null) {
                // Android 12 (S) and above require a mutability flag, so FLAG_IMMUTABLE is used
                // there and 0 below it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) PendingIntent.getActivity(
                    context,
                    requestCode,
                    resultIntent,
                    PendingIntent.FLAG_IMMUTABLE
                ) else PendingIntent.getActivity(
                    context,
                    requestCode,
                    resultIntent,
                    0
                )
            } else null
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // Both styles are built up front. The big-text style is the default, and the
            // big-picture style replaces it only when a bitmap was fetched.
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.setBigContentTitle(title)
            bigPictureStyle.setSummaryText(message)
            if (bitmap != null) {
                bigPictureStyle.bigPicture(bitmap)
            }
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(message)
            var notificationBuilder: NotificationCompat.Builder
            var id: Int
            var notification: Notification
            // The two branches set the same fields except that this one also sets the launcher
            // icon as the large icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
                notificationBuilder = NotificationCompat.Builder(context, channel.channeID.toString())
                notificationBuilder.setSmallIcon(R.drawable.ic_noti)
                notificationBuilder.setContentText(message)
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setLargeIcon(icon)
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setChannelId(channel.channeID.toString())
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
                if (bitmap != null) {
                    notificationBuilder.setStyle(bigPictureStyle)
                }
            } else {
                notificationBuilder = NotificationCompat.Builder(context, channel.channeID.toString())
                notificationBuilder.setSmallIcon(R.drawable.ic_noti)
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setContentText(message)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setChannelId(channel.channeID.toString())
                notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
                if (bitmap != null) {
                    notificationBuilder.setStyle(bigPictureStyle)
                }
            }
            // The default notification sound is set for all versions. On O and above, sound and
            // importance come from the channel instead.
            notificationBuilder.setSound(defaultSoundUri)
            if (pendingIntent != null) {
                notificationBuilder.setContentIntent(pendingIntent)
            }

            //android O platform
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the numeric FCMChannel id as text, and its display name is "SQ
                // " plus channelName, so FCMChannel(1, "Order") becomes channel "1" named "SQ
                // Order". Creating a channel whose id already exists does not change the
                // importance or vibration it already has.
                val channelob = NotificationChannel(
                    channel.channeID.toString(),
                    "SQ " + channel.channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                channelob.setShowBadge(true)
                channelob.enableLights(true)
                channelob.enableVibration(true)
                // The pattern alternates off and on durations in milliseconds, starting with a 100
                // ms delay.
                channelob.vibrationPattern =
                    longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationBuilder.setChannelId(channel.channeID.toString())
                mNotificationManager.createNotificationChannel(channelob)
            }
            // The id comes from the clock, so each post is a new notification and never replaces
            // an earlier one.
            val explicitNotification = System.currentTimeMillis()
            id = explicitNotification.toInt()
            notification = notificationBuilder.build()
            mNotificationManager.notify(id, notification)
        }

        /**
         * Returns the saved token, or "" when none has been stored.
         */
        fun getSavedRegistrationId(context: Context): String {
            val prefs = context.getSharedPreferences("registration_id", Context.MODE_PRIVATE)
            val registrationId = prefs.getString("registration_id", "")!!
            return if (registrationId.isEmpty()) {
                ""
            } else registrationId
        }
    }

    companion object {
        @JvmStatic
        fun updateOrderStatus(orderID: String, status: String?, context: Context) {
            AppSession.session
            val session = AppSession.sharedInstance
            var notifyUser = false
            val preferenceStore = session.preferenceStore!!
            var orderJson = JSONObject()
            // Only the newest row for the id is read, ordered by timestamp descending with a limit
            // of 1.
            var cursor =
                preferenceStore.readableDatabase.query("orderhistory", null, "id = ?", arrayOf(orderID), null, null, "timestamp DESC", "1")
            var foundInLocal = false
            if (cursor.moveToFirst()) {
                foundInLocal = true
                orderJson = JSONObject()
                try {
                    orderJson.put("timestamp", cursor.getString(cursor.getColumnIndex("timestamp")))
                    orderJson.put("orderid", cursor.getString(cursor.getColumnIndex("id")))
                    orderJson.put("orderdetails", cursor.getString(cursor.getColumnIndex("details")))
                    orderJson.put("orderstatus", cursor.getString(cursor.getColumnIndex("status")))
                    orderJson.put("foodcourtname", cursor.getString(cursor.getColumnIndex("fdcrtname")))
                    orderJson.put("foodcourtid", cursor.getString(cursor.getColumnIndex("fdcrtcode")))
                    orderJson.put("orderhash", cursor.getString(cursor.getColumnIndex("orderhash")))
                } catch (e: JSONException) {
                    orderJson = JSONObject()
                    foundInLocal = false
                    e.printStackTrace()
                }
            }
            cursor.close()
            if (foundInLocal) {
                // Later checks override earlier ones. For example, stored "pushed" with new
                // "ready" gives notifyUser true. Stored "served" first clears notifyUser and
                // foundInLocal, but a new status of "served" sets notifyUser true again, so the
                // row is rewritten while no notification is shown.
                notifyUser = false
                val db = preferenceStore.writableDatabase
                val oScores = ContentValues()
                oScores.put("id", orderID)
                try {
                    oScores.put("timestamp", orderJson.getString("timestamp"))
                    oScores.put("status", status)
                    oScores.put("fdcrtname", orderJson.getString("foodcourtname"))
                    oScores.put("fdcrtcode", orderJson.getString("foodcourtid"))
                    oScores.put("orderhash", orderJson.getString("orderhash"))
                    oScores.put("details", orderJson.getString("orderdetails"))
                    val orderStatus = orderJson.getString("orderstatus")
                    if (orderStatus == "orderpaypending") {
                        notifyUser = true
                    }
                    if (orderStatus == "paymentfailed") {
                        notifyUser = true
                    }
                    if (orderStatus == "paid") {
                        notifyUser = true
                    }
                    if (orderStatus == "pushed") {
                        if (status == "ready" || status == "failed") {
                            notifyUser = true
                        }
                    }
                    if (status == "ready") {
                        notifyUser = true
                    }
                    if (orderStatus == "served") {
                        notifyUser = false
                        foundInLocal = false
                    }
                    if (status == "served") {
                        notifyUser = true
                    }
                    if (notifyUser) {
                        // replace writes every column from oScores for the id, so the stored
                        // status becomes the new one. This happens only when notifyUser is true.
                        db.replace("orderhistory", null, oScores)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            try {
                // The two flags are stored in orderJson and read back below, so the notification
                // step depends only on these JSON values.
                orderJson.put("found", foundInLocal)
                orderJson.put("notifyuser", notifyUser)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                if (orderJson.getBoolean("found")) {
                    if (orderJson.getBoolean("notifyuser")) {
                        // The stored details are JSON text. getJSONArray throws if "cartitems" is
                        // missing, which skips the notification through the catch below.
                        val orderDetailsJson = JSONObject(orderJson.getString("orderdetails"))
                        val cartItems = orderDetailsJson.getJSONArray("cartitems").toString()
                        val resturantlogo = orderDetailsJson.getString("resturantlogo")
                        val resturantname = orderDetailsJson.getString("resturantname")
                        val orderType = orderDetailsJson.getString("ordertype")
                        // Older and newer detail layouts are both accepted: "deliveryaddress" is
                        // used if present, else "deliveryloc". The restaurant id likewise uses
                        // "resturantid" if present, else "restaurantid".
                        val deliveryLoc = orderDetailsJson.getString(
                            if (!orderDetailsJson.has("deliveryaddress")) "deliveryloc" else "deliveryaddress"
                        )
                        val resturantid = orderDetailsJson.getString(
                            if (!orderDetailsJson.has("resturantid")) "restaurantid" else "resturantid"
                        )
                        val pickuptime = orderJson.getString("timestamp")
                        val resutantidIntent = Intent(context, SplashScreenActivity::class.java)
                        // For "ready", dine-in, preorder and takeaway orders get the short text,
                        // and other orders also get the order-status extra. "pushed", "served" and
                        // "failed" then overwrite the text, and any other status leaves the title
                        // empty.
                        var displaymessage = if (status == "ready") {
                            if (orderType == "dinein" || deliveryLoc == "takeaway" || orderType == "preorder") {
                                "Your order is ready"
                            } else {
                                resutantidIntent.putExtra("showorderstatus", true)
                                "Your order is ready and is on its way"
                            }
                        } else {
                            ""
                        }
                        if (status == "pushed") {
                            resutantidIntent.putExtra("showorderstatus", true)
                            displaymessage = "Your order pushed to restaurant"
                        }
                        if (status == "served") {
                            resutantidIntent.putExtra("showorderstatus", true)
                            displaymessage = "Your order is Served"
                        }
                        if (status == "failed") {
                            displaymessage = "Your order failed, Please reorder"
                        }
                        // The body is the restaurant name plus the part of the order id before the
                        // first "Z", so id "A17Z9" gives "A17". It is posted on channel 1 named
                        // "Order".
                        NotificationHelper.showNotification(
                            displaymessage,
                            resturantname + " " + orderID.split("Z".toRegex()).toTypedArray()[0],
                            resutantidIntent,
                            FCMChannel(1, "Order"),
                            context,
                            null
                        )
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
