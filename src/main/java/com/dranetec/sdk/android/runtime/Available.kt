/*
 * Gets, sets and subscribes to an availability flag. Each call sends an Action through
 * handleAction and hands it to executeActionWithTimeout with a continuation map, which supplies a
 * default behaviour if no reply comes in time. The id generators, continuation maps and callback
 * maps are all parameters with defaults, so callers can replace them.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId
import com.dranetec.sdk.android.types.ExternalCallId
import com.dranetec.sdk.android.types.toHtBoolean
import kotlin.coroutines.Continuation

internal suspend fun getIsAvailable(
    handleAction: (Action) -> Result<Unit, AndroidError> = handleActionDefault,
    createExternalCallId: () -> ExternalCallId = createExternalCallIdDefault,
    getIsAvailableContinuations: () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> = getIsAvailableContinuationsDefault,
): Result<Boolean, AndroidError> {
    // A fresh id per call is used both inside the action and as the key into the continuation map,
    // so a reply can be tied to this call.
    val methodCallId = createExternalCallId()
    return executeActionWithTimeout(
        getIsAvailableContinuations,
        methodCallId,
        Action.GetIsAvailable(methodCallId),
        handleAction,
        defaultBehavior = getIsAvailableOnTimeout,
    )
}

internal suspend fun setIsAvailable(
    isAvailable: Boolean,
    handleAction: (Action) -> Result<Unit, AndroidError> = handleActionDefault,
    createExternalCallId: () -> ExternalCallId = createExternalCallIdDefault,
    setIsAvailableContinuations: () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> = setIsAvailableContinuationsDefault,
) {
    val methodCallId = createExternalCallId()
    // The result is discarded, so setIsAvailable returns normally whether the action succeeded,
    // failed or timed out.
    executeActionWithTimeout(
        setIsAvailableContinuations,
        methodCallId,
        Action.SetIsAvailable(methodCallId, isAvailable.toHtBoolean()),
        handleAction,
        defaultBehavior = setIsAvailableOnTimeout,
    )
}

internal suspend fun subscribeToIsAvailable(
    callback: (Boolean) -> Unit,
    handleAction: (Action) -> Result<Unit, AndroidError> = handleActionDefault,
    createCallbackId: () -> CallbackId = createCallbackIdDefault,
    createExternalCallId: () -> ExternalCallId = createExternalCallIdDefault,
    subscribeToIsAvailableContinuations: () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> = continuationsDefault,
    subscribeToIsAvailableCallbacks: () -> Result<MutableMap<CallbackId, (Boolean) -> Unit>, AndroidError> = callbacksDefault,
    cancelSubscriptionToIsAvailableContinuations: () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> = cancelContinuationsDefault,
    cancellableExecutionEnv: ((Action) -> Result<Unit, AndroidError>)? = null
): DraneTec.Cancellable {
    val methodCallId = createExternalCallId()
    val callbackId = createCallbackId()

    // The callback is stored under callbackId before the subscribe action is sent. This means the
    // map already holds it when values for that id start arriving.
    subscribeToIsAvailableCallbacks()
        .map { it[callbackId] = callback }
    executeActionWithTimeout(
        subscribeToIsAvailableContinuations,
        methodCallId,
        Action.SubscribeToIsAvailable(methodCallId, callbackId),
        handleAction,
        defaultBehavior = subscribeToIsAvailableOnTimeout,
    )

    // The cancellation id is created now, but the action below only runs when the returned
    // Cancellable runs it. Nothing is sent to cancel until then.
    val cancellationId = createExternalCallId()
    val action: suspend () -> Unit = {
        executeActionWithTimeout(
            cancelSubscriptionToIsAvailableContinuations,
            cancellationId,
            Action.CancelSubscriptionToIsAvailable(cancellationId, callbackId),
            handleAction,
            defaultBehavior = cancelSubscriptionOnTimeout,
        )
    }

    // If an execution environment is given, the Cancellable uses it to run the cancel action.
    // Otherwise the single-argument constructor is used.
    return cancellableExecutionEnv?.let {
        DraneTec.Cancellable(action, it)
    } ?: run {
        DraneTec.Cancellable(action)
    }
}
