/*
 * Builds a DraneTec.Location from a DraneTecLocation by copying only latitude and longitude into
 * the new object.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.types.DraneTecLocation

internal object ToSdkLocation : (DraneTecLocation) -> DraneTec.Location {
    override fun invoke(
        location: DraneTecLocation
    ): DraneTec.Location {
        return DraneTec.Location(
            latitude = location.latitude,
            longitude = location.longitude,
        )
    }
}
