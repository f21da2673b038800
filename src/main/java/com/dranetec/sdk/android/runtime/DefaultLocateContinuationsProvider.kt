/*
 * A singleton no-argument function object that delegates to getDefaultLocateContinuations. Each
 * call returns Unit continuations keyed by ExternalCallId, or an AndroidError, exactly as
 * received.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.Unit
import kotlin.coroutines.Continuation

internal object DefaultLocateContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> {
        return getDefaultLocateContinuations()
    }
}
