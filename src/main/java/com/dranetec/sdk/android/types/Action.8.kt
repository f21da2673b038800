package com.dranetec.sdk.android.types

/**
 * Sealed, so every exhaustive when over Action must list each subtype; adding one breaks such
 * matches until they handle it.
 */
sealed class Action : HTPrintable {

    /**
     * A single shared instance with no payload, so every boot action compares equal.
     */
    object OnBootCompleted : Action()

    data class OnServiceCallbackEvent(val serviceCallbackEvent: ServiceCallbackEvent) : Action()

    data class OnLifecycleEvent(val lifecycleEvent: LifecycleEvent) : Action()

    data class OnBatteryIntentReceived(val batteryIntent: BatteryIntent) : Action()

    data class LocationProviderClient(val locationProviderClientAction: LocationProviderClientAction) : Action()

    /**
     * Each setter pairs its value with an ExternalCallId.
     */
    data class SetMetadata(
        val externalCallId: ExternalCallId,
        val hTMapHTStringHTJson: HTMap<HTString, HTJson>,
    ) : Action()

    data class SetDynamicPublishableKey(
        val externalCallId: ExternalCallId,
        val hTString: HTString,
    ) : Action()

    data class SetIsAvailable(
        val externalCallId: ExternalCallId,
        val hTBoolean: HTBoolean,
    ) : Action()

    data class SetIsTracking(
        val externalCallId: ExternalCallId,
        val hTBoolean: HTBoolean,
    ) : Action()

    data class LocateValueCompleted(
        val androidShellLocateValueInternalCallId: AndroidShellLocateValueInternalCallId
    ) : Action()

    data class PluginRegistered(val hTPluginInfo: HTPluginInfo) : Action()
}
