package com.dranetec.sdk.android.types

/**
 * Being sealed, a `when` over Action can be exhaustive without an else branch, so a new subclass
 * breaks such matches until they handle it.
 */
sealed class Action : HTPrintable {
    // Internal action
    data class GetBatteryStatusCompleted(
        val androidShellGetBatteryStatusInternalCallId: AndroidShellGetBatteryStatusInternalCallId,
        val hTResultHTOptionalBatteryStatusAndroidError: HTResult<HTOptional<BatteryStatus>, AndroidError>,
    ) : Action()

    /**
     * As data classes, two requests with the same ExternalCallId compare equal, since the id is
     * their only field.
     */
    data class GetDeviceID(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetDynamicPublishableKey(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetIsAvailable(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetIsTracking(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetLocation(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetErrors(
        val externalCallId: ExternalCallId,
    ) : Action()

    // Internal action
    data class GetManifestMetadataValueBooleanCompleted(
        val androidShellGetManifestMetadataValueBooleanInternalCallId: AndroidShellGetManifestMetadataValueBooleanInternalCallId,
        val hTResultGetManifestMetadataValueResponseHTBooleanAndroidError: HTResult<GetManifestMetadataValueResponse<HTBoolean>, AndroidError>,
    ) : Action()
}
