/*
 * A singleton no-argument function object that delegates to getDefaultGetMetadataContinuations. It
 * returns either a map from ExternalCallId to continuations expecting a Json.Object, or an
 * AndroidError, unchanged on each call.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Json
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.coroutines.Continuation

internal object DefaultGetMetadataContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<Json.Object>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<Json.Object>>, AndroidError> {
        return getDefaultGetMetadataContinuations()
    }
}
