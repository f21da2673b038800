package health.clipboard.worker;

import android.content.Context;
import android.content.pm.PackageInfo;
import com.braze.Braze;
import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.MessageHandler;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginResult;
import io.branch.referral.Branch;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as Android does (the manifest's application, then MainActivity) and calls its plugins
 * through the bridge as the web app does; what the bridge sends back to the web app is kept in answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> app;
    protected Bridge bridge;
    /** each answer and event sent to the web app, as MessageHandler sends it: callbackId, success, data or error */
    protected final List<JSObject> answers = new ArrayList<>();
    private MessageHandler toWebApp;
    /**
     * Numbers the calls within one test so each gets its own callbackId: call-1, call-2 and so on.
     */
    private int callbacks;

    @Before
    public void startApp() {
        // Robolectric has no WebView package; Bridge.isMinimumWebViewInstalled() reads its versionName
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "124.0.6367.82";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        // no test reaches the network: Branch's, Radar's and Braze's servers are looked for on this machine
        Branch.setAPIUrl("https://localhost/");
        // Only the authority is replaced, so scheme and path stay as Braze built them while the
        // host becomes localhost.
        Braze.setEndpointProvider(uri -> uri.buildUpon().encodedAuthority("localhost").build());
        // commit, not apply, writes the host synchronously, so it is in place before the activity
        // starts on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", Context.MODE_PRIVATE).edit()
                .putString("host", "https://localhost").commit();
        // setup() runs create, start, postCreate, resume and visible, so the bridge exists when
        // the next line asks for it.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        bridge = app.get().getBridge();
        // Calls made through call and listen carry this handler, so their answers land in answers
        // instead of being evaluated as JavaScript in the WebView.
        toWebApp = new MessageHandler(bridge, bridge.getWebView(), null) {
            @Override
            public void sendResponseMessage(PluginCall call, PluginResult successResult, PluginResult errorResult) {
                try {
                    // A call counts as successful exactly when there is no error result, even if
                    // the success result is null too.
                    JSObject answer = new JSObject().put("callbackId", call.getCallbackId()).put("success", errorResult == null);
                    if (errorResult != null) answer.put("error", new JSObject(errorResult.toString()));
                    else if (successResult != null) answer.put("data", new JSObject(successResult.toString()));
                    answers.add(answer);
                } catch (JSONException e) {
                    // Plugin output that is not valid JSON fails the test instead of being
                    // dropped.
                    throw new AssertionError(e);
                }
            }
        };
    }

    @After
    public void stopApp() {
        app.close();
    }

    /** Capacitor.Plugins[plugin][method](options): the call's answer, or null while it has none */
    protected JSObject call(String plugin, String method, JSObject options) throws Exception {
        String callbackId = "call-" + ++callbacks;
        bridge.getPlugin(plugin).invoke(method, new PluginCall(toWebApp, plugin, callbackId, method, options));
        return answerTo(callbackId);
    }

    /** Capacitor.Plugins[plugin].addListener(event, ...): the events then come as answers to the event's name */
    protected void listen(String plugin, String event) throws Exception {
        // The event name doubles as the callbackId, so answerTo(event) finds the latest event of
        // that name.
        bridge.getPlugin(plugin).invoke("addListener", new PluginCall(toWebApp, plugin, event, "addListener", new JSObject().put("eventName", event)));
    }

    protected JSObject answerTo(String callbackId) {
        // Searches from the newest answer, so repeated events yield the latest one.
        for (int i = answers.size() - 1; i >= 0; i--) {
            if (callbackId.equals(answers.get(i).getString("callbackId"))) return answers.get(i);
        }
        return null;
    }
}
