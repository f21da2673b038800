package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.toDraneTec_Location
import com.dranetec.sdk.android.types.DraneTecLocation

/**
 * Unlike ToSdkLocation, this delegates the whole conversion to the toDraneTec_Location extension
 * rather than copying fields.
 */
internal object ToDraneTecLocation : (DraneTecLocation) -> DraneTec.Location {
    override fun invoke(
        location: DraneTecLocation
    ): DraneTec.Location {
        return location.toDraneTec_Location()
    }
}
