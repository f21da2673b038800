/*
 * Looks up the activity system service through the application context and caches the first
 * successful lookup in a file-level variable. Each call either returns that cached success or
 * repeats the whole chain: get a context, ask it for the service named "activity" through
 * callSystemApi, then check the class of the returned object.
 */
package com.dranetec.sdk.android.dependency

import android.app.ActivityManager
import android.content.Context
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ClassName
import com.dranetec.sdk.android.types.ServiceName
import com.dranetec.sdk.android.types.toHtString

// Only a successful lookup is cached, a failure is retried on the next call
private var _activityManager: Result<ActivityManager, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.ActivityManager))

/**
 * Uses the shared context holder, so this succeeds only after a context has been stored through
 * getApplicationContext(context).
 */
fun getActivityManager() = getActivityManager(::getApplicationContext)

fun getActivityManager(applicationContext: () -> Result<Context, AndroidError>): Result<ActivityManager, AndroidError> {
    // Example: a call before any context is stored gets a failure; a later call runs the lookup
    // again and caches the manager; every call after that skips applicationContext entirely.
    return if (_activityManager is Result.Success) {
        _activityManager
    } else {
        val serviceName = "activity"
        val activityManager: Result<ActivityManager, AndroidError> = applicationContext().flatMap { context ->
            callSystemApi(
                AndroidSystemApi.GetSystemService(ServiceName(serviceName.toHtString()))
            ) { context.getSystemService(serviceName) }.flatMap {
                    // An object of another class becomes WrongSystemServiceType with the requested
                    // service name and the actual class name instead of being cast.
                    if (it is ActivityManager) {
                        Result.Success(it)
                    } else {
                        Result.Failure(
                            AndroidError.WrongSystemServiceType(
                                ServiceName(serviceName.toHtString()),
                                ClassName(it.javaClass.name.toHtString())
                            )
                        )
                    }
                }
        }
        _activityManager = activityManager
        activityManager
    }
}
