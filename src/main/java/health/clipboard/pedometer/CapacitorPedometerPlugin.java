/*
 * Answers each call from the Capacitor JavaScript bridge at once through its PluginCall, doing no
 * sensor or permission work; checkPermissions overrides the base Plugin method, so it too is
 * settled by rejection.
 */
package health.clipboard.pedometer;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Pedometer plugin stub for Android.
 * Reports step counting as unavailable and rejects all other calls.
 */
@CapacitorPlugin(name = "CapacitorPedometer")
public class CapacitorPedometerPlugin extends Plugin {

    @PluginMethod
    public void isStepCountingAvailable(PluginCall call) {
        JSObject ret = new JSObject();
        // Resolving with false instead of rejecting lets callers branch on availability without
        // handling an error.
        ret.put("isAvailable", false);
        call.resolve(ret);
    }

    @PluginMethod
    @Override
    public void checkPermissions(PluginCall pluginCall) {
        pluginCall.reject("Pedometer API not implemented on this platform");
    }

    @PluginMethod
    public void readSteps(PluginCall pluginCall) {
        pluginCall.reject("Pedometer API not implemented on this platform");
    }

}
