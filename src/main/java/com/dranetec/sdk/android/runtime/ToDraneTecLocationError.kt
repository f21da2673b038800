package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.toDraneTec_LocationError
import com.dranetec.sdk.android.types.DraneTecLocationError

/**
 * Same delegation as ToSdkLocationError; both map through toDraneTec_LocationError, so either
 * can be passed where this function type is expected.
 */
internal object ToDraneTecLocationError : (DraneTecLocationError) -> DraneTec.LocationError {
    override fun invoke(
        error: DraneTecLocationError
    ): DraneTec.LocationError {
        return error.toDraneTec_LocationError()
    }
}
