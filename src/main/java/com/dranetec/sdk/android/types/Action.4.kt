package com.dranetec.sdk.android.types

/**
 * Sealed, so an exhaustive when over actions must handle every variant.
 */
sealed class Action : HTPrintable {
    /**
     * Each Completed variant pairs a result with the call id it answers; the internal constructor
     * limits creation to this module.
     */
    data class CheckSelfPermissionCompleted internal constructor(
        val checkSelfPermissionInternalCallId: CheckSelfPermissionInternalCallId,
        val hTInt: HTInt,
    ) : Action()

    data class CheckGPSProviderAvailabilityCompleted internal constructor(
        val checkGpsProviderAvailabilityInternalCallId: CheckGpsProviderAvailabilityInternalCallId,
        val hTResultHTBooleanAndroidError: HTResult<HTBoolean, AndroidError>,
    ) : Action()

    data class GetAppDataCompleted internal constructor(
        val androidShellGetAppDataInternalCallId: AndroidShellGetAppDataInternalCallId,
        val hTResultAndroidAppDataAndroidError: HTResult<AndroidAppData, AndroidError>,
    ) : Action()

    data class CreateNotificationChannelCompleted internal constructor(
        val androidShellCreateNotificationChannelInternalCallId: AndroidShellCreateNotificationChannelInternalCallId,
        val hTResultHTUnitAndroidError: HTResult<HTUnit, AndroidError>,
    ) : Action()

    /**
     * Carries an optional rather than a result, so there is no error case.
     */
    data class GetApplicationExitInfoCompleted internal constructor(
        val getApplicationExitInfoInternalCallId: GetApplicationExitInfoInternalCallId,
        val hTOptionalApplicationExitInfo: HTOptional<ApplicationExitInfo>,
    ) : Action()

    data class ForegroundService(val foregroundServiceAction: ForegroundServiceAction) : Action()
}
