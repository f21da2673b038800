/*
 * Holds one process-wide ConcurrentHashMap of callbacks per subscription kind, keyed by
 * CallbackId. invokeCallback runs a stored callback on the dispatcher chosen for a
 * CallbackExecutionThread.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackExecutionThread
import com.dranetec.sdk.android.types.CallbackId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher

private val defaultSubscribeToLocationCallbacksMap = ConcurrentHashMap<CallbackId, (Result<DraneTec.Location, DraneTec.LocationError>) -> Unit>()
/**
 * Each read wraps the same map in a new Success and never returns a failure. All readers therefore
 * share and mutate one map.
 */
internal val defaultSubscribeToLocationCallbacks: Result<MutableMap<CallbackId, (Result<DraneTec.Location, DraneTec.LocationError>) -> Unit>, AndroidError>
    get() = Result.Success(
        defaultSubscribeToLocationCallbacksMap
    )

private val defaultSubscribeToIsAvailableCallbacksMap = ConcurrentHashMap<CallbackId, (Boolean) -> Unit>()
internal val defaultSubscribeToIsAvailableCallbacks: Result<MutableMap<CallbackId, (Boolean) -> Unit>, AndroidError>
    get() = Result.Success(
        defaultSubscribeToIsAvailableCallbacksMap,
    )

private val defaultSubscribeToIsTrackingCallbacksMap = ConcurrentHashMap<CallbackId, (Boolean) -> Unit>()
internal val defaultSubscribeToIsTrackingCallbacks: Result<MutableMap<CallbackId, (Boolean) -> Unit>, AndroidError>
    get() = Result.Success(
        defaultSubscribeToIsTrackingCallbacksMap
    )

private val defaultLocateCallbacksMap = ConcurrentHashMap<CallbackId, (Result<DraneTec.Location, Set<DraneTec.Error>>) -> Unit>()
internal val defaultLocateCallbacks: Result<MutableMap<CallbackId, (Result<DraneTec.Location, Set<DraneTec.Error>>) -> Unit>, AndroidError>
    get() = Result.Success(
        defaultLocateCallbacksMap
    )

private val defaultSubscribeToErrorsCallbacksMap = ConcurrentHashMap<CallbackId, (Set<DraneTec.Error>) -> Unit>()
internal val defaultSubscribeToErrorsCallbacks: Result<MutableMap<CallbackId, (Set<DraneTec.Error>) -> Unit>, AndroidError>
    get() = Result.Success(
        defaultSubscribeToErrorsCallbacksMap
    )

/**
 * Picks the dispatcher for thread from the supplied map. The callback lookup and its invocation
 * then happen later on that dispatcher. The returned Result reflects only the dispatcher lookup; a
 * missing callbackId inside the dispatched block is not reported back.
 */
internal fun invokeCallback(
    callbackId: CallbackId,
    value: Any?,
    thread: CallbackExecutionThread,
    callbacks: () -> Result<Map<CallbackId, (Any?) -> Unit>, AndroidError>,
    callbackExecutionCoroutineDispatchers: () -> Result<Map<CallbackExecutionThread, CoroutineDispatcher>, AndroidError>,
    onCompleteAction: () -> Unit
): Result<Unit, AndroidError> {
    return callbackExecutionCoroutineDispatchers()
        .get(thread)
        .map {
            // The dispatcher serves as its own CoroutineContext argument, and the block runs
            // asynchronously rather than before dispatch returns.
            it.dispatch(
                it
            ) {
                callbacks()
                    .get(callbackId)
                    .map { fn ->
                        fn.invoke(value)
                        // Runs only after a callback was found and returned without throwing. A
                        // missing callback or an exception from fn skips it.
                        onCompleteAction()
                    }
            }
        }
}
