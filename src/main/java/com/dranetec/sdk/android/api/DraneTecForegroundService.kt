/*
 * Starts and stops an Android foreground service by sending it Intents, then handles those Intents
 * inside the service. Callers build an Intent with an internal call ID, serialized notification
 * parameters, a service type and, for stops, a boolean flag, and deliver it through the
 * application context. The service's onStartCommand passes the Intent to onServiceStartCommand,
 * and the extra that carries the ID picks the branch. A start ID makes the service foreground and
 * confirms the start. A stop ID is recorded in the shared shouldConfirmServiceStop state before
 * the service stops itself, and onServiceDestroy later confirms that ID and resets the state. Each
 * platform call goes through callSystemApi, which yields a Result, and the steps are chained with
 * flatMap.
 */
package com.dranetec.sdk.android.api

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.runtime.confirmServiceStart
import com.dranetec.sdk.android.runtime.confirmServiceStop
import com.dranetec.sdk.android.runtime.getDefaultHandleAction
import com.dranetec.sdk.android.service.DraneTecForegroundService
import com.dranetec.sdk.android.service.ShouldConfirmServiceStop
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidShellStartForegroundServiceInternalCallId
import com.dranetec.sdk.android.types.AndroidShellStopForegroundServiceInternalCallId
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ForegroundNotificationParams
import com.dranetec.sdk.android.types.ForegroundServiceAction
import com.dranetec.sdk.android.types.HTByteArray
import com.dranetec.sdk.android.types.HTOptional
import com.dranetec.sdk.android.types.HTPrintable
import com.dranetec.sdk.android.types.DraneTecErrorPermissionsLocation
import com.dranetec.sdk.android.types.ServiceCallbackEvent
import com.dranetec.sdk.android.types.toHtBoolean
import com.dranetec.sdk.android.types.toHtByteArray
import com.dranetec.sdk.android.types.toHtInt
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.android.types.toHtString
import com.dranetec.sdk.android.util.getBooleanExtraNullable

private const val INTENT_KEY_FOREGROUND_SERVICE_TYPE = "FOREGROUND_SERVICE_TYPE"
private const val INTENT_KEY_START_SERVICE_INTERNAL_CALL_ID = "CONFIRMATION_START_INTERNAL_CALL_ID"
private const val INTENT_KEY_FOREGROUND_NOTIFICATION_PARAMS = "FOREGROUND_NOTIFICATION_PARAMS"
private const val INTENT_KEY_STOP_SERVICE_INTERNAL_CALL_ID = "CONFIRMATION_STOP_INTERNAL_CALL_ID"
private const val INTENT_KEY_SHOULD_CALL_START_FOREGROUND_BEFORE_STOP = "SHOULD_CALL_START_FOREGROUND_BEFORE_STOP"
/**
 * Shared by stopService, which sets it to Yes with the stop call ID, and onServiceDestroy, which
 * confirms that ID and sets it back to No. It starts as No, so a destroy with no earlier stop
 * request confirms nothing.
 */
private var shouldConfirmServiceStop: ShouldConfirmServiceStop = ShouldConfirmServiceStop.No

/**
 * The default getter and setter lambdas of stopService and onServiceDestroy read and write the
 * private field through this property.
 */
internal var shouldConfirmServiceStopState: ShouldConfirmServiceStop
    get() = shouldConfirmServiceStop
    set(value) {
        shouldConfirmServiceStop = value
    }

internal typealias HandleAction = (action: Action) -> Result<Unit, AndroidError>

/**
 * Both branches return START_NOT_STICKY, so the system does not recreate the service after killing
 * it unless Intents are still pending. A null Intent is only reported as an action.
 */
fun onServiceStartCommand(
    intent: Intent?,
    service: DraneTecForegroundService,
    handleAction: HandleAction = ::ignore,
): Int =
    if (intent == null) {
        getDefaultHandleAction(Action.ForegroundService(ForegroundServiceAction.ServiceStartedWithNullIntent))
        Service.START_NOT_STICKY
    } else {
        // A start ID wins. If both extras are present, the stop ID is never read.
        val internalCallId = getInternalCallIdFromIntent(intent)
        // The Intent carries neither ID extra, so the report holds an empty optional because there
        // is no ID to include.
        if (internalCallId == null) {
            getDefaultHandleAction(
                Action.ForegroundService(
                    ForegroundServiceAction.ServiceStartedWithUnexpectedInternalCallId(
                        HTOptional.None()
                    )
                )
            )
        } else
            when (internalCallId) {
                is AndroidShellStartForegroundServiceInternalCallId ->
                    startServiceAsForeground(intent, service)
                        .let { result ->
                            confirmServiceStart(
                                internalCallId.value,
                                result.map { ConfirmedStartResult }
                            )
                        }
                is AndroidShellStopForegroundServiceInternalCallId ->
                    stopService(
                        intent = intent,
                        internalCallId = internalCallId.value,
                        service = service
                    )
                else ->
                    getDefaultHandleAction(
                        Action.ForegroundService(
                            ForegroundServiceAction.ServiceStartedWithUnexpectedInternalCallId(
                                DraneTecErrorPermissionsLocation.Denied.toByteArray(internalCallId)
                                    .toHtByteArray()
                                    .toHtOptional()
                            )
                        )
                    )
            }
        Service.START_NOT_STICKY
    }

/**
 * The steps run in a fixed order: record the pending stop, optionally start foreground, stop
 * foreground, then stopSelf. Each failure is only reported through handleAction, so the later
 * steps still run and stopSelf is tried even if earlier steps failed.
 */
private fun stopService(
    intent: Intent,
    internalCallId: HTByteArray,
    service: DraneTecForegroundService,
    getShouldConfirmServiceStop: () -> ShouldConfirmServiceStop = { shouldConfirmServiceStopState },
    setShouldConfirmServiceStop: (ShouldConfirmServiceStop) -> Unit = { shouldConfirmServiceStopState = it },
    handleAction: HandleAction = ::ignore
) {
    // A Yes still present here means an earlier stop was never confirmed by onServiceDestroy. It
    // is reported as an error and then overwritten by the new ID, so only the latest stop is
    // confirmed.
    val oldConfirm = getShouldConfirmServiceStop()
    if (oldConfirm !is ShouldConfirmServiceStop.No) {
        when (oldConfirm) {
            is ShouldConfirmServiceStop.Yes ->
                handleAction(
                    Action.SendErrorAction(
                        AndroidError.UnexpectedStopServiceInternalCallId(
                            oldConfirm.internalCallId
                        )
                    )
                )
        }
    }
    // The ID must be stored before stopSelf, because onServiceDestroy reads it to confirm the
    // stop.
    setShouldConfirmServiceStop(ShouldConfirmServiceStop.Yes(internalCallId))

    // When the flag is true, the full start path runs before stopping: the notification is parsed
    // and built and startForeground is called. When it is false, this step succeeds with Unit.
    callSystemApi(AndroidSystemApi.IntentGetBooleanExtra(INTENT_KEY_SHOULD_CALL_START_FOREGROUND_BEFORE_STOP.toHtString())) {
        intent.getBooleanExtraNullable(INTENT_KEY_SHOULD_CALL_START_FOREGROUND_BEFORE_STOP)
    }.flatMap {
        if (it) {
            startServiceAsForeground(intent, service)
        } else {
            Result.Success(Unit)
        }
    }.fold(
        ifSuccess = { },
        ifFailure = { handleAction(Action.SendErrorAction(it)) }
    )

    // Leaves the foreground state and removes its notification before the service stops itself.
    callStopForeground(service).fold(
        ifSuccess = { },
        ifFailure = { handleAction(Action.SendErrorAction(it)) }
    )

    //if ShouldConfirmServiceStop is Yes API must call `confirmServiceStop` by itself at onDestroy
    callSystemApi(AndroidSystemApi.ServiceStopSelf) {
        service.stopSelf()
    }.fold(
        ifSuccess = { },
        ifFailure = { handleAction(Action.SendErrorAction(it)) }
    )
}

/**
 * STOP_FOREGROUND_REMOVE and the deprecated boolean true both remove the notification. The integer
 * overload exists only from API 24 (N).
 */
private fun callStopForeground(service: DraneTecForegroundService): Result<Unit, AndroidError> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        callSystemApi(AndroidSystemApi.ServiceStopForeground) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        }
    } else {
        @Suppress("DEPRECATION")
        callSystemApi(AndroidSystemApi.ServiceStopForeground) {
            service.stopForeground(true)
        }
    }

/**
 * Only reports CreateServiceCompleted and touches no shared state.
 */
fun onServiceCreate(handleAction: HandleAction = ::ignore) {
    handleAction(Action.ForegroundService(ForegroundServiceAction.CreateServiceCompleted))
}

/**
 * Forwards the raw trim-memory level unchanged, wrapped with toHtInt.
 */
fun onServiceTrimMemory(level: Int, handleAction: HandleAction = ::ignore) {
    handleAction(
        Action.OnServiceCallbackEvent(
            ServiceCallbackEvent.OnTrimMemory(level.toHtInt())
        )
    )
}

fun onServiceTaskRemoved(handleAction: HandleAction = ::ignore) {
    handleAction(
        Action.OnServiceCallbackEvent(
            ServiceCallbackEvent.OnTaskRemoved
        )
    )
}

/**
 * Confirms a stop only when stopService recorded one. A destroy that did not come through
 * stopService leaves the state at No and confirms nothing. Resetting to No afterwards keeps the
 * same ID from being confirmed twice.
 */
fun onServiceDestroy(
    getShouldConfirmServiceStop: () -> ShouldConfirmServiceStop = { shouldConfirmServiceStopState },
    setShouldConfirmServiceStop: (ShouldConfirmServiceStop) -> Unit = { shouldConfirmServiceStopState = it },
    handleAction: HandleAction = ::ignore
) {
    val oldConfirm = getShouldConfirmServiceStop()
    if (oldConfirm != ShouldConfirmServiceStop.No) {
        when (oldConfirm) {
            is ShouldConfirmServiceStop.Yes -> {
                confirmServiceStop(oldConfirm.internalCallId)
                setShouldConfirmServiceStop(ShouldConfirmServiceStop.No)
            }
        }
    }
}

/**
 * Returns a start ID if the start extra exists, otherwise a stop ID if the stop extra exists,
 * otherwise null. The raw bytes are wrapped in HTByteArray in both cases.
 */
private fun getInternalCallIdFromIntent(intent: Intent): HTPrintable? =
    intent.getByteArrayExtra(INTENT_KEY_START_SERVICE_INTERNAL_CALL_ID)
        ?.let { AndroidShellStartForegroundServiceInternalCallId(value = HTByteArray(it)) }
        ?: run {
            intent.getByteArrayExtra(INTENT_KEY_STOP_SERVICE_INTERNAL_CALL_ID)
                ?.let { AndroidShellStopForegroundServiceInternalCallId(value = HTByteArray(it)) }
        }

/**
 * Reads the notification params bytes, parses them with parseDelimitedFrom, reads the service
 * type, builds the Notification and calls startForeground through ForegroundServiceStarter. A
 * parse exception is caught by runCatching and turned into UnableToParseProtobuf instead of being
 * thrown.
 */
private fun startServiceAsForeground(
    intent: Intent,
    service: DraneTecForegroundService
): Result<Unit, AndroidError> =
    callSystemApi(
        AndroidSystemApi.IntentGetByteArrayExtra(
            INTENT_KEY_FOREGROUND_NOTIFICATION_PARAMS.toHtString()
        )
    ) {
        intent.getByteArrayExtra(INTENT_KEY_FOREGROUND_NOTIFICATION_PARAMS)
    }.flatMap {
        runCatching {
            parseDelimitedFrom<ForegroundNotificationParams>(it)
        }.fold(
            onSuccess = { Result.Success(it) },
            onFailure = { AndroidError.UnableToParseProtobuf(it).asFailure() }
        )
    }.flatMap { notificationParams ->
        callSystemApi(
            AndroidSystemApi.IntentGetIntExtra(INTENT_KEY_FOREGROUND_SERVICE_TYPE.toHtString())
        ) { intent.getIntExtra(INTENT_KEY_FOREGROUND_SERVICE_TYPE, 0) }
            .map { notificationParams to it }
    }.flatMap { (notificationParams, foregroundServiceType) ->
        createForegroundNotification(notificationParams)
            .flatMap {
                // The starter object is passed to callSystemApi as the block, so the
                // startForeground call is wrapped like every other platform call.
                callSystemApi(
                    AndroidSystemApi.ServiceStartForeground,
                    ForegroundServiceStarter(
                        service = service,
                        notificationParams = notificationParams,
                        notification = it,
                        foregroundServiceType = foregroundServiceType
                    )
                )
            }
    }

/**
 * Overload that binds the real ::getApplicationContext and forwards all arguments to the overload
 * below.
 */
internal fun startForegroundService(
    internalCallID: ByteArray,
    foregroundNotificationParams: ForegroundNotificationParams,
    foregroundServiceType: Int
): Result<Unit, AndroidError> =
    startForegroundService(
        internalCallID,
        foregroundNotificationParams,
        foregroundServiceType,
        ::getApplicationContext
    )

/**
 * Gets the application context, builds the start Intent with it, and keeps the context paired with
 * the Intent for the final delivery call.
 */
internal fun startForegroundService(
    internalCallID: ByteArray,
    foregroundNotificationParams: ForegroundNotificationParams,
    foregroundServiceType: Int,
    getApplicationContext: GetApplicationContext = ::getApplicationContext
): Result<Unit, AndroidError> =
    getApplicationContext().flatMap {
        createStartIntent(
            context = it,
            internalCallID = internalCallID,
            foregroundNotificationParams = foregroundNotificationParams,
            foregroundServiceType = foregroundServiceType
        ).map { intent -> it to intent }
    }.flatMap { (context, intent) ->
        startForegroundService(context, intent)
    }

internal fun stopForegroundService(
    internalCallID: ByteArray,
    foregroundNotificationParams: ForegroundNotificationParams,
    foregroundServiceType: Int,
    shouldCallStartForegroundBeforeStop: Boolean
): Result<Unit, AndroidError> =
    stopForegroundService(
        internalCallID,
        foregroundNotificationParams,
        foregroundServiceType,
        shouldCallStartForegroundBeforeStop,
        ::getApplicationContext
    )

/**
 * A stop request is also delivered with startForegroundService rather than stopService, so the
 * service gets the Intent in onServiceStartCommand and stops itself there. On Android 8.0 and
 * above, a service started this way is expected to call startForeground, and the
 * shouldCallStartForegroundBeforeStop flag lets it do that before stopping.
 */
internal fun stopForegroundService(
    internalCallID: ByteArray,
    foregroundNotificationParams: ForegroundNotificationParams,
    foregroundServiceType: Int,
    shouldCallStartForegroundBeforeStop: Boolean,
    getApplicationContext: GetApplicationContext = ::getApplicationContext
): Result<Unit, AndroidError> =
    getApplicationContext().flatMap {
        createStopIntent(
            context = it,
            internalCallID = internalCallID,
            foregroundNotificationParams = foregroundNotificationParams,
            foregroundServiceType = foregroundServiceType,
            shouldCallStartForegroundBeforeStop = shouldCallStartForegroundBeforeStop
        ).map { intent -> it to intent }
    }.flatMap { (context, intent) ->
        startForegroundService(context, intent)
    }

/**
 * Intent.putExtra returns the same Intent, so one Intent is threaded through every step. The
 * notification params are serialized with DraneTecErrorPermissionsLocation.Denied.toByteArray, and
 * startServiceAsForeground later parses those bytes.
 */
private fun createStartIntent(
    context: Context,
    internalCallID: ByteArray,
    foregroundNotificationParams: ForegroundNotificationParams,
    foregroundServiceType: Int
): Result<Intent, AndroidError> =
    callSystemApi(AndroidSystemApi.IntentConstructor) {
        Intent(context, DraneTecForegroundService::class.java)
    }.flatMap {
        intentPutExtraByteArray(
            it,
            INTENT_KEY_START_SERVICE_INTERNAL_CALL_ID,
            internalCallID
        )
    }.flatMap {
        intentPutExtraByteArray(
            it,
            INTENT_KEY_FOREGROUND_NOTIFICATION_PARAMS,
            DraneTecErrorPermissionsLocation.Denied.toByteArray(foregroundNotificationParams)
        )
    }.flatMap {
        intentPutExtraInt(
            it,
            INTENT_KEY_FOREGROUND_SERVICE_TYPE,
            foregroundServiceType
        )
    }

/**
 * Carries the same extras as createStartIntent, but the ID goes under the stop key, and it adds
 * the boolean flag that stopService reads back.
 */
private fun createStopIntent(
    context: Context,
    internalCallID: ByteArray,
    foregroundNotificationParams: ForegroundNotificationParams,
    foregroundServiceType: Int,
    shouldCallStartForegroundBeforeStop: Boolean
): Result<Intent, AndroidError> =
    callSystemApi(AndroidSystemApi.IntentConstructor) {
        Intent(context, DraneTecForegroundService::class.java)
    }.flatMap {
        intentPutExtraByteArray(
            it,
            INTENT_KEY_STOP_SERVICE_INTERNAL_CALL_ID,
            internalCallID
        )
    }.flatMap {
        intentPutExtraByteArray(
            it,
            INTENT_KEY_FOREGROUND_NOTIFICATION_PARAMS,
            DraneTecErrorPermissionsLocation.Denied.toByteArray(foregroundNotificationParams)
        )
    }.flatMap {
        intentPutExtraInt(
            it,
            INTENT_KEY_FOREGROUND_SERVICE_TYPE,
            foregroundServiceType
        )
    }.flatMap {
        intentPutExtraBoolean(
            it,
            INTENT_KEY_SHOULD_CALL_START_FOREGROUND_BEFORE_STOP,
            shouldCallStartForegroundBeforeStop
        )
    }

/**
 * These helpers wrap Intent.putExtra and give the key and value to the AndroidSystemApi descriptor
 * as well. The returned Intent flows on to the next flatMap step.
 */
private fun intentPutExtraBoolean(
    intent: Intent,
    key: String,
    value: Boolean
): Result<Intent, AndroidError> =
    callSystemApi(
        AndroidSystemApi.IntentPutExtraBoolean(
            key.toHtString(),
            value.toHtBoolean()
        )
    ) { intent.putExtra(key, value) }

private fun intentPutExtraByteArray(
    intent: Intent,
    key: String,
    value: ByteArray
): Result<Intent, AndroidError> =
    callSystemApi(
        AndroidSystemApi.IntentPutExtraByteArray(
            key.toHtString(),
            value.toHtByteArray()
        )
    ) { intent.putExtra(key, value) }

private fun intentPutExtraInt(
    intent: Intent,
    key: String,
    value: Int
): Result<Intent, AndroidError> =
    callSystemApi(
        AndroidSystemApi.IntentPutExtraInt(
            key.toHtString(),
            value.toHtInt()
        )
    ) { intent.putExtra(key, value) }

// Uses startForegroundService on Android 8.0 and above, startService below
private fun startForegroundService(
    applicationContext: Context,
    serviceIntent: Intent
): Result<Unit, AndroidError> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        callSystemApi(AndroidSystemApi.ContextStartForegroundService) {
            applicationContext.startForegroundService(serviceIntent)
        }
    } else {
        callSystemApi(AndroidSystemApi.ContextStartService) {
            applicationContext.startService(serviceIntent)
        }
    }
