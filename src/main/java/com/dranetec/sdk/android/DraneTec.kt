/*
 * Wraps the SDK's suspending runtime functions as plain properties and methods that Java and
 * non-coroutine Kotlin can call. Each getter, setter and public method runs its runtime call
 * inside runBlocking, so the calling thread waits until that call returns. The two plugin
 * registration methods instead call the runtime directly. Subscriptions and locate hand back a
 * Cancellable whose cancel step also blocks by default. The nested types carry the error tree, the
 * states a location read can fail with, and the coordinate values returned to callers.
 */
package com.dranetec.sdk.android

import com.dranetec.sdk.android.plugin.PluginInfo
import com.dranetec.sdk.android.push.PushService
import com.dranetec.sdk.android.runtime.getDeviceID
import com.dranetec.sdk.android.runtime.getDynamicPublishableKey
import com.dranetec.sdk.android.runtime.setDynamicPublishableKey
import com.dranetec.sdk.android.runtime.getErrors
import com.dranetec.sdk.android.runtime.getIsAvailable
import com.dranetec.sdk.android.runtime.setIsAvailable
import com.dranetec.sdk.android.runtime.getIsTracking
import com.dranetec.sdk.android.runtime.setIsTracking
import com.dranetec.sdk.android.runtime.getLocation
import com.dranetec.sdk.android.runtime.getMetadata
import com.dranetec.sdk.android.runtime.setMetadata
import com.dranetec.sdk.android.runtime.getName
import com.dranetec.sdk.android.runtime.setName
import com.dranetec.sdk.android.runtime.addGeotag as addGeotagRuntime
import com.dranetec.sdk.android.runtime.addGeotagWithExpectedLocation
import com.dranetec.sdk.android.runtime.locate as locateRuntime
import com.dranetec.sdk.android.runtime.subscribeToLocation as subscribeToLocationRuntime
import com.dranetec.sdk.android.runtime.subscribeToIsAvailable as subscribeToIsAvailableRuntime
import com.dranetec.sdk.android.runtime.subscribeToIsTracking as subscribeToIsTrackingRuntime
import com.dranetec.sdk.android.runtime.subscribeToErrors as subscribeToErrorsRuntime
import com.dranetec.sdk.android.runtime.registerLocationServices
import com.dranetec.sdk.android.runtime.registerPushService as registerPushServiceRuntime
import com.dranetec.sdk.location.services.LocationServices
import kotlinx.coroutines.runBlocking
import kotlin.jvm.JvmStatic

object DraneTec {

    fun registerLocationService(locationServices: PluginInfo<LocationServices>) {
        registerLocationServices(locationServices)
    }

    fun registerPushService(pushService: PluginInfo<PushService>) {
        registerPushServiceRuntime(pushService)
    }

    @JvmStatic
    val deviceID: String
        get() = runBlocking { getDeviceID() }

    @JvmStatic
    var dynamicPublishableKey: String
        get() = runBlocking { getDynamicPublishableKey() }
        set(value) = runBlocking { setDynamicPublishableKey(value) }

    /**
     * Each runtime error is mapped with toDraneTec_Error, and toSet drops duplicates, so two
     * runtime errors mapping to the same object give one entry.
     */
    @JvmStatic
    val errors: Set<Error>
        get() = runBlocking { getErrors().map{ it.toDraneTec_Error() }.toSet() }

    @JvmStatic
    var isAvailable: Boolean
        get() = runBlocking { getIsAvailable() }
        set(value) = runBlocking { setIsAvailable(value) }

    @JvmStatic
    var isTracking: Boolean
        get() = runBlocking { getIsTracking() }
        set(value) = runBlocking { setIsTracking(value) }

    /**
     * A failed read is returned inside the Result as a LocationError rather than thrown from this
     * getter.
     */
    @JvmStatic
    val location: Result<Location, LocationError>
        get() = runBlocking { getLocation() }

    @JvmStatic
    var metadata: Json.Object
        get() = runBlocking { getMetadata() }
        set(value) = runBlocking { setMetadata(value) }

    @JvmStatic
    var name: String
        get() = runBlocking { getName() }
        set(value) = runBlocking { setName(value) }

    @JvmStatic
    fun addGeotag(data: Json.Object): Result<Location, LocationError> {
        return runBlocking { addGeotagRuntime(data) }
    }

    /**
     * Same blocking call as the overload above, but the runtime also gets expectedLocation and the
     * success value pairs the fix with its deviation.
     */
    @JvmStatic
    fun addGeotag(data: Json.Object, expectedLocation: Location): Result<LocationWithDeviation, LocationError> {
        return runBlocking { addGeotagWithExpectedLocation(data, expectedLocation) }
    }

    /**
     * runBlocking waits only for the runtime call to return a Cancellable; when the callback fires
     * is decided by locateRuntime.
     */
    @JvmStatic
    fun locate(callback: (Result<Location, Set<Error>>) -> Unit): Cancellable {
        return runBlocking { locateRuntime(callback) }
    }

    @JvmStatic
    fun subscribeToLocation(callback: (Result<Location, LocationError>) -> Unit): Cancellable {
        return runBlocking { subscribeToLocationRuntime(callback) }
    }

    @JvmStatic
    fun subscribeToIsAvailable(callback: (Boolean) -> Unit): Cancellable {
        return runBlocking { subscribeToIsAvailableRuntime(callback) }
    }

    @JvmStatic
    fun subscribeToIsTracking(callback: (Boolean) -> Unit): Cancellable {
        return runBlocking { subscribeToIsTrackingRuntime(callback) }
    }

    @JvmStatic
    fun subscribeToErrors(callback: (Set<Error>) -> Unit): Cancellable {
        return runBlocking { subscribeToErrorsRuntime(callback) }
    }

    /**
     * Keeps the suspend cancel action apart from how it is run, so a caller can pass an executor
     * that launches it elsewhere instead of blocking.
     */
    class Cancellable(
        private val _cancel: suspend () -> Unit,
        // By default the cancel action runs blocking the calling thread
        private val _executionEnv: (suspend () -> Unit) -> Unit = { cancelAction ->
            runBlocking { cancelAction() }
        }
    ) {
        // Nothing guards repeated calls, so each cancel() passes _cancel to the executor again.
        fun cancel() = _executionEnv { _cancel() }
    }

    /**
     * Only the Location and Permissions branches and NoExemptionFromBackgroundStartRestrictions
     * expose a code; InvalidPublishableKey and BlockedFromRunning carry none.
     */
    sealed class Error {
        sealed class Location : Error() {
            /**
             * code is read from errorCode when each singleton is created and is inherited by all
             * four Location objects.
             */
            val code = errorCode

            object Mocked : Location()
            object ServicesDisabled : Location()
            object ServicesUnavailable : Location()
            object SignalLost : Location()
        }

        object InvalidPublishableKey : Error()

        sealed class Permissions : Error() {
            /**
             * Both the Location and Notifications permission branches inherit this single code
             * field.
             */
            val code = errorCode

            sealed class Location : Permissions() {
                object Denied : Location()
                object InsufficientForBackground : Location()
                object ReducedAccuracy : Location()
            }

            sealed class Notifications : Permissions() {
                object Denied : Notifications()
            }
        }

        object BlockedFromRunning : Error()

        object NoExemptionFromBackgroundStartRestrictions : Error() {
            val code: String = errorCode
        }
    }

    /**
     * NotRunning and Starting carry no data; only Errors holds the causes of a failed read.
     */
    sealed class LocationError {
        object NotRunning : LocationError()
        object Starting : LocationError()
        data class Errors(val errors: Set<Error>) : LocationError()
    }

    data class Location(
        val latitude: Double,
        val longitude: Double
    ) {
        /**
         * Widening keeps the float's exact binary value, not its decimal text: 0.1f becomes
         * 0.10000000149011612, while 51.5f stays 51.5.
         */
        constructor(
            latitude: Float,
            longitude: Float
        ) : this(latitude.toDouble(), longitude.toDouble())
    }

    data class LocationWithDeviation(
        val location: Location,
        val deviation: Float,
    )
}
