// Stand-in for the Zendesk messaging SDK's push support (not served here): a push whose data carries
// MESSAGE_KEY is a messaging push, shown as a notification that opens the conversation screen.
package zendesk.messaging.android.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import zendesk.messaging.android.ConversationActivity

enum class PushResponsibility { MESSAGING_SHOULD_DISPLAY, NOT_FROM_MESSAGING }

object PushNotifications {
    /** the data key of a messaging push: the message's text */
    const val MESSAGE_KEY = "zendesk_message"
    private const val CHANNEL_ID = "zendesk_messaging"
    private const val NOTIFICATION_ID = 1
    private var pushNotificationToken: String? = null

    @JvmStatic
    fun updatePushNotificationToken(token: String) {
        // The token is only kept in memory here; Zendesk's SDK registers it with its server.
        pushNotificationToken = token
    }

    @JvmStatic
    fun shouldBeDisplayed(data: Map<String, String>): PushResponsibility =
        if (data.containsKey(MESSAGE_KEY)) PushResponsibility.MESSAGING_SHOULD_DISPLAY else PushResponsibility.NOT_FROM_MESSAGING

    @JvmStatic
    fun displayNotification(context: Context, data: Map<String, String>) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH))
        }
        val open = PendingIntent.getActivity(context, 0, Intent(context, ConversationActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(data[MESSAGE_KEY])
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
