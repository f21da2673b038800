/*
 * Reads the application's package name from the context through callSystemApi and keeps the
 * outcome in _packageName. A held Success is returned at once, while any Failure, including the
 * initial NullResult, leads to a new lookup.
 */
package com.dranetec.sdk.android.dependency

import android.content.Context
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi

/**
 * Starts as a NullResult failure so the first call always performs the lookup.
 */
private var _packageName: Result<String, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.PackageName))

internal fun getPackageName(): Result<String, AndroidError> = getPackageName(
    applicationContext = { getApplicationContext() }
)

internal fun getPackageName(
    applicationContext: () -> Result<Context, AndroidError>
): Result<String, AndroidError> {
    var result = _packageName
    if (result is Result.Success) {
        return result
    }

    result = applicationContext().flatMap { context ->
        callSystemApi(AndroidSystemApi.PackageName) { context.packageName }
    }

    // A stored Failure is not returned by later calls; it is only a placeholder until a Success
    // arrives.
    _packageName = result
    return result
}
