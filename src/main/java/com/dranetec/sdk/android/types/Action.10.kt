package com.dranetec.sdk.android.types

// Nested action types that subscribe to is-tracking and location updates, and those
// that report the completion of shell-side subscribe and remove-callback calls.
// Members used from the other parts:
//   sealed class Action : HTPrintable  (primary constructor, used by each nested type)
//   ExternalCallId, CallbackId (value classes over UUID)
//   AndroidShellSubscribeToIsTrackingValueInternalCallId,
//   AndroidShellSubscribeToLocationValueInternalCallId,
//   AndroidShellSubscribeToLifecycleInternalCallId,
//   AndroidShellRemoveLocateCallbackInternalCallId,
//   AndroidShellRemoveSubscribeToErrorsCallbackInternalCallId (value classes over ByteArray)
sealed class Action : HTPrintable {

    /**
     * Both ids wrap UUIDs, so two actions with the same pair of ids are equal and hash alike.
     */
    data class SubscribeToIsTracking(
        val externalCallId: ExternalCallId,
        val callbackId: CallbackId,
    ) : Action()

    /**
     * Its only field is a value class over ByteArray, and array equality is by reference, so two
     * of these actions are equal only when they hold the same array object, not merely the same
     * bytes.
     */
    data class SubscribeToIsTrackingValueCompleted(
        val androidShellSubscribeToIsTrackingValueInternalCallId: AndroidShellSubscribeToIsTrackingValueInternalCallId,
    ) : Action()

    data class SubscribeToLocation(
        val externalCallId: ExternalCallId,
        val callbackId: CallbackId,
    ) : Action()

    data class SubscribeToLocationValueCompleted(
        val androidShellSubscribeToLocationValueInternalCallId: AndroidShellSubscribeToLocationValueInternalCallId,
    ) : Action()

    /**
     * Equality here also follows array identity.
     */
    data class SubscribeToLifecycleEventsCompleted(
        val androidShellSubscribeToLifecycleInternalCallId: AndroidShellSubscribeToLifecycleInternalCallId,
    ) : Action()

    data class RemoveLocateCallbackCompleted(
        val androidShellRemoveLocateCallbackInternalCallId: AndroidShellRemoveLocateCallbackInternalCallId,
    ) : Action()

    data class RemoveSubscribeToErrorsCallbackCompleted(
        val androidShellRemoveSubscribeToErrorsCallbackInternalCallId: AndroidShellRemoveSubscribeToErrorsCallbackInternalCallId,
    ) : Action()

}
