/*
 * A singleton function object whose invoke calls getDefaultGetNameContinuations. It passes on
 * String continuations keyed by ExternalCallId, or an AndroidError, without caching or
 * transforming them.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.coroutines.Continuation

internal object DefaultGetNameContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<String>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<String>>, AndroidError> {
        return getDefaultGetNameContinuations()
    }
}
