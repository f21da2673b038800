/*
 * Sends geotag data to the action handler and suspends the caller on a continuation map keyed by a
 * fresh external call id. Both functions convert each JSON field key and value into the Ht types,
 * build their action around that id, and pass the continuation map provider, id, action and
 * handler to executeActionWithTimeout with an empty completion block. The second variant also
 * carries an expected location converted with toDraneTecLocation.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Json
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.toHtJson
import com.dranetec.sdk.android.toDraneTecLocation
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import com.dranetec.sdk.android.types.toHtMap
import com.dranetec.sdk.android.types.toHtString

import kotlin.coroutines.Continuation

@Suppress("LocalVariableName")
suspend fun addGeotag(
    `data`: Json.Object,
    handleAction: (Action) -> Result<Unit, AndroidError> = defaultAddGeotagHandleAction(),
    createExternalCallId: () -> ExternalCallId = defaultAddGeotagCreateExternalCallId(),
    addGeotagContinuations: () -> Result<MutableMap<ExternalCallId, Continuation<Unit>>, AndroidError> =
        defaultAddGeotagContinuations()
): Result<Unit, AndroidError> {
    // The same id is passed both as the continuation key and inside the action sent to the
    // handler.
    val externalCallId: ExternalCallId = createExternalCallId()
    // Keys and values are converted separately, so an empty fields map yields an empty HtMap.
    val _data = data.fields.mapKeys { (key, _) -> key.toHtString() }.mapValues { (_, value) ->
        value.toHtJson()
    }
        .toHtMap()
    executeActionWithTimeout<Unit>(
        externalCallContinuations = addGeotagContinuations,
        externalCallId = externalCallId,
        action = Action.AddGeotag(
            externalCallId = externalCallId,
            hTMapHTStringHTJson = _data
        ),
        handleAction = handleAction
    ) {}
    // The result of executeActionWithTimeout is not inspected; Success(Unit) is returned once that
    // call returns.
    return Result.Success(Unit)
}

@Suppress("LocalVariableName")
suspend fun addGeotagWithExpectedLocation(
    `data`: Json.Object,
    expectedLocation: DraneTec.Location,
    handleAction: (Action) -> Result<Unit, AndroidError> =
        defaultAddGeotagWithExpectedLocationHandleAction(),
    createExternalCallId: () -> ExternalCallId =
        defaultAddGeotagWithExpectedLocationCreateExternalCallId(),
    addGeotagWithExpectedLocationContinuations:
    () -> Result<MutableMap<ExternalCallId, Continuation<Unit>>, AndroidError> =
        defaultAddGeotagWithExpectedLocationContinuations()
): Result<Unit, AndroidError> {
    // Same flow as addGeotag, using this variant's own id factory and continuation map.
    val externalCallId: ExternalCallId = createExternalCallId()
    val _data = data.fields.mapKeys { (key, _) -> key.toHtString() }.mapValues { (_, value) ->
        value.toHtJson()
    }
        .toHtMap()
    executeActionWithTimeout<Unit>(
        externalCallContinuations = addGeotagWithExpectedLocationContinuations,
        externalCallId = externalCallId,
        action = Action.AddGeotagExpectedLocation(
            externalCallId = externalCallId,
            hTMapHTStringHTJson = _data,
            draneTecLocation = expectedLocation.toDraneTecLocation()
        ),
        handleAction = handleAction
    ) {}
    return Result.Success(Unit)
}
