package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Adding a variant needs its own tag in Parser below, or it can never be decoded.
 */
sealed class Action : HTPrintable {
    /**
     * Holds the flag decoded under tag 63.
     */
    data class UpdateGPSProviderAvailability(val hTBoolean: HTBoolean) : Action()

    /**
     * Has no fields, so one instance serves every decoded boot event.
     */
    object OnBootCompleted : Action()

    // Reads the variant tag first, then the fields of that variant.
    object Parser : com.dranetec.sdk.android.types.Parser<Action> {
        /**
         * Decodes one action starting at the buffer's current position. Any tag outside 0 to 63
         * throws UnsupportedOperationException instead of being read as a neighbouring variant.
         */
        override fun parse(buffer: ByteBuffer): Action {
            // The number each branch matches is the wire tag of that variant, so this mapping must
            // stay in step with whatever writes these buffers. Renumbering or reusing a tag makes
            // existing encodings decode as the wrong variant. The tag is read before any field, so
            // each branch starts at its variant's first field.
            return when (HTFlex.Parser.parse(buffer)) {
                // Kotlin evaluates constructor arguments left to right, so fields are pulled from
                // the buffer in the order written here. Swapping two arguments, even two of the
                // same type, shifts every later read. For tag 0 the call id comes first, then the
                // map of string keys to JSON values.
                0 -> AddGeotag(
                    ExternalCallId.Parser.parse(buffer),
                    HTMap.Parser(HTString.Parser, HTJson.Parser).parse(buffer)
                )
                1 -> AddGeotagExpectedLocation(
                    ExternalCallId.Parser.parse(buffer),
                    HTMap.Parser(HTString.Parser, HTJson.Parser).parse(buffer),
                    DraneTecLocation.Parser.parse(buffer)
                )
                // Each cancel and subscribe variant pairs the external call id with the callback
                // id it refers to, always in that order.
                2 -> CancelLocate(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                3 -> CancelSubscriptionToErrors(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                4 -> CancelSubscriptionToIsAvailable(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                5 -> CancelSubscriptionToIsTracking(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                6 -> CancelSubscriptionToLocation(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                7 -> CheckSelfPermissionCompleted(
                    CheckSelfPermissionInternalCallId.Parser.parse(buffer),
                    HTInt.Parser.parse(buffer)
                )
                8 -> CheckGPSProviderAvailabilityCompleted(
                    CheckGpsProviderAvailabilityInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(HTBoolean.Parser, AndroidError.Parser).parse(buffer)
                )
                9 -> CreateNotificationChannelCompleted(
                    AndroidShellCreateNotificationChannelInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(HTUnit.Parser, AndroidError.Parser).parse(buffer)
                )
                // Wrapper tags such as this one, 33, 34, 36 and 37 hand the rest of the variant's
                // bytes to the nested type's parser.
                10 -> ForegroundService(
                    ForegroundServiceAction.Parser.parse(buffer)
                )
                11 -> GetAppDataCompleted(
                    AndroidShellGetAppDataInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(AndroidAppData.Parser, AndroidError.Parser).parse(buffer)
                )
                // Exit info has no error branch: only an optional value follows the call id.
                12 -> GetApplicationExitInfoCompleted(
                    GetApplicationExitInfoInternalCallId.Parser.parse(buffer),
                    HTOptional.Parser(ApplicationExitInfo.Parser).parse(buffer)
                )
                // Two layers are read here. The result can fail with AndroidError, and a success
                // can still hold no battery status.
                13 -> GetBatteryStatusCompleted(
                    AndroidShellGetBatteryStatusInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(
                        HTOptional.Parser(BatteryStatus.Parser),
                        AndroidError.Parser
                    ).parse(buffer)
                )
                14 -> GetDeviceID(
                    ExternalCallId.Parser.parse(buffer)
                )
                15 -> GetDynamicPublishableKey(
                    ExternalCallId.Parser.parse(buffer)
                )
                16 -> GetIsAvailable(
                    ExternalCallId.Parser.parse(buffer)
                )
                17 -> GetIsTracking(
                    ExternalCallId.Parser.parse(buffer)
                )
                18 -> GetLocation(
                    ExternalCallId.Parser.parse(buffer)
                )
                19 -> GetErrors(
                    ExternalCallId.Parser.parse(buffer)
                )
                // Tags 20 to 23 differ only in the value parser given to
                // GetManifestMetadataValueResponse: boolean, float, int, then string.
                20 -> GetManifestMetadataValueBooleanCompleted(
                    AndroidShellGetManifestMetadataValueBooleanInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(
                        GetManifestMetadataValueResponse.Parser(HTBoolean.Parser),
                        AndroidError.Parser
                    ).parse(buffer)
                )
                21 -> GetManifestMetadataValueFloatCompleted(
                    AndroidShellGetManifestMetadataValueFloatInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(
                        GetManifestMetadataValueResponse.Parser(HTFloat.Parser),
                        AndroidError.Parser
                    ).parse(buffer)
                )
                22 -> GetManifestMetadataValueIntCompleted(
                    AndroidShellGetManifestMetadataValueIntInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(
                        GetManifestMetadataValueResponse.Parser(HTInt.Parser),
                        AndroidError.Parser
                    ).parse(buffer)
                )
                23 -> GetManifestMetadataValueStringCompleted(
                    AndroidShellGetManifestMetadataValueStringInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(
                        GetManifestMetadataValueResponse.Parser(HTString.Parser),
                        AndroidError.Parser
                    ).parse(buffer)
                )
                24 -> GetMetadata(
                    ExternalCallId.Parser.parse(buffer)
                )
                25 -> GetName(
                    ExternalCallId.Parser.parse(buffer)
                )
                26 -> GetPowerManagerStatusCompleted(
                    AndroidShellGetPowerManagerStatusInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(AndroidPowerManagerStatus.Parser, AndroidError.Parser)
                        .parse(buffer)
                )
                27 -> GetPreRustSdkStateCompleted(
                    AndroidShellGetPreRustSdkStateInternalCallId.Parser.parse(buffer),
                    PreRustSdkState.Parser.parse(buffer)
                )
                // The push token reply goes through PluginResponse rather than HTResult with
                // AndroidError, so its outcome is read differently from the other completions.
                28 -> GetPushTokenCompleted(
                    AndroidShellGetPushTokenInternalCallId.Parser.parse(buffer),
                    PluginResponse.Parser(HTOptional.Parser(HTString.Parser)).parse(buffer)
                )
                29 -> GetSystemFeaturesCompleted(
                    AndroidShellGetSystemFeaturesInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(HTList.Parser(FeatureInfo.Parser), AndroidError.Parser)
                        .parse(buffer)
                )
                // Unlike the completion variants around it, InitFinished carries only a result and
                // no call id.
                30 -> InitFinished(
                    HTResult.Parser(HTUnit.Parser, AndroidError.Parser).parse(buffer)
                )
                31 -> Locate(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                // Value-completed and removal-completed variants carry only their internal call
                // id.
                32 -> LocateValueCompleted(
                    AndroidShellLocateValueInternalCallId.Parser.parse(buffer)
                )
                33 -> LocationProviderClient(
                    LocationProviderClientAction.Parser.parse(buffer)
                )
                34 -> OnBatteryIntentReceived(
                    BatteryIntent.Parser.parse(buffer)
                )
                // Tag 35 carries no fields, so nothing after the tag is read and the shared
                // singleton is returned.
                35 -> OnBootCompleted
                36 -> OnLifecycleEvent(
                    LifecycleEvent.Parser.parse(buffer)
                )
                37 -> OnServiceCallbackEvent(
                    ServiceCallbackEvent.Parser.parse(buffer)
                )
                38 -> PluginRegistered(
                    HTPluginInfo.Parser.parse(buffer)
                )
                39 -> SetDynamicPublishableKey(
                    ExternalCallId.Parser.parse(buffer),
                    HTString.Parser.parse(buffer)
                )
                40 -> SetIsAvailable(
                    ExternalCallId.Parser.parse(buffer),
                    HTBoolean.Parser.parse(buffer)
                )
                41 -> SetIsTracking(
                    ExternalCallId.Parser.parse(buffer),
                    HTBoolean.Parser.parse(buffer)
                )
                42 -> SetMetadata(
                    ExternalCallId.Parser.parse(buffer),
                    HTMap.Parser(HTString.Parser, HTJson.Parser).parse(buffer)
                )
                43 -> SetName(
                    ExternalCallId.Parser.parse(buffer),
                    HTString.Parser.parse(buffer)
                )
                44 -> SubscribeToBatteryIntentsCompleted(
                    AndroidShellSubscribeToBatteryIntentsInternalCallId.Parser.parse(buffer)
                )
                45 -> SubscribeToErrors(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                46 -> SubscribeToErrorsValueCompleted(
                    AndroidShellSubscribeToErrorsValueInternalCallId.Parser.parse(buffer)
                )
                47 -> SubscribeToGPSProviderAvailabilityCompleted(
                    AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId.Parser.parse(buffer)
                )
                48 -> SubscribeToIsAvailable(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                49 -> SubscribeToIsAvailableValueCompleted(
                    AndroidShellSubscribeToIsAvailableValueInternalCallId.Parser.parse(buffer)
                )
                50 -> SubscribeToIsTracking(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                51 -> SubscribeToIsTrackingValueCompleted(
                    AndroidShellSubscribeToIsTrackingValueInternalCallId.Parser.parse(buffer)
                )
                52 -> SubscribeToLocation(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                53 -> SubscribeToLocationValueCompleted(
                    AndroidShellSubscribeToLocationValueInternalCallId.Parser.parse(buffer)
                )
                54 -> SubscribeToLifecycleEventsCompleted(
                    AndroidShellSubscribeToLifecycleInternalCallId.Parser.parse(buffer)
                )
                55 -> RemoveLocateCallbackCompleted(
                    AndroidShellRemoveLocateCallbackInternalCallId.Parser.parse(buffer)
                )
                56 -> RemoveSubscribeToErrorsCallbackCompleted(
                    AndroidShellRemoveSubscribeToErrorsCallbackInternalCallId.Parser.parse(buffer)
                )
                57 -> RemoveSubscribeToIsAvailableCallbackCompleted(
                    AndroidShellRemoveSubscribeToIsAvailableCallbackInternalCallId.Parser.parse(buffer)
                )
                58 -> RemoveSubscribeToIsTrackingCallbackCompleted(
                    AndroidShellRemoveSubscribeToIsTrackingCallbackInternalCallId.Parser.parse(buffer)
                )
                59 -> RemoveSubscribeToLocationCallbackCompleted(
                    AndroidShellRemoveSubscribeToLocationCallbackInternalCallId.Parser.parse(buffer)
                )
                60 -> UnsubscribeFromBatteryIntentsCompleted(
                    AndroidShellUnsubscribeFromBatteryIntentsInternalCallId.Parser.parse(buffer)
                )
                61 -> UnsubscribeFromGPSProviderAvailabilityCompleted(
                    AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId.Parser.parse(
                        buffer
                    )
                )
                62 -> UnsubscribeFromLifecycleEventsCompleted(
                    AndroidShellUnsubscribeFromLifecycleInternalCallId.Parser.parse(buffer)
                )
                63 -> UpdateGPSProviderAvailability(
                    HTBoolean.Parser.parse(buffer)
                )
                else -> throw UnsupportedOperationException("Unknown tag for Action")
            }
        }
    }
}
