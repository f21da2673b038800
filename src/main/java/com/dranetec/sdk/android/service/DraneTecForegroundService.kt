/*
 * Runs an Android foreground service driven by intents that carry a start or stop call id as raw
 * bytes. Both commands reach onStartCommand through startForegroundService. Each command first
 * puts the service in the foreground with a notification, then decodes the id. A start id is
 * confirmed at once. A stop id is stored, the service stops itself, and the stop is confirmed in
 * onDestroy. Creation, memory-trim and task-removal callbacks are forwarded to the runtime as
 * actions.
 */
package com.dranetec.sdk.android.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.createForegroundNotification
import com.dranetec.sdk.android.dependency.getApplicationContext
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.runtime.confirmServiceStart
import com.dranetec.sdk.android.runtime.confirmServiceStop
import com.dranetec.sdk.android.runtime.getDefaultHandleAction
import com.dranetec.sdk.android.runtime.tryAsResult
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidShellStartForegroundServiceInternalCallId
import com.dranetec.sdk.android.types.AndroidShellStopForegroundServiceInternalCallId
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ForegroundServiceAction
import com.dranetec.sdk.android.types.HTByteArray
import com.dranetec.sdk.android.types.HTPrintable
import com.dranetec.sdk.android.types.ServiceCallbackEvent
import com.dranetec.sdk.android.types.toHtInt
import com.dranetec.sdk.android.util.zip.zip

class DraneTecForegroundService : Service() {

    /**
     * Returning null means clients can only start the service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        getDefaultHandleAction(Action.ForegroundService(ForegroundServiceAction.CreateServiceCompleted))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForeground runs for every command, stop commands included, before the id is
        // examined. it.second below is the call id decoded from the intent.
        startServiceAsForeground()
            .zip(getConfirmationInternalCallId(intent))
            .map {
                val startForegroundAndroidShellInternalCallId = it.second
                // A start is confirmed immediately, but a stop is only recorded here and confirmed
                // once the service is actually destroyed.
                if (startForegroundAndroidShellInternalCallId is AndroidShellStartForegroundServiceInternalCallId) {
                    startService(startForegroundAndroidShellInternalCallId)
                } else if (startForegroundAndroidShellInternalCallId is AndroidShellStopForegroundServiceInternalCallId) {
                    stopService(startForegroundAndroidShellInternalCallId)
                }
            }
        // The system does not recreate the service with a null intent after it is killed, so
        // onStartCommand always gets an explicit command.
        return START_NOT_STICKY
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        getDefaultHandleAction(
            Action.OnServiceCallbackEvent(
                ServiceCallbackEvent.OnTrimMemory(level.toHtInt())
            )
        )
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        getDefaultHandleAction(Action.OnServiceCallbackEvent(ServiceCallbackEvent.OnTaskRemoved))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Confirms a stop only if a stop command arrived. Clearing the field prevents a second
        // confirmation for the same id. A destroy with no stop command confirms nothing.
        confirmStopForegroundServiceInternalCallId?.let {
            confirmServiceStop(it)
            confirmStopForegroundServiceInternalCallId = null
        }
    }

    /**
     * Carries the stop id from stopService to onDestroy, across the stopSelf call.
     */
    private var confirmStopForegroundServiceInternalCallId: AndroidShellStopForegroundServiceInternalCallId? = null

    private fun startService(internalCallId: AndroidShellStartForegroundServiceInternalCallId) {
        confirmServiceStart(internalCallId)
    }

    private fun stopService(internalCallId: AndroidShellStopForegroundServiceInternalCallId) {
        confirmStopForegroundServiceInternalCallId = internalCallId
        // Both branches remove the notification: API 24+ uses the flag constant, and older
        // versions use the boolean overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        // Leads to onDestroy, where the recorded stop is confirmed.
        stopSelf()
    }

    /**
     * If the notification cannot be built, startForeground is skipped and that Failure is
     * returned.
     */
    private fun startServiceAsForeground() =
        createForegroundNotification()
            .flatMap {
                callSystemApi(AndroidSystemApi.ServiceStartForeground) {
                    startForeground(
                        NOTIFICATION_ID,
                        it
                    )
                }
            }

    internal companion object {

        internal const val NOTIFICATION_ID = 2137007
        private const val CONFIRMATION_START_INTERNAL_CALL_ID =
            "CONFIRMATION_START_INTERNAL_CALL_ID"
        private const val CONFIRMATION_STOP_INTERNAL_CALL_ID = "CONFIRMATION_STOP_INTERNAL_CALL_ID"

        /**
         * The extra key tells onStartCommand which kind of command this is, and the value is the
         * id's raw bytes.
         */
        fun getIntent(context: Context, internalCallID: AndroidShellStartForegroundServiceInternalCallId): Intent =
            Intent(context, DraneTecForegroundService::class.java)
                .apply {
                    putExtra(
                        CONFIRMATION_START_INTERNAL_CALL_ID,
                        internalCallID.value.value
                    )
                }

        fun getIntent(context: Context, internalCallID: AndroidShellStopForegroundServiceInternalCallId): Intent =
            Intent(context, DraneTecForegroundService::class.java)
                .apply {
                    putExtra(
                        CONFIRMATION_STOP_INTERNAL_CALL_ID,
                        internalCallID.value.value
                    )
                }

        /**
         * The start key is checked first, so an intent carrying both keys is treated as a start.
         * With neither key, or a null intent, the result is a NullResult failure.
         */
        private fun getConfirmationInternalCallId(intent: Intent?): Result<HTPrintable, AndroidError> =
            (intent?.getByteArrayExtra(CONFIRMATION_START_INTERNAL_CALL_ID)?.let {
                AndroidShellStartForegroundServiceInternalCallId(HTByteArray(it))
            }
                ?: intent?.getByteArrayExtra(CONFIRMATION_STOP_INTERNAL_CALL_ID)?.let {
                    AndroidShellStopForegroundServiceInternalCallId(HTByteArray(it))
                })
                ?.let { Result.Success(it) }
                ?: Result.Failure(AndroidError.NullResult(AndroidSystemApi.ForegroundService))
    }
}

/**
 * Uses the default context supplier, so tests can call the overload below with their own.
 */
fun startForegroundService(internalCallID: AndroidShellStartForegroundServiceInternalCallId) =
    startForegroundService(internalCallID, ::getApplicationContext)

fun stopForegroundService(internalCallID: AndroidShellStopForegroundServiceInternalCallId) =
    stopForegroundService(internalCallID, ::getApplicationContext)

/**
 * Exceptions from building the intent or starting the service become a Failure through
 * tryAsResult.
 */
fun startForegroundService(
    internalCallID: AndroidShellStartForegroundServiceInternalCallId,
    getApplicationContext: () -> Result<Context, AndroidError> = ::getApplicationContext
): Result<Unit, AndroidError> =
    getApplicationContext().flatMap { applicationContext ->
        tryAsResult {
            val serviceIntent =
                DraneTecForegroundService.getIntent(applicationContext, internalCallID)
            startForegroundService(applicationContext, serviceIntent)
        }
    }

// The stop command is also delivered by starting the service with a stop intent.
fun stopForegroundService(
    internalCallID: AndroidShellStopForegroundServiceInternalCallId,
    getApplicationContext: () -> Result<Context, AndroidError> = ::getApplicationContext
): Result<Unit, AndroidError> =
    getApplicationContext().flatMap { applicationContext ->
        tryAsResult {
            val serviceIntent =
                DraneTecForegroundService.getIntent(applicationContext, internalCallID)
            startForegroundService(applicationContext, serviceIntent)
        }
    }

private fun startForegroundService(applicationContext: Context, serviceIntent: Intent) {
    // From API 26 a service started this way must call startForeground soon after, which
    // onStartCommand does for every command.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        applicationContext.startForegroundService(serviceIntent)
    }
    else applicationContext.startService(serviceIntent)
}
