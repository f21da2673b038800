/*
 * Calls ZendeskSDKPlugin through AppTest and checks it against the Zendesk classes shown in this
 * document, which accept any non-blank channel key or JWT. Because initialize resolves whether or
 * not setup worked, outcomes are read from the messages the plugin logs under its tags, through
 * ShadowLog.
 */
package health.clipboard.worker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.getcapacitor.JSObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import zendesk.android.Zendesk;
import zendesk.messaging.android.ConversationActivity;

public class ZendeskTest extends AppTest {

    private boolean logged(String tag, String message) {
        // Exact match on the message text among the logs kept for that tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void initializeWithAChannelKeySetsTheSdkUp() throws Exception {
        assertTrue(call("ZendeskSDKPlugin", "initialize", new JSObject().put("channelKey", "channel-key")).getBool("success"));
        assertTrue(logged("IntegrationApplication", "Initialization successful"));
        // getInstance throws IllegalStateException until initialize succeeds, so a non-null result
        // proves an instance was stored.
        assertNotNull(Zendesk.getInstance());
    }

    @Test
    public void initializeWithoutAChannelKeyFailsButStillResolves() throws Exception {
        // Both an absent key and "" must fail, since Zendesk.initialize rejects blank keys;
        // ShadowLog.clear stops the earlier round's logs from satisfying the check.
        for (JSObject options : new JSObject[] {new JSObject(), new JSObject().put("channelKey", "")}) {
            ShadowLog.clear();
            assertTrue(call("ZendeskSDKPlugin", "initialize", options).getBool("success"));
            assertTrue(logged("IntegrationApplication", "Messaging failed to initialize"));
            assertFalse(logged("IntegrationApplication", "Initialization successful"));
        }
    }

    @Test
    public void loginUserLogsInWithATokenAndFailsWithout() throws Exception {
        // Set up first: Zendesk.getInstance throws until a channel key has initialized the SDK.
        call("ZendeskSDKPlugin", "initialize", new JSObject().put("channelKey", "channel-key"));
        assertTrue(call("ZendeskSDKPlugin", "loginUser", new JSObject().put("token", "user.jwt")).getBool("success"));
        assertTrue(logged("Zendesk Login", "Login successful"));
        // Without a token the call is rejected, and the failure is logged under the login tag.
        assertFalse(call("ZendeskSDKPlugin", "loginUser", new JSObject()).getBool("success"));
        assertTrue(logged("Zendesk Login", "Messaging failed to login"));
    }

    @Test
    public void showMessagingOpensTheConversationScreen() throws Exception {
        call("ZendeskSDKPlugin", "initialize", new JSObject().put("channelKey", "channel-key"));
        assertTrue(call("ZendeskSDKPlugin", "showMessaging", new JSObject()).getBool("success"));
        // Robolectric records started intents rather than launching them; the one recorded on
        // MainActivity should name ConversationActivity.
        Intent started = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
    }
}
