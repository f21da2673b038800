package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.toDraneTec_LocationError
import com.dranetec.sdk.android.types.DraneTecLocationError

/**
 * Another wrapper around toDraneTec_LocationError; its output matches the other error mappers
 * for the same input.
 */
internal object ToDraneTecLocationErrorCopy : (DraneTecLocationError) -> DraneTec.LocationError {
    override fun invoke(
        error: DraneTecLocationError
    ): DraneTec.LocationError {
        return error.toDraneTec_LocationError()
    }
}
