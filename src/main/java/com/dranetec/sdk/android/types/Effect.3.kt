package com.dranetec.sdk.android.types

/**
 * Closed set of outcomes; a `when` used as an expression over an Effect must cover every subclass,
 * so adding one forces each such handler to be updated.
 */
sealed class Effect : HTPrintable {
    data class CreateNotificationChannel(
            val androidShellCreateNotificationChannelInternalCallId: AndroidShellCreateNotificationChannelInternalCallId,
            val notificationChannelInfo: NotificationChannelInfo): Effect()
    /**
     * Success and failure travel in one HTResult, so a failed geotag still completes the call
     * identified by externalCallId.
     */
    data class AddGeotagCompleted(
            val externalCallId: ExternalCallId,
            val hTResultDraneTecLocationDraneTecLocationError: HTResult<DraneTecLocation, DraneTecLocationError>): Effect()
    data class AddGeotagExpectedLocationCompleted(
            val externalCallId: ExternalCallId,
            val hTResultDraneTecLocationWithDeviationDraneTecLocationError: HTResult<DraneTecLocationWithDeviation, DraneTecLocationError>): Effect()
    /**
     * Carries only the call id, so the caller learns that cancellation finished but gets no
     * further data.
     */
    data class CancelLocateCompleted(val externalCallId: ExternalCallId): Effect()
    data class Crash(val hTString: HTString): Effect()
    data class CancelSubscriptionToErrorsCompleted(val externalCallId: ExternalCallId): Effect()
    data class CancelSubscriptionToIsTrackingCompleted(val externalCallId: ExternalCallId): Effect()
    data class CancelSubscriptionToLocationCompleted(val externalCallId: ExternalCallId): Effect()
    data class CancelSubscriptionToIsAvailableCompleted(val externalCallId: ExternalCallId): Effect()
}
