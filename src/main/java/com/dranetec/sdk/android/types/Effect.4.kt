package com.dranetec.sdk.android.types

// This file shows part 4 of 11 of the Effect class. It holds the nested effect types for checking GPS provider
// availability, checking a self permission, reading app data, application exit info and battery status, and the
// completed results for device ID, dynamic publishable key, errors and availability. Types used here but declared
// elsewhere:
// interface HTPrintable
// class DraneTecError
sealed class Effect private constructor(): HTPrintable {
    /**
     * Each request effect carries only an internal call id, so the result can be matched back to
     * the request that asked for it; two requests of the same kind differ only by this id.
     */
    data class CheckGPSProviderAvailability(
        val checkGpsProviderAvailabilityInternalCallId: CheckGpsProviderAvailabilityInternalCallId
    ) : Effect()

    data class CheckSelfPermission(
        val checkSelfPermissionInternalCallId: CheckSelfPermissionInternalCallId,
        val hTString: HTString
    ) : Effect()

    data class GetAppData(
        val androidShellGetAppDataInternalCallId: AndroidShellGetAppDataInternalCallId
    ) : Effect()

    data class GetApplicationExitInfo(
        val getApplicationExitInfoInternalCallId: GetApplicationExitInfoInternalCallId
    ) : Effect()

    data class GetBatteryStatus(
        val androidShellGetBatteryStatusInternalCallId: AndroidShellGetBatteryStatusInternalCallId
    ) : Effect()

    /**
     * Completed effects carry the ExternalCallId instead, tying the answer to the outside caller
     * that asked for it.
     */
    data class GetDeviceIDCompleted(
        val externalCallId: ExternalCallId,
        val deviceIdString: DeviceIdString
    ) : Effect()

    data class GetDynamicPublishableKeyCompleted(
        val externalCallId: ExternalCallId,
        val hTString: HTString
    ) : Effect()

    /**
     * Errors come back as an HTSet, so the same DraneTecError is reported at most once.
     */
    data class GetErrorsCompleted(
        val externalCallId: ExternalCallId,
        val hTSetDraneTecError: HTSet<DraneTecError>
    ) : Effect()

    data class GetIsAvailableCompleted(
        val externalCallId: ExternalCallId,
        val hTBoolean: HTBoolean
    ) : Effect()
}
