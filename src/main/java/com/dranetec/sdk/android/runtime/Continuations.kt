/*
 * Keeps, for each SDK operation, a thread-safe table of suspended coroutines keyed by
 * ExternalCallId, so that a coroutine waiting on outside work can later be resumed with that
 * work's answer. Each table is a file-private ConcurrentHashMap reachable only through its getter,
 * which always returns Result.Success and exposes the table through the read-only Map type, so
 * nothing in this file adds entries. invokeExternalCallContinuation takes one of these getters
 * rather than a map, looks up the id through flatMap and get, and then resumes the found
 * continuation inside map, using kotlin.Result.success written in full because the imported SDK
 * Result shadows the standard one. Its type parameter T ties the getter's continuation type to the
 * value, so passing getDefaultGetNameContinuations with "abc" compiles but passing it with true
 * does not; entries are not removed after resuming, and a Kotlin continuation accepts only one
 * resume.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Json
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import com.dranetec.sdk.android.types.HTSet
import com.dranetec.sdk.android.types.DraneTecError
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation

/**
 * These continuations resume with the SDK's Result of Location or LocationError, so a failed
 * geotag reaches the waiting coroutine as an ordinary value inside a successful resume rather than
 * as a thrown exception; as a ConcurrentHashMap, the table rejects null keys and values.
 */
private val defaultAddGeotagContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>>()
/**
 * Never fails in the code shown; the Result wrapper exists so this function matches the getter
 * parameter type of invokeExternalCallContinuation and can be passed there directly by reference.
 */
fun getDefaultAddGeotagContinuations(): Result<Map<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>>, AndroidError> =
    Result.Success(defaultAddGeotagContinuations)

/**
 * Follows the same pattern as the geotag table, but its success value is LocationWithDeviation, so
 * a value resumed here must be a Result of that type.
 */
private val defaultAddGeotagWithExpectedLocationContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Result<DraneTec.LocationWithDeviation, DraneTec.LocationError>>>()
fun getDefaultAddGeotagWithExpectedLocationContinuations(): Result<Map<ExternalCallId, Continuation<Result<DraneTec.LocationWithDeviation, DraneTec.LocationError>>>, AndroidError> =
    Result.Success(
        defaultAddGeotagWithExpectedLocationContinuations
    )

/**
 * Unit continuations carry no data, and resuming one only lets the waiting coroutine go on;
 * fifteen tables in this file share this type, so the compiler cannot stop the wrong Unit getter
 * from being passed with an id, and the id must be resumed through the table that holds it.
 */
private val defaultCancelLocateContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultCancelLocateContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultCancelLocateContinuations)

private val defaultCancelSubscriptionToErrorsContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultCancelSubscriptionToErrorsContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultCancelSubscriptionToErrorsContinuations)

private val defaultCancelSubscriptionToIsAvailableContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultCancelSubscriptionToIsAvailableContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultCancelSubscriptionToIsAvailableContinuations)

private val defaultCancelSubscriptionToIsTrackingContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultCancelSubscriptionToIsTrackingContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultCancelSubscriptionToIsTrackingContinuations)

private val defaultCancelSubscriptionToLocationContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultCancelSubscriptionToLocationContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultCancelSubscriptionToLocationContinuations)

/**
 * The device-ID, dynamic publishable key and name tables all hold Continuation<String>, so type
 * checking alone cannot tell their getters apart when resuming.
 */
private val defaultGetDeviceIDContinuations = ConcurrentHashMap<ExternalCallId, Continuation<String>>()
fun getDefaultGetDeviceIDContinuations(): Result<Map<ExternalCallId, Continuation<String>>, AndroidError> =
    Result.Success(defaultGetDeviceIDContinuations)

private val defaultGetDynamicPublishableKeyContinuations = ConcurrentHashMap<ExternalCallId, Continuation<String>>()
fun getDefaultGetDynamicPublishableKeyContinuations(): Result<Map<ExternalCallId, Continuation<String>>, AndroidError> =
    Result.Success(
        defaultGetDynamicPublishableKeyContinuations
    )

/**
 * The resume value is an HTSet of DraneTecError, delivered as a whole set in one resume.
 */
private val defaultGetErrorsContinuations = ConcurrentHashMap<ExternalCallId, Continuation<HTSet<DraneTecError>>>()
fun getDefaultGetErrorsContinuations(): Result<Map<ExternalCallId, Continuation<HTSet<DraneTecError>>>, AndroidError> =
    Result.Success(defaultGetErrorsContinuations)

/**
 * The availability and tracking tables both resume with a Boolean, so either getter type-checks
 * with either flag.
 */
private val defaultGetIsAvailableContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Boolean>>()
fun getDefaultGetIsAvailableContinuations(): Result<Map<ExternalCallId, Continuation<Boolean>>, AndroidError> =
    Result.Success(defaultGetIsAvailableContinuations)

private val defaultGetIsTrackingContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Boolean>>()
fun getDefaultGetIsTrackingContinuations(): Result<Map<ExternalCallId, Continuation<Boolean>>, AndroidError> =
    Result.Success(defaultGetIsTrackingContinuations)

/**
 * Shares its value type with the geotag table but is a separate map, so an id registered for one
 * operation is looked up only in that operation's table.
 */
private val defaultGetLocationContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>>()
fun getDefaultGetLocationContinuations(): Result<Map<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>>, AndroidError> =
    Result.Success(defaultGetLocationContinuations)

/**
 * The resume value is a Json.Object.
 */
private val defaultGetMetadataContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Json.Object>>()
fun getDefaultGetMetadataContinuations(): Result<Map<ExternalCallId, Continuation<Json.Object>>, AndroidError> =
    Result.Success(defaultGetMetadataContinuations)

private val defaultGetNameContinuations = ConcurrentHashMap<ExternalCallId, Continuation<String>>()
fun getDefaultGetNameContinuations(): Result<Map<ExternalCallId, Continuation<String>>, AndroidError> =
    Result.Success(defaultGetNameContinuations)

private val defaultLocateContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultLocateContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultLocateContinuations)

private val defaultSetDynamicPublishableKeyContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSetDynamicPublishableKeyContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSetDynamicPublishableKeyContinuations)

private val defaultSetIsAvailableContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSetIsAvailableContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSetIsAvailableContinuations)

private val defaultSetIsTrackingContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSetIsTrackingContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSetIsTrackingContinuations)

private val defaultSetMetadataContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSetMetadataContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSetMetadataContinuations)

private val defaultSetNameContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSetNameContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSetNameContinuations)

private val defaultSubscribeToErrorsContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSubscribeToErrorsContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSubscribeToErrorsContinuations)

private val defaultSubscribeToIsAvailableContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSubscribeToIsAvailableContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSubscribeToIsAvailableContinuations)

private val defaultSubscribeToIsTrackingContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSubscribeToIsTrackingContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSubscribeToIsTrackingContinuations)

private val defaultSubscribeToLocationContinuations = ConcurrentHashMap<ExternalCallId, Continuation<Unit>>()
fun getDefaultSubscribeToLocationContinuations(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> =
    Result.Success(defaultSubscribeToLocationContinuations)

// Resumes the continuation registered under the given call id with the given value.
fun <T> invokeExternalCallContinuation(
    externalCallContinuations: () -> Result<Map<ExternalCallId, Continuation<T>>, AndroidError>,
    externalCallId: ExternalCallId,
    value: T
): Result<Unit, AndroidError> =
    externalCallContinuations()
        .flatMap(get(externalCallId))
        .map { it.resumeWith(kotlin.Result.success(value)) }
