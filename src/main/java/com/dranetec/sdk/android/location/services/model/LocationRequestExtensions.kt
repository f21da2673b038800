/*
 * Maps the SDK's request granularity and priority enums onto the Int constants that Google Play
 * services location requests expect. Each when is exhaustive, so adding an enum value stops
 * compilation until it is given a constant here.
 */
package com.dranetec.sdk.android.location.services.model

import com.google.android.gms.location.Granularity
import com.google.android.gms.location.Priority
import com.dranetec.sdk.location.services.model.LocationRequestGranularity
import com.dranetec.sdk.location.services.model.LocationRequestPriority

internal fun LocationRequestGranularity.toGranularity(): Int = when (this) {
    LocationRequestGranularity.PermissionLevel -> Granularity.GRANULARITY_PERMISSION_LEVEL
    LocationRequestGranularity.Coarse -> Granularity.GRANULARITY_COARSE
    LocationRequestGranularity.Fine -> Granularity.GRANULARITY_FINE
}

/**
 * The order of the enum values does not matter here, because each value is mapped by name to its
 * Play services Priority constant.
 */
internal fun LocationRequestPriority.toPriority(): Int = when (this) {
    LocationRequestPriority.LowPower -> Priority.PRIORITY_LOW_POWER
    LocationRequestPriority.BalancedPowerAccuracy -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
    LocationRequestPriority.HighAccuracy -> Priority.PRIORITY_HIGH_ACCURACY
    LocationRequestPriority.Passive -> Priority.PRIORITY_PASSIVE
}
