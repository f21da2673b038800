/*
 * Passes plugin requests to the Zendesk messaging SDK. initialize registers the SDK under a
 * channel key with a messaging factory. showMessaging and loginUser then work on
 * Zendesk.getInstance(), which is the instance that initialize sets up, so they rely on it having
 * been called first.
 */
package com.fennoto.plugins.zendesk;

import android.content.Context;
import android.util.Log;

import com.getcapacitor.PluginCall;

import zendesk.android.FailureCallback;
import zendesk.android.SuccessCallback;
import zendesk.android.Zendesk;
import zendesk.android.ZendeskUser;
import zendesk.messaging.android.DefaultMessagingFactory;

/**
 * Thin wrapper over the Zendesk SDK. Every outcome goes to the log; only the login's outcome is
 * returned to the caller.
 */
public class ZendeskSDK {
    /**
     * Returns at once, because the SDK reports its outcome later through the two callbacks; those
     * callbacks only log, so the caller never learns of a failed initialization.
     */
    public void initialize(Context context, String channelKey) {
        Log.i("Zendesk Init", "Initialization successful");
        // The DefaultMessagingFactory gives the instance the messaging component that
        // showMessaging later reaches through getMessaging().
        Zendesk.initialize(context, channelKey, new SuccessCallback<Zendesk>() {
            @Override
            public void onSuccess(Zendesk zendesk) {
                Log.i("IntegrationApplication", "Initialization successful");
            }
        }, new FailureCallback<Throwable>() {
            @Override
            public void onFailure(Throwable cause) {
                Log.e("IntegrationApplication", "Messaging failed to initialize", cause);
            }
        }, new DefaultMessagingFactory());
    }

    public void showMessaging(Context context) {
        Zendesk.getInstance().getMessaging().showMessaging(context);
    }

    /**
     * The call stays pending until one of the two callbacks settles it; nothing else resolves it.
     */
    public void loginUser(String token, PluginCall call) {
        // Success or failure of the login is logged, and resolves or rejects the call.
        Zendesk.getInstance().loginUser(token, new SuccessCallback<ZendeskUser>() {
            @Override
            public void onSuccess(ZendeskUser zendeskUser) {
                Log.i("Zendesk Login", "Login successful");
                call.resolve();
            }
        }, new FailureCallback<Throwable>() {
            @Override
            public void onFailure(Throwable cause) {
                Log.e("Zendesk Login", "Messaging failed to login", cause);
                call.reject("Messaging failed to login");
            }
        });
    }
}
