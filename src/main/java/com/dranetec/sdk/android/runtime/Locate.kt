/*
 * Starts a location request by registering a callback under a new callback id, dispatching a
 * Locate action through executeActionWithTimeout, and returning a Cancellable. The cancel action
 * is built up front with its own external call id and the same callback id, but is only dispatched
 * when the Cancellable runs it.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId
import com.dranetec.sdk.android.types.ExternalCallId

import kotlin.coroutines.Continuation

suspend fun locate(
    callback: LocateCallback,
    handleAction: (Action) -> Result<Unit, AndroidError> = defaultLocateHandleAction(),
    createCallbackId: () -> CallbackId = defaultLocateCreateCallbackId(),
    createExternalCallId: () -> ExternalCallId = defaultLocateCreateExternalCallId(),
    locateContinuations:
    () -> Result<MutableMap<ExternalCallId, Continuation<Unit>>, AndroidError> =
        defaultLocateContinuations(),
    locateCallbacks: () -> Result<MutableMap<CallbackId, LocateCallback>, AndroidError> =
        ::getDefaultLocateCallbacks,
    cancelLocateContinuations: () ->
    Result<MutableMap<ExternalCallId, Continuation<Unit>>, AndroidError> =
        defaultLocateCancelContinuations(),
    cancellableExecutionEnv: CancellableExecutionEnv? = null
): DraneTec.Cancellable {
    val locateExternalCallId = createExternalCallId()
    val callbackId = createCallbackId()

    // If the callback map provider returns a Failure, map skips the put and the callback is not
    // registered, yet the Locate action is still sent.
    locateCallbacks().map { it.put(callbackId, callback) }

    val locateAction = Action.Locate(
        externalCallId = locateExternalCallId,
        callbackId = callbackId
    )

    executeActionWithTimeout<Unit>(
        externalCallContinuations = locateContinuations,
        externalCallId = locateExternalCallId,
        action = locateAction,
        handleAction = handleAction
    ) {}

    // Drawn from the same factory as the Locate id and used as the continuation key for the cancel
    // call.
    val cancelLocateExternalCallId = createExternalCallId()
    val cancelLocateAction = Action.CancelLocate(
        externalCallId = cancelLocateExternalCallId,
        callbackId = callbackId
    )

    // Deferred cancellation, run when the returned Cancellable is cancelled
    val cancelAction: suspend () -> Unit = {
        executeActionWithTimeout<Unit>(
            externalCallContinuations = cancelLocateContinuations,
            externalCallId = cancelLocateExternalCallId,
            action = cancelLocateAction,
            handleAction = handleAction
        ) {}
    }
    // Without an execution environment, the one-argument Cancellable constructor is used instead.
    return if (cancellableExecutionEnv != null)
        DraneTec.Cancellable(cancelAction, cancellableExecutionEnv)
    else
        DraneTec.Cancellable(cancelAction)
}
