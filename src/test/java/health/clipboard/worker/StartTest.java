/*
 * Starts the app through AppTest and checks it end to end: the URL the bridge loads, its four
 * plugins, Branch and Radar, and the page the bridge's local server serves. It also sends a raw
 * bridge message and waits for the answer to be evaluated as JavaScript in the WebView. It reruns
 * the application's onCreate with the user locked and then unlocked to see when Branch starts.
 * Results are printed as well as asserted, so a run shows what the app shows.
 */
package health.clipboard.worker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.UserManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import com.getcapacitor.JSObject;
import com.getcapacitor.MessageHandler;
import io.branch.referral.Branch;
import io.radar.sdk.Radar;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: the README's start command runs this class and prints what the app shows. */
public class StartTest extends AppTest {

    @Test
    public void appStartsAndTheBridgeLoadsTheWebAppWithItsPlugins() throws Exception {
        // The URL the bridge handed to the WebView after MainActivity was set up.
        String url = shadowOf(bridge.getWebView()).getLastLoadedUrl();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("web app loaded: " + url);
        for (String plugin : new String[] {"CapacitorPedometer", "ZendeskSDKPlugin", "StripeIdentity", "PushNotifications"}) {
            System.out.println("plugin " + plugin + ": " + (bridge.getPlugin(plugin) != null ? "registered" : "missing"));
            assertNotNull(plugin, bridge.getPlugin(plugin));
        }
        System.out.println("Branch started: " + (Branch.getInstance() != null));
        System.out.println("Radar initialized: " + Radar.isInitialized());
        // Asserted after the prints so the report still appears when this check fails.
        assertEquals("https://localhost", url);
        // what the WebView gets for that URL from the bridge's local server: the web app's page, with the bridge's script
        WebResourceResponse page = bridge.getLocalServer().shouldInterceptRequest(new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url + "/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        String html = new String(page.getData().readAllBytes(), StandardCharsets.UTF_8);
        // The + 8 is the length of "</title>", so the printed slice includes the closing tag.
        System.out.println("page served for it: " + html.substring(html.indexOf("<title>"), html.indexOf("</title>") + 8));
        // The page is the assertion message, so a failure shows what was served.
        assertTrue(html, html.contains("<h1>Worker</h1>") && html.contains("Capacitor"));
        assertNotNull(Branch.getInstance());
        assertTrue(Radar.isInitialized());
    }

    @Test
    public void branchStartsOnlyOnceTheUserHasUnlocked() throws Exception {
        CustomApplicationClass application = (CustomApplicationClass) RuntimeEnvironment.getApplication();
        // shutDown is private and static; invoking it clears the Branch singleton left by the
        // app's start, so getInstance returns null until Branch starts again.
        Method shutDown = Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        UserManager users = application.getSystemService(UserManager.class);
        shadowOf(users).setUserUnlocked(false);
        // Calling onCreate on the same application object reruns its start-up; while the user is
        // locked, Branch is expected to stay unstarted.
        application.onCreate();
        assertNull(Branch.getInstance());
        shadowOf(users).setUserUnlocked(true);
        application.onCreate();
        assertNotNull(Branch.getInstance());
    }

    @Test
    public void pedometerAnswersTheWebAppThroughTheBridge() throws Exception {
        // what native-bridge.js posts for Capacitor.Plugins.CapacitorPedometer.isStepCountingAvailable()
        Field f = bridge.getClass().getDeclaredField("msgHandler");
        f.setAccessible(true);
        ((MessageHandler) f.get(bridge)).postMessage("{\"type\":\"message\",\"callbackId\":\"42\",\"pluginId\":\"CapacitorPedometer\",\"methodName\":\"isStepCountingAvailable\",\"options\":{}}");
        String js = null;
        // The answer arrives asynchronously: up to 250 polls of 20 ms (about 5 s), idling the main
        // looper each time so queued JavaScript gets evaluated.
        for (int i = 0; i < 250 && js == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            js = shadowOf(bridge.getWebView()).getLastEvaluatedJavascript();
        }
        assertNotNull("answer evaluated in the WebView", js);
        // The evaluated JSON must carry the same callbackId 42, a success flag and isAvailable
        // false.
        assertTrue(js, js.contains("\"callbackId\":\"42\"") && js.contains("\"success\":true") && js.contains("\"isAvailable\":false"));

        String message = "Pedometer API not implemented on this platform";
        for (String method : new String[] {"checkPermissions", "readSteps"}) {
            // call() returns the answer recorded while invoke ran, so these rejections are
            // expected before invoke returns.
            JSObject answer = call("CapacitorPedometer", method, new JSObject());
            assertFalse(method, answer.getBool("success"));
            assertEquals(method, message, answer.getJSObject("error").getString("message"));
        }
    }
}
