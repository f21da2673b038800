/*
 * Converts between the SDK's internal types from the types package and the public nested DraneTec
 * types, and gives fixed string codes to some public error cases. Error conversion is nested:
 * toDraneTec_LocationError applies toDraneTec_Error to each element of its set. Location values
 * convert in both directions. Each conversion is a plain exhaustive when or a constructor call,
 * with no shared state and no required order of calls.
 */
package com.dranetec.sdk.android

import com.dranetec.sdk.android.DraneTec.Error
import com.dranetec.sdk.android.DraneTec.Location
import com.dranetec.sdk.android.DraneTec.LocationError
import com.dranetec.sdk.android.DraneTec.LocationWithDeviation
import com.dranetec.sdk.android.types.DraneTecError
import com.dranetec.sdk.android.types.DraneTecErrorLocation
import com.dranetec.sdk.android.types.DraneTecErrorPermission
import com.dranetec.sdk.android.types.DraneTecErrorPermissionsLocation
import com.dranetec.sdk.android.types.DraneTecErrorPermissionsNotifications
import com.dranetec.sdk.android.types.DraneTecLocation
import com.dranetec.sdk.android.types.DraneTecLocationError
import com.dranetec.sdk.android.types.DraneTecLocationWithDeviation
import com.dranetec.sdk.android.types.toHtDouble

/**
 * Maps the internal error model onto the public DraneTec.Error one case at a time; the when has
 * no else branch, so a new internal error case fails compilation here until it gets a public
 * counterpart.
 */
fun DraneTecError.toDraneTec_Error(): Error {
    return when (this) {
        DraneTecError.BlockedFromRunning -> Error.BlockedFromRunning
        DraneTecError.InvalidPublishableKey -> Error.InvalidPublishableKey
        is DraneTecError.Location -> when (this.draneTecErrorLocation) {
            DraneTecErrorLocation.Mocked -> Error.Location.Mocked
            DraneTecErrorLocation.ServicesDisabled -> Error.Location.ServicesDisabled
            DraneTecErrorLocation.ServicesUnavailable -> Error.Location.ServicesUnavailable
            DraneTecErrorLocation.SignalLost -> Error.Location.SignalLost
        }
        DraneTecError.NoExemptionFromBackgroundStartRestrictions -> Error.NoExemptionFromBackgroundStartRestrictions
        is DraneTecError.Permissions -> when (this.draneTecErrorPermission) {
            is DraneTecErrorPermission.Location -> when (this.draneTecErrorPermission.draneTecErrorPermissionsLocation) {
                DraneTecErrorPermissionsLocation.Denied -> Error.Permissions.Location.Denied
                DraneTecErrorPermissionsLocation.InsufficientForBackground -> Error.Permissions.Location.InsufficientForBackground
                DraneTecErrorPermissionsLocation.ReducedAccuracy -> Error.Permissions.Location.ReducedAccuracy
            }
            is DraneTecErrorPermission.Notifications -> when (this.draneTecErrorPermission.draneTecErrorPermissionsNotifications) {
                DraneTecErrorPermissionsNotifications.Denied -> Error.Permissions.Notifications.Denied
            }
        }
    }
}

fun DraneTecLocationError.toDraneTec_LocationError(): LocationError {
    return when (this) {
        is DraneTecLocationError.Errors -> LocationError.Errors(this.htSetDraneTecError.map {
            it.toDraneTec_Error()
        }.toSet())
        DraneTecLocationError.NotRunning -> LocationError.NotRunning
        DraneTecLocationError.Starting -> LocationError.Starting
    }
}

fun DraneTecLocation.toDraneTec_Location(): Location {
    return Location(latitude = this.latitude, longitude = this.longitude)
}

fun DraneTecLocationWithDeviation.toDraneTec_LocationWithDeviation(): LocationWithDeviation {
    return LocationWithDeviation(
        location = this.location.toDraneTec_Location(),
        deviation = this.deviation.toFloat()
    )
}

/**
 * The public Location carries only latitude and longitude, as the constructor above shows, so
 * altitude is always set to null here.
 */
fun Location.toDraneTecLocation(): DraneTecLocation {
    return DraneTecLocation(
        latitude = this.latitude.toHtDouble(),
        longitude = this.longitude.toHtDouble(),
        altitude = null
    )
}

/**
 * Each public location error case maps to one fixed code string, and the exhaustive when with no
 * else needs a new branch for any new case.
 */
fun getErrorCode(error: Error.Location): String {
    return when (error) {
        is Error.Location.Mocked -> "OF1"
        is Error.Location.ServicesDisabled -> "OS1"
        is Error.Location.ServicesUnavailable -> "OS4"
        is Error.Location.SignalLost -> "OG1"
    }
}

/**
 * The code is chosen from the concrete permission case, for both location and notification
 * permissions.
 */
fun getErrorCode(error: Error.Permissions): String {
    return when (error) {
        is Error.Permissions.Location.Denied -> "OL1"
        is Error.Permissions.Location.InsufficientForBackground -> "OL2"
        is Error.Permissions.Location.ReducedAccuracy -> "OL6"
        is Error.Permissions.Notifications.Denied -> "OH1"
    }
}

/**
 * This error type has no sub-cases, so its code is a constant.
 */
fun getErrorCode(error: Error.NoExemptionFromBackgroundStartRestrictions): String {
    return "OE1"
}
