/*
 * Caches the application info in file-level state that starts as a NullResult failure. A cached
 * success is returned unchanged. Any failure leads to a new lookup through the package info
 * provider, and the outcome is stored, so a failed lookup is tried again on the next call.
 */
package com.dranetec.sdk.android.dependency

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi

/**
 * The initial failure guarantees that the first call performs the lookup.
 */
private var _applicationInfo: Result<ApplicationInfo, AndroidError> =
    Result.Failure(
        AndroidError.NullResult(
            AndroidSystemApi.PackageInfoGetApplicationInfo
        )
    )

internal fun getApplicationInfo(): Result<ApplicationInfo, AndroidError> =
    getApplicationInfo(getPackageInfo = ::getPackageInfoProvider)

/**
 * A failure from getPackageInfo passes through flatMap untouched, so
 * applicationInfoFromPackageInfo runs only with a real PackageInfo.
 */
internal fun getApplicationInfo(
    getPackageInfo: () -> Result<PackageInfo, AndroidError>
): Result<ApplicationInfo, AndroidError> {
    val result = _applicationInfo
    _applicationInfo = when (result) {
        is Result.Success -> result
        else -> getPackageInfo().flatMap { packageInfo ->
            applicationInfoFromPackageInfo(packageInfo)
        }
    }
    return _applicationInfo
}
