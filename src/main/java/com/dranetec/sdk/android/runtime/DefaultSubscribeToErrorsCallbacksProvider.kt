/*
 * A singleton function object that forwards to getDefaultSubscribeToErrorsCallbacks. Its map is
 * keyed by CallbackId, and each callback takes a set of DraneTec.Error values. An AndroidError
 * passes through unchanged.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId
import kotlin.Unit

internal object DefaultSubscribeToErrorsCallbacksProvider :
    () -> Result<Map<CallbackId, (Set<DraneTec.Error>) -> Unit>, AndroidError> {
    override fun invoke():
            Result<Map<CallbackId, (Set<DraneTec.Error>) -> Unit>, AndroidError> {
        return getDefaultSubscribeToErrorsCallbacks()
    }
}
