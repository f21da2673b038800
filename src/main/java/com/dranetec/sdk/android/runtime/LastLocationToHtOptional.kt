/*
 * Performs the same conversion as CurrentLocationToHtOptional, in its own singleton object,
 * turning a nullable Location into an HTOptional of AndroidLocation. A null input bypasses
 * toAndroidLocation and reaches toHtOptional as null.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.types.AndroidLocation
import com.dranetec.sdk.android.types.HTOptional
import com.dranetec.sdk.android.types.toAndroidLocation
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.location.services.model.Location

internal object LastLocationToHtOptional : (Location?) -> HTOptional<AndroidLocation> {
    override fun invoke(location: Location?): HTOptional<AndroidLocation> {
        return location
            ?.toAndroidLocation()
            .toHtOptional()
    }
}
