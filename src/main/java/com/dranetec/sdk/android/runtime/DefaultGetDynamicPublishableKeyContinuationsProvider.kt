/*
 * A singleton no-argument function object that delegates to
 * getDefaultGetDynamicPublishableKeyContinuations. It returns that Result as is: String
 * continuations keyed by ExternalCallId, or an AndroidError, with no caching.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.coroutines.Continuation

internal object DefaultGetDynamicPublishableKeyContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<String>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<String>>, AndroidError> {
        return getDefaultGetDynamicPublishableKeyContinuations()
    }
}
