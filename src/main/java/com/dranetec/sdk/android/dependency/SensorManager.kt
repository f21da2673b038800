/*
 * Resolves the "sensor" system service into a SensorManager and caches it in file-level state. A
 * cached success is reused. Otherwise, including the initial NullResult placeholder, each call
 * fetches a context from the provider and runs sensorManagerServiceLookup inside callSystemApi,
 * tagged as a GetSystemService call. It then checks that the returned object really is a
 * SensorManager. The outcome, success or failure, replaces the cache.
 */
package com.dranetec.sdk.android.dependency

import android.content.Context
import android.hardware.SensorManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ClassName
import com.dranetec.sdk.android.types.ServiceName
import com.dranetec.sdk.android.types.toHtString

private var _sensorManager: Result<SensorManager, AndroidError> =
    Result.Failure(
        AndroidError.NullResult(
            AndroidSystemApi.GetSystemService(
                serviceName = ServiceName("sensor".toHtString())
            )
        )
    )

internal fun getSensorManager(): Result<SensorManager, AndroidError> =
    getSensorManager(applicationContext = ::sensorManagerContextProvider)

/**
 * The default argument and the no-argument overload both use sensorManagerContextProvider, and
 * callers may pass another context provider. A context failure short-circuits before any service
 * lookup.
 */
internal fun getSensorManager(
    applicationContext: () -> Result<Context, AndroidError> = ::sensorManagerContextProvider
): Result<SensorManager, AndroidError> {
    val result = _sensorManager
    _sensorManager = when (result) {
        is Result.Success -> result
        else -> applicationContext().flatMap { context ->
            val serviceName = "sensor"
            callSystemApi(
                AndroidSystemApi.GetSystemService(
                    serviceName = ServiceName(serviceName.toHtString())
                )
            ) { sensorManagerServiceLookup(context, serviceName) }
                .flatMap { systemService ->
                    when (systemService) {
                        is SensorManager -> Result.Success(systemService)
                        else -> {
                            // If the service object has an unexpected class, the result is a
                            // failure that records both the service name and the runtime class
                            // name actually returned.
                            val androidError =
                                AndroidError.WrongSystemServiceType(
                                    serviceName = ServiceName(serviceName.toHtString()),
                                    className = ClassName(systemService.javaClass.name.toHtString())
                                )
                            Result.Failure(androidError)
                        }
                    }
                }
        }
    }
    return _sensorManager
}
