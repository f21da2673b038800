/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to Zendesk messaging, Braze and
 * the Capacitor push plugin. A new token is registered with all three. An incoming message goes
 * first to Braze. Only if Braze declines it does Zendesk decide whether to display it. The
 * Capacitor plugin gets the message when Zendesk displays it or reports it as not from messaging.
 */
package health.clipboard.worker;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;
import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import zendesk.messaging.android.push.PushNotifications;
import zendesk.messaging.android.push.PushResponsibility;

public class PushNotificationHandler extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        
        // Zendesk
        PushNotifications.updatePushNotificationToken(token);

        // Braze
        Braze braze = Braze.getInstance(this);
        braze.setRegisteredPushToken(token);

        // Capacitor
        PushNotificationsPlugin.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
            // Message handled by Braze
        } else {
            PushResponsibility responsibility = PushNotifications.shouldBeDisplayed(message.getData());
            // Any other responsibility value falls through to default, so the message reaches
            // neither Zendesk display nor Capacitor.
            switch(responsibility) {
                case MESSAGING_SHOULD_DISPLAY:
                    PushNotifications.displayNotification(this, message.getData());
                    PushNotificationsPlugin.sendRemoteMessage(message);
                    break;
                case NOT_FROM_MESSAGING: // Notification is from outside Messaging SDK
                    PushNotificationsPlugin.sendRemoteMessage(message);
                    break;
              default:
                    break;
            }
        }
    }
}
