package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.toDraneTec_LocationWithDeviation
import com.dranetec.sdk.android.types.DraneTecLocationWithDeviation

/**
 * Function object wrapping the toDraneTec_LocationWithDeviation extension, so the conversion can
 * be passed as a value where a mapping function is required.
 */
internal object ToDraneTecLocationWithDeviation : (DraneTecLocationWithDeviation) -> DraneTec.LocationWithDeviation {
    override fun invoke(
        locationWithDeviation: DraneTecLocationWithDeviation
    ): DraneTec.LocationWithDeviation {
        return locationWithDeviation.toDraneTec_LocationWithDeviation()
    }
}
