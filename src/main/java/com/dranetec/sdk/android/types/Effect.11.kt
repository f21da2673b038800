package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Each variant is one instruction for the platform side; Parser rebuilds it from a ByteBuffer,
 * moving the buffer's position past every byte it reads.
 */
sealed class Effect : HTPrintable
{
    // Holds only the internal call id; it is matched with the id from a SubscribeToLifecycleEvents
    // effect.
    data class UnsubscribeFromLifecycleEvents(val androidShellUnsubscribeFromLifecycleInternalCallId:AndroidShellUnsubscribeFromLifecycleInternalCallId): Effect()
    // Wraps a nested effect type; its own parser decides which foreground-service action is meant.
    data class ForegroundService(val foregroundServiceEffect:ForegroundServiceEffect): Effect()

    // Reads the tag first, then the fields of the effect that the tag selects.
    object Parser: com.dranetec.sdk.android.types.Parser<Effect>
    {
        override fun parse(buffer: ByteBuffer): Effect
        {
            // The tag must be consumed before any field, and each branch reads its fields in the
            // declared order from the same buffer; reordering arguments here shifts every later
            // read and misparses the rest of the message.
            return when(HTFlex.Parser.parse_EQbYnY0(buffer)){
                // Completed variants always start with the ExternalCallId of the call they answer,
                // followed by the result, if any.
                0 -> AddGeotagCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTResult.Parser(DraneTecLocation.Parser, DraneTecLocationError.Parser).parse(buffer))
                1 -> AddGeotagExpectedLocationCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTResult.Parser(DraneTecLocationWithDeviation.Parser, DraneTecLocationError.Parser).parse(buffer))
                2 -> CancelLocateCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                3 -> CancelSubscriptionToErrorsCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                4 -> CancelSubscriptionToIsAvailableCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                5 -> CancelSubscriptionToIsTrackingCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                6 -> CancelSubscriptionToLocationCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                7 -> Crash(HTString.Parser.parse_DDIDZsk(buffer))
                8 -> CreateNotificationChannel(AndroidShellCreateNotificationChannelInternalCallId.Parser.parse_DtEBm8M(buffer), NotificationChannelInfo.Parser.parse(buffer))
                9 -> CheckGPSProviderAvailability(CheckGpsProviderAvailabilityInternalCallId.Parser.parse_AIHmX7g(buffer))
                10 -> CheckSelfPermission(CheckSelfPermissionInternalCallId.Parser.parse_K27dQfE(buffer), HTString.Parser.parse_DDIDZsk(buffer))
                11 -> GetAppData(AndroidShellGetAppDataInternalCallId.Parser.parse_35M2X1M(buffer))
                12 -> GetApplicationExitInfo(GetApplicationExitInfoInternalCallId.Parser.parse_Lo3MVwo(buffer))
                13 -> GetBatteryStatus(AndroidShellGetBatteryStatusInternalCallId.Parser.parse_BkadUBE(buffer))
                14 -> GetDeviceIDCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), DeviceIdString.Parser.parse_PwpfGXo(buffer))
                15 -> GetDynamicPublishableKeyCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTString.Parser.parse_DDIDZsk(buffer))
                16 -> GetErrorsCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTSet.Parser(DraneTecError.Parser).parse_s440Yd0(buffer))
                17 -> GetIsAvailableCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTBoolean.Parser.parse_2HKuwOM(buffer))
                18 -> GetIsTrackingCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTBoolean.Parser.parse_2HKuwOM(buffer))
                19 -> GetLocationCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTResult.Parser(DraneTecLocation.Parser, DraneTecLocationError.Parser).parse(buffer))
                20 -> GetManifestMetadataValueBoolean(AndroidShellGetManifestMetadataValueBooleanInternalCallId.Parser.parse_Yj1ULo8(buffer), HTString.Parser.parse_DDIDZsk(buffer))
                21 -> GetManifestMetadataValueFloat(AndroidShellGetManifestMetadataValueFloatInternalCallId.Parser.parse_fkP4Ue4(buffer), HTString.Parser.parse_DDIDZsk(buffer))
                22 -> GetManifestMetadataValueInt(AndroidShellGetManifestMetadataValueIntInternalCallId.Parser.parse_VX0bZrw(buffer), HTString.Parser.parse_DDIDZsk(buffer))
                23 -> GetManifestMetadataValueString(AndroidShellGetManifestMetadataValueStringInternalCallId.Parser.parse_LtZ__FE(buffer), HTString.Parser.parse_DDIDZsk(buffer))
                // Metadata is decoded as a map from string keys to JSON values; what happens with
                // duplicate keys depends on the map parser.
                24 -> GetMetadataCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTMap.Parser(HTString.Parser, HTJson.Parser).parse_ctpEFtM(buffer))
                25 -> GetNameCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer), HTString.Parser.parse_DDIDZsk(buffer))
                26 -> GetPowerManagerStatus(AndroidShellGetPowerManagerStatusInternalCallId.Parser.parse_u517klY(buffer))
                27 -> GetPreRustSdkState(AndroidShellGetPreRustSdkStateInternalCallId.Parser.parse_ljLiXZ8(buffer))
                // The HTResult and HTSet parsers are built with their element parsers on each
                // call, because the generic parser needs to know how to read each side or element.
                28 -> GetPushToken(AndroidShellGetPushTokenInternalCallId.Parser.parse_xUd0Evw(buffer), PluginRequest.Parser(HTUnit.Parser).parse(buffer))
                29 -> GetSystemFeatures(AndroidShellGetSystemFeaturesInternalCallId.Parser.parse_VvH4_jo(buffer))
                // LocationProviderClient is dispatched to its nested parser, which reads its own
                // tag and fields from the rest of the buffer.
                30 -> LocationProviderClient(LocationProviderClientEffect.Parser.parse(buffer))
                31 -> LocateCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                // LocateValue reads four fields in a fixed order: callback id, internal call id,
                // execution thread, then a result whose error side is a set of errors rather than
                // a single location error.
                32 -> LocateValue(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellLocateValueInternalCallId.Parser.parse_VKiqSvk(buffer), CallbackExecutionThread.Parser.parse(buffer), HTResult.Parser(DraneTecLocation.Parser, HTSet.Parser(DraneTecError.Parser)).parse(buffer))
                33 -> RemoveLocateCallback(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellRemoveLocateCallbackInternalCallId.Parser.parse_60dWb2E(buffer))
                34 -> RemoveSubscribeToErrorsCallback(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellRemoveSubscribeToErrorsCallbackInternalCallId.Parser.parse_ARWkEyg(buffer))
                35 -> RemoveSubscribeToIsAvailableCallback(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellRemoveSubscribeToIsAvailableCallbackInternalCallId.Parser.parse_vlRn4Xo(buffer))
                36 -> RemoveSubscribeToIsTrackingCallback(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellRemoveSubscribeToIsTrackingCallbackInternalCallId.Parser.parse_Sti1YOY(buffer))
                37 -> RemoveSubscribeToLocationCallback(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellRemoveSubscribeToLocationCallbackInternalCallId.Parser.parse__InRO_Y(buffer))
                38 -> SetDynamicPublishableKeyCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                39 -> SetIsAvailableCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                40 -> SetIsTrackingCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                41 -> SetMetadataCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                42 -> SetNameCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                43 -> SubscribeToBatteryIntents(AndroidShellSubscribeToBatteryIntentsInternalCallId.Parser.parse_l8C5GE0(buffer))
                44 -> SubscribeToErrorsCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                // The callback id comes before the internal call id in every Value and Remove
                // variant, so these share one layout apart from the payload.
                45 -> SubscribeToErrorsValue(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellSubscribeToErrorsValueInternalCallId.Parser.parse_DE86xn8(buffer), CallbackExecutionThread.Parser.parse(buffer), HTSet.Parser(DraneTecError.Parser).parse_s440Yd0(buffer))
                46 -> SubscribeToGPSProviderAvailability(AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId.Parser.parse_ZCBqaVs(buffer))
                47 -> SubscribeToIsAvailableCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                48 -> SubscribeToIsAvailableValue(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellSubscribeToIsAvailableValueInternalCallId.Parser.parse_HP8u0Ws(buffer), CallbackExecutionThread.Parser.parse(buffer), HTBoolean.Parser.parse_2HKuwOM(buffer))
                49 -> SubscribeToIsTrackingCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                50 -> SubscribeToIsTrackingValue(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellSubscribeToIsTrackingValueInternalCallId.Parser.parse_qFJ2bpk(buffer), CallbackExecutionThread.Parser.parse(buffer), HTBoolean.Parser.parse_2HKuwOM(buffer))
                51 -> SubscribeToLifecycleEvents(AndroidShellSubscribeToLifecycleInternalCallId.Parser.parse_XKq1_gY(buffer))
                52 -> SubscribeToLocationCompleted(ExternalCallId.Parser.parse_Y78eXLk(buffer))
                // Unlike LocateValue, this result carries a single DraneTecLocationError on
                // failure, so the two subscriptions cannot share one result parser.
                53 -> SubscribeToLocationValue(CallbackId.Parser.parse_itOYOeg(buffer), AndroidShellSubscribeToLocationValueInternalCallId.Parser.parse_PZdCZe4(buffer), CallbackExecutionThread.Parser.parse(buffer), HTResult.Parser(DraneTecLocation.Parser, DraneTecLocationError.Parser).parse(buffer))
                54 -> UnsubscribeFromBatteryIntents(AndroidShellUnsubscribeFromBatteryIntentsInternalCallId.Parser.parse_QCKaVhU(buffer))
                55 -> UnsubscribeFromGPSProviderAvailability(AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId.Parser.parse_IjV1eVM(buffer))
                56 -> UnsubscribeFromLifecycleEvents(AndroidShellUnsubscribeFromLifecycleInternalCallId.Parser.parse_dwa4eSo(buffer))
                // Tag 57 is the highest one handled; a new variant needs both a data class and a
                // branch here with the next tag, and tags already in use must keep their numbers
                // or older encoded effects decode as the wrong variant.
                57 -> ForegroundService(ForegroundServiceEffect.Parser.parse(buffer))
                else -> throw UnsupportedOperationException("Unknown tag for Effect")
            }
        }
    }
}
