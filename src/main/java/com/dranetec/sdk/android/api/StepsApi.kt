/*
 * Registers and unregisters a step counter listener with SensorManager and reports each outcome as
 * a Result to a completion callback. Each operation has a short overload that passes fixed
 * collaborators to a longer overload, whose function parameters supply the sensor manager, the
 * sensor and the listener store, so they can be swapped. Subscribing wraps the two event callbacks
 * in StepsSensorListener, registers it and hands it to the listener setter. Unsubscribing asks a
 * getter for a listener and unregisters it, failing with NoListenerOnUnsubscribe when the getter
 * returns null.
 */
package com.dranetec.sdk.android.api

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.Effect
import com.dranetec.sdk.android.util.zip.zip

/**
 * Fills the three collaborator parameters of the longer overload with the Subscribe stub values
 * instead of its defaults.
 */
fun subscribeToSteps(
    effect: Effect.SubscribeToSteps,
    sensorChangedListener: (Result<SensorEvent, AndroidError>) -> Unit,
    accuracyChangedListener: (Result<Int, AndroidError>) -> Unit,
    completionCallback: (Result<Unit?, AndroidError>) -> Unit
) {
    subscribeToSteps(
        effect,
        sensorChangedListener,
        accuracyChangedListener,
        completionCallback,
        setSensorEventListener = SubscribeSetListenerStub,
        getStepCounterSensor = SubscribeGetStepCounterSensorStub,
        getSensorManager = SubscribeGetSensorManagerStub
    )
}

fun subscribeToSteps(
    effect: Effect.SubscribeToSteps,
    sensorChangedListener: (Result<SensorEvent, AndroidError>) -> Unit,
    accuracyChangedListener: (Result<Int, AndroidError>) -> Unit,
    completionCallback: (Result<Unit?, AndroidError>) -> Unit,
    setSensorEventListener: (SensorEventListener) -> Unit = SubscribeSetListenerDefault,
    getStepCounterSensor: () -> Result<Sensor?, AndroidError> = SubscribeGetStepCounterSensorDefault,
    getSensorManager: () -> Result<SensorManager, AndroidError> = SubscribeGetSensorManagerDefault
) {
    // The block runs only when both the manager and the sensor lookups succeed; otherwise their
    // failure goes straight to the mapper and callback. The listener is passed to
    // setSensorEventListener whatever the registration call returned, but only when a sensor
    // exists.
    zip(
        getSensorManager(),
        getStepCounterSensor()
    ).flatMap { (sensorManager, stepCounterSensor) ->
        val listener = StepsSensorListener(sensorChangedListener, accuracyChangedListener)
        // Without a step counter sensor nothing is registered and the subscription still succeeds
        stepCounterSensor?.let { sensor ->
            callSystemApi(
                AndroidSystemApi.SensorManagerRegisterListener,
                RegisterSensorListenerAction(
                    sensorManager = sensorManager,
                    listener = listener,
                    sensor = sensor,
                    sensorUpdatePeriodMicroseconds = effect.sensorUpdatePeriodMicroseconds,
                    sensorReportLatencyMicroseconds = effect.sensorUpdatePeriodMicroseconds
                )
            ).also { setSensorEventListener(listener) }
        } ?: Result.Success(null)
    }.map(SubscribeToStepsResultMapper)
        .apply(completionCallback)
}

/**
 * Mirrors the short subscribe overload, passing the Unsubscribe stub getters.
 */
fun unsubscribeFromSteps(
    completionCallback: (Result<Unit?, AndroidError>) -> Unit,
) {
    unsubscribeFromSteps(
        completionCallback,
        getSensorEventListener = UnsubscribeGetSensorEventListenerStub,
        getSensorManager = UnsubscribeGetSensorManagerStub
    )
}

fun unsubscribeFromSteps(
    completionCallback: (Result<Unit?, AndroidError>) -> Unit,
    getSensorEventListener: () -> SensorEventListener? = UnsubscribeGetSensorEventListenerDefault,
    getSensorManager: () -> Result<SensorManager, AndroidError> = UnsubscribeGetSensorManagerDefault
) {
    // A failed manager lookup is reported as is, before any listener is requested.
    getSensorManager()
        .flatMap { sensorManager ->
            getSensorEventListener()
                ?.let { sensorEventListener ->
                    // The result of the unregister call is what unsubscribing reports.
                    callSystemApi(
                        AndroidSystemApi.SensorManagerUnregisterListener,
                        UnregisterSensorListenerAction(
                            sensorManager,
                            sensorEventListener
                        )
                    )
                } ?: Result.Failure(AndroidError.NoListenerOnUnsubscribe)
        }.apply(completionCallback)
}

/**
 * Starts as null, so a reader sees no listener until something assigns one.
 */
var defaultSensorEventListener: SensorEventListener? = null
