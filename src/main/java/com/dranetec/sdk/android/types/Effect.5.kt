package com.dranetec.sdk.android.types

/**
 * Closed set of outcomes: a `when` over Effect can be exhaustive, so adding a subclass forces
 * every such `when` to handle it.
 */
public sealed class Effect : HTPrintable {
    public data class GetIsTrackingCompleted(
        val externalCallId: ExternalCallId,
        val hTBoolean: HTBoolean
    ) : Effect()

    /**
     * Success and failure both arrive as one HTResult, so a failed location lookup still completes
     * the call identified by externalCallId.
     */
    public data class GetLocationCompleted(
        val externalCallId: ExternalCallId,
        val hTResultDraneTecLocationDraneTecLocationError: HTResult<DraneTecLocation, DraneTecLocationError>
    ) : Effect()

    /**
     * The call id type differs per value kind, so a Boolean request id cannot be passed where a
     * Float, Int or String one is expected.
     */
    public data class GetManifestMetadataValueBoolean(
        val androidShellGetManifestMetadataValueBooleanInternalCallId: AndroidShellGetManifestMetadataValueBooleanInternalCallId,
        val hTString: HTString
    ) : Effect()

    public data class GetManifestMetadataValueFloat(
        val androidShellGetManifestMetadataValueFloatInternalCallId: AndroidShellGetManifestMetadataValueFloatInternalCallId,
        val hTString: HTString
    ) : Effect()

    public data class GetManifestMetadataValueInt(
        val androidShellGetManifestMetadataValueIntInternalCallId: AndroidShellGetManifestMetadataValueIntInternalCallId,
        val hTString: HTString
    ) : Effect()

    public data class GetManifestMetadataValueString(
        val androidShellGetManifestMetadataValueStringInternalCallId: AndroidShellGetManifestMetadataValueStringInternalCallId,
        val hTString: HTString
    ) : Effect()

}
