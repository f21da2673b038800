package com.dranetec.sdk.android.types

// Nested effect types: metadata and name completions, power manager and pre-Rust SDK state requests,
// push token and system feature requests, location provider client wrappers, and locate completion.
sealed class Effect : HTPrintable {


    data class GetNameCompleted(
        val externalCallId: ExternalCallId,
        val hTString: HTString,
    ) : Effect()

    data class GetMetadataCompleted(
        val externalCallId: ExternalCallId,
        val hTMapHTStringHTJson: HTMap<HTString, HTJson>,
    ) : Effect()

    data class LocateCompleted(
        val externalCallId: ExternalCallId,
    ) : Effect()

    /**
     * Carries only the internal call id; the power manager status result is reported back under
     * that id.
     */
    data class GetPowerManagerStatus(val androidShellGetPowerManagerStatusInternalCallId: AndroidShellGetPowerManagerStatusInternalCallId) :
        Effect()

    data class GetSystemFeatures(val androidShellGetSystemFeaturesInternalCallId: AndroidShellGetSystemFeaturesInternalCallId) : Effect()
    /**
     * Unlike the other requests, this one also carries the plugin request, so the push token
     * result can reach both the internal call and the plugin caller.
     */
    data class GetPushToken(
        val androidShellGetPushTokenInternalCallId: AndroidShellGetPushTokenInternalCallId,
        val pluginRequestHTUnit: PluginRequest<HTUnit>,
    ) :
        Effect()

    data class GetPreRustSdkState(val androidShellGetPreRustSdkStateInternalCallId: AndroidShellGetPreRustSdkStateInternalCallId) :
        Effect()

    /**
     * Wraps a LocationProviderClientEffect so location provider requests travel through the same
     * Effect stream.
     */
    data class LocationProviderClient(val locationProviderClientEffect: LocationProviderClientEffect) : Effect()


}
