/*
 * A singleton no-argument function object that forwards to
 * getDefaultCancelSubscriptionToLocationContinuations. Each call returns that Result unchanged:
 * either a map from ExternalCallId to Unit continuations, or an AndroidError.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.Unit
import kotlin.coroutines.Continuation

internal object DefaultCancelSubscriptionToLocationContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<Unit>>, AndroidError> {
        return getDefaultCancelSubscriptionToLocationContinuations()
    }
}
