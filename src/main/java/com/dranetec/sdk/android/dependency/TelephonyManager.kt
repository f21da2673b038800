/*
 * Looks up the telephony system service from the application context and checks it is a
 * TelephonyManager. It does the same check as the generic getSystemService mapper, but written out
 * and with the result kept in _telephonyManager. A held Success is returned at once, and any
 * stored failure leads to a new attempt.
 */
package com.dranetec.sdk.android.dependency

import android.content.Context
import android.telephony.TelephonyManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ClassName
import com.dranetec.sdk.android.types.ServiceName
import com.dranetec.sdk.android.types.toHtString

/**
 * Starts as a NullResult failure, so only a later Success stops the lookup from running again.
 */
private var _telephonyManager: Result<TelephonyManager, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.TelephonyManager))

internal fun getTelephonyManager(): Result<TelephonyManager, AndroidError> = getTelephonyManager(
    applicationContext = { getApplicationContext() }
)

internal fun getTelephonyManager(
    applicationContext: () -> Result<Context, AndroidError>
): Result<TelephonyManager, AndroidError> {
    var result = _telephonyManager
    if (result is Result.Success) {
        return result
    }

    // This is kept in one local so the service lookup and both ServiceName values in the error
    // path name the same service.
    val serviceName = Context.TELEPHONY_SERVICE
    // Failures pass through unchanged: a missing context skips the system call, and a failed
    // system call skips the type check. An object of any other class yields WrongSystemServiceType
    // with that class's name.
    result = applicationContext().flatMap { context ->
        callSystemApi(
            AndroidSystemApi.GetSystemService(
                ServiceName(serviceName.toHtString())
            ), { context.getSystemService(serviceName) }
        ).flatMap { service ->
            when (service) {
                is TelephonyManager -> Result.Success(service)
                else -> Result.Failure(
                    AndroidError.WrongSystemServiceType(
                        serviceName = ServiceName(serviceName.toHtString()),
                        className = ClassName(service.javaClass.name.toHtString())
                    )
                )
            }
        }
    }
    // The outcome is stored even when it is a failure, but the check above skips only on Success.
    _telephonyManager = result
    return result
}
