/*
 * Drives the push service as Firebase would, by calling its token and message callbacks directly,
 * and checks where each push lands: Zendesk's token holder, Braze, the notification tray or the
 * web app's listeners. AppTest has started the app before this class's own setup builds the
 * service and registers the two listeners. Events the service sends to the web app are therefore
 * recorded in answers under the event names.
 */
package health.clipboard.worker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.braze.Braze;
import com.google.firebase.messaging.RemoteMessage;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import zendesk.messaging.android.push.PushNotifications;

public class PushTest extends AppTest {
    private PushNotificationHandler service;

    @Before
    public void startService() throws Exception {
        // create() runs only onCreate, so the service is neither bound nor started and the tests
        // call its Firebase callbacks on it directly.
        service = Robolectric.buildService(PushNotificationHandler.class).create().get();
        // listen uses the event name as the callbackId, so answerTo("registration") later finds
        // the last event sent under that name.
        listen("PushNotifications", "registration");
        listen("PushNotifications", "pushNotificationReceived");
    }

    private List<Notification> notifications() {
        // Robolectric's shadow NotificationManager keeps every posted notification, so an empty
        // list means nothing was posted.
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void newTokenGoesToZendeskBrazeAndTheWebApp() throws Exception {
        service.onNewToken("fcm-token");
        // pushNotificationToken is private with no getter; as a property of a Kotlin object it is
        // a static field, hence get(null) below.
        Field zendeskToken = PushNotifications.class.getDeclaredField("pushNotificationToken");
        zendeskToken.setAccessible(true);
        assertEquals("fcm-token", zendeskToken.get(null));
        assertEquals("fcm-token", Braze.getInstance(service).getRegisteredPushToken());
        assertEquals("fcm-token", answerTo("registration").getJSObject("data").getString("value"));
    }

    @Test
    public void zendeskMessageIsShownAndReachesTheWebApp() throws Exception {
        // Data carrying MESSAGE_KEY makes shouldBeDisplayed answer MESSAGING_SHOULD_DISPLAY, so
        // exactly one notification is expected, with the message as its text.
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(Map.of(PushNotifications.MESSAGE_KEY, "New reply")).build());
        assertEquals(1, notifications().size());
        assertEquals("New reply", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // The event wraps the push's own data map under "data", hence the two getJSObject steps.
        assertEquals("New reply", answerTo("pushNotificationReceived").getJSObject("data").getJSObject("data").getString(PushNotifications.MESSAGE_KEY));
    }

    @Test
    public void otherMessageOnlyReachesTheWebApp() throws Exception {
        // Without MESSAGE_KEY the push is NOT_FROM_MESSAGING: nothing is posted, yet its data
        // still reaches the web app.
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(Map.of("shift", "42")).build());
        assertTrue(notifications().isEmpty());
        assertEquals("42", answerTo("pushNotificationReceived").getJSObject("data").getJSObject("data").getString("shift"));
    }

    @Test
    public void brazeMessageIsBrazesAlone() throws Exception {
        // This data also carries MESSAGE_KEY, yet the test expects neither the web app event nor a
        // Zendesk notification, so the Braze keys must be checked first.
        service.onMessageReceived(new RemoteMessage.Builder("app").setData(Map.of("_ab", "true", "t", "Braze", "a", "Hi", PushNotifications.MESSAGE_KEY, "x")).build());
        assertNull(answerTo("pushNotificationReceived"));
        // Braze may post a notification of its own, so only the zendesk_messaging channel is ruled
        // out rather than requiring an empty tray.
        assertTrue(notifications().stream().noneMatch(n -> "zendesk_messaging".equals(n.getChannelId())));
    }
}
