package com.dranetec.sdk.android.types

/**
 * Every variant owns one fixed tag from 0 to 63. The tags are part of the encoding: moving a
 * branch changes nothing, but renumbering or reusing a tag changes what a variant encodes to. The
 * when has no else branch, so a new variant without a branch here fails to compile.
 */
sealed class Action : HTPrintable {
    /**
     * This object carries no fields, so its size is the tag alone (tag 35). Being an object, every
     * occurrence is the same instance.
     */
    object OnBootCompleted : Action()

    // Each variant is encoded as an HTFlex tag followed by its fields.
    override fun byteCount(): Int = when (this) {
        is AddGeotag -> {
            // This variant and SetMetadata (tag 42) have the same fields: a call id plus a
            // string-to-JSON map. Only the tag tells them apart.
            HTFlex(0).byteCount() +
                    this.externalCallId.byteCount() +
                    this.HTMapHTStringHTJson.byteCount()
        }
        is AddGeotagExpectedLocation -> {
            HTFlex(1).byteCount() +
                    this.externalCallId.byteCount() +
                    this.HTMapHTStringHTJson.byteCount() +
                    this.draneTecLocation.byteCount()
        }
        is CancelLocate -> {
            HTFlex(2).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is CancelSubscriptionToErrors -> {
            // The cancel variants at tags 2 to 6 all hold an external call id plus a callback id.
            // Their sizes differ only through the tag.
            HTFlex(3).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is CancelSubscriptionToIsAvailable -> {
            HTFlex(4).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is CancelSubscriptionToIsTracking -> {
            HTFlex(5).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is CancelSubscriptionToLocation -> {
            HTFlex(6).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is CheckSelfPermissionCompleted -> {
            // From here on, the Completed variants carry an internal call id instead of the
            // caller's external one. It is paired with the platform's answer or result.
            HTFlex(7).byteCount() +
                    this.checkSelfPermissionInternalCallId.byteCount() +
                    this.HTInt.byteCount()
        }
        is CheckGPSProviderAvailabilityCompleted -> {
            HTFlex(8).byteCount() +
                    this.checkGpsProviderAvailabilityInternalCallId.byteCount() +
                    this.HTResultHTBooleanAndroidError.byteCount()
        }
        is CreateNotificationChannelCompleted -> {
            HTFlex(9).byteCount() +
                    this.androidShellCreateNotificationChannelInternalCallId.byteCount() +
                    this.HTResultHTUnitAndroidError.byteCount()
        }
        is ForegroundService -> {
            // The nested action's size is delegated to it. Changes to that type's layout are
            // counted here without edits.
            HTFlex(10).byteCount() +
                    this.foregroundServiceAction.byteCount()
        }
        is GetAppDataCompleted -> {
            HTFlex(11).byteCount() +
                    this.androidShellGetAppDataInternalCallId.byteCount() +
                    this.HTResultAndroidAppDataAndroidError.byteCount()
        }
        is GetApplicationExitInfoCompleted -> {
            HTFlex(12).byteCount() +
                    this.getApplicationExitInfoInternalCallId.byteCount() +
                    this.HTOptionalApplicationExitInfo.byteCount()
        }
        is GetBatteryStatusCompleted -> {
            HTFlex(13).byteCount() +
                    this.androidShellGetBatteryStatusInternalCallId.byteCount() +
                    this.HTResultHTOptionalBatteryStatusAndroidError.byteCount()
        }
        is GetDeviceID -> {
            HTFlex(14).byteCount() +
                    this.externalCallId.byteCount()
        }
        is GetDynamicPublishableKey -> {
            HTFlex(15).byteCount() +
                    this.externalCallId.byteCount()
        }
        is GetIsAvailable -> {
            HTFlex(16).byteCount() +
                    this.externalCallId.byteCount()
        }
        is GetIsTracking -> {
            HTFlex(17).byteCount() +
                    this.externalCallId.byteCount()
        }
        is GetLocation -> {
            HTFlex(18).byteCount() +
                    this.externalCallId.byteCount()
        }
        is GetErrors -> {
            HTFlex(19).byteCount() +
                    this.externalCallId.byteCount()
        }
        is GetManifestMetadataValueBooleanCompleted -> {
            HTFlex(20).byteCount() +
                    this.androidShellGetManifestMetadataValueBooleanInternalCallId.byteCount() +
                    this.HTResultGetManifestMetadataValueResponseHTBooleanAndroidError.byteCount()
        }
        is GetManifestMetadataValueFloatCompleted -> {
            HTFlex(21).byteCount() +
                    this.androidShellGetManifestMetadataValueFloatInternalCallId.byteCount() +
                    this.HTResultGetManifestMetadataValueResponseHTFloatAndroidError.byteCount()
        }
        is GetManifestMetadataValueIntCompleted -> {
            HTFlex(22).byteCount() +
                    this.androidShellGetManifestMetadataValueIntInternalCallId.byteCount() +
                    this.HTResultGetManifestMetadataValueResponseHTIntAndroidError.byteCount()
        }
        is GetManifestMetadataValueStringCompleted -> {
            HTFlex(23).byteCount() +
                    this.androidShellGetManifestMetadataValueStringInternalCallId.byteCount() +
                    this.HTResultGetManifestMetadataValueResponseHTStringAndroidError.byteCount()
        }
        is GetMetadata -> {
            HTFlex(24).byteCount() +
                    this.externalCallId.byteCount()
        }
        is GetName -> {
            HTFlex(25).byteCount() +
                    this.externalCallId.byteCount()
        }
        is GetPowerManagerStatusCompleted -> {
            HTFlex(26).byteCount() +
                    this.androidShellGetPowerManagerStatusInternalCallId.byteCount() +
                    this.HTResultAndroidPowerManagerStatusAndroidError.byteCount()
        }
        is GetPreRustSdkStateCompleted -> {
            HTFlex(27).byteCount() +
                    this.androidShellGetPreRustSdkStateInternalCallId.byteCount() +
                    this.preRustSdkState.byteCount()
        }
        is GetPushTokenCompleted -> {
            HTFlex(28).byteCount() +
                    this.androidShellGetPushTokenInternalCallId.byteCount() +
                    this.PluginResponseHTOptionalHTString.byteCount()
        }
        is GetSystemFeaturesCompleted -> {
            HTFlex(29).byteCount() +
                    this.androidShellGetSystemFeaturesInternalCallId.byteCount() +
                    this.HTResultHTListFeatureInfoAndroidError.byteCount()
        }
        is InitFinished -> {
            // InitFinished has no call id, so only the tag and the result count.
            HTFlex(30).byteCount() +
                    this.HTResultHTUnitAndroidError.byteCount()
        }
        is Locate -> {
            HTFlex(31).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is LocateValueCompleted -> {
            // This variant carries only its internal call id and no result payload. The other
            // value, remove and unsubscribe completions below follow the same pattern.
            HTFlex(32).byteCount() +
                    this.androidShellLocateValueInternalCallId.byteCount()
        }
        is LocationProviderClient -> {
            HTFlex(33).byteCount() +
                    this.locationProviderClientAction.byteCount()
        }
        is OnBatteryIntentReceived -> {
            HTFlex(34).byteCount() +
                    this.batteryIntent.byteCount()
        }
        is OnBootCompleted -> {
            // This is the smallest possible action, with nothing beyond the tag.
            HTFlex(35).byteCount()
        }
        is OnLifecycleEvent -> {
            HTFlex(36).byteCount() +
                    this.lifecycleEvent.byteCount()
        }
        is OnServiceCallbackEvent -> {
            HTFlex(37).byteCount() +
                    this.serviceCallbackEvent.byteCount()
        }
        is PluginRegistered -> {
            HTFlex(38).byteCount() +
                    this.HTPluginInfo.byteCount()
        }
        is SetDynamicPublishableKey -> {
            // SetDynamicPublishableKey and SetName (tag 43) have the same layout: a call id plus a
            // string.
            HTFlex(39).byteCount() +
                    this.externalCallId.byteCount() +
                    this.HTString.byteCount()
        }
        is SetIsAvailable -> {
            // SetIsAvailable and SetIsTracking have the same layout: a call id plus a boolean.
            // Only tags 40 and 41 separate them.
            HTFlex(40).byteCount() +
                    this.externalCallId.byteCount() +
                    this.HTBoolean.byteCount()
        }
        is SetIsTracking -> {
            HTFlex(41).byteCount() +
                    this.externalCallId.byteCount() +
                    this.HTBoolean.byteCount()
        }
        is SetMetadata -> {
            HTFlex(42).byteCount() +
                    this.externalCallId.byteCount() +
                    this.HTMapHTStringHTJson.byteCount()
        }
        is SetName -> {
            HTFlex(43).byteCount() +
                    this.externalCallId.byteCount() +
                    this.HTString.byteCount()
        }
        is SubscribeToBatteryIntentsCompleted -> {
            HTFlex(44).byteCount() +
                    this.androidShellSubscribeToBatteryIntentsInternalCallId.byteCount()
        }
        is SubscribeToErrors -> {
            HTFlex(45).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is SubscribeToErrorsValueCompleted -> {
            HTFlex(46).byteCount() +
                    this.androidShellSubscribeToErrorsValueInternalCallId.byteCount()
        }
        is SubscribeToGPSProviderAvailabilityCompleted -> {
            HTFlex(47).byteCount() +
                    this.androidShellSubscribeToGpsProviderAvailabilityInternalCallId.byteCount()
        }
        is SubscribeToIsAvailable -> {
            HTFlex(48).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is SubscribeToIsAvailableValueCompleted -> {
            HTFlex(49).byteCount() +
                    this.androidShellSubscribeToIsAvailableValueInternalCallId.byteCount()
        }
        is SubscribeToIsTracking -> {
            HTFlex(50).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is SubscribeToIsTrackingValueCompleted -> {
            HTFlex(51).byteCount() +
                    this.androidShellSubscribeToIsTrackingValueInternalCallId.byteCount()
        }
        is SubscribeToLocation -> {
            HTFlex(52).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is SubscribeToLocationValueCompleted -> {
            HTFlex(53).byteCount() +
                    this.androidShellSubscribeToLocationValueInternalCallId.byteCount()
        }
        is SubscribeToLifecycleEventsCompleted -> {
            // The tags keep rising one by one even where the branch names stop following
            // alphabetical order. Keep each number as it is rather than re-sorting by name.
            HTFlex(54).byteCount() +
                    this.androidShellSubscribeToLifecycleInternalCallId.byteCount()
        }
        is RemoveLocateCallbackCompleted -> {
            HTFlex(55).byteCount() +
                    this.androidShellRemoveLocateCallbackInternalCallId.byteCount()
        }
        is RemoveSubscribeToErrorsCallbackCompleted -> {
            HTFlex(56).byteCount() +
                    this.androidShellRemoveSubscribeToErrorsCallbackInternalCallId.byteCount()
        }
        is RemoveSubscribeToIsAvailableCallbackCompleted -> {
            HTFlex(57).byteCount() +
                    this.androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId.byteCount()
        }
        is RemoveSubscribeToIsTrackingCallbackCompleted -> {
            HTFlex(58).byteCount() +
                    this.androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId.byteCount()
        }
        is RemoveSubscribeToLocationCallbackCompleted -> {
            HTFlex(59).byteCount() +
                    this.androidShellRemoveSubscribeToLocationCallbackInternalCallId.byteCount()
        }
        is UnsubscribeFromBatteryIntentsCompleted -> {
            HTFlex(60).byteCount() +
                    this.androidShellUnsubscribeFromBatteryIntentsInternalCallId.byteCount()
        }
        is UnsubscribeFromGPSProviderAvailabilityCompleted -> {
            HTFlex(61).byteCount() +
                    this.androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId.byteCount()
        }
        is UnsubscribeFromLifecycleEventsCompleted -> {
            HTFlex(62).byteCount() +
                    this.androidShellUnsubscribeFromLifecycleInternalCallId.byteCount()
        }
        is UpdateGPSProviderAvailability -> {
            // Like InitFinished, this variant has no call id. Its size is the tag plus one
            // boolean.
            HTFlex(63).byteCount() +
                    this.HTBoolean.byteCount()
        }
    }
}
