package com.dranetec.sdk.android.types

/**
 * Closed set of effects: a `when` over an Effect must handle every subclass below, so adding one
 * breaks non-exhaustive matches at compile time.
 */
sealed class Effect : HTPrintable {

    data class RemoveSubscribeToLocationCallback(
        val callbackId: CallbackId,
        val androidShellRemoveSubscribeToLocationCallbackInternalCallId: AndroidShellRemoveSubscribeToLocationCallbackInternalCallId
    ) : Effect()

    /**
     * The `*Completed` effects carry only the ExternalCallId, so the call they finish is matched
     * by that id alone, with no result value.
     */
    data class SetDynamicPublishableKeyCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    data class SetIsAvailableCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    data class SetIsTrackingCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    data class SetMetadataCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    data class SetNameCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    data class SubscribeToBatteryIntents(
        val androidShellSubscribeToBatteryIntentsInternalCallId: AndroidShellSubscribeToBatteryIntentsInternalCallId
    ) : Effect()

    data class SubscribeToErrorsCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()
}
