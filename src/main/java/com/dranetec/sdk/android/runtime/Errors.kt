/*
 * Subscribes a callback to error sets and fetches the current error set, each by sending an Action
 * through executeActionWithTimeout and suspending on a continuation stored under a fresh external
 * call id. subscribeToErrors first stores the callback under a new callback id, then sends the
 * subscribe action, and returns a Cancellable whose cancel step sends a second action naming that
 * same callback id. Every collaborator (id generators, shared maps, action handler) is a parameter
 * with a default, so callers can pass their own.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId
import com.dranetec.sdk.android.types.ExternalCallId
import com.dranetec.sdk.android.types.HTSet
import com.dranetec.sdk.android.types.DraneTecError
import kotlin.coroutines.Continuation

suspend fun subscribeToErrors(
    callback: Function1<Set<DraneTec.Error>, Unit>,
    handleAction: Function1<Action, Result<Unit, AndroidError>> = ::defaultSubscribeToErrorsHandleAction,
    cancelSubscriptionToErrorsContinuations: () -> Result<MutableMap<ExternalCallId, Continuation<Unit>>, AndroidError> = ::defaultCancelSubscriptionToErrorsContinuations,
    cancellableExecutionEnv: Function1<Action, Result<Unit, AndroidError>>? = null,
    createCallbackId: () -> CallbackId = ::defaultCreateCallbackId,
    createExternalCallId: () -> ExternalCallId = ::defaultCreateExternalCallId,
    subscribeToErrorsContinuations: () -> Result<MutableMap<ExternalCallId, Continuation<Unit>>, AndroidError> = ::defaultSubscribeToErrorsContinuations,
    subscribeToErrorsCallbacks: () -> Result<MutableMap<CallbackId, Function1<Set<DraneTec.Error>, Unit>>, AndroidError> = ::getDefaultSubscribeToErrorsCallbacks
): DraneTec.Cancellable {
    val subscribeExternalCallId = createExternalCallId()
    val callbackId = createCallbackId()
    // The callback is stored before the subscribe action is sent, so its id is already in the map
    // when the action carrying that id is handled.
    subscribeToErrorsCallbacks().map { callbacks -> callbacks[callbackId] = callback }
    
    // Subscribe to errors
    val subscribeAction = Action.SubscribeToErrors(subscribeExternalCallId, callbackId)
    // The fallback is empty, so a subscribe that gets no reply in time returns normally and the
    // stored callback stays in the map.
    executeActionWithTimeout(
        externalCallContinuations = subscribeToErrorsContinuations,
        externalCallId = subscribeExternalCallId,
        action = subscribeAction,
        handleAction = handleAction,
        defaultBehavior = {}
    )
    
    // Create cancellation logic
    val cancelExternalCallId = createExternalCallId()
    // This id is made once, at subscribe time, so every run of cancelSubscription reuses the same
    // external call id and cancel action.
    val cancelAction = Action.CancelSubscriptionToErrors(cancelExternalCallId, callbackId)
    
    // Nothing is sent here; the cancel action is sent only when this lambda is invoked, and a
    // timeout there is also absorbed by the empty fallback.
    val cancelSubscription: suspend () -> Unit = {
        executeActionWithTimeout(
            externalCallContinuations = cancelSubscriptionToErrorsContinuations,
            externalCallId = cancelExternalCallId,
            action = cancelAction,
            handleAction = { handleAction(it) },
            defaultBehavior = {}
        )
    }
    
    // The Cancellable is built with the execution environment only when one was passed, and with
    // the one-argument form otherwise.
    return if (cancellableExecutionEnv != null) {
        DraneTec.Cancellable(cancelSubscription, cancellableExecutionEnv)
    } else {
        DraneTec.Cancellable(cancelSubscription)
    }
}

suspend fun getErrors(
    handleAction: Function1<Action, Result<Unit, AndroidError>> = ::defaultGetErrorsHandleAction,
    createExternalCallID: () -> ExternalCallId = ::defaultGetErrorsCreateExternalCallId,
    getErrorsContinuations: () -> Result<MutableMap<ExternalCallId, Continuation<HTSet<DraneTecError>>>, AndroidError> = ::defaultGetErrorsContinuations
): HTSet<DraneTecError> {
    val externalCallId = createExternalCallID()
    val action = Action.GetErrors(externalCallId)
    
    // If no reply resumes the continuation within the timeout, the result of
    // defaultGetErrorsBehavior is returned instead.
    return executeActionWithTimeout(
        externalCallContinuations = getErrorsContinuations,
        externalCallId = externalCallId,
        action = action,
        handleAction = handleAction,
        defaultBehavior = ::defaultGetErrorsBehavior
    )
}
