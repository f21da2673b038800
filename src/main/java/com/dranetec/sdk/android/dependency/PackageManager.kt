/*
 * Gets the PackageManager from the application context through callSystemApi and keeps the outcome
 * in _packageManager. Only a held Success skips the lookup, so after a stored Failure the next
 * call tries again.
 */
package com.dranetec.sdk.android.dependency

import android.content.Context
import android.content.pm.PackageManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi

private var _packageManager: Result<PackageManager, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.PackageManager))

internal fun getPackageManager(): Result<PackageManager, AndroidError> = getPackageManager(
    applicationContext = { getApplicationContext() }
)

internal fun getPackageManager(
    applicationContext: () -> Result<Context, AndroidError>
): Result<PackageManager, AndroidError> {
    var result = _packageManager
    if (result is Result.Success) {
        return result
    }

    // A failed context lookup passes through flatMap unchanged, and context.packageManager is
    // never read.
    result = applicationContext().flatMap { context ->
        callSystemApi(AndroidSystemApi.PackageManager) { context.packageManager }
    }

    // Failures are stored as well, but the check above skips only on Success.
    _packageManager = result
    return result
}
