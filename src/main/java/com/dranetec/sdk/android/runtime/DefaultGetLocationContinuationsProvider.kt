/*
 * A singleton function object that forwards to getDefaultGetLocationContinuations. Each
 * continuation is keyed by ExternalCallId and is resumed with a nested Result, either a
 * DraneTec.Location or a DraneTec.LocationError. The outer AndroidError is passed through
 * unchanged.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.coroutines.Continuation

internal object DefaultGetLocationContinuationsProvider :
    () -> Result<Map<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>>, AndroidError> {
    override fun invoke(): Result<Map<ExternalCallId, Continuation<Result<DraneTec.Location, DraneTec.LocationError>>>, AndroidError> {
        return getDefaultGetLocationContinuations()
    }
}
