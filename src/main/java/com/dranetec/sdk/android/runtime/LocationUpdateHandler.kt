/*
 * Routes each incoming LocationUpdate to the matching runtime update call. It first converts the
 * update's result to the SDK Result type, maps the value there, and then converts the result with
 * toHtResult before passing it on.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.toSdkResult
import com.dranetec.sdk.android.types.toAndroidLocation
import com.dranetec.sdk.android.types.toHtResult
import com.dranetec.sdk.location.services.model.LocationUpdate

internal object LocationUpdateHandler : (LocationUpdate) -> Unit {
    override fun invoke(update: LocationUpdate) {
        when (update) {
            is LocationUpdate.Location -> {
                // Location updates go to updateLocation, with the value converted by
                // toAndroidLocation inside the SDK Result.
                updateLocation(
                    update.locationResult.toSdkResult().map { it.toAndroidLocation() }.toHtResult()
                )
            }

            is LocationUpdate.Availability -> {
                // Availability updates go to updateAvailability, and LocationAvailabilityMapper is
                // passed directly to map as a function value.
                updateAvailability(
                    update.availabilityResult.toSdkResult().map(LocationAvailabilityMapper).toHtResult()
                )
            }
        }
    }
}
