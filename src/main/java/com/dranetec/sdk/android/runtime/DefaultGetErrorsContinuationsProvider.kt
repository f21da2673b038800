/*
 * A singleton function object that forwards to getDefaultGetErrorsContinuations. Its success value
 * maps each ExternalCallId to a continuation that is resumed with an HTSet of DraneTecError.
 * Failure is an AndroidError, passed through unchanged.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import com.dranetec.sdk.android.types.HTSet
import com.dranetec.sdk.android.types.DraneTecError
import kotlin.coroutines.Continuation

internal object DefaultGetErrorsContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<HTSet<DraneTecError>>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<HTSet<DraneTecError>>>, AndroidError> {
        return getDefaultGetErrorsContinuations()
    }
}
