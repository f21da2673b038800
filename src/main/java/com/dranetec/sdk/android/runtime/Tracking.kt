/*
 * Exposes suspend calls that read, set and subscribe to a Boolean tracking flag by turning each
 * request into an Action and passing it to executeActionWithTimeout. Each call first creates an
 * ExternalCallId, puts it inside the Action, and also passes it to executeActionWithTimeout
 * together with a supplier of that call kind's continuation map. Every collaborator is a parameter
 * with a default, so the action handler, the id factories and the maps can each be replaced.
 * Subscribing also stores the callback under a new CallbackId and returns a Cancellable that sends
 * the matching cancel action later.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId
import com.dranetec.sdk.android.types.ExternalCallId
import com.dranetec.sdk.android.types.HTBoolean
import kotlin.coroutines.Continuation

public suspend fun getIsTracking(
    handleAction: (action: Action) -> Result<Unit, AndroidError> = getIsTrackingHandleActionDefault,
    createExternalCallId: () -> ExternalCallId = getIsTrackingCreateExternalCallIdDefault,
    getIsTrackingContinuations: () -> Result<Map<ExternalCallId, Continuation<Boolean>>, AndroidError> = getIsTrackingContinuationsDefault
): Boolean {
    // The id is created once, so the id inside the Action and the id passed next to it are always
    // the same value.
    val externalCallId: ExternalCallId = createExternalCallId()
    return executeActionWithTimeout(
        externalCallContinuations = getIsTrackingContinuations,
        externalCallId = externalCallId,
        action = Action.GetIsTracking(externalCallId = externalCallId),
        handleAction = handleAction,
        defaultBehavior = getIsTrackingOnTimeout
    )
}

public suspend fun setIsTracking(
    isTracking: Boolean,
    handleAction: (action: Action) -> Result<Unit, AndroidError> = setIsTrackingHandleActionDefault,
    createExternalCallId: () -> ExternalCallId = setIsTrackingCreateExternalCallIdDefault,
    setIsTrackingContinuations: () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> = setIsTrackingContinuationsDefault
) {
    val externalCallId: ExternalCallId = createExternalCallId()
    // The value returned by executeActionWithTimeout is dropped, and this function returns Unit.
    executeActionWithTimeout(
        externalCallContinuations = setIsTrackingContinuations,
        externalCallId = externalCallId,
        action = Action.SetIsTracking(externalCallId = externalCallId, isTracking = HTBoolean(isTracking)),
        handleAction = handleAction,
        defaultBehavior = setIsTrackingOnTimeout
    )
}

public suspend fun subscribeToIsTracking(
    callback: (Boolean) -> Unit,
    handleAction: (action: Action) -> Result<Unit, AndroidError> = subscribeToIsTrackingHandleActionDefault,
    createCallbackId: () -> CallbackId = subscribeToIsTrackingCreateCallbackIdDefault,
    createExternalCallId: () -> ExternalCallId = subscribeToIsTrackingCreateExternalCallIdDefault,
    subscribeToIsTrackingContinuations: () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> = subscribeToIsTrackingContinuationsDefault,
    subscribeToIsTrackingCallbacks: () -> Result<MutableMap<CallbackId, (Boolean) -> Unit>, AndroidError> = subscribeToIsTrackingCallbacksDefault,
    cancelSubscriptionToIsTrackingContinuations: () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> = cancelSubscriptionToIsTrackingContinuationsDefault,
    cancellableExecutionEnv: ((() -> Unit) -> Unit)? = null
): DraneTec.Cancellable {
    val externalCallId: ExternalCallId = createExternalCallId()
    val callbackId: CallbackId = createCallbackId()
    // The callback is registered before the subscribe action is sent, and it is stored only
    // through the success value of the supplier's Result.
    subscribeToIsTrackingCallbacks().map {
        it[callbackId] = callback
    }
    executeActionWithTimeout(
        externalCallContinuations = subscribeToIsTrackingContinuations,
        externalCallId = externalCallId,
        action = Action.SubscribeToIsTracking(externalCallId = externalCallId, callbackId = callbackId),
        handleAction = handleAction,
        defaultBehavior = subscribeToIsTrackingOnTimeout
    )
    // A second id, separate from the subscribe id, is made now, so every call of cancelAction
    // reuses this one id and action.
    val cancelExternalCallId: ExternalCallId = createExternalCallId()
    val cancelSubscriptionToIsTrackingAction =
        Action.CancelSubscriptionToIsTracking(externalCallId = cancelExternalCallId, callbackId = callbackId)
    // Building this suspend lambda sends nothing; the cancel action goes out only when the
    // Cancellable runs it.
    val cancelAction: suspend () -> Unit = {
        executeActionWithTimeout(
            externalCallContinuations = cancelSubscriptionToIsTrackingContinuations,
            externalCallId = cancelExternalCallId,
            action = cancelSubscriptionToIsTrackingAction,
            handleAction = handleAction,
            defaultBehavior = subscribeToIsTrackingCancelOnTimeout
        )
    }
    // With no execution environment given, the one-argument Cancellable constructor is used.
    return if (cancellableExecutionEnv != null) {
        DraneTec.Cancellable(cancelAction, cancellableExecutionEnv)
    } else {
        DraneTec.Cancellable(cancelAction)
    }
}
