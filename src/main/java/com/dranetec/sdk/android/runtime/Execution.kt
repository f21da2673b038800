/*
 * Turns an Action into a suspending call: the caller's continuation is stored in a shared map
 * under its external call id, the action goes to handleAction, and the call returns only when that
 * stored continuation is resumed. executeActionWithTimeout bounds that wait and, on timeout,
 * removes the stored continuation and returns a fallback value.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

private suspend fun <T> executeAction(
    externalCallContinuations: () -> Result<MutableMap<ExternalCallId, Continuation<T>>, AndroidError>,
    externalCallId: ExternalCallId,
    action: Action,
    handleAction: Function1<Action, Result<Unit, AndroidError>>
): T = suspendCancellableCoroutine { continuation ->
    externalCallContinuations().map {
        // The continuation is stored before handleAction runs, so a reply that arrives while the
        // action is being handled can already find it by id.
        it[externalCallId] = continuation
    }.map {
        // The Result of this chain is discarded; the suspension ends only when the stored
        // continuation is resumed, or when the timeout cancels it.
        handleAction(action)
    }
}

suspend fun <T> executeActionWithTimeout(
    externalCallContinuations: () -> Result<MutableMap<ExternalCallId, Continuation<T>>, AndroidError>,
    externalCallId: ExternalCallId,
    action: Action,
    handleAction: Function1<Action, Result<Unit, AndroidError>>,
    timeoutMillis: Long = 1000L,
    defaultBehavior: () -> T
): T {
    return try {
        // With the default of 1000 ms, a reply that comes after one second is not awaited and the
        // fallback value is returned instead.
        withTimeout(timeoutMillis) {
            executeAction(
                externalCallContinuations,
                externalCallId,
                action,
                handleAction
            )
        }
    } catch (e: TimeoutCancellationException) {
        // The reply is no longer awaited, so its continuation leaves the shared map.
        externalCallContinuations().map { it.remove(externalCallId) }
        defaultBehavior()
    }
}
