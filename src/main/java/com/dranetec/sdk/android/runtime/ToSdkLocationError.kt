package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.toDraneTec_LocationError
import com.dranetec.sdk.android.types.DraneTecLocationError

/**
 * Stateless function object that delegates to the toDraneTec_LocationError extension, so it can
 * be passed where a mapping function is expected.
 */
internal object ToSdkLocationError : (DraneTecLocationError) -> DraneTec.LocationError {
    override fun invoke(
        error: DraneTecLocationError
    ): DraneTec.LocationError {
        return error.toDraneTec_LocationError()
    }
}
