package com.dranetec.sdk.android.types

/**
 * Sealed, so an exhaustive `when` over Action must list every variant below, and adding one breaks
 * those until it is handled.
 */
sealed class Action : HTPrintable {
    /**
     * Prints the printable() form, not the data-class toString().
     */
    fun println() = kotlin.io.println(printable())

    data class GetName(
        val externalCallId: ExternalCallId
    ): Action()

    data class GetMetadata(
        val externalCallId: ExternalCallId
    ): Action()

    /**
     * Carries the internal call id next to the result, so each completion can be paired with the
     * request that started it.
     */
    data class GetManifestMetadataValueIntCompleted(
        val androidShellGetManifestMetadataValueIntInternalCallId: AndroidShellGetManifestMetadataValueIntInternalCallId,
        val hTResultGetManifestMetadataValueResponseHTIntAndroidError: HTResult<GetManifestMetadataValueResponse<HTInt>, AndroidError>
    ): Action()

    data class GetManifestMetadataValueFloatCompleted(
        val androidShellGetManifestMetadataValueFloatInternalCallId: AndroidShellGetManifestMetadataValueFloatInternalCallId,
        val hTResultGetManifestMetadataValueResponseHTFloatAndroidError: HTResult<GetManifestMetadataValueResponse<HTFloat>, AndroidError>
    ): Action()

    data class GetManifestMetadataValueStringCompleted(
        val androidShellGetManifestMetadataValueStringInternalCallId: AndroidShellGetManifestMetadataValueStringInternalCallId,
        val hTResultGetManifestMetadataValueResponseHTStringAndroidError: HTResult<GetManifestMetadataValueResponse<HTString>, AndroidError>
    ): Action()

}
