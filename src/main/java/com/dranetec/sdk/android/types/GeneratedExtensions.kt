/*
 * Converts between the SDK's own location and result models and the HT-prefixed wrapper types, in
 * both directions. Results and locations go outward: each primitive field is wrapped in its HT
 * type, and each nullable field becomes an HTOptional. The three request types come inward: their
 * wrappers are unpacked back to nullable Kotlin values by the private unpack overloads, and the
 * granularity and priority mappers translate enum cases one to one. None of the functions hold
 * state, so they can be called in any order.
 */
package com.dranetec.sdk.android.types

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.location.services.model.CurrentLocationRequest
import com.dranetec.sdk.location.services.model.LastLocationRequest
import com.dranetec.sdk.location.services.model.Location
import com.dranetec.sdk.location.services.model.LocationRequest
import com.dranetec.sdk.location.services.model.LocationRequestGranularity
import com.dranetec.sdk.location.services.model.LocationRequestPriority

/**
 * Both branches cast the payload to HTPrintable, so a Result whose success or failure value is not
 * HTPrintable throws ClassCastException here instead of producing an HTResult.
 */
fun Result.toHtResult(): HTResult {
    return when (this) {
        is Result.Failure -> HTResult.Failure(
            this@toHtResult.failure as HTPrintable
        )
        is Result.Success -> HTResult.Success(
            this@toHtResult.success as HTPrintable
        )
    }
}

/**
 * The reverse direction needs no cast: the HTPrintable payload is passed to Result unchanged.
 */
fun HTResult.toResult(): Result {
    return when (this) {
        is HTResult.Failure -> Result.Failure(
            this@toResult.failure
        )
        is HTResult.Success -> Result.Success(
            this@toResult.success
        )
    }
}

/**
 * Arguments are positional, so their order must match the AndroidLocation constructor exactly;
 * swapping two fields of the same wrapper type, such as latitude and longitude, would still
 * compile. Non-null properties are wrapped directly, and each nullable one becomes HTOptional.Some
 * with the value, or HTOptional.None when it is null, so a location with a null provider yields
 * None in that slot.
 */
fun Location.toAndroidLocation(): AndroidLocation {
    return AndroidLocation(
        HTFloat(this@toAndroidLocation.accuracy),
        HTDouble(this@toAndroidLocation.altitude),
        HTFloat(this@toAndroidLocation.bearing),
        if (bearingAccuracyDegrees != null) {
            HTOptional.Some(
                HTFloat(this@toAndroidLocation.bearingAccuracyDegrees!!)
            )
        } else {
            HTOptional.None()
        },
        if (elapsedRealtimeAgeMillis != null) {
            HTOptional.Some(
                HTLong(this@toAndroidLocation.elapsedRealtimeAgeMillis!!)
            )
        } else {
            HTOptional.None()
        },
        if (elapsedRealtimeMillis != null) {
            HTOptional.Some(
                HTLong(this@toAndroidLocation.elapsedRealtimeMillis!!)
            )
        } else {
            HTOptional.None()
        },
        HTLong(this@toAndroidLocation.elapsedRealtimeNanos),
        if (elapsedRealtimeUncertaintyNanos != null) {
            HTOptional.Some(
                HTDouble(this@toAndroidLocation.elapsedRealtimeUncertaintyNanos!!)
            )
        } else {
            HTOptional.None()
        },
        HTBoolean(this@toAndroidLocation.hasAccuracy),
        HTBoolean(this@toAndroidLocation.hasAltitude),
        HTBoolean(this@toAndroidLocation.hasBearing),
        if (hasBearingAccuracy != null) {
            HTOptional.Some(
                HTBoolean(this@toAndroidLocation.hasBearingAccuracy!!)
            )
        } else {
            HTOptional.None()
        },
        if (hasElapsedRealtimeUncertaintyNanos != null) {
            HTOptional.Some(
                HTBoolean(this@toAndroidLocation.hasElapsedRealtimeUncertaintyNanos!!)
            )
        } else {
            HTOptional.None()
        },
        HTBoolean(this@toAndroidLocation.hasSpeed),
        if (hasSpeedAccuracy != null) {
            HTOptional.Some(
                HTBoolean(this@toAndroidLocation.hasSpeedAccuracy!!)
            )
        } else {
            HTOptional.None()
        },
        if (hasVerticalAccuracy != null) {
            HTOptional.Some(
                HTBoolean(this@toAndroidLocation.hasVerticalAccuracy!!)
            )
        } else {
            HTOptional.None()
        },
        HTDouble(this@toAndroidLocation.latitude),
        HTDouble(this@toAndroidLocation.longitude),
        if (provider != null) {
            HTOptional.Some(
                HTString(this@toAndroidLocation.provider!!)
            )
        } else {
            HTOptional.None()
        },
        HTFloat(this@toAndroidLocation.speed),
        if (speedAccuracyMetersPerSecond != null) {
            HTOptional.Some(
                HTFloat(this@toAndroidLocation.speedAccuracyMetersPerSecond!!)
            )
        } else {
            HTOptional.None()
        },
        HTLong(this@toAndroidLocation.time),
        if (verticalAccuracyMeters != null) {
            HTOptional.Some(
                HTFloat(this@toAndroidLocation.verticalAccuracyMeters!!)
            )
        } else {
            HTOptional.None()
        },
        if (complete != null) {
            HTOptional.Some(
                HTBoolean(this@toAndroidLocation.complete!!)
            )
        } else {
            HTOptional.None()
        },
        HTBoolean(this@toAndroidLocation.mocked),
    )
}

/**
 * Each optional field is unpacked to a nullable value, so None becomes null in the
 * LocationRequest. intervalMillis is the only field read through value directly, which makes it
 * the one required input. Granularity and priority are mapped only when present, through the safe
 * call.
 */
fun AndroidLocationRequest.toLocationRequest(): LocationRequest {
    return LocationRequest(
        this@toLocationRequest.durationMillis.unpack(),
        this@toLocationRequest.granularity.unpack()?.toLocationRequestGranularity(),
        this@toLocationRequest.intervalMillis.value,
        this@toLocationRequest.maxUpdateAgeMillis.unpack(),
        this@toLocationRequest.maxUpdateDelayMillis.unpack(),
        this@toLocationRequest.maxUpdates.unpack(),
        this@toLocationRequest.minUpdateDistanceMeters.unpack(),
        this@toLocationRequest.minUpdateIntervalMillis.unpack(),
        this@toLocationRequest.priority.unpack()?.toLocationRequestPriority(),
        this@toLocationRequest.waitForAccurateLocation.unpack(),
    )
}

/**
 * Uses the same unpacking as the full request, limited to duration, granularity, maximum update
 * age and priority.
 */
fun AndroidCurrentLocationRequest.toCurrentLocationRequest(): CurrentLocationRequest {
    return CurrentLocationRequest(
        this@toCurrentLocationRequest.durationMillis.unpack(),
        this@toCurrentLocationRequest.granularity.unpack()?.toLocationRequestGranularity(),
        this@toCurrentLocationRequest.maxUpdateAgeMillis.unpack(),
        this@toCurrentLocationRequest.priority.unpack()?.toLocationRequestPriority(),
    )
}

/**
 * Only granularity and maximum update age carry over, and a None in either becomes null.
 */
fun AndroidLastLocationRequest.toLastLocationRequest(): LastLocationRequest {
    return LastLocationRequest(
        this@toLastLocationRequest.granularity.unpack()?.toLocationRequestGranularity(),
        this@toLastLocationRequest.maxUpdateAgeMillis.unpack(),
    )
}

/**
 * The when has no else branch and must be exhaustive, so adding a case to
 * AndroidLocationRequestGranularity stops this from compiling until a mapping is added.
 */
fun AndroidLocationRequestGranularity.toLocationRequestGranularity(): LocationRequestGranularity {
    return when (this) {
        AndroidLocationRequestGranularity.Coarse -> LocationRequestGranularity.Coarse
        AndroidLocationRequestGranularity.Fine -> LocationRequestGranularity.Fine
        AndroidLocationRequestGranularity.PermissionLevel -> LocationRequestGranularity.PermissionLevel
    }
}

/**
 * Mirrors the granularity mapper: each of the four priority cases maps to its same-named
 * counterpart, with no else branch.
 */
fun AndroidLocationRequestPriority.toLocationRequestPriority(): LocationRequestPriority {
    return when (this) {
        AndroidLocationRequestPriority.BalancedPowerAccuracy -> LocationRequestPriority.BalancedPowerAccuracy
        AndroidLocationRequestPriority.HighAccuracy -> LocationRequestPriority.HighAccuracy
        AndroidLocationRequestPriority.LowPower -> LocationRequestPriority.LowPower
        AndroidLocationRequestPriority.Passive -> LocationRequestPriority.Passive
    }
}

/**
 * Returns the wrapped primitive for Some and null for None; the numeric overloads below follow the
 * same shape.
 */
private fun HTOptional<HTBoolean>.unpack(): Boolean? {
    return when (this) {
        is HTOptional.Some -> this.some.value
        is HTOptional.None -> null
    }
}

/**
 * The JvmName is needed because all these overloads erase to the same JVM signature taking
 * HTOptional, which would otherwise clash at compile time.
 */
@JvmName("unpack_2")
private fun HTOptional<HTFloat>.unpack(): Float? {
    return when (this) {
        is HTOptional.Some -> this.some.value
        is HTOptional.None -> null
    }
}

@JvmName("unpack_3")
private fun HTOptional<HTInt>.unpack(): Int? {
    return when (this) {
        is HTOptional.Some -> this.some.value
        is HTOptional.None -> null
    }
}

@JvmName("unpack_4")
private fun HTOptional<HTLong>.unpack(): Long? {
    return when (this) {
        is HTOptional.Some -> this.some.value
        is HTOptional.None -> null
    }
}

/**
 * The enum overloads return the wrapped value itself, since those enums have no inner value to read.
 */
@JvmName("unpack_5")
private fun HTOptional<AndroidLocationRequestGranularity>.unpack(): AndroidLocationRequestGranularity? {
    return when (this) {
        is HTOptional.Some -> this.some
        is HTOptional.None -> null
    }
}

@JvmName("unpack_6")
private fun HTOptional<AndroidLocationRequestPriority>.unpack(): AndroidLocationRequestPriority? {
    return when (this) {
        is HTOptional.Some -> this.some
        is HTOptional.None -> null
    }
}
