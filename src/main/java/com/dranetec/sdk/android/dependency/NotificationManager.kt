/*
 * Looks up the notification system service through the application context and caches the first
 * successful lookup. A call returns the cached success, or it fetches a context, requests the
 * service named "notification" through callSystemApi and accepts it only if it is a
 * NotificationManager. Otherwise the failure is returned, and the next call repeats the lookup.
 */
package com.dranetec.sdk.android.dependency

import android.app.NotificationManager
import android.content.Context
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ClassName
import com.dranetec.sdk.android.types.ServiceName
import com.dranetec.sdk.android.types.toHtString

// Only a successful lookup is cached, a failure is retried on the next call
private var _notificationManager: Result<NotificationManager, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.NotificationManager))

fun getNotificationManager() = getNotificationManager(::getApplicationContext)

/**
 * The parameter shares its name with the top-level getApplicationContext, so the call inside the
 * body invokes the passed supplier, not the top-level function.
 */
fun getNotificationManager(
    getApplicationContext: () -> Result<Context, AndroidError> = ::getApplicationContext
): Result<NotificationManager, AndroidError> {
    return if (_notificationManager is Result.Success) {
        _notificationManager
    } else {
        val serviceName = "notification"
        val notificationManager: Result<NotificationManager, AndroidError> = getApplicationContext().flatMap { context ->
            callSystemApi(
                AndroidSystemApi.GetSystemService(ServiceName(serviceName.toHtString()))
            ) { context.getSystemService(serviceName) }.flatMap {
                // Any other class becomes WrongSystemServiceType with the service name and the
                // actual class name.
                if (it is NotificationManager) {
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
        _notificationManager = notificationManager
        notificationManager
    }
}
