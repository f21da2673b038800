/*
 * Checks the StripeIdentity plugin against the IdentityVerificationSheet shown in this document,
 * whose present() always reports Canceled. Loading builds the sheet with the launcher icon as its
 * brand logo, create needs both ids, and present answers with the canceled result. Events reach
 * only listeners registered through listen, so each test registers the ones it reads.
 */
package health.clipboard.worker;

import static org.junit.Assert.*;

import com.getcapacitor.JSObject;
import com.getcapacitor.community.stripe.identity.StripeIdentity;
import com.getcapacitor.community.stripe.identity.StripeIdentityPlugin;
import java.lang.reflect.Field;
import org.junit.Test;

public class StripeIdentityTest extends AppTest {

    @Test
    public void loadMakesTheSheetWithTheLauncherIcon() throws Exception {
        // implementation is a private field; reading it from the bridge's plugin instance gives
        // the sheet built when the plugin loaded.
        Field implementation = StripeIdentityPlugin.class.getDeclaredField("implementation");
        implementation.setAccessible(true);
        StripeIdentity identity = (StripeIdentity) implementation.get(bridge.getPlugin("StripeIdentity").getInstance());
        // The launcher icon as an android.resource URI: package, resource type, then name.
        assertEquals("android.resource://health.clipboard.worker/mipmap/ic_launcher",
                identity.verificationSheet.getConfiguration().getBrandLogo().toString());
        assertTrue(call("StripeIdentity", "initialize", new JSObject()).getBool("success"));
    }

    @Test
    public void createLoadsTheSheetOnlyWithBothFields() throws Exception {
        listen("StripeIdentity", "identityVerificationSheetLoaded");
        listen("StripeIdentity", "identityVerificationSheetFailedToLoad");
        assertTrue(call("StripeIdentity", "create", new JSObject().put("verificationId", "vs_1").put("ephemeralKeySecret", "ek_1")).getBool("success"));
        assertNotNull(answerTo("identityVerificationSheetLoaded"));

        // Each round drops one of the two fields; both rounds must give the same rejection and the
        // same failed-to-load event.
        for (String missing : new String[] {"verificationId", "ephemeralKeySecret"}) {
            JSObject options = new JSObject().put("verificationId", "vs_1").put("ephemeralKeySecret", "ek_1");
            options.remove(missing);
            JSObject answer = call("StripeIdentity", "create", options);
            String error = "Invalid Params. This method require verificationId or ephemeralKeySecret.";
            assertEquals(missing, error, answer.getJSObject("error").getString("message"));
            assertEquals(error, answerTo("identityVerificationSheetFailedToLoad").getJSObject("data").getString("error"));
            // Clearing keeps the next round's answerTo from finding this round's event.
            answers.clear();
        }
    }

    @Test
    public void presentAnswersTheSavedCallWithTheFlowsResult() throws Exception {
        listen("StripeIdentity", "identityVerificationSheetCanceled");
        call("StripeIdentity", "create", new JSObject().put("verificationId", "vs_1").put("ephemeralKeySecret", "ek_1"));
        // present() in the sheet calls back Canceled at once, so the answer is recorded by the
        // time call returns.
        JSObject answer = call("StripeIdentity", "present", new JSObject());
        assertTrue(answer.getBool("success"));
        assertEquals("identityVerificationSheetCanceled", answer.getJSObject("data").getString("identityVerificationResult"));
        assertNotNull(answerTo("identityVerificationSheetCanceled"));
        // The plugin keeps the present call saved after answering it, so the bridge still finds it
        // by its callbackId.
        assertNotNull(bridge.getSavedCall(answer.getString("callbackId")));
    }
}
