/*
 * Receives Firebase Cloud Messaging callbacks, saving each refreshed token with Hawk and turning
 * each message that carries a notification part into a system notification. onMessageReceived
 * passes the notification and its data map to showNotification, which builds the notification, may
 * swap in a downloaded picture, registers the channel on Android O and later, and posts it. The
 * data map goes on to getPendingIntent, which copies chosen fields into a MainActivity intent and
 * picks a navigation target from the type field. The message counter is the only state kept
 * between messages.
 */
package be.weltedex.solucall.service.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import be.weltedex.solucall.R
import be.weltedex.solucall.preference.PreferenceConstants
import be.weltedex.solucall.ui.main.activity.MainActivity
import be.weltedex.solucall.utils.AppConstant
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import java.io.IOException
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Counts notifications shown by this service instance and sets the number shown with the
     * notification; it is never reset, so the third message shows 3.
     */
    private var numMessages = 0

    /* (non-Javadoc)
     * @see com.google.firebase.messaging.FirebaseMessagingService#onMessageReceived(RemoteMessage)
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part and produce nothing here.
        remoteMessage.notification?.let {
            showNotification(it, remoteMessage.data)
        }
    }

    override fun onNewToken(token: String) {
        LogUtils.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    /**
     * Stores the refreshed FCM token locally so it can be registered later.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        // Only persists the token in Hawk; no network call is made.
        Hawk.put(PreferenceConstants.FIREBASE.TOKEN, token)
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notification FCM notification payload received.
     */
    private fun showNotification(
        notification: RemoteMessage.Notification,
        payload: Map<String, String>?
    ) {
        // The app name string is used as the channel ID, so it has to match the channel created
        // below for the notification to show on Android O and later.
        val channelId = getString(R.string.app_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_notification_icon
                )
            )
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(this, R.color.blue_dark))
            .setLights(Color.RED, 1000, 300)
            .setNumber(++numMessages)
            .setDefaults(Notification.DEFAULT_VIBRATE)   // for alert
            .setSound(defaultSoundUri)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(notification.title)
                    .bigText(notification.body)
            )
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(getPendingIntent(payload))
        try {
            // The picture replaces the BigTextStyle set above only when the download finishes
            // without an IOException; the stream is closed by use. If decodeStream returns null,
            // the picture style is still applied.
            notification.imageUrl?.let { uri ->
                if (uri.toString().isNotEmpty()) {
                    val image: Bitmap? =
                        URL(uri.toString()).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(image)
                            .setSummaryText(notification.body)
                    )
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val notificationManager: NotificationManager? = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not change its importance, lights or
            // vibration, so the settings below take effect only the first time.
            val channel = NotificationChannel(
                channelId,
                application.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT // IMPORTANCE_NONE, IMPORTANCE_MAX, IMPORTANCE_HIGH, IMPORTANCE_MIN, IMPORTANCE_LOW
            )
            channel.setShowBadge(true)
            channel.canShowBadge()
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            notificationManager?.createNotificationChannel(channel)
        }

        // A fixed ID of 0 means each new notification replaces the one still shown.
        notificationManager?.notify(0, notificationBuilder.build())
    }

    /**
     * Builds the tap action that opens MainActivity; with a null or empty payload the intent
     * carries no extras or flags.
     */
    private fun getPendingIntent(payload: Map<String, String>?): PendingIntent {
        val nonEmpty: Boolean? = payload?.isNotEmpty()
        // Only the emptiness flag is logged: true, false, or null when there is no payload, never
        // the payload content.
        LogUtils.d(TAG, "Message data payload: ${Gson().toJson(nonEmpty)}")
        val intent = Intent(this, MainActivity::class.java)
        if (payload != null && payload.isNotEmpty()) {
            intent.putExtra(AppConstant.Actions.ACTION, AppConstant.Actions.ACTION_FROM_FIREBASE)

            intent.putExtra(AppConstant.Notifications.FIELD_TYPE, payload["type"])
            intent.putExtra(AppConstant.Notifications.FIELD_UNREAD, payload["unread"])
            intent.putExtra(AppConstant.Notifications.FIELD_USER_ID, payload["user_id"])
            payload["type"]?.let {
                when (it) {
                    // to notification.navigation_to_more
                    AppConstant.Notifications.TYPE_PENDING_TODO -> {
                        intent.putExtra(
                            AppConstant.Notifications.NAVIGATION_TO,
                            AppConstant.Notifications.NAVIGATION_TO_MORE
                        )
                    }
                    AppConstant.Notifications.TYPE_SENT_TODO -> {
                        intent.putExtra(
                            AppConstant.Notifications.NAVIGATION_TO,
                            AppConstant.Notifications.NAVIGATION_TO_MORE
                        )
                    }
                    AppConstant.Notifications.TYPE_ARCHIVE_TODO -> {
                        intent.putExtra(
                            AppConstant.Notifications.NAVIGATION_TO,
                            AppConstant.Notifications.NAVIGATION_TO_MORE
                        )
                    }
                    // to notification.navigation_to_chat
                    AppConstant.Notifications.TYPE_CHAT -> {
                        intent.putExtra(
                            AppConstant.Notifications.NAVIGATION_TO,
                            AppConstant.Notifications.NAVIGATION_TO_CHAT
                        )
                    }
                    // to notification.navigation_to_home
                    else -> {
                        intent.putExtra(
                            AppConstant.Notifications.NAVIGATION_TO,
                            AppConstant.Notifications.NAVIGATION_TO_HOME
                        )
                    }
                }
            } ?: run {
                intent.putExtra(
                    AppConstant.Notifications.NAVIGATION_TO,
                    AppConstant.Notifications.NAVIGATION_TO_HOME
                )
            }

            // Brings an existing MainActivity to the front, clearing activities above it and
            // handing it this intent rather than creating another instance.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one PendingIntent
        // whose extras are replaced by the newest message, and FLAG_ONE_SHOT lets it fire only
        // once.
        return PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
