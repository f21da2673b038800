/*
 * Connects Stripe's identity verification sheet to Capacitor calls. load() builds the sheet with
 * the app launcher icon as its logo and routes the sheet's results to onVerificationResult.
 * present() stores the call's id and saves the call on the bridge before starting the flow. When
 * the result arrives, that id is passed to the helper so the saved call can be settled.
 */
package com.getcapacitor.community.stripe.identity;

import android.content.res.Resources;
import android.net.Uri;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.stripe.android.identity.IdentityVerificationSheet;

@CapacitorPlugin(name = "StripeIdentity")
public class StripeIdentityPlugin extends Plugin {
    private final StripeIdentity implementation;
    /**
     * Written by present() and read when the sheet reports a result, so a second present() before
     * then replaces the earlier id.
     */
    private String identityVerificationCallbackId;

    public StripeIdentityPlugin() {
        // Method references let the helper fetch the context and activity each time it needs them
        // instead of capturing them at construction.
        this.implementation = new StripeIdentity(this::getContext, this::getActivity,
                (eventName, data) -> notifyListeners(eventName, data), getLogTag());
    }

    @Override
    public void load() {
        Resources appResources = getActivity().getApplicationContext().getResources();
        int iconImageId = appResources.getIdentifier("ic_launcher", "mipmap", getActivity().getPackageName());
        Uri logoUri = new Uri.Builder().scheme("android.resource").authority(appResources.getResourcePackageName(iconImageId)).appendPath(appResources.getResourceTypeName(iconImageId)).appendPath(appResources.getResourceEntryName(iconImageId)).build();
        IdentityVerificationSheet.Configuration configuration = new IdentityVerificationSheet.Configuration(logoUri);
        this.implementation.verificationSheet = IdentityVerificationSheet.Companion.create(getActivity(), configuration,
                verificationFlowResult -> onVerificationResult(verificationFlowResult));
    }

    // Routes the finished verification flow to the call saved in present()
    private void onVerificationResult(IdentityVerificationSheet.VerificationFlowResult result) {
        // A result that is none of these three types matches no branch and leaves the saved call
        // unsettled.
        if (result instanceof IdentityVerificationSheet.VerificationFlowResult.Completed) {
            this.implementation.onVerificationCompleted(this.bridge, this.identityVerificationCallbackId);
        } else if (result instanceof IdentityVerificationSheet.VerificationFlowResult.Canceled) {
            this.implementation.onVerificationCancelled(this.bridge, this.identityVerificationCallbackId);
        } else if (result instanceof IdentityVerificationSheet.VerificationFlowResult.Failed) {
            this.implementation.onVerificationFailed(this.bridge, this.identityVerificationCallbackId);
        }
    }

    @PluginMethod
    public void initialize(PluginCall call) {
        this.implementation.initialize(call);
    }

    @PluginMethod
    public void create(PluginCall call) {
        this.implementation.create(call);
    }

    @PluginMethod
    public void present(PluginCall call) {
        this.identityVerificationCallbackId = call.getCallbackId();
        this.bridge.saveCall(call);
        this.implementation.present(call);
    }
}
