/*
 * Takes the content resolver straight from the application context and caches it once obtained.
 * Unlike the service getters, there is no system-service call and no type check.
 */
package com.dranetec.sdk.android.dependency

import android.content.ContentResolver
import android.content.Context
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi

// Only a successful lookup is cached, a failure is retried on the next call
private var _contentResolver: Result<ContentResolver, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.ContentResolver))

fun getContentResolver() = getContentResolver(::getApplicationContext)

fun getContentResolver(applicationContext: () -> Result<Context, AndroidError>): Result<ContentResolver, AndroidError> {
    return if (_contentResolver is Result.Success) {
        _contentResolver
    } else {
        val contentResolver: Result<ContentResolver, AndroidError> =
            applicationContext().flatMap { Result.Success(it.contentResolver) }
        _contentResolver = contentResolver
        contentResolver
    }
}
