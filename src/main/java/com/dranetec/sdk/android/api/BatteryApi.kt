/*
 * Builds a BatteryStatus snapshot from two sources: BatteryManager properties and the extras of
 * the sticky ACTION_BATTERY_CHANGED intent. It reads status from API 26 and capacity from API 21.
 * getBatteryStatus gets the context and manager, reads those properties and fetches the intent. It
 * then hands everything to the three-argument createBatteryStatus. That function reads each extra
 * through callSystemApiNullable and zips the six results, and the eight-argument overload
 * assembles the object. Every field is optional, so a missing manager, intent or extra leaves that
 * field empty.
 */
package com.dranetec.sdk.android.api

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.runtime.callSystemApiNullable
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.BatteryStatus
import com.dranetec.sdk.android.types.BatteryStatusCapacity
import com.dranetec.sdk.android.types.BatteryStatusHealth
import com.dranetec.sdk.android.types.BatteryStatusIsPlugged
import com.dranetec.sdk.android.types.BatteryStatusIsPresent
import com.dranetec.sdk.android.types.BatteryStatusLegacyStatus
import com.dranetec.sdk.android.types.BatteryStatusLevel
import com.dranetec.sdk.android.types.BatteryStatusScale
import com.dranetec.sdk.android.types.BatteryStatusStatus
import com.dranetec.sdk.android.types.HTResult
import com.dranetec.sdk.android.types.toHtBoolean
import com.dranetec.sdk.android.types.toHtInt
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.android.types.toHtResult
import com.dranetec.sdk.android.types.toHtString
import com.dranetec.sdk.android.util.getBooleanExtraNullable
import com.dranetec.sdk.android.util.getIntExtraNullable
import com.dranetec.sdk.android.util.zip.zip

/**
 * Entry point that wires in the real context and battery manager lookups; the overload below takes
 * them as parameters.
 */
internal fun getBatteryStatus(): Result<BatteryStatus> =
    getBatteryStatus({ getApplicationContext() }, { getBatteryManager() })

internal fun getBatteryStatus(
    getApplicationContext: () -> Result<Context> = { com.dranetec.sdk.android.api.getApplicationContext() },
    getBatteryManager: () -> Result<BatteryManager?> = { com.dranetec.sdk.android.api.getBatteryManager() }
): Result<BatteryStatus> =
    zip(getApplicationContext(), getBatteryManager())
        .flatMap { (context, batteryManager) ->
            val status = if (batteryManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Status is read only when a manager exists and the device runs API 26 (O) or
                // later; otherwise it stays null.
                BatteryStatusStatus(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS).toHtInt())
            } else {
                null
            }

            val capacity = if (batteryManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Capacity needs API 21 (Lollipop) and a non-null manager; otherwise it stays
                // null.
                BatteryStatusCapacity(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toHtInt())
            } else {
                null
            }

            // sticky battery broadcast, no receiver is registered
            val batteryStatusIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

            // A null intent is passed through, and createBatteryStatus then fills only status and
            // capacity.
            createBatteryStatus(status, capacity, batteryStatusIntent)
        }

/**
 * Each extra read is wrapped in callSystemApiNullable and tagged with an AndroidSystemApi value
 * that names the getter and the extra key.
 */
private fun createBatteryStatus(
    status: BatteryStatusStatus?,
    capacity: BatteryStatusCapacity?,
    batteryStatusIntent: Intent?
): Result<BatteryStatus> =
    batteryStatusIntent?.let { intent ->
        val legacyStatusResult = callSystemApiNullable(
            AndroidSystemApi.IntentGetIntExtra(BatteryManager.EXTRA_STATUS.toHtString())
        ) {
            // When getIntExtraNullable returns null, no BatteryStatusLegacyStatus is built and the
            // field stays empty; the other extras below follow the same pattern.
            getIntExtraNullable(intent, BatteryManager.EXTRA_STATUS)
                ?.toHtInt()?.let(::BatteryStatusLegacyStatus)
        }

        val healthResult = callSystemApiNullable(
            AndroidSystemApi.IntentGetIntExtra(BatteryManager.EXTRA_HEALTH.toHtString())
        ) {
            getIntExtraNullable(intent, BatteryManager.EXTRA_HEALTH)
                ?.toHtInt()?.let(::BatteryStatusHealth)
        }

        val isPluggedResult = callSystemApiNullable(
            AndroidSystemApi.IntentGetIntExtra(BatteryManager.EXTRA_PLUGGED.toHtString())
        ) {
            getIntExtraNullable(intent, BatteryManager.EXTRA_PLUGGED)
                ?.toHtInt()?.let(::BatteryStatusIsPlugged)
        }

        val isPresentResult = callSystemApiNullable(
            AndroidSystemApi.IntentGetBooleanExtra(BatteryManager.EXTRA_PRESENT.toHtString())
        ) {
            // EXTRA_PRESENT is a boolean extra, so it uses the boolean getter and the
            // IntentGetBooleanExtra tag.
            getBooleanExtraNullable(intent, BatteryManager.EXTRA_PRESENT)
                ?.toHtBoolean()?.let(::BatteryStatusIsPresent)
        }

        val levelResult = callSystemApiNullable(
            AndroidSystemApi.IntentGetIntExtra(BatteryManager.EXTRA_LEVEL.toHtString())
        ) {
            getIntExtraNullable(intent, BatteryManager.EXTRA_LEVEL)
                ?.toHtInt()?.let(::BatteryStatusLevel)
        }

        val scaleResult = callSystemApiNullable(
            AndroidSystemApi.IntentGetIntExtra(BatteryManager.EXTRA_SCALE.toHtString())
        ) {
            getIntExtraNullable(intent, BatteryManager.EXTRA_SCALE)
                ?.toHtInt()?.let(::BatteryStatusScale)
        }

        // The argument order of zip fixes the destructuring order below (health, isPlugged,
        // isPresent, legacyStatus, level, scale), which differs from the order in which the extras
        // were read.
        zip(healthResult, isPluggedResult, isPresentResult, legacyStatusResult, levelResult, scaleResult)
            .map {
                val (health, isPlugged, isPresent, legacyStatus, level, scale) = it
                // Positional arguments follow the overload's parameter order: capacity,
                // legacyStatus, level, health, isPlugged, isPresent, scale, status.
                createBatteryStatus(capacity, legacyStatus, level, health, isPlugged, isPresent, scale, status)
            }
    } ?: Result.Success(createBatteryStatus(capacity, null, null, null, null, null, null, status))

/**
 * Wraps each nullable value as an optional. BatteryStatus receives them in a different order from
 * these parameters: capacity, health, legacyStatus, level, isPlugged, isPresent, scale, status.
 */
private fun createBatteryStatus(
    capacity: BatteryStatusCapacity?,
    legacyStatus: BatteryStatusLegacyStatus?,
    level: BatteryStatusLevel?,
    health: BatteryStatusHealth?,
    isPlugged: BatteryStatusIsPlugged?,
    isPresent: BatteryStatusIsPresent?,
    scale: BatteryStatusScale?,
    status: BatteryStatusStatus?
): BatteryStatus =
    BatteryStatus(
        capacity.toHtOptional(),
        health.toHtOptional(),
        legacyStatus.toHtOptional(),
        level.toHtOptional(),
        isPlugged.toHtOptional(),
        isPresent.toHtOptional(),
        scale.toHtOptional(),
        status.toHtOptional()
    )

/**
 * Reads BATTERY_PROPERTY_STATUS as an HTResult under the BatteryManagerGetBatteryStatus tag; below
 * API 26 the value is an empty optional.
 */
private fun getBatteryStatusField(batteryManager: BatteryManager): HTResult =
    callSystemApi(
        AndroidSystemApi.BatteryManagerGetBatteryStatus
    ) {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
                .toHtInt()
        } else {
            null
        }).toHtOptional()
    }.toHtResult()
