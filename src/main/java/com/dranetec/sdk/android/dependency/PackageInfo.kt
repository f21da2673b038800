/*
 * Returns the app's PackageInfo. It combines the PackageManager and package-name results, each
 * given as a lambda so callers can pass other sources, and runs a PackageInfoLoader through
 * callSystemApi. A Success already held in _packageInfo is returned before either lambda is
 * called.
 */
package com.dranetec.sdk.android.dependency

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.util.zip.zip

private var _packageInfo: Result<PackageInfo, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.PackageInfo))

internal fun getPackageInfo(): Result<PackageInfo, AndroidError> = getPackageInfo(
    getPackageManager = { getPackageManager() },
    getPackageName = { getPackageName() }
)

internal fun getPackageInfo(
    getPackageManager: () -> Result<PackageManager, AndroidError>,
    getPackageName: () -> Result<String, AndroidError>
): Result<PackageInfo, AndroidError> {
    var result = _packageInfo
    if (result is Result.Success) {
        return result
    }

    // Both lambdas are called here, including getPackageName, before zip is applied. The loader
    // runs only when zip yields a pair holding both values, which the lambda then takes apart.
    return getPackageManager()
        .zip(getPackageName())
        .flatMap { (packageManager, packageName) ->
            callSystemApi(AndroidSystemApi.PackageInfo, PackageInfoLoader(packageManager, packageName))
        }
}
