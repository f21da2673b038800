/*
 * Supplies the step counter sensor by asking the sensor manager provider for a manager and handing
 * it to stepCounterSensorFromSensorManager. When _stepCounterSensor already holds a success, that
 * value is returned without touching the manager.
 */
package com.dranetec.sdk.android.dependency

import android.hardware.Sensor
import android.hardware.SensorManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi

private var _stepCounterSensor: Result<Sensor, AndroidError> =
    Result.Failure(
        AndroidError.NullResult(
            AndroidSystemApi.SensorManagerGetDefaultSensor
        )
    )

internal fun getStepCounterSensor(): Result<Sensor, AndroidError> =
    getStepCounterSensor(getSensorManager = ::getSensorManagerProvider)

/**
 * A failure from getSensorManager flows through flatMap unchanged, so the sensor lookup runs only
 * when a manager is available.
 */
internal fun getStepCounterSensor(
    getSensorManager: () -> Result<SensorManager, AndroidError>
): Result<Sensor, AndroidError> =
    when (val result = _stepCounterSensor) {
        is Result.Success -> result
        else -> getSensorManager()
            .flatMap { sensorManager ->
                stepCounterSensorFromSensorManager(sensorManager)
            }
    }
