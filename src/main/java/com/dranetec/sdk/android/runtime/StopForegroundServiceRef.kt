/*
 * Exposes stopForegroundService as a function object that takes the internal call id. This lets
 * callers inject it wherever an (id) -> Result<Unit, AndroidError> value is expected.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.service.stopForegroundService
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidShellStopForegroundServiceInternalCallId

internal object StopForegroundServiceRef : (AndroidShellStopForegroundServiceInternalCallId) -> Result<Unit, AndroidError> {
    override fun invoke(
        androidShellStopForegroundServiceInternalCallId: AndroidShellStopForegroundServiceInternalCallId
    ): Result<Unit, AndroidError> {
        // Forwards the id and returns the service call's Result without change.
        return stopForegroundService(androidShellStopForegroundServiceInternalCallId)
    }
}
