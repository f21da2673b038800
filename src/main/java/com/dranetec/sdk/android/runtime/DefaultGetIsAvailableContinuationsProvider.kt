/*
 * A singleton no-argument function object that delegates to getDefaultGetIsAvailableContinuations.
 * It returns either Boolean continuations keyed by ExternalCallId or an AndroidError, unchanged on
 * every call.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.coroutines.Continuation

internal object DefaultGetIsAvailableContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<Boolean>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<Boolean>>, AndroidError> {
        return getDefaultGetIsAvailableContinuations()
    }
}
