/*
 * Carries out the effects that the core emits on the Android side and reports each outcome back as
 * an Action passed to handleAction. handleEffect matches each Effect and does one of four things:
 * it resumes a suspended caller stored under an external call id, runs a registered app callback
 * and then acknowledges the value, removes a callback, or queries a platform service and returns
 * the result tagged with the effect's internal call id. Location provider effects go to the plugin
 * found by id in the shared map of available location services, and the plugin's asynchronous
 * completion becomes a LocationProviderClient action. Shared state lives in the continuation and
 * callback stores, the plugin maps and the application context; dependencies are lambda
 * parameters, most with defaults that read that state, so a caller can pass its own.
 * updateLocation, updateAvailability and the foreground service confirmations feed platform events
 * back to the core.
 */
package com.dranetec.sdk.android.runtime

import android.os.Looper
import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Json
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.toDraneTec_Error
import com.dranetec.sdk.android.toDraneTec_LocationError
import com.dranetec.sdk.android.toPublicType
import com.dranetec.sdk.android.toSdkResult
import com.dranetec.sdk.android.logging.Logger
import com.dranetec.sdk.android.push.PushService
import com.dranetec.sdk.android.runtime.migration.getPreRustSdkState
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidApplicationData
import com.dranetec.sdk.android.types.AndroidBatteryStatus
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidPowerManagerStatus
import com.dranetec.sdk.android.types.AndroidShellCallbackExecutionThread
import com.dranetec.sdk.android.types.AndroidShellStartForegroundServiceInternalCallId
import com.dranetec.sdk.android.types.AndroidShellStopForegroundServiceInternalCallId
import com.dranetec.sdk.android.types.ApplicationExitInfo
import com.dranetec.sdk.android.types.CallbackId
import com.dranetec.sdk.android.types.Effect
import com.dranetec.sdk.android.types.ExternalCallId
import com.dranetec.sdk.android.types.ForegroundServiceAction
import com.dranetec.sdk.android.types.ForegroundServiceEffect
import com.dranetec.sdk.android.types.HTBoolean
import com.dranetec.sdk.android.types.HTFloat
import com.dranetec.sdk.android.types.HTInt
import com.dranetec.sdk.android.types.HTOptional
import com.dranetec.sdk.android.types.HTResult
import com.dranetec.sdk.android.types.HTSet
import com.dranetec.sdk.android.types.HTString
import com.dranetec.sdk.android.types.HTUnit
import com.dranetec.sdk.android.types.DraneTecError
import com.dranetec.sdk.android.types.DraneTecLocation
import com.dranetec.sdk.android.types.DraneTecLocationError
import com.dranetec.sdk.android.types.LocationProviderClientAction
import com.dranetec.sdk.android.types.LocationProviderClientEffect
import com.dranetec.sdk.android.types.toCurrentLocationRequest
import com.dranetec.sdk.android.types.toHtResult
import com.dranetec.sdk.android.types.toLastLocationRequest
import com.dranetec.sdk.android.types.toLocationRequest
import com.dranetec.sdk.android.types.toResult
import com.dranetec.sdk.android.util.getAsResult
import com.dranetec.sdk.location.services.LocationServices
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Sends one Effect to the code that performs it. Completion effects that carry an externalCallId
 * go to invokeExternalCallContinuation with the store for that call kind and the unwrapped value;
 * for example, GetIsTrackingCompleted hands hTBoolean.value to the waiting getIsTracking caller.
 * Value effects call invokeCallback with a block that sends the matching ValueCompleted action.
 * The store lambdas are invoked only inside the branch that needs them, so storage is read when
 * the effect is handled. Crash throws a Throwable built from the effect's message out of this
 * function.
 */
internal fun handleEffect(
    effect: Effect,
    addGeotagContinuations: () -> MutableMap<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>> = {
        RuntimeCallbackContinuationStorage.addGeotagContinuations
    },
    addGeotagWithExpectedLocationContinuations: () -> MutableMap<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>> = {
        RuntimeCallbackContinuationStorage.addGeotagWithExpectedLocationContinuations
    },
    availableLocationServices: () -> MutableMap<UUID, LocationServices> = { AvailableLocationServices.availableLocationServices },
    callbackExecutionCoroutineDispatchers: () -> MutableMap<AndroidShellCallbackExecutionThread, CoroutineDispatcher> = {
        CoroutineDispatcherInitializer.callbackExecutionCoroutineDispatchers
    },
    cancelLocateContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = { RuntimeCallbackContinuationStorage.cancelLocateContinuations },
    cancelSubscriptionToErrorsContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.cancelSubscriptionToErrorsContinuations
    },
    cancelSubscriptionToIsAvailableContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.cancelSubscriptionToIsAvailableContinuations
    },
    cancelSubscriptionToIsTrackingContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.cancelSubscriptionToIsTrackingContinuations
    },
    cancelSubscriptionToLocationContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.cancelSubscriptionToLocationContinuations
    },
    getErrorsContinuations: () -> MutableMap<ExternalCallId, Continuation<HTSet<DraneTecError>>> = {
        RuntimeCallbackContinuationStorage.getErrorsContinuations
    },
    getDeviceIDContinuations: () -> MutableMap<ExternalCallId, Continuation<String>> = { RuntimeCallbackContinuationStorage.getDeviceIDContinuations },
    getDynamicPublishableKeyContinuations: () -> MutableMap<ExternalCallId, Continuation<String>> = {
        RuntimeCallbackContinuationStorage.getDynamicPublishableKeyContinuations
    },
    getIsAvailableContinuations: () -> MutableMap<ExternalCallId, Continuation<Boolean>> = {
        RuntimeCallbackContinuationStorage.getIsAvailableContinuations
    },
    getIsTrackingContinuations: () -> MutableMap<ExternalCallId, Continuation<Boolean>> = { RuntimeCallbackContinuationStorage.getIsTrackingContinuations },
    getLocationContinuations: () -> MutableMap<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>> = { RuntimeCallbackContinuationStorage.getLocationContinuations },
    getMetadataContinuations: () -> MutableMap<ExternalCallId, Continuation<Json.Object>> = { RuntimeCallbackContinuationStorage.getMetadataContinuations },
    getNameContinuations: () -> MutableMap<ExternalCallId, Continuation<String>> = { RuntimeCallbackContinuationStorage.getNameContinuations },
    logger: Logger = defaultLogger,
    locateCallbacks: () -> Result<MutableMap<CallbackId, (Result<DraneTec.Location, Set<DraneTec.Error>>) -> Unit>, AndroidError> = {
        RuntimeCallbackContinuationStorage.locateCallbacks.ensureIsInitialized()
    },
    locateContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = { RuntimeCallbackContinuationStorage.locateContinuations },
    setDynamicPublishableKeyContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.setDynamicPublishableKeyContinuations
    },
    setIsAvailableContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.setIsAvailableContinuations
    },
    setIsTrackingContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.setIsTrackingContinuations
    },
    setMetadataContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.setMetadataContinuations
    },
    setNameContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.setNameContinuations
    },
    subscribeToErrorsCallbacks: () -> Result<MutableMap<CallbackId, (Set<DraneTec.Error>) -> Unit>, AndroidError> = {
        RuntimeCallbackContinuationStorage.subscribeToErrorsCallbacks.ensureIsInitialized()
    },
    subscribeToErrorsContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.subscribeToErrorsContinuations
    },
    subscribeToIsAvailableCallbacks: () -> Result<MutableMap<CallbackId, (Boolean) -> Unit>, AndroidError> = {
        RuntimeCallbackContinuationStorage.subscribeToIsAvailableCallbacks.ensureIsInitialized()
    },
    subscribeToIsAvailableContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.subscribeToIsAvailableContinuations
    },
    subscribeToIsTrackingCallbacks: () -> Result<MutableMap<CallbackId, (Boolean) -> Unit>, AndroidError> = {
        RuntimeCallbackContinuationStorage.subscribeToIsTrackingCallbacks.ensureIsInitialized()
    },
    subscribeToIsTrackingContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.subscribeToIsTrackingContinuations
    },
    subscribeToLocationCallbacks: () -> Result<MutableMap<CallbackId, (Result<DraneTec.Location, DraneTec.LocationError>) -> Unit>, AndroidError> = {
        RuntimeCallbackContinuationStorage.subscribeToLocationCallbacks.ensureIsInitialized()
    },
    subscribeToLocationContinuations: () -> MutableMap<ExternalCallId, Continuation<Unit>> = {
        RuntimeCallbackContinuationStorage.subscribeToLocationContinuations
    },
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction,
    checkSelfPermission: (String) -> Result<Int, AndroidError> = { permission -> ContextExtensions.checkSelfPermission(permission) },
    getHistoricalProcessExitReasons: () -> Result<ApplicationExitInfo?, AndroidError> = {
        SdkActivityManager.getLastApplicationExitInfo(appContext)
    },
    getPowerManagerStatus: () -> Result<AndroidPowerManagerStatus, AndroidError> = { SdkPowerManager.getStatus(appContext) },
    isGpsProviderEnabled: () -> Result<HTBoolean, AndroidError> = { SdkLocationManager.isGpsProviderEnabled(appContext) },
    startLocationProviderBroadcastReceiver: () -> Result<Unit, AndroidError> = LocationProviderStateBroadcastReceiver.Companion::start,
    stopLocationProviderBroadcastReceiver: () -> Result<Unit, AndroidError> = LocationProviderStateBroadcastReceiver.Companion::stop,
    getManifestMetadataValueBoolean: (HTString) -> Result<HTBoolean, AndroidError> = {
        ContextExtensions.getManifestMetadataValue(it.value)
    },
    getManifestMetadataValueFloat: (HTString) -> Result<HTFloat, AndroidError> = {
        ContextExtensions.getManifestMetadataValue(it.value)
    },
    getManifestMetadataValueInt: (HTString) -> Result<HTInt, AndroidError> = {
        ContextExtensions.getManifestMetadataValue(it.value)
    },
    getManifestMetadataValueString: (HTString) -> Result<HTString, AndroidError> = {
        ContextExtensions.getManifestMetadataValue(it.value)
    }
) {
    // Every effect is logged in its string form at info level before it is handled. The log
    // therefore records the effect even when its branch then throws, as the Crash branch does.
    logger.i("RuntimeApi", "handleEffect run in Kotlin Shell. effect: $effect")
    // The when is a statement, so values returned by branches are discarded here, such as the
    // Result from handleAction or from handleForegroundServiceEffect. A failure they carry does
    // not reach the caller of handleEffect.
    when (effect) {
        is Effect.CancelLocateCompleted -> invokeExternalCallContinuation(
            cancelLocateContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.CancelSubscriptionToErrorsCompleted -> invokeExternalCallContinuation(
            cancelSubscriptionToErrorsContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.CancelSubscriptionToIsTrackingCompleted -> invokeExternalCallContinuation(
            cancelSubscriptionToIsTrackingContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.GetDeviceIDCompleted -> invokeExternalCallContinuation(
            getDeviceIDContinuations,
            effect.externalCallId,
            effect.deviceIdString.value
        )
        is Effect.GetErrorsCompleted -> invokeExternalCallContinuation(
            getErrorsContinuations,
            effect.externalCallId,
            effect.hTSetDraneTecError
        )
        is Effect.GetIsTrackingCompleted -> invokeExternalCallContinuation(
            getIsTrackingContinuations,
            effect.externalCallId,
            effect.hTBoolean.value
        )
        is Effect.LocateCompleted -> invokeExternalCallContinuation(
            locateContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.LocateValue -> {
            // A locate value arrives as a core result whose failure side is a set of core errors.
            // Each error is converted and collected with toSet, so two core errors that convert to
            // equal public errors become one entry. A success carries only latitude and longitude:
            // a core location at 48.1, 11.6 becomes Location(48.1, 11.6).
            val result: Result<DraneTec.Location, Set<DraneTec.Error>> =
                when (val androidShellLocateValueResult = effect.hTResultDraneTecLocationHTSetDraneTecError) {
                    is HTResult.Failure -> Result.Failure(
                        androidShellLocateValueResult.failure.value.map { it.toDraneTec_Error() }.toSet()
                    )
                    is HTResult.Success -> Result.Success(
                        DraneTec.Location(
                            androidShellLocateValueResult.success.latitude,
                            androidShellLocateValueResult.success.longitude
                        )
                    )
                }
            // invokeCallback receives the callback id, the converted result, the execution thread
            // the core asked for, the locate callback store and the map from thread to dispatcher.
            // How and when the callback runs is decided there.
            invokeCallback(
                effect.callbackId,
                result,
                effect.callbackExecutionThread,
                locateCallbacks,
                callbackExecutionCoroutineDispatchers
            ) {
                // The trailing block acknowledges this locate value with the value's own internal
                // call id. The core matches the acknowledgement only through that id, so it must
                // come from this effect and not from an earlier one.
                handleAction(Action.LocateValueCompleted(effect.androidShellLocateValueInternalCallId))
            }
        }
        is Effect.LocationProviderClient -> handleLocationProviderEffect(
            effect.locationProviderClientEffect,
            handleAction,
            availableLocationServices
        )
        is Effect.RemoveSubscribeToErrorsCallback -> {
            // Removing the id from the error subscription store means a later error value for this
            // id finds no callback to run.
            subscribeToErrorsCallbacks().remove(effect.callbackId)
            // The completion is sent whether or not the id was present, so removing the same id
            // twice is still confirmed both times.
            handleAction(
                Action.RemoveSubscribeToErrorsCallbackCompleted(
                    effect.androidShellRemoveSubscribeToErrorsCallbackInternalCallId
                )
            )
        }
        is Effect.RemoveSubscribeToIsTrackingCallback -> {
            // Same removal as for errors, applied to the is-tracking subscription store.
            subscribeToIsTrackingCallbacks().remove(effect.callbackId)
            // The confirmation uses the internal call id of this remove effect, not the callback
            // id.
            handleAction(
                Action.RemoveSubscribeToIsTrackingCallbackCompleted(
                    effect.androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId
                )
            )
        }
        is Effect.SetIsTrackingCompleted -> invokeExternalCallContinuation(
            setIsTrackingContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.SubscribeToErrorsCompleted -> invokeExternalCallContinuation(
            subscribeToErrorsContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.SubscribeToIsTrackingCompleted -> invokeExternalCallContinuation(
            subscribeToIsTrackingContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.SubscribeToErrorsValue -> invokeCallback(
            effect.callbackId,
            effect.hTSetDraneTecError.value.map { it.toDraneTec_Error() }.toSet(),
            effect.callbackExecutionThread,
            subscribeToErrorsCallbacks,
            callbackExecutionCoroutineDispatchers
        ) {
            // Confirms delivery of this error set to the core. Before it is passed to the
            // callback, the set was converted element by element and rebuilt as a public set.
            handleAction(
                Action.SubscribeToErrorsValueCompleted(
                    effect.androidShellSubscribeToErrorsValueInternalCallId
                )
            )
        }
        is Effect.SubscribeToIsTrackingValue -> invokeCallback(
            effect.callbackId,
            effect.hTBoolean.value,
            effect.callbackExecutionThread,
            subscribeToIsTrackingCallbacks,
            callbackExecutionCoroutineDispatchers
        ) {
            // Acknowledges the is-tracking value. The boolean was unwrapped from hTBoolean before
            // it reached the callback.
            handleAction(
                Action.SubscribeToIsTrackingValueCompleted(
                    effect.androidShellSubscribeToIsTrackingValueInternalCallId
                )
            )
        }
        is Effect.SubscribeToLifecycleEvents -> subscribeToLifecycleEvents(effect)
        is Effect.UnsubscribeFromLifecycleEvents -> unsubscribeFromLifecycleEvents(effect)
        is Effect.GetAppData -> getAppData(effect)
        is Effect.ForegroundService -> handleForegroundServiceEffect(effect.foregroundServiceEffect)
        is Effect.CheckSelfPermission -> checkSelfPermission(
            effect,
            checkSelfPermission,
            handleAction
        )
        is Effect.GetApplicationExitInfo -> getApplicationExitInfo(
            effect,
            getHistoricalProcessExitReasons,
            handleAction
        )
        is Effect.GetPowerManagerStatus -> getPowerManagerStatus(
            effect,
            getPowerManagerStatus,
            handleAction
        )
        is Effect.CheckGPSProviderAvailability -> checkGPSProviderStatus(
            effect,
            isGpsProviderEnabled,
            handleAction
        )
        is Effect.SubscribeToGPSProviderAvailability -> startLocationProviderStateBroadcastReceiver(
            effect,
            handleAction,
            startLocationProviderBroadcastReceiver
        )
        is Effect.UnsubscribeFromGPSProviderAvailability -> stopLocationProviderStateBroadcastReceiver(
            effect,
            handleAction,
            stopLocationProviderBroadcastReceiver
        )
        is Effect.GetManifestMetadataValueBoolean -> handleAction(
            Action.GetManifestMetadataValueBooleanCompleted(
                effect.androidShellGetManifestMetadataValueBooleanInternalCallId,
                getManifestMetadataValueBoolean(effect.hTString).toHtResult()
            )
        )
        is Effect.GetManifestMetadataValueFloat -> handleAction(
            Action.GetManifestMetadataValueFloatCompleted(
                effect.androidShellGetManifestMetadataValueFloatInternalCallId,
                getManifestMetadataValueFloat(effect.hTString).toHtResult()
            )
        )
        is Effect.GetManifestMetadataValueInt -> handleAction(
            Action.GetManifestMetadataValueIntCompleted(
                effect.androidShellGetManifestMetadataValueIntInternalCallId,
                getManifestMetadataValueInt(effect.hTString).toHtResult()
            )
        )
        is Effect.GetManifestMetadataValueString -> handleAction(
            Action.GetManifestMetadataValueStringCompleted(
                effect.androidShellGetManifestMetadataValueStringInternalCallId,
                getManifestMetadataValueString(effect.hTString).toHtResult()
            )
        )
        is Effect.GetBatteryStatus -> getBatteryStatus(effect)
        is Effect.SubscribeToBatteryIntents -> startBatteryBroadcastReceiver(effect)
        is Effect.UnsubscribeFromBatteryIntents -> stopBatteryBroadcastReceiver(effect)
        is Effect.GetDynamicPublishableKeyCompleted -> invokeExternalCallContinuation(
            getDynamicPublishableKeyContinuations,
            effect.externalCallId,
            effect.hTString.value
        )
        is Effect.GetMetadataCompleted -> invokeExternalCallContinuation(
            getMetadataContinuations,
            effect.externalCallId,
            Json.Object(effect.hTMapHTStringHTJson.map { it.key.value to it.value.toPublicType() }
                .toMap())
        )
        is Effect.GetNameCompleted -> invokeExternalCallContinuation(
            getNameContinuations,
            effect.externalCallId,
            effect.hTString.value
        )
        is Effect.SetDynamicPublishableKeyCompleted -> invokeExternalCallContinuation(
            setDynamicPublishableKeyContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.SetMetadataCompleted -> invokeExternalCallContinuation(
            setMetadataContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.SetNameCompleted -> invokeExternalCallContinuation(
            setNameContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.CancelSubscriptionToLocationCompleted -> invokeExternalCallContinuation(
            cancelSubscriptionToLocationContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.GetLocationCompleted -> invokeExternalCallContinuation(
            getLocationContinuations,
            effect.externalCallId,
            effect.hTResultDraneTecLocationDraneTecLocationError
                .toResult()
                .map { DraneTec.Location(it.latitude, it.longitude) }
                .mapFailure { it.toDraneTec_LocationError() }
        )
        is Effect.RemoveSubscribeToLocationCallback -> {
            // The location callback is taken out of its store before the core is told. A location
            // value that arrives after this finds no callback for the id.
            subscribeToLocationCallbacks().remove(effect.callbackId)
            // The completion is sent regardless of whether the id was found in the store.
            handleAction(
                Action.RemoveSubscribeToLocationCallbackCompleted(
                    effect.androidShellRemoveSubscribeToLocationCallbackInternalCallId
                )
            )
        }
        is Effect.SubscribeToLocationCompleted -> invokeExternalCallContinuation(
            subscribeToLocationContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.SubscribeToLocationValue -> {
            // Unlike a locate value, a subscription value has a single LocationError on its
            // failure side, converted directly with toDraneTec_LocationError. A success again
            // keeps only latitude and longitude.
            val result: Result<DraneTec.Location, DraneTec.LocationError> =
                when (val locationResult = effect.hTResultDraneTecLocationDraneTecLocationError) {
                    is HTResult.Failure -> Result.Failure(locationResult.failure.toDraneTec_LocationError())
                    is HTResult.Success -> Result.Success(
                        DraneTec.Location(
                            locationResult.success.latitude,
                            locationResult.success.longitude
                        )
                    )
                }
            // Uses the location subscription store, which is distinct from the locate store, so
            // ids from the two kinds of subscription do not meet.
            invokeCallback(
                effect.callbackId,
                result,
                effect.callbackExecutionThread,
                subscribeToLocationCallbacks,
                callbackExecutionCoroutineDispatchers
            ) {
                // Acknowledges this location value with the internal call id carried by the value
                // effect.
                handleAction(
                    Action.SubscribeToLocationValueCompleted(
                        effect.androidShellSubscribeToLocationValueInternalCallId
                    )
                )
            }
        }
        is Effect.GetPushToken -> getPushToken(effect)
        is Effect.CancelSubscriptionToIsAvailableCompleted -> invokeExternalCallContinuation(
            cancelSubscriptionToIsAvailableContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.GetIsAvailableCompleted -> invokeExternalCallContinuation(
            getIsAvailableContinuations,
            effect.externalCallId,
            effect.hTBoolean.value
        )
        is Effect.RemoveLocateCallback -> {
            // The callback id is removed from locateCallbacks, and then the removal is confirmed to
            // the core.
            locateCallbacks().remove(effect.callbackId)
            // The Result from handleAction is not inspected here, so this branch does not act on
            // the core refusing the confirmation.
            handleAction(
                Action.RemoveLocateCallbackCompleted(effect.androidShellRemoveLocateCallbackInternalCallId)
            )
        }
        is Effect.RemoveSubscribeToIsAvailableCallback -> {
            // Drops the is-available callback for this id; the remaining subscriptions in the
            // store are untouched.
            subscribeToIsAvailableCallbacks().remove(effect.callbackId)
            // Confirms the removal with the internal call id of the remove effect.
            handleAction(
                Action.RemoveSubscribeToIsAvailableCallbackCompleted(
                    effect.androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId
                )
            )
        }
        is Effect.SetIsAvailableCompleted -> invokeExternalCallContinuation(
            setIsAvailableContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.SubscribeToIsAvailableCompleted -> invokeExternalCallContinuation(
            subscribeToIsAvailableContinuations,
            effect.externalCallId,
            Unit
        )
        is Effect.SubscribeToIsAvailableValue -> invokeCallback(
            effect.callbackId,
            effect.hTBoolean.value,
            effect.callbackExecutionThread,
            subscribeToIsAvailableCallbacks,
            callbackExecutionCoroutineDispatchers
        ) {
            // Acknowledges the is-available value once invokeCallback runs the block; the boolean
            // was unwrapped from hTBoolean before the callback saw it.
            handleAction(
                Action.SubscribeToIsAvailableValueCompleted(
                    effect.androidShellSubscribeToIsAvailableValueInternalCallId
                )
            )
        }
        is Effect.GetSystemFeatures -> getSystemFeatures(effect)
        is Effect.Crash -> throw Throwable(effect.hTString.value)
        is Effect.CreateNotificationChannel -> effect.createNotificationChannel()
        is Effect.AddGeotagCompleted -> invokeExternalCallContinuation(
            addGeotagContinuations,
            effect.externalCallId,
            effect.hTResultDraneTecLocationDraneTecLocationError
                .toResult()
                .map { DraneTec.Location(it.latitude, it.longitude) }
                .mapFailure { it.toDraneTec_LocationError() }
        )
        is Effect.AddGeotagExpectedLocationCompleted -> invokeExternalCallContinuation(
            addGeotagWithExpectedLocationContinuations,
            effect.externalCallId,
            effect.hTResultDraneTecLocationWithDeviationDraneTecLocationError
                .toResult()
                .map { DraneTec.Location(it.location.latitude, it.location.longitude) }
                .mapFailure { it.toDraneTec_LocationError() }
        )
        is Effect.GetPreRustSdkState -> getPreRustSdkState(effect.androidShellGetPreRustSdkStateInternalCallId)
    }
}

/**
 * Sends a location provider effect to the helper for its kind. Each helper resolves the plugin by
 * the pluginId in the effect's request. It answers with one LocationProviderClient action carrying
 * the effect's internal call id, either from the plugin's completion block or at once when the id
 * is unknown. The helpers take their arguments in different orders, so each call lists them in the
 * order its own signature declares.
 */
private fun handleLocationProviderEffect(
    locationProviderClientEffect: LocationProviderClientEffect,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction,
    availableLocationServices: () -> MutableMap<UUID, LocationServices> = { AvailableLocationServices.availableLocationServices }
) {
    // Six branches, one per provider effect kind, each sending its completion with the internal
    // call id of the effect it handles.
    when (locationProviderClientEffect) {
        is LocationProviderClientEffect.FlushLocations -> flushLocations(
            availableLocationServices,
            handleAction,
            locationProviderClientEffect
        )
        is LocationProviderClientEffect.GetCurrentLocation -> getCurrentLocation(
            availableLocationServices,
            locationProviderClientEffect,
            handleAction
        )
        is LocationProviderClientEffect.GetLastLocation -> getLastLocation(
            availableLocationServices,
            locationProviderClientEffect,
            handleAction
        )
        is LocationProviderClientEffect.GetLocationAvailability -> getLocationAvailability(
            availableLocationServices,
            handleAction,
            locationProviderClientEffect
        )
        is LocationProviderClientEffect.RemoveLocationUpdates -> removeLocationUpdates(
            availableLocationServices,
            handleAction,
            locationProviderClientEffect
        )
        is LocationProviderClientEffect.RequestLocationUpdates -> requestLocationUpdates(
            availableLocationServices,
            locationProviderClientEffect,
            handleAction
        )
    }
}

/**
 * Starts continuous updates on the plugin named in the request. The params are converted with
 * toLocationRequest. Each location the plugin delivers is forwarded through updateLocation, and
 * the looper, computed by getDefaultLocationServicesLooper when this function is called unless one
 * is passed, is handed to the plugin with the request. The final block reports only whether the
 * request itself succeeded; the locations arrive separately through updateLocation.
 */
private fun requestLocationUpdates(
    availableLocationServices: () -> MutableMap<UUID, LocationServices> = { AvailableLocationServices.availableLocationServices },
    locationProviderClientEffect: LocationProviderClientEffect.RequestLocationUpdates,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction,
    looper: Looper = getDefaultLocationServicesLooper()
) {
    // The lookup yields Success holding the plugin or Failure holding an error. That error is sent
    // to the core unchanged as the failure of RequestLocationUpdatesCompleted.
    availableLocationServices().getAsResult(locationProviderClientEffect.pluginRequestAndroidLocationRequest.pluginId)
        .run {
            // run binds the lookup Result as this, which is why success and failure below are read
            // without a receiver.
            when (this) {
                is Result.Success -> success.requestLocationUpdates(
                    toLocationRequest(locationProviderClientEffect.pluginRequestAndroidLocationRequest.params),
                    { updateLocation(it) },
                    looper
                ) {
                    // The plugin's result is turned into an SDK Result, its success payload is
                    // replaced with HTUnit, and it is converted back to a core result. A
                    // successful registration becomes Success(HTUnit), and an error passes through
                    // as the failure.
                    handleAction(
                        Action.LocationProviderClient(
                            LocationProviderClientAction.RequestLocationUpdatesCompleted(
                                locationProviderClientEffect.locationProviderClientRequestLocationUpdatesInternalCallId,
                                it.toSdkResult().map { HTUnit }.toHtResult()
                            )
                        )
                    )
                }
                is Result.Failure -> handleAction(
                    Action.LocationProviderClient(
                        LocationProviderClientAction.RequestLocationUpdatesCompleted(
                            locationProviderClientEffect.locationProviderClientRequestLocationUpdatesInternalCallId,
                            HTResult.Failure(failure)
                        )
                    )
                )
            }
        }
}

/**
 * Stops updates on the plugin named by the effect. The request carries only the plugin id, with
 * HTUnit as params. As in requestLocationUpdates, the plugin's result is reduced to HTUnit or its
 * error, and an unknown plugin id is reported as a failure at once.
 */
private fun removeLocationUpdates(
    availableLocationServices: () -> MutableMap<UUID, LocationServices> = { AvailableLocationServices.availableLocationServices },
    handleAction: (Action) -> Result<Unit, AndroidError>,
    locationProviderClientEffect: LocationProviderClientEffect.RemoveLocationUpdates
) {
    // Only the plugin id is taken from the request; its HTUnit params play no part.
    availableLocationServices().getAsResult(locationProviderClientEffect.pluginRequestHTUnit.pluginId)
        .run {
            // Both branches send RemoveLocationUpdatesCompleted with the same internal call id, so
            // the core gets one answer either way.
            when (this) {
                is Result.Success -> {
                    // The plugin method takes only the completion block, so the core hears nothing
                    // for this effect until the plugin calls it.
                    success.removeLocationUpdates {
                        // Sends the core the removal outcome reduced to HTUnit or the plugin's
                        // error.
                        handleAction(
                            Action.LocationProviderClient(
                                LocationProviderClientAction.RemoveLocationUpdatesCompleted(
                                    locationProviderClientEffect.locationProviderClientRemoveLocationUpdatesInternalCallId,
                                    it.toSdkResult().map { HTUnit }.toHtResult()
                                )
                            )
                        )
                    }
                }
                is Result.Failure -> handleAction(
                    Action.LocationProviderClient(
                        LocationProviderClientAction.RemoveLocationUpdatesCompleted(
                            locationProviderClientEffect.locationProviderClientRemoveLocationUpdatesInternalCallId,
                            HTResult.Failure(failure)
                        )
                    )
                )
            }
        }
}

/**
 * Asks the plugin whether location is currently available and relays the answer as HTBoolean. For
 * example, a plugin answer of true becomes Success(HTBoolean(true)) inside
 * GetLocationAvailabilityCompleted, and an unknown plugin id becomes a Failure with the lookup
 * error.
 */
private fun getLocationAvailability(
    availableLocationServices: () -> MutableMap<UUID, LocationServices> = { AvailableLocationServices.availableLocationServices },
    handleAction: (Action) -> Result<Unit, AndroidError>,
    locationProviderClientEffect: LocationProviderClientEffect.GetLocationAvailability
) {
    // The plugin is found by the id in the effect's parameterless request.
    availableLocationServices().getAsResult(locationProviderClientEffect.pluginRequestHTUnit.pluginId)
        .run {
            // Success waits for the plugin's callback; Failure answers the core straight away.
            when (this) {
                is Result.Success -> success.getLocationAvailability {
                    // available is the plain boolean from the plugin, wrapped into HTBoolean so
                    // the core receives its own boolean type.
                    handleAction(
                        Action.LocationProviderClient(
                            LocationProviderClientAction.GetLocationAvailabilityCompleted(
                                locationProviderClientEffect.locationProviderClientGetLocationAvailabilityInternalCallId,
                                it.toSdkResult().map { available -> HTBoolean(available) }.toHtResult()
                            )
                        )
                    )
                }
                is Result.Failure -> handleAction(
                    Action.LocationProviderClient(
                        LocationProviderClientAction.GetLocationAvailabilityCompleted(
                            locationProviderClientEffect.locationProviderClientGetLocationAvailabilityInternalCallId,
                            HTResult.Failure(failure)
                        )
                    )
                )
            }
        }
}

/**
 * Asks the plugin to flush its pending locations and answers FlushLocationsCompleted with HTUnit
 * or the error. Any flushed locations do not appear in this completion.
 */
private fun flushLocations(
    availableLocationServices: () -> MutableMap<UUID, LocationServices> = { AvailableLocationServices.availableLocationServices },
    handleAction: (Action) -> Result<Unit, AndroidError>,
    locationProviderClientEffect: LocationProviderClientEffect.FlushLocations
) {
    // Resolves the plugin named by the flush request's id.
    availableLocationServices().getAsResult(locationProviderClientEffect.pluginRequestHTUnit.pluginId)
        .run {
            // When the plugin is found, the core waits for its completion block; otherwise the
            // failure goes out at once.
            when (this) {
                is Result.Success -> success.flushLocations {
                    // The completion carries no data, only success as HTUnit or the plugin's
                    // error.
                    handleAction(
                        Action.LocationProviderClient(
                            LocationProviderClientAction.FlushLocationsCompleted(
                                locationProviderClientEffect.locationProviderClientFlushLocationsInternalCallId,
                                it.toSdkResult().map { HTUnit }.toHtResult()
                            )
                        )
                    )
                }
                is Result.Failure -> handleAction(
                    Action.LocationProviderClient(
                        LocationProviderClientAction.FlushLocationsCompleted(
                            locationProviderClientEffect.locationProviderClientFlushLocationsInternalCallId,
                            HTResult.Failure(failure)
                        )
                    )
                )
            }
        }
}

/**
 * Requests a single fresh fix with params converted by toCurrentLocationRequest. It answers
 * GetCurrentLocationCompleted with the converted location or the error.
 */
private fun getCurrentLocation(
    availableLocationServices: () -> MutableMap<UUID, LocationServices> = { AvailableLocationServices.availableLocationServices },
    locationProviderClientEffect: LocationProviderClientEffect.GetCurrentLocation,
    handleAction: (Action) -> Result<Unit, AndroidError>
) {
    // The plugin id and the params both come from the same current-location request.
    availableLocationServices().getAsResult(locationProviderClientEffect.pluginRequestAndroidCurrentLocationRequest.pluginId)
        .run {
            // In both branches, exactly one GetCurrentLocationCompleted goes out for the internal
            // call id of this effect.
            when (this) {
                is Result.Success -> success.getCurrentLocation(
                    toCurrentLocationRequest(locationProviderClientEffect.pluginRequestAndroidCurrentLocationRequest.params)
                ) {
                    // The platform location is converted with toDraneTecLocation before it
                    // crosses into the core.
                    handleAction(
                        Action.LocationProviderClient(
                            LocationProviderClientAction.GetCurrentLocationCompleted(
                                locationProviderClientEffect.locationProviderClientGetCurrentLocationInternalCallId,
                                it.toSdkResult().map { location -> location.toDraneTecLocation() }.toHtResult()
                            )
                        )
                    )
                }
                is Result.Failure -> handleAction(
                    Action.LocationProviderClient(
                        LocationProviderClientAction.GetCurrentLocationCompleted(
                            locationProviderClientEffect.locationProviderClientGetCurrentLocationInternalCallId,
                            HTResult.Failure(failure)
                        )
                    )
                )
            }
        }
}

/**
 * Asks the plugin for its last known location with params from toLastLocationRequest, and answers
 * GetLastLocationCompleted with the converted location or the error.
 */
private fun getLastLocation(
    availableLocationServices: () -> MutableMap<UUID, LocationServices> = { AvailableLocationServices.availableLocationServices },
    locationProviderClientEffect: LocationProviderClientEffect.GetLastLocation,
    handleAction: (Action) -> Result<Unit, AndroidError>
) {
    // Looks up the plugin by the id in the last-location request.
    availableLocationServices().getAsResult(locationProviderClientEffect.pluginRequestAndroidLastLocationRequest.pluginId)
        .run {
            // A missing plugin is answered at once with the lookup error; a found plugin answers
            // through its callback.
            when (this) {
                is Result.Success -> success.getLastLocation(
                    toLastLocationRequest(locationProviderClientEffect.pluginRequestAndroidLastLocationRequest.params)
                ) {
                    // As in getCurrentLocation, a platform location becomes the core's location
                    // type before it is wrapped, and a plugin error passes through as the failure.
                    handleAction(
                        Action.LocationProviderClient(
                            LocationProviderClientAction.GetLastLocationCompleted(
                                locationProviderClientEffect.locationProviderClientGetLastLocationInternalCallId,
                                it.toSdkResult().map { location -> location.toDraneTecLocation() }.toHtResult()
                            )
                        )
                    )
                }
                is Result.Failure -> handleAction(
                    Action.LocationProviderClient(
                        LocationProviderClientAction.GetLastLocationCompleted(
                            locationProviderClientEffect.locationProviderClientGetLastLocationInternalCallId,
                            HTResult.Failure(failure)
                        )
                    )
                )
            }
        }
}

/**
 * Asks the push service plugin registered under the effect's plugin id for a token. The plugin's
 * answer, an optional string or an AndroidError, is forwarded unchanged in GetPushTokenCompleted.
 * The completion is tagged with the plugin id rather than with an internal call id.
 */
private fun getPushToken(
    effect: Effect.GetPushToken,
    getPushToken: (PushService, (HTResult<HTOptional<HTString>, AndroidError>) -> Unit) -> Unit = { pushServicePlugin, finish -> pushServicePlugin.getToken(finish) },
    availablePushServices: () -> MutableMap<UUID, PushService> = { AvailablePushServices.availablePushServices },
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // The plugin id is read once and used both for the lookup and for tagging the completion.
    val pluginId = effect.pluginRequestHTUnit.pluginId
    // If no push service is registered under that id, the lookup yields a Failure. Neither map
    // block then runs, and no completion action is sent for this effect.
    availablePushServices().getAsResult(pluginId)
        .map { it }
        .map { pushServicePlugin ->
            getPushToken(pushServicePlugin) {
                // it is the plugin's HTResult, passed to the core without conversion.
                handleAction(Action.GetPushTokenCompleted(pluginId, it))
            }
        }
}

/**
 * Reports the device's available system features, taken from the package manager and converted by
 * getSystemFeaturesResult into a set of strings. If that conversion fails, the failure is sent as
 * the action's result instead.
 */
private fun getSystemFeatures(
    effect: Effect.GetSystemFeatures,
    systemFeatures: () -> Result<HTSet<HTString>, AndroidError> = { getSystemFeaturesResult(appContext.packageManager.systemAvailableFeatures) },
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // One action carries either the feature set or the error, with the internal call id of this
    // effect.
    handleAction(Action.GetSystemFeaturesCompleted(effect.androidShellGetSystemFeaturesInternalCallId, systemFeatures().toHtResult()))
}

/**
 * Registers the battery broadcast receiver and confirms the subscription only when start returns
 * Success. On Failure, map skips the block, so the core gets no SubscribeToBatteryIntentsCompleted
 * and the error is discarded.
 */
private fun startBatteryBroadcastReceiver(
    effect: Effect.SubscribeToBatteryIntents,
    startReceiver: () -> Result<Unit, AndroidError> = BatteryBroadcastReceiver.Companion::start,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // start runs first; the confirmation depends on its outcome.
    startReceiver().map {
        handleAction(
            Action.SubscribeToBatteryIntentsCompleted(
                effect.androidShellSubscribeToBatteryIntentsInternalCallId
            )
        )
    }
}

/**
 * Unregisters the battery receiver and confirms only when stop succeeds; on a Failure, no
 * confirmation is sent.
 */
private fun stopBatteryBroadcastReceiver(
    effect: Effect.UnsubscribeFromBatteryIntents,
    stopReceiver: () -> Result<Unit, AndroidError> = BatteryBroadcastReceiver.Companion::stop,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // The block runs only for Success, so the core's unsubscribe stays unanswered when stop fails.
    stopReceiver().map {
        handleAction(
            Action.UnsubscribeFromBatteryIntentsCompleted(
                effect.androidShellUnsubscribeFromBatteryIntentsInternalCallId
            )
        )
    }
}

/**
 * Reads the current battery status through the battery receiver's helper with the application
 * context. It always answers, sending either the status or the error in GetBatteryStatusCompleted.
 */
private fun getBatteryStatus(
    effect: Effect.GetBatteryStatus,
    batteryStatus: () -> Result<AndroidBatteryStatus, AndroidError> = { BatteryBroadcastReceiver.getBatteryStatus(appContext) },
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // toHtResult carries both outcomes, so this effect is answered even when reading the status
    // fails.
    handleAction(
        Action.GetBatteryStatusCompleted(
            effect.androidShellGetBatteryStatusInternalCallId,
            batteryStatus().toHtResult()
        )
    )
}

/**
 * Reads application data from the application context and always answers GetAppDataCompleted with
 * the data or the error.
 */
private fun getAppData(
    effect: Effect.GetAppData,
    appData: () -> Result<AndroidApplicationData, AndroidError> = { getApplicationData(appContext) },
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // The internal call id from this effect tags the reply so the core can match it.
    handleAction(
        Action.GetAppDataCompleted(
            effect.androidShellGetAppDataInternalCallId,
            appData().toHtResult()
        )
    )
}

/**
 * Reads the last application exit record. A null record means none was found and is sent as
 * HTOptional.None; a record is sent wrapped in Some. A Failure from the reader skips the action
 * entirely.
 */
private fun getApplicationExitInfo(
    effect: Effect.GetApplicationExitInfo,
    getHistoricalProcessExitReasons: () -> Result<ApplicationExitInfo?, AndroidError> = {
        SdkActivityManager.getLastApplicationExitInfo(appContext)
    },
    handleAction: (Action) -> Result<Unit, AndroidError>
) {
    // Only the Success path reaches handleAction; the Failure path sends nothing to the core.
    getHistoricalProcessExitReasons().map { info ->
        handleAction(
            Action.GetApplicationExitInfoCompleted(
                effect.getApplicationExitInfoInternalCallId,
                if (info != null) HTOptional.Some(info) else HTOptional.None()
            )
        )
    }
}

/**
 * Unlike its neighbours, this helper has no default reader. handleEffect supplies one from its own
 * parameter.
 */
private fun getPowerManagerStatus(
    effect: Effect.GetPowerManagerStatus,
    getPowerManagerStatus: () -> Result<AndroidPowerManagerStatus, AndroidError>,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // The status or the error goes back in a single action with this effect's internal call id.
    handleAction(
        Action.GetPowerManagerStatusCompleted(
            effect.androidShellGetPowerManagerStatusInternalCallId,
            getPowerManagerStatus().toHtResult()
        )
    )
}

/**
 * Checks whether the GPS provider is enabled and answers with HTBoolean or the error. The check is
 * a one-off; ongoing changes come through the provider state receiver.
 */
private fun checkGPSProviderStatus(
    effect: Effect.CheckGPSProviderAvailability,
    isGpsProviderEnabled: () -> Result<HTBoolean, AndroidError> = { SdkLocationManager.isGpsProviderEnabled(appContext) },
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // toHtResult keeps a failing check as a failure instead of dropping it.
    handleAction(
        Action.CheckGPSProviderAvailabilityCompleted(
            effect.checkGpsProviderAvailabilityInternalCallId,
            isGpsProviderEnabled().toHtResult()
        )
    )
}

/**
 * Starts the location provider state receiver and confirms the subscription only when start
 * succeeds.
 */
private fun startLocationProviderStateBroadcastReceiver(
    effect: Effect.SubscribeToGPSProviderAvailability,
    handleAction: (Action) -> Result<Unit, AndroidError>,
    startLocationProviderBroadcastReceiver: () -> Result<Unit, AndroidError> = LocationProviderStateBroadcastReceiver.Companion::start
) {
    // On Failure, map skips the block and the core receives no
    // SubscribeToGPSProviderAvailabilityCompleted.
    startLocationProviderBroadcastReceiver().map {
        handleAction(
            Action.SubscribeToGPSProviderAvailabilityCompleted(
                effect.androidShellSubscribeToGpsProviderAvailabilityInternalCallId
            )
        )
    }
}

/**
 * Stops the location provider state receiver, with the same rule: the confirmation is sent only
 * after a successful stop.
 */
private fun stopLocationProviderStateBroadcastReceiver(
    effect: Effect.UnsubscribeFromGPSProviderAvailability,
    handleAction: (Action) -> Result<Unit, AndroidError>,
    stopLocationProviderBroadcastReceiver: () -> Result<Unit, AndroidError> = LocationProviderStateBroadcastReceiver.Companion::stop
) {
    // The confirmation inside runs only when stop returned Success.
    stopLocationProviderBroadcastReceiver().map {
        handleAction(
            Action.UnsubscribeFromGPSProviderAvailabilityCompleted(
                effect.androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId
            )
        )
    }
}

/**
 * Checks the permission named by the effect's string and sends the integer status to the core as
 * HTInt. Only a Success reaches the core; map drops a Failure from the check.
 */
fun checkSelfPermission(
    effect: Effect.CheckSelfPermission,
    checkSelfPermission: (String) -> Result<Int, AndroidError> = { permission -> ContextExtensions.checkSelfPermission(permission) },
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
) {
    // hTString.value unwraps the permission name to a plain String before the check.
    checkSelfPermission(effect.hTString.value).map {
        // The integer from the check is passed through unchanged, wrapped in HTInt.
        handleAction(
            Action.CheckSelfPermissionCompleted(
                effect.checkSelfPermissionInternalCallId,
                HTInt(it)
            )
        )
    }
}

// Blocks until the subscription has been launched on the main thread dispatcher
private fun subscribeToLifecycleEvents(
    effect: Effect.SubscribeToLifecycleEvents,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction,
    coroutineScope: () -> CoroutineScope = { LifecycleListener.mainScope },
    mainThreadCoroutineDispatcher: () -> CoroutineContext = { Dispatchers.Main },
    subscribeToLifecycle: suspend ((LifecycleEvent) -> Unit) -> Unit = DraneTec::subscribeToLifecycle
) {
    // runBlocking waits only for its own children. The launch below belongs to the lifecycle
    // scope, so runBlocking returns once launch returns and does not wait for any lifecycle event.
    runBlocking {
        // The subscription coroutine runs on the main dispatcher inside the lifecycle scope, so
        // its lifetime follows that scope rather than this call.
        coroutineScope().launch(mainThreadCoroutineDispatcher()) {
            // subscribeToLifecycle is a suspend function. Each event it passes to this block
            // becomes one action.
            subscribeToLifecycle {
                // Every event reuses the internal call id of this one subscribe effect, so the
                // core ties all later events to the same subscription.
                handleAction(
                    when (it) {
                        is LifecycleEvent.InitialOpenFromSignedOut -> LifecycleEventsAction.InitialOpenFromSignedOut
                        is LifecycleEvent.InitialOpenWithRestored -> LifecycleEventsAction.InitialOpenWithRestored
                        // The two initial-open cases are matched by type, and the remaining three
                        // by equality with their single instances. Each maps to the
                        // LifecycleEventsAction of the same name.
                        LifecycleEvent.AppBackground -> LifecycleEventsAction.AppBackground
                        LifecycleEvent.AppForeground -> LifecycleEventsAction.AppForeground
                        LifecycleEvent.SdkBackground -> LifecycleEventsAction.SdkBackground
                    }.let { action ->
                        Action.SubscribeToLifecycleEvents(
                            effect.androidShellSubscribeToLifecycleEventsInternalCallId,
                            action
                        )
                    }
                )
            }
        }
    }
}

/**
 * Unlike the subscribe path, this does not block: it launches on the main dispatcher and returns.
 * The completion is sent only when unsubscribeFromLifecycle calls its block.
 */
private fun unsubscribeFromLifecycleEvents(
    effect: Effect.UnsubscribeFromLifecycleEvents,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction,
    coroutineScope: () -> CoroutineScope = { LifecycleListener.mainScope },
    mainThreadCoroutineDispatcher: () -> CoroutineContext = { Dispatchers.Main },
    unsubscribeFromLifecycle: (() -> Unit) -> Unit = DraneTec::unsubscribeFromLifecycle
) {
    // Runs in the same lifecycle scope and on the same main dispatcher as the subscription it
    // ends.
    coroutineScope().launch(mainThreadCoroutineDispatcher()) {
        // The block passed here is the only place the unsubscribe completion is sent.
        unsubscribeFromLifecycle {
            // Confirms with the internal call id of the unsubscribe effect.
            handleAction(
                Action.UnsubscribeFromLifecycleEvents(
                    effect.androidShellUnsubscribeFromLifecycleEventsInternalCallId
                )
            )
        }
    }
}

/**
 * Starts or stops the foreground service for the given internal call id. Only failure is reported
 * from here: mapFailure sends StartServiceFailed or StopServiceFailed carrying the AndroidError.
 * The failure side of the returned value then becomes handleAction's own Result. Success sends
 * nothing here; the completions StartServiceCompleted and StopServiceCompleted are sent by
 * confirmServiceStart and confirmServiceStop, which take the same id types.
 */
private fun handleForegroundServiceEffect(
    foregroundServiceEffect: ForegroundServiceEffect,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction,
    startForegroundService: (AndroidShellStartForegroundServiceInternalCallId) -> Result<Unit, AndroidError> = {
        ForegroundService.start(it)
    },
    stopForegroundService: (AndroidShellStopForegroundServiceInternalCallId) -> Result<Unit, AndroidError> = {
        ForegroundService.stop(it)
    }
): Result<Unit, Result<Unit, AndroidError>> {
    // The returned Result nests handleAction's outcome in its failure side; handleEffect does not
    // read it.
    return when (foregroundServiceEffect) {
        is ForegroundServiceEffect.StartService -> startForegroundService(
            foregroundServiceEffect.androidShellStartForegroundServiceInternalCallId
        ).mapFailure {
            // Tells the core the start failed, pairing the original internal call id with the
            // error from start.
            handleAction(
                Action.ForegroundService(
                    ForegroundServiceAction.StartServiceFailed(
                        foregroundServiceEffect.androidShellStartForegroundServiceInternalCallId,
                        it
                    )
                )
            )
        }
        is ForegroundServiceEffect.StopService -> stopForegroundService(
            foregroundServiceEffect.androidShellStopForegroundServiceInternalCallId
        ).mapFailure {
            // Tells the core the stop failed, with the original internal call id and the error
            // from stop.
            handleAction(
                Action.ForegroundService(
                    ForegroundServiceAction.StopServiceFailed(
                        foregroundServiceEffect.androidShellStopForegroundServiceInternalCallId,
                        it
                    )
                )
            )
        }
    }
}

/* Foreground service actions to complete effects

- androidShellStartForegroundServiceInternalCallId: confirm foreground service start
- androidShellStopForegroundServiceInternalCallId: confirm foreground service stop

 */

fun confirmServiceStart(
    internalCallID: AndroidShellStartForegroundServiceInternalCallId,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
): Result<Unit, AndroidError> {
    // Returns handleAction's Result, so the caller can see whether the core accepted the start
    // confirmation.
    return handleAction(
        Action.ForegroundService(
            ForegroundServiceAction.StartServiceCompleted(
                internalCallID
            )
        )
    )
}

/**
 * Counterpart of confirmServiceStart for a stopped service. It takes the stop call id type, so the
 * two confirmations cannot be swapped.
 */
fun confirmServiceStop(
    internalCallID: AndroidShellStopForegroundServiceInternalCallId,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction
): Result<Unit, AndroidError> {
    // Passes back whatever handleAction returns for the stop confirmation.
    return handleAction(
        Action.ForegroundService(
            ForegroundServiceAction.StopServiceCompleted(
                internalCallID
            )
        )
    )
}

/**
 * Forwards a location update from a plugin to the core as a LocationChange action;
 * requestLocationUpdates passes each delivered location here. Each call creates a new external
 * call id from a random UUID and passes only the UUID inside it. Two identical fixes therefore
 * still reach the core as separate changes.
 */
fun updateLocation(
    locationResult: HTResult<DraneTecLocation, DraneTecLocationError>,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction,
    createExternalCallId: () -> ExternalCallId = { ExternalCallId(UUID.randomUUID()) }
) {
    // The result is sent as received, success or error, without conversion.
    handleAction(
        Action.LocationProviderClient(
            LocationProviderClientAction.LocationChange(
                createExternalCallId().value,
                locationResult
            )
        )
    )
}

/**
 * Forwards a change in location availability to the core as an AvailabilityChange action, with a
 * fresh random id for each call, as updateLocation does.
 */
fun updateAvailability(
    availabilityResult: HTResult<HTBoolean, DraneTecLocationError>,
    handleAction: (Action) -> Result<Unit, AndroidError> = ::handleAction,
    createExternalCallId: () -> ExternalCallId = { ExternalCallId(UUID.randomUUID()) }
) {
    // The availability result, HTBoolean or the location error, passes through unchanged.
    handleAction(
        Action.LocationProviderClient(
            LocationProviderClientAction.AvailabilityChange(
                createExternalCallId().value,
                availabilityResult
            )
        )
    )
}

/**
 * Turns a nullable value into a Result: a non-null map becomes Success(map), and null becomes
 * Failure(AndroidError.InitializationFailed). The callback store lambdas in handleEffect use it,
 * so an uninitialized store yields a Failure instead of a null dereference.
 */
fun <T> T?.ensureIsInitialized(): Result<T, AndroidError> {
    // The elvis fires only when the receiver is null, because Result.Success is never null. An
    // empty but non-null map still counts as initialized.
    return this?.let { Result.Success(this) } ?: Result.Failure(AndroidError.InitializationFailed)
}
