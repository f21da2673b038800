/*
 * Looks up the location system service through the application context and caches the first
 * successful lookup. A call returns the cached success, or it fetches a context, requests the
 * service named "location" through callSystemApi and accepts the object only if it is a
 * LocationManager. Any failure along that chain is returned and also stored, but the cache check
 * only ever returns a success.
 */
package com.dranetec.sdk.android.dependency

import android.content.Context
import android.location.LocationManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ClassName
import com.dranetec.sdk.android.types.ServiceName
import com.dranetec.sdk.android.types.toHtString

// Only a successful lookup is cached, a failure is retried on the next call
private var _locationManager: Result<LocationManager, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.LocationManager))

fun getLocationManager() = getLocationManager(::getApplicationContext)

/**
 * Callers can inject the context supplier; it is skipped entirely once a manager is cached.
 */
fun getLocationManager(applicationContext: () -> Result<Context, AndroidError>): Result<LocationManager, AndroidError> {
    return if (_locationManager is Result.Success) {
        _locationManager
    } else {
        val serviceName = "location"
        val locationManager: Result<LocationManager, AndroidError> = applicationContext()
            .flatMap { context ->
                callSystemApi(
                    AndroidSystemApi.GetSystemService(ServiceName(serviceName.toHtString()))
                ) { context.getSystemService(serviceName) }
                    .flatMap<LocationManager> {
                        if (it is LocationManager) {
                            Result.Success(it)
                        } else {
                            // A wrong class is reported with the service name and the class
                            // actually returned.
                            Result.Failure(
                                AndroidError.WrongSystemServiceType(
                                    ServiceName(serviceName.toHtString()),
                                    ClassName(it.javaClass.name.toHtString())
                                )
                            )
                        }
                    }
            }
        _locationManager = locationManager
        locationManager
    }
}
