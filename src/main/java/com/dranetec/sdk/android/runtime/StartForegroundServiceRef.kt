/*
 * Exposes startForegroundService as a function object that takes the internal call id. This lets
 * callers inject it wherever an (id) -> Result<Unit, AndroidError> value is expected.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.service.startForegroundService
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidShellStartForegroundServiceInternalCallId

internal object StartForegroundServiceRef : (AndroidShellStartForegroundServiceInternalCallId) -> Result<Unit, AndroidError> {
    override fun invoke(
        androidShellStartForegroundServiceInternalCallId: AndroidShellStartForegroundServiceInternalCallId
    ): Result<Unit, AndroidError> {
        // Forwards the id and returns the service call's Result without change.
        return startForegroundService(androidShellStartForegroundServiceInternalCallId)
    }
}
