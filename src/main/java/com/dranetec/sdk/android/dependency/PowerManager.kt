/*
 * Looks up the power system service from the application context and checks it is a PowerManager.
 * The checked Result is kept in _powerManager. A held Success ends later calls early, while a
 * failure from the context, the system call or the type check is stored but retried next time.
 */
package com.dranetec.sdk.android.dependency

import android.content.Context
import android.os.PowerManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ClassName
import com.dranetec.sdk.android.types.ServiceName
import com.dranetec.sdk.android.types.toHtString

/**
 * Starts as a NullResult failure so the first call always goes to the system.
 */
private var _powerManager: Result<PowerManager, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.PowerManager))

internal fun getPowerManager(): Result<PowerManager, AndroidError> = getPowerManager(
    applicationContext = { getApplicationContext() }
)

internal fun getPowerManager(
    applicationContext: () -> Result<Context, AndroidError>
): Result<PowerManager, AndroidError> {
    var result = _powerManager
    if (result is Result.Success) {
        return result
    }

    // The name is read once so that the lookup and the error value use the same string.
    val serviceName = Context.POWER_SERVICE
    // getSystemService returns an untyped object. Any object that is not a PowerManager becomes
    // WrongSystemServiceType, holding the service name and the runtime class name of what came
    // back.
    result = applicationContext().flatMap { context ->
        callSystemApi(
            AndroidSystemApi.GetSystemService(
                ServiceName(serviceName.toHtString())
            ), { context.getSystemService(serviceName) }
        ).flatMap { service ->
            when (service) {
                is PowerManager -> Result.Success(service)
                else -> Result.Failure(
                    AndroidError.WrongSystemServiceType(
                        serviceName = ServiceName(serviceName.toHtString()),
                        className = ClassName(service.javaClass.name.toHtString())
                    )
                )
            }
        }
    }
    // This runs on success or failure alike.
    _powerManager = result
    return result
}
