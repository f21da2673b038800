/*
 * Exposes three methods to the web layer, each forwarding its call's argument or the plugin
 * context to a single ZendeskSDK.
 */
package com.fennoto.plugins.zendesk;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name="ZendeskSDKPlugin")
public class ZendeskSDKPlugin extends Plugin {
    private ZendeskSDK implementation = new ZendeskSDK();

    @PluginMethod
    public void initialize(PluginCall call)  {
        String channelKey = call.getString("channelKey", "");
        implementation.initialize(this.getContext(), channelKey);
        // Resolves before the SDK reports its outcome; a missing channelKey becomes "".
        call.resolve();
    }

    @PluginMethod
    public void loginUser(PluginCall call) {
        String token = call.getString("token", "");
        // Not resolved here, because the login callbacks settle the call.
        implementation.loginUser(token, call);
    }

    @PluginMethod
    public void showMessaging(PluginCall call) {
        implementation.showMessaging(this.getContext());
        call.resolve();
    }
}
