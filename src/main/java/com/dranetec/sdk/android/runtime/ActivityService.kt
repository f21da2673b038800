/*
 * Holds a process-wide default ActivityService and registers activity plugins. Registration stores
 * the plugin as the default and then reports a PluginRegistered action that describes it. The file
 * also converts ActivityInfo into HTActivityInfo, turning each nullable field into an optional.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.activity.ActivityInfo
import com.dranetec.sdk.android.activity.ActivityService
import com.dranetec.sdk.android.plugin.PluginInfo
import com.dranetec.sdk.android.toHtJson
import com.dranetec.sdk.android.tryFromJsonObjectString
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.HTActivityInfo
import com.dranetec.sdk.android.types.HTPluginInfo
import com.dranetec.sdk.android.types.PluginType
import com.dranetec.sdk.android.types.toHtInt
import com.dranetec.sdk.android.types.toHtLong
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.android.types.toHtString
import com.dranetec.sdk.android.types.toHtUUID
import java.util.UUID

/**
 * This stays null until a service is set, and each later registration replaces the previous one.
 */
private var defaultActivityService: ActivityService? = null

fun getDefaultActivityService(): ActivityService? = defaultActivityService

fun setDefaultActivityService(activityService: ActivityService) {
    defaultActivityService = activityService
}

fun registerActivityService(
    pluginInfo: PluginInfo,
    handleAction: (Action) -> Unit = { action ->
        DraneTecService.handleEvent(action)
    },
    setActivityService: (ActivityService) -> Unit = { pluginThing ->
        setDefaultActivityService(pluginThing)
    }
) {
    // Each call draws a fresh random UUID, so registering the same plugin twice produces two
    // distinct plugin identities.
    val uuid = UUID.randomUUID()
    // With the default arguments the service is stored before the action is sent, so code handling
    // PluginRegistered can already read it through getDefaultActivityService.
    setActivityService(pluginInfo.plugin)
    // When tryFromJsonObjectString yields null, the metadata becomes an empty optional and
    // registration still proceeds.
    val htPluginInfo = HTPluginInfo(
        uuid = uuid.toHtUUID(),
        pluginType = PluginType.ActivityService,
        artifactId = pluginInfo.artifactId.toHtString(),
        version = pluginInfo.version.toHtString(),
        pluginMetaData = tryFromJsonObjectString(pluginInfo.metadataJson)
            ?.let { json -> json.toHtJson() }
            .toHtOptional()
    )
    handleAction(Action.PluginRegistered(htPluginInfo))
}

fun ActivityInfo.toHtActivityInfo(): HTActivityInfo {
    // Each property is read once into a local, and the null check and the conversion then use that
    // same value.
    val receivedAt = receivedAt
    val inVehicleConfidence = inVehicleConfidence
    val onBicycleConfidence = onBicycleConfidence
    val onFootConfidence = onFootConfidence
    val runningConfidence = runningConfidence
    val stillConfidence = stillConfidence
    val tiltingConfidence = tiltingConfidence
    val unknownConfidence = unknownConfidence
    val walkingConfidence = walkingConfidence

    // A null field becomes an empty optional, and any other value is wrapped. For example, a
    // walkingConfidence of 80 becomes an optional holding 80, while a null receivedAt stays empty.
    return HTActivityInfo(
        receivedAt = receivedAt?.toHtLong().toHtOptional(),
        inVehicleConfidence = inVehicleConfidence?.toHtInt().toHtOptional(),
        onBicycleConfidence = onBicycleConfidence?.toHtInt().toHtOptional(),
        onFootConfidence = onFootConfidence?.toHtInt().toHtOptional(),
        runningConfidence = runningConfidence?.toHtInt().toHtOptional(),
        stillConfidence = stillConfidence?.toHtInt().toHtOptional(),
        tiltingConfidence = tiltingConfidence?.toHtInt().toHtOptional(),
        unknownConfidence = unknownConfidence?.toHtInt().toHtOptional(),
        walkingConfidence = walkingConfidence?.toHtInt().toHtOptional(),
    )
}
