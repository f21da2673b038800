/*
 * Converts a platform android.location.Location into the SDK's own Location model, copying each
 * reading field by field. Fields that the running Android version cannot supply are set to null,
 * so callers can tell "not available on this OS" apart from a real value.
 */
package com.dranetec.sdk.android.location.services.model

import android.os.Build
import com.dranetec.sdk.location.services.model.Location

/**
 * The version gates are O (API 26) for bearing, speed and vertical accuracy, Q (29) for the
 * has-accuracy flags and realtime uncertainty, and TIRAMISU (33) for realtime age, millis and
 * isComplete. For example, on an API 29 device hasBearingAccuracy is filled but
 * elapsedRealtimeMillis is null. isMock is never null: it reads isMock on S and later and falls
 * back to isFromMockProvider before that.
 */
internal fun android.location.Location.toLocation() =
    Location(
        accuracy = accuracy,
        altitude = altitude,
        bearing = bearing,
        bearingAccuracyDegrees =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) bearingAccuracyDegrees
            else null,
        elapsedRealtimeAgeMillis =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) elapsedRealtimeAgeMillis
            else null,
        elapsedRealtimeMillis =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) elapsedRealtimeMillis
            else null,
        elapsedRealtimeNanos = elapsedRealtimeNanos,
        elapsedRealtimeUncertaintyNanos =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) elapsedRealtimeUncertaintyNanos
            else null,
        hasAccuracy = hasAccuracy(),
        hasAltitude = hasAltitude(),
        hasBearing = hasBearing(),
        hasBearingAccuracy =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) hasBearingAccuracy()
            else null,
        hasElapsedRealtimeUncertaintyNanos =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) hasElapsedRealtimeUncertaintyNanos()
            else null,
        hasSpeed = hasSpeed(),
        hasSpeedAccuracy =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) hasSpeedAccuracy()
            else null,
        hasVerticalAccuracy =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) hasVerticalAccuracy()
            else null,
        latitude = latitude,
        longitude = longitude,
        provider = provider,
        speed = speed,
        speedAccuracyMetersPerSecond =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) speedAccuracyMetersPerSecond
            else null,
        time = time,
        verticalAccuracyMeters =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) verticalAccuracyMeters
            else null,
        isComplete =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) isComplete
            else null,
        isMock =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) isMock
            else isFromMockProvider,
    )
