package com.dranetec.sdk.android.service

import android.content.Context
import android.content.Intent
import android.os.Build
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.dependency.getApplicationContext
import com.dranetec.sdk.android.runtime.tryAsResult
import com.dranetec.sdk.android.types.AndroidError

/**
 * Overloads without a default so callers needing only the call ID use the process-wide application
 * context.
 */
fun startForegroundService(internalCallID: StartInternalCallID) = startForegroundService(internalCallID, ::getApplicationContext)

fun stopForegroundService(internalCallID: StopInternalCallID) = stopForegroundService(internalCallID, ::getApplicationContext)

/**
 * A failed context lookup is returned as is; any exception thrown while building or sending the
 * intent becomes an error result.
 */
fun startForegroundService(
    internalCallID: StartInternalCallID,
    getApplicationContext: () -> Result<Context, AndroidError> = ::getApplicationContext
): Result<Unit, AndroidError> =
    getApplicationContext().flatMap { applicationContext ->
        tryAsResult {
            val serviceIntent =
                DraneTecForegroundService.getIntent(applicationContext, internalCallID)
            // Delivers the start command through the version-aware helper below.
            startForegroundService(applicationContext, serviceIntent)
        }
    }

// The stop command is also delivered by starting the service with a stop intent.
fun stopForegroundService(
    internalCallID: StopInternalCallID,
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
    // From API 26 a background app must use startForegroundService, and the service must then call
    // startForeground soon after it starts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        applicationContext.startForegroundService(serviceIntent)
    }
    else applicationContext.startService(serviceIntent)
}
