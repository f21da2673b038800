/*
 * Converts a possibly null Location into an HTOptional of AndroidLocation, as a singleton function
 * object. The safe call skips toAndroidLocation when the input is null, so toHtOptional then
 * receives null itself.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.types.AndroidLocation
import com.dranetec.sdk.android.types.HTOptional
import com.dranetec.sdk.android.types.toAndroidLocation
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.location.services.model.Location

internal object CurrentLocationToHtOptional : (Location?) -> HTOptional<AndroidLocation> {
    override fun invoke(location: Location?): HTOptional<AndroidLocation> {
        return location
            ?.toAndroidLocation()
            .toHtOptional()
    }
}
