/*
 * A singleton function object that forwards to getDefaultLocateCallbacks. The map is keyed by
 * CallbackId rather than ExternalCallId. Each callback receives a Result holding either a
 * DraneTec.Location or a set of DraneTec.Error values.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId
import kotlin.Unit

internal object DefaultLocateCallbacksProvider :
    () -> Result<Map<CallbackId, (Result<DraneTec.Location, Set<DraneTec.Error>>) -> Unit>, AndroidError> {
    override fun invoke(): Result<Map<CallbackId, (Result<DraneTec.Location, Set<DraneTec.Error>>) -> Unit>, AndroidError> {
        return getDefaultLocateCallbacks()
    }
}
