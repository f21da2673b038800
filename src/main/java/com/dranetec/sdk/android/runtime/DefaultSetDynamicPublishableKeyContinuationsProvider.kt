/*
 * A singleton function object that forwards to getDefaultSetDynamicPublishableKeyContinuations.
 * Its continuations resume with Unit because a set call yields no value. The map or AndroidError
 * passes through unchanged.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.Unit
import kotlin.coroutines.Continuation

internal object DefaultSetDynamicPublishableKeyContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> {
        return getDefaultSetDynamicPublishableKeyContinuations()
    }
}
