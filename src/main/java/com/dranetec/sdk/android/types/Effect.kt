package com.dranetec.sdk.android.types

public sealed class Effect : HTPrintable {
    /**
     * Encoded size of the effect: the variant tag followed by the fields of the variant.
     */
    @Suppress("MethodNameUnits")
    override fun byteCount(): Int = when (this) {
        is AddGeotagCompleted -> HTFlex(0).byteCount() + externalCallId.byteCount() +
            hTResultDraneTecLocationDraneTecLocationError.byteCount()
        is AddGeotagExpectedLocationCompleted -> HTFlex(1).byteCount() + externalCallId.byteCount() +
            hTResultDraneTecLocationWithDeviationDraneTecLocationError.byteCount()
        is CancelLocateCompleted -> HTFlex(2).byteCount() + externalCallId.byteCount()
        is CancelSubscriptionToErrorsCompleted -> HTFlex(3).byteCount() + externalCallId.byteCount()
        is CancelSubscriptionToIsAvailableCompleted -> HTFlex(4).byteCount() + externalCallId.byteCount()
        is CancelSubscriptionToIsTrackingCompleted -> HTFlex(5).byteCount() + externalCallId.byteCount()
        is CancelSubscriptionToLocationCompleted -> HTFlex(6).byteCount() + externalCallId.byteCount()
        is Crash -> HTFlex(7).byteCount() + hTString.byteCount()
        is CreateNotificationChannel -> HTFlex(8).byteCount() + androidShellCreateNotificationChannelInternalCallId.byteCount() +
            notificationChannelInfo.byteCount()
        is CheckGPSProviderAvailability -> HTFlex(9).byteCount() + checkGpsProviderAvailabilityInternalCallId.byteCount()
        is CheckSelfPermission -> HTFlex(10).byteCount() + checkSelfPermissionInternalCallId.byteCount() + hTString.byteCount()
        is GetAppData -> HTFlex(11).byteCount() + androidShellGetAppDataInternalCallId.byteCount()
        is GetApplicationExitInfo -> HTFlex(12).byteCount() + getApplicationExitInfoInternalCallId.byteCount()
        is GetBatteryStatus -> HTFlex(13).byteCount() + androidShellGetBatteryStatusInternalCallId.byteCount()
        is GetDeviceIDCompleted -> HTFlex(14).byteCount() + externalCallId.byteCount() + deviceIdString.byteCount()
        is GetDynamicPublishableKeyCompleted -> HTFlex(15).byteCount() + externalCallId.byteCount() +
            hTString.byteCount()
        is GetErrorsCompleted -> HTFlex(16).byteCount() + externalCallId.byteCount() + hTSetDraneTecError.byteCount()
        is GetIsAvailableCompleted -> HTFlex(17).byteCount() + externalCallId.byteCount() + hTBoolean.byteCount()
        is GetIsTrackingCompleted -> HTFlex(18).byteCount() + externalCallId.byteCount() + hTBoolean.byteCount()
        is GetLocationCompleted -> HTFlex(19).byteCount() + externalCallId.byteCount() +
            hTResultDraneTecLocationDraneTecLocationError.byteCount()
        is GetManifestMetadataValueBoolean -> HTFlex(20).byteCount() + androidShellGetManifestMetadataValueBooleanInternalCallId.byteCount() +
            hTString.byteCount()
        is GetManifestMetadataValueFloat -> HTFlex(21).byteCount() + androidShellGetManifestMetadataValueFloatInternalCallId.byteCount() +
            hTString.byteCount()
        is GetManifestMetadataValueInt -> HTFlex(22).byteCount() + androidShellGetManifestMetadataValueIntInternalCallId.byteCount() +
            hTString.byteCount()
        is GetManifestMetadataValueString -> HTFlex(23).byteCount() +
            androidShellGetManifestMetadataValueStringInternalCallId.byteCount() + hTString.byteCount()
        is GetMetadataCompleted -> HTFlex(24).byteCount() + externalCallId.byteCount() +
            hTMapHTStringHTJson.byteCount()
        is GetNameCompleted -> HTFlex(25).byteCount() + externalCallId.byteCount() + hTString.byteCount()
        is GetPowerManagerStatus -> HTFlex(26).byteCount() + androidShellGetPowerManagerStatusInternalCallId.byteCount()
        is GetPreRustSdkState -> HTFlex(27).byteCount() + androidShellGetPreRustSdkStateInternalCallId.byteCount()
        is GetPushToken -> HTFlex(28).byteCount() + androidShellGetPushTokenInternalCallId.byteCount() +
            pluginRequestHTUnit.byteCount()
        is GetSystemFeatures -> HTFlex(29).byteCount() + androidShellGetSystemFeaturesInternalCallId.byteCount()
        is LocationProviderClient -> HTFlex(30).byteCount() + locationProviderClientEffect.byteCount()
        is LocateCompleted -> HTFlex(31).byteCount() + externalCallId.byteCount()
        is LocateValue -> HTFlex(32).byteCount() + callbackId.byteCount() + androidShellLocateValueInternalCallId.byteCount() +
            callbackExecutionThread.byteCount() +
            hTResultDraneTecLocationHTSetDraneTecError.byteCount()
        is RemoveLocateCallback -> HTFlex(33).byteCount() + callbackId.byteCount() +
            androidShellRemoveLocateCallbackInternalCallId.byteCount()
        is RemoveSubscribeToErrorsCallback -> HTFlex(34).byteCount() + callbackId.byteCount() +
            androidShellRemoveSubscribeToErrorsCallbackInternalCallId.byteCount()
        is RemoveSubscribeToIsAvailableCallback -> HTFlex(35).byteCount() + callbackId.byteCount() +
            androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId.byteCount()
        is RemoveSubscribeToIsTrackingCallback -> HTFlex(36).byteCount() + callbackId.byteCount() +
            androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId.byteCount()
        is RemoveSubscribeToLocationCallback -> HTFlex(37).byteCount() + callbackId.byteCount() +
            androidShellRemoveSubscribeToLocationCallbackInternalCallId.byteCount()
        is SetDynamicPublishableKeyCompleted -> HTFlex(38).byteCount() + externalCallId.byteCount()
        is SetIsAvailableCompleted -> HTFlex(39).byteCount() + externalCallId.byteCount()
        is SetIsTrackingCompleted -> HTFlex(40).byteCount() + externalCallId.byteCount()
        is SetMetadataCompleted -> HTFlex(41).byteCount() + externalCallId.byteCount()
        is SetNameCompleted -> HTFlex(42).byteCount() + externalCallId.byteCount()
        is SubscribeToBatteryIntents -> HTFlex(43).byteCount() + androidShellSubscribeToBatteryIntentsInternalCallId.byteCount()
        is SubscribeToErrorsCompleted -> HTFlex(44).byteCount() + externalCallId.byteCount()
        is SubscribeToErrorsValue -> HTFlex(45).byteCount() + callbackId.byteCount() +
            androidShellSubscribeToErrorsValueInternalCallId.byteCount() +
            callbackExecutionThread.byteCount() + hTSetDraneTecError.byteCount()
        is SubscribeToGPSProviderAvailability -> HTFlex(46).byteCount() +
            androidShellSubscribeToGpsProviderAvailabilityInternalCallId.byteCount()
        is SubscribeToIsAvailableCompleted -> HTFlex(47).byteCount() + externalCallId.byteCount()
        is SubscribeToIsAvailableValue -> HTFlex(48).byteCount() + callbackId.byteCount() +
            androidShellSubscribeToIsAvailableValueInternalCallId.byteCount() +
            callbackExecutionThread.byteCount() + hTBoolean.byteCount()
        is SubscribeToIsTrackingCompleted -> HTFlex(49).byteCount() + externalCallId.byteCount()
        is SubscribeToIsTrackingValue -> HTFlex(50).byteCount() + callbackId.byteCount() +
            androidShellSubscribeToIsTrackingValueInternalCallId.byteCount() +
            callbackExecutionThread.byteCount() + hTBoolean.byteCount()
        is SubscribeToLifecycleEvents -> HTFlex(51).byteCount() + androidShellSubscribeToLifecycleInternalCallId.byteCount()
        is SubscribeToLocationCompleted -> HTFlex(52).byteCount() + externalCallId.byteCount()
        is SubscribeToLocationValue -> HTFlex(53).byteCount() + callbackId.byteCount() +
            androidShellSubscribeToLocationValueInternalCallId.byteCount() +
            callbackExecutionThread.byteCount() +
            hTResultDraneTecLocationDraneTecLocationError.byteCount()
        is UnsubscribeFromBatteryIntents -> HTFlex(54).byteCount() +
            androidShellUnsubscribeFromBatteryIntentsInternalCallId.byteCount()
        is UnsubscribeFromGPSProviderAvailability -> HTFlex(55).byteCount() +
            androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId.byteCount()
        is UnsubscribeFromLifecycleEvents -> HTFlex(56).byteCount() +
            androidShellUnsubscribeFromLifecycleInternalCallId.byteCount()
        is ForegroundService -> HTFlex(57).byteCount() + foregroundServiceEffect.byteCount()
    }
}
