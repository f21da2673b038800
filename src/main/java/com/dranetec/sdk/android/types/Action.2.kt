package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Every variant is written as an HTFlex tag followed by its fields in a fixed order, and the
 * reader must use the same tag and field order to decode it. The 64 tags in print cover 0 through
 * 63 exactly once, so a new variant would take 64. Reusing a tag would make two variants decode as
 * the same one.
 */
sealed class Action : HTPrintable {
    /**
     * Carries no fields, so its encoding is the tag alone.
     */
    object OnBootCompleted : Action()

    // Writes the tag of the action type, then the fields of that action.
    override fun print(buffer: ByteBuffer) {
        /**
         * The order of these branches has no effect on the output. Only the tag value inside each
         * branch identifies the variant.
         */
        when (this) {
            is GetIsTracking -> {
                // The tag goes first so the reader can pick the variant before reading any fields.
                // The request variants then write their externalCallId.
                HTFlex(17).print(buffer)
                this.externalCallId.print(buffer)
            }
            is GetIsAvailable -> {
                HTFlex(16).print(buffer)
                this.externalCallId.print(buffer)
            }
            is GetDeviceID -> {
                HTFlex(14).print(buffer)
                this.externalCallId.print(buffer)
            }
            is GetName -> {
                HTFlex(25).print(buffer)
                this.externalCallId.print(buffer)
            }
            is GetDynamicPublishableKey -> {
                HTFlex(15).print(buffer)
                this.externalCallId.print(buffer)
            }
            is GetErrors -> {
                HTFlex(19).print(buffer)
                this.externalCallId.print(buffer)
            }
            is GetLocation -> {
                HTFlex(18).print(buffer)
                this.externalCallId.print(buffer)
            }
            is SetDynamicPublishableKey -> {
                // The call id goes before the new key. Swapping them would shift every later read.
                HTFlex(39).print(buffer)
                this.externalCallId.print(buffer)
                this.hTString.print(buffer)
            }
            is RemoveSubscribeToIsAvailableCallbackCompleted -> {
                // The Completed variants for the shell start with their internal call id rather
                // than an externalCallId.
                HTFlex(57).print(buffer)
                this.androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId.print(buffer)
            }
            is RemoveSubscribeToErrorsCallbackCompleted -> {
                HTFlex(56).print(buffer)
                this.androidShellRemoveSubscribeToErrorsCallbackInternalCallId.print(buffer)
            }
            is RemoveSubscribeToLocationCallbackCompleted -> {
                HTFlex(59).print(buffer)
                this.androidShellRemoveSubscribeToLocationCallbackInternalCallId.print(buffer)
            }
            is RemoveSubscribeToIsTrackingCallbackCompleted -> {
                HTFlex(58).print(buffer)
                this.androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId.print(buffer)
            }
            is OnBootCompleted -> {
                // Only the tag is written because the object has no payload. The reader must not
                // expect any further bytes for tag 35.
                HTFlex(35).print(buffer)
            }
            is OnServiceCallbackEvent -> {
                // The event variants have no call id. The wrapped value follows the tag directly.
                HTFlex(37).print(buffer)
                this.serviceCallbackEvent.print(buffer)
            }
            is OnLifecycleEvent -> {
                HTFlex(36).print(buffer)
                this.lifecycleEvent.print(buffer)
            }
            is OnBatteryIntentReceived -> {
                HTFlex(34).print(buffer)
                this.batteryIntent.print(buffer)
            }
            is ForegroundService -> {
                // The nested action writes its own encoding right after tag 10.
                HTFlex(10).print(buffer)
                this.foregroundServiceAction.print(buffer)
            }
            is GetSystemFeaturesCompleted -> {
                HTFlex(29).print(buffer)
                this.androidShellGetSystemFeaturesInternalCallId.print(buffer)
                // The call id comes first and the result value second. The same pair order is used
                // by every two-field Completed variant below.
                this.hTResultHTListFeatureInfoAndroidError.print(buffer)
            }
            is GetPowerManagerStatusCompleted -> {
                HTFlex(26).print(buffer)
                this.androidShellGetPowerManagerStatusInternalCallId.print(buffer)
                this.hTResultAndroidPowerManagerStatusAndroidError.print(buffer)
            }
            is GetAppDataCompleted -> {
                HTFlex(11).print(buffer)
                this.androidShellGetAppDataInternalCallId.print(buffer)
                this.hTResultAndroidAppDataAndroidError.print(buffer)
            }
            is GetApplicationExitInfoCompleted -> {
                // This variant writes an optional value rather than a result after its call id.
                HTFlex(12).print(buffer)
                this.getApplicationExitInfoInternalCallId.print(buffer)
                this.hTOptionalApplicationExitInfo.print(buffer)
            }
            is UnsubscribeFromLifecycleEventsCompleted -> {
                HTFlex(62).print(buffer)
                this.androidShellUnsubscribeFromLifecycleInternalCallId.print(buffer)
            }
            is SubscribeToLifecycleEventsCompleted -> {
                HTFlex(54).print(buffer)
                this.androidShellSubscribeToLifecycleInternalCallId.print(buffer)
            }
            is UnsubscribeFromBatteryIntentsCompleted -> {
                HTFlex(60).print(buffer)
                this.androidShellUnsubscribeFromBatteryIntentsInternalCallId.print(buffer)
            }
            is SubscribeToBatteryIntentsCompleted -> {
                HTFlex(44).print(buffer)
                this.androidShellSubscribeToBatteryIntentsInternalCallId.print(buffer)
            }
            is UnsubscribeFromGPSProviderAvailabilityCompleted -> {
                HTFlex(61).print(buffer)
                this.androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId.print(buffer)
            }
            is SubscribeToGPSProviderAvailabilityCompleted -> {
                HTFlex(47).print(buffer)
                this.androidShellSubscribeToGpsProviderAvailabilityInternalCallId.print(buffer)
            }
            is GetManifestMetadataValueBooleanCompleted -> {
                HTFlex(20).print(buffer)
                this.androidShellGetManifestMetadataValueBooleanInternalCallId.print(buffer)
                this.hTResultGetManifestMetadataValueResponseHTBooleanAndroidError.print(buffer)
            }
            is GetManifestMetadataValueStringCompleted -> {
                HTFlex(23).print(buffer)
                this.androidShellGetManifestMetadataValueStringInternalCallId.print(buffer)
                this.hTResultGetManifestMetadataValueResponseHTStringAndroidError.print(buffer)
            }
            is GetManifestMetadataValueFloatCompleted -> {
                HTFlex(21).print(buffer)
                this.androidShellGetManifestMetadataValueFloatInternalCallId.print(buffer)
                this.hTResultGetManifestMetadataValueResponseHTFloatAndroidError.print(buffer)
            }
            is GetManifestMetadataValueIntCompleted -> {
                HTFlex(22).print(buffer)
                this.androidShellGetManifestMetadataValueIntInternalCallId.print(buffer)
                this.hTResultGetManifestMetadataValueResponseHTIntAndroidError.print(buffer)
            }
            is InitFinished -> {
                // Only a result follows the tag, with no call id before it.
                HTFlex(30).print(buffer)
                this.hTResultHTUnitAndroidError.print(buffer)
            }
            is CheckGPSProviderAvailabilityCompleted -> {
                HTFlex(8).print(buffer)
                this.checkGpsProviderAvailabilityInternalCallId.print(buffer)
                this.hTResultHTBooleanAndroidError.print(buffer)
            }
            is CheckSelfPermissionCompleted -> {
                HTFlex(7).print(buffer)
                this.checkSelfPermissionInternalCallId.print(buffer)
                // The value after the call id is a plain HTInt, not a result wrapper.
                this.hTInt.print(buffer)
            }
            is GetBatteryStatusCompleted -> {
                HTFlex(13).print(buffer)
                this.androidShellGetBatteryStatusInternalCallId.print(buffer)
                this.hTResultHTOptionalBatteryStatusAndroidError.print(buffer)
            }
            is UpdateGPSProviderAvailability -> {
                // The boolean directly follows the tag, with no call id.
                HTFlex(63).print(buffer)
                this.hTBoolean.print(buffer)
            }
            is CreateNotificationChannelCompleted -> {
                HTFlex(9).print(buffer)
                this.androidShellCreateNotificationChannelInternalCallId.print(buffer)
                this.hTResultHTUnitAndroidError.print(buffer)
            }
            is SubscribeToIsTrackingValueCompleted -> {
                HTFlex(51).print(buffer)
                this.androidShellSubscribeToIsTrackingValueInternalCallId.print(buffer)
            }
            is SubscribeToIsTracking -> {
                // Subscribe, Cancel and Locate variants write externalCallId and then callbackId.
                // This order must match the reader for each of these tags.
                HTFlex(50).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is CancelSubscriptionToIsTracking -> {
                HTFlex(5).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is SubscribeToIsAvailableValueCompleted -> {
                HTFlex(49).print(buffer)
                this.androidShellSubscribeToIsAvailableValueInternalCallId.print(buffer)
            }
            is SubscribeToIsAvailable -> {
                HTFlex(48).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is CancelSubscriptionToIsAvailable -> {
                HTFlex(4).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is RemoveLocateCallbackCompleted -> {
                HTFlex(55).print(buffer)
                this.androidShellRemoveLocateCallbackInternalCallId.print(buffer)
            }
            is LocateValueCompleted -> {
                HTFlex(32).print(buffer)
                this.androidShellLocateValueInternalCallId.print(buffer)
            }
            is SubscribeToLocationValueCompleted -> {
                HTFlex(53).print(buffer)
                this.androidShellSubscribeToLocationValueInternalCallId.print(buffer)
            }
            is SubscribeToLocation -> {
                HTFlex(52).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is CancelSubscriptionToLocation -> {
                HTFlex(6).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is SubscribeToErrorsValueCompleted -> {
                HTFlex(46).print(buffer)
                this.androidShellSubscribeToErrorsValueInternalCallId.print(buffer)
            }
            is AddGeotag -> {
                // AddGeotag (tag 0) writes the call id and then the map.
                HTFlex(0).print(buffer)
                this.externalCallId.print(buffer)
                this.hTMapHTStringHTJson.print(buffer)
            }
            is AddGeotagExpectedLocation -> {
                // This variant matches AddGeotag field for field and adds the location last. A
                // reader of tag 1 takes one more value after the map.
                HTFlex(1).print(buffer)
                this.externalCallId.print(buffer)
                this.hTMapHTStringHTJson.print(buffer)
                this.draneTecLocation.print(buffer)
            }
            is GetMetadata -> {
                HTFlex(24).print(buffer)
                this.externalCallId.print(buffer)
            }
            is GetPushTokenCompleted -> {
                HTFlex(28).print(buffer)
                // The value after the call id is a plugin response wrapping an optional string.
                this.androidShellGetPushTokenInternalCallId.print(buffer)
                this.pluginResponseHTOptionalHTString.print(buffer)
            }
            is SubscribeToErrors -> {
                HTFlex(45).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is CancelSubscriptionToErrors -> {
                HTFlex(3).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is Locate -> {
                HTFlex(31).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is CancelLocate -> {
                HTFlex(2).print(buffer)
                this.externalCallId.print(buffer)
                this.callbackId.print(buffer)
            }
            is SetName -> {
                HTFlex(43).print(buffer)
                this.externalCallId.print(buffer)
                this.hTString.print(buffer)
            }
            is SetIsAvailable -> {
                HTFlex(40).print(buffer)
                this.externalCallId.print(buffer)
                this.hTBoolean.print(buffer)
            }
            is SetIsTracking -> {
                HTFlex(41).print(buffer)
                this.externalCallId.print(buffer)
                this.hTBoolean.print(buffer)
            }
            is PluginRegistered -> {
                // Only the plugin info follows the tag, with no call id.
                HTFlex(38).print(buffer)
                this.hTPluginInfo.print(buffer)
            }
            is SetMetadata -> {
                HTFlex(42).print(buffer)
                this.externalCallId.print(buffer)
                this.hTMapHTStringHTJson.print(buffer)
            }
            is GetPreRustSdkStateCompleted -> {
                // The state value follows the call id directly, without a result wrapper.
                HTFlex(27).print(buffer)
                this.androidShellGetPreRustSdkStateInternalCallId.print(buffer)
                this.preRustSdkState.print(buffer)
            }
            is LocationProviderClient -> {
                // As with tag 10, the nested action writes its own encoding after tag 33.
                HTFlex(33).print(buffer)
                this.locationProviderClientAction.print(buffer)
            }
        }
    }
}
