/*
 * Reads the most recent recorded exit of this app's process and copies it into the SDK's
 * ApplicationExitInfo. The no-argument overload passes in the real ActivityManager and
 * package-name lookups. The other overload takes those lookups as parameters so they can be
 * replaced. The two lookups are combined with zip before the platform query runs.
 */
package com.dranetec.sdk.android.api

import android.app.ActivityManager
import android.os.Build
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.toHtByteArray
import com.dranetec.sdk.android.types.toHtInt
import com.dranetec.sdk.android.types.toHtLong
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.android.types.toHtString
import com.dranetec.sdk.android.util.zip.zip

internal fun getHistoricalProcessExitReasons(): Result<com.dranetec.sdk.android.types.ApplicationExitInfo?> =
    getHistoricalProcessExitReasons({ getActivityManager() }, { getPackageName() })

internal fun getHistoricalProcessExitReasons(
    getActivityManager: () -> Result<ActivityManager> = { com.dranetec.sdk.android.api.getActivityManager() },
    getPackageName: () -> Result<String> = { com.dranetec.sdk.android.api.getPackageName() }
): Result<com.dranetec.sdk.android.types.ApplicationExitInfo?> {
    // getHistoricalProcessExitReasons exists only from Android 11 (API R). Older versions yield
    // Success(null) rather than a failure.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A pid of 0 selects all processes of the package, and a maxNum of 1 keeps only the latest
        // record. singleOrNull then gives that record, or null when none is stored.
        zip(getActivityManager(), getPackageName())
            .map { (am, packageName) ->
                am.getHistoricalProcessExitReasons(packageName, 0, 1).singleOrNull()
            }.map { applicationExitInfo ->
                // copy the platform exit info into the SDK's own type
                applicationExitInfo?.run {
                    // Nullable platform fields become optional values, and pss and rss are stored
                    // as proportionalSetSize and residentSetSize.
                    com.dranetec.sdk.android.types.ApplicationExitInfo(
                        definingUid = definingUid.toHtInt(),
                        description = description?.toHtString().toHtOptional(),
                        importance = importance.toHtInt(),
                        packageUid = packageUid.toHtInt(),
                        pid = pid.toHtInt(),
                        processName = processName?.toHtString().toHtOptional(),
                        processStateSummary = processStateSummary?.toHtByteArray().toHtOptional(),
                        proportionalSetSize = pss.toHtLong(),
                        realUid = realUid.toHtInt(),
                        reason = reason.toHtInt(),
                        residentSetSize = rss.toHtLong(),
                        status = status.toHtInt(),
                        timestamp = timestamp.toHtLong()
                    )
                }
            }
    } else {
        Result.Success(null)
    }
}
