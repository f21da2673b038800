package health.clipboard.worker;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no WebView provider: ServiceWorkerController.getInstance() throws
 * UnsupportedOperationException from WebViewFactory.getProvider(). Capacitor's Bridge calls it when
 * android.resolveServiceWorkerRequests is true (the default).
 */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {
    /**
     * Static, so a test can reach the client the bridge set without holding the controller.
     */
    static ServiceWorkerClient lastClient;

    @Implementation
    protected static ServiceWorkerController getInstance() {
        return new ServiceWorkerController() {
            @Override
            public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
                // There are no settings without a WebView provider, so this returns null.
                return null;
            }

            @Override
            public void setServiceWorkerClient(ServiceWorkerClient client) {
                lastClient = client;
            }
        };
    }
}
