package com.dranetec.sdk.android.types

// Among the Effect types are the ones for locating and for removing the callbacks that were
// registered for locate, error, availability and tracking events.
sealed class Effect : HTPrintable {

    /**
     * Delivers one locate outcome to the callback named by callbackId, on the given thread. The
     * result holds either a location or a set of errors, so a failed locate can report several
     * errors at once.
     */
    data class LocateValue(
        val callbackId: CallbackId,
        val androidShellLocateValueInternalCallId: AndroidShellLocateValueInternalCallId,
        val callbackExecutionThread: CallbackExecutionThread,
        val hTResultDraneTecLocationHTSetDraneTecError: HTResult<DraneTecLocation, HTSet<DraneTecError>>
    ) : Effect()

    /**
     * Each removal pairs the callback id with its own internal call id type, so one kind of
     * removal cannot be passed where another is expected.
     */
    data class RemoveLocateCallback(
        val callbackId: CallbackId,
        val androidShellRemoveLocateCallbackInternalCallId: AndroidShellRemoveLocateCallbackInternalCallId
    ) : Effect()

    data class RemoveSubscribeToErrorsCallback(
        val callbackId: CallbackId,
        val androidShellRemoveSubscribeToErrorsCallbackInternalCallId: AndroidShellRemoveSubscribeToErrorsCallbackInternalCallId
    ) : Effect()

    data class RemoveSubscribeToIsAvailableCallback(
        val callbackId: CallbackId,
        val androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId: AndroidShellRemoveSubscribeToIsAvailableCallbackInternalCallId
    ) : Effect()

    data class RemoveSubscribeToIsTrackingCallback(
        val callbackId: CallbackId,
        val androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId: AndroidShellRemoveSubscribeToIsTrackingCallbackInternalCallId
    ) : Effect()

}
