/*
 * A singleton no-argument function object that delegates to getDefaultSetIsAvailableContinuations.
 * It returns Unit continuations keyed by ExternalCallId, or an AndroidError, with nothing stored
 * between calls.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.Unit
import kotlin.coroutines.Continuation

internal object DefaultSetIsAvailableContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> {
        return getDefaultSetIsAvailableContinuations()
    }
}
