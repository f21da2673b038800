package com.dranetec.sdk.android.types

/**
 * Closed set of side effects; a `when` over Effect with no else branch must list every subclass,
 * so adding one here breaks such matches until each is handled.
 */
sealed class Effect : HTPrintable {

    /**
     * Carries either a location or a location error to the subscriber registered under callbackId,
     * delivered on callbackExecutionThread.
     */
    data class SubscribeToLocationValue(
        val callbackId: CallbackId,
        val androidShellSubscribeToLocationValueInternalCallId: AndroidShellSubscribeToLocationValueInternalCallId,
        val callbackExecutionThread: CallbackExecutionThread,
        val hTResultDraneTecLocationDraneTecLocationError: HTResult<DraneTecLocation, DraneTecLocationError>
    ) : Effect()

    data class SubscribeToLocationCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    data class SubscribeToIsTrackingValue(
        val callbackId: CallbackId,
        val androidShellSubscribeToIsTrackingValueInternalCallId: AndroidShellSubscribeToIsTrackingValueInternalCallId,
        val callbackExecutionThread: CallbackExecutionThread,
        val hTBoolean: HTBoolean
    ) : Effect()

    data class SubscribeToLifecycleEvents(
        val androidShellSubscribeToLifecycleInternalCallId: AndroidShellSubscribeToLifecycleInternalCallId
    ) : Effect()

    /**
     * Holds only an internal call id and no callback or result.
     */
    data class UnsubscribeFromBatteryIntents(
        val androidShellUnsubscribeFromBatteryIntentsInternalCallId: AndroidShellUnsubscribeFromBatteryIntentsInternalCallId
    ) : Effect()
    data class UnsubscribeFromGPSProviderAvailability(
        val androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId: AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId
    ) : Effect()
}
