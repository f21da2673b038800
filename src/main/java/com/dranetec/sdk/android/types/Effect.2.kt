package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Every Effect is encoded as a variant tag followed by that variant's payload fields, so the
 * reader on the other side has to agree on both the tag numbers and the field order.
 */
sealed class Effect: HTPrintable {

    // Writes the variant's tag first, then its payload fields in order.
    override fun print(buffer: ByteBuffer) {
        // The when has no else branch because Effect is sealed. Adding a subclass without a branch
        // here stops the build, so an unencoded variant cannot slip through at run time.
        when (this) {
            is AddGeotagCompleted -> {
                // Tags run from 0 to 57 in the order the branches appear, each one written as an
                // HTFlex. A decoder picks the variant by this number alone. Renumbering or reusing
                // a tag would make it read the wrong payload, so a new variant should get the next
                // unused number.
                HTFlex(0).print(buffer)
                // Most "Completed" variants carry only the external call id. This one adds a
                // result after it, and the decoder expects the id first.
                externalCallId_9yDXBO4.print(buffer)
                hTResultDraneTecLocationDraneTecLocationError.print(buffer)
            }
            is AddGeotagExpectedLocationCompleted -> {
                HTFlex(1).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                hTResultDraneTecLocationWithDeviationDraneTecLocationError.print(buffer)
            }
            is CancelLocateCompleted -> {
                // This is one of the id-only variants. The tag and the call id are the whole
                // encoding, so the payload adds nothing beyond the id.
                HTFlex(2).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is CancelSubscriptionToErrorsCompleted -> {
                HTFlex(3).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is CancelSubscriptionToIsAvailableCompleted -> {
                HTFlex(4).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is CancelSubscriptionToIsTrackingCompleted -> {
                HTFlex(5).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is CancelSubscriptionToLocationCompleted -> {
                HTFlex(6).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is Crash -> {
                HTFlex(7).print(buffer)
                // Crash is the only variant whose payload has no call id or callback id, just the
                // single string.
                hTString_jOx8ar8.print(buffer)
            }
            is CreateNotificationChannel -> {
                HTFlex(8).print(buffer)
                // The internal call id is written before the channel info. Swapping the two writes
                // would shift every byte that follows for the decoder.
                androidShellCreateNotificationChannelInternalCallId_klmupuk.print(buffer)
                notificationChannelInfo.print(buffer)
            }
            is CheckGPSProviderAvailability -> {
                HTFlex(9).print(buffer)
                checkGpsProviderAvailabilityInternalCallId_3lGaY74.print(buffer)
            }
            is CheckSelfPermission -> {
                HTFlex(10).print(buffer)
                checkSelfPermissionInternalCallId_1Jn7b2w.print(buffer)
                hTString_jOx8ar8.print(buffer)
            }
            is GetAppData -> {
                HTFlex(11).print(buffer)
                androidShellGetAppDataInternalCallId_nxfpVaw.print(buffer)
            }
            is GetApplicationExitInfo -> {
                HTFlex(12).print(buffer)
                getApplicationExitInfoInternalCallId_lvgwDmY.print(buffer)
            }
            is GetBatteryStatus -> {
                HTFlex(13).print(buffer)
                androidShellGetBatteryStatusInternalCallId_uqSmZ_0.print(buffer)
            }
            is GetDeviceIDCompleted -> {
                HTFlex(14).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                deviceIdString_chugiVM.print(buffer)
            }
            is GetDynamicPublishableKeyCompleted -> {
                HTFlex(15).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                hTString_jOx8ar8.print(buffer)
            }
            is GetErrorsCompleted -> {
                HTFlex(16).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                hTSetDraneTecError_8xQ7Pb8.print(buffer)
            }
            is GetIsAvailableCompleted -> {
                HTFlex(17).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                hTBoolean_Cee4QeU.print(buffer)
            }
            is GetIsTrackingCompleted -> {
                HTFlex(18).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                hTBoolean_Cee4QeU.print(buffer)
            }
            is GetLocationCompleted -> {
                HTFlex(19).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                hTResultDraneTecLocationDraneTecLocationError.print(buffer)
            }
            is GetManifestMetadataValueBoolean -> {
                HTFlex(20).print(buffer)
                androidShellGetManifestMetadataValueBooleanInternalCallId_8Hz2Ak4.print(buffer)
                hTString_jOx8ar8.print(buffer)
            }
            is GetManifestMetadataValueFloat -> {
                HTFlex(21).print(buffer)
                androidShellGetManifestMetadataValueFloatInternalCallId_KonKa7s.print(buffer)
                hTString_jOx8ar8.print(buffer)
            }
            is GetManifestMetadataValueInt -> {
                HTFlex(22).print(buffer)
                androidShellGetManifestMetadataValueIntInternalCallId_X0chdCI.print(buffer)
                hTString_jOx8ar8.print(buffer)
            }
            is GetManifestMetadataValueString -> {
                HTFlex(23).print(buffer)
                androidShellGetManifestMetadataValueStringInternalCallId_sVphEkw.print(buffer)
                hTString_jOx8ar8.print(buffer)
            }
            is GetMetadataCompleted -> {
                HTFlex(24).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                hTMapHTStringHTJson_9MKcXR8.print(buffer)
            }
            is GetNameCompleted -> {
                HTFlex(25).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
                hTString_jOx8ar8.print(buffer)
            }
            is GetPowerManagerStatus -> {
                HTFlex(26).print(buffer)
                androidShellGetPowerManagerStatusInternalCallId_k2Xe6Ow.print(buffer)
            }
            is GetPreRustSdkState -> {
                HTFlex(27).print(buffer)
                androidShellGetPreRustSdkStateInternalCallId_stg9wtw.print(buffer)
            }
            is GetPushToken -> {
                HTFlex(28).print(buffer)
                androidShellGetPushTokenInternalCallId_ER9K7Iw.print(buffer)
                // The push-token request carries a plugin request after its internal call id, so
                // it takes two payload fields, unlike the other single-id Get effects.
                pluginRequestHTUnit.print(buffer)
            }
            is GetSystemFeatures -> {
                HTFlex(29).print(buffer)
                androidShellGetSystemFeaturesInternalCallId_Ov6mVmE.print(buffer)
            }
            is LocationProviderClient -> {
                HTFlex(30).print(buffer)
                // This variant nests a whole location-provider effect. Tag 30 is written first,
                // and then the nested value writes its own encoding right after it.
                locationProviderClientEffect.print(buffer)
            }
            is LocateCompleted -> {
                HTFlex(31).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is LocateValue -> {
                HTFlex(32).print(buffer)
                // The Value variants share one field order: callback id, internal call id,
                // execution thread, and then the value. Keep this order the same across
                // LocateValue, SubscribeToErrorsValue, SubscribeToIsAvailableValue,
                // SubscribeToIsTrackingValue and SubscribeToLocationValue.
                callbackId_yxNDG3A.print(buffer)
                androidShellLocateValueInternalCallId_O_LUziE.print(buffer)
                callbackExecutionThread.print(buffer)
                hTResultDraneTecLocationHTSetDraneTecError.print(buffer)
            }
            is RemoveLocateCallback -> {
                HTFlex(33).print(buffer)
                // The Remove…Callback variants write the callback id before the internal call id.
                // This is the same order the Value variants use for their first two fields.
                callbackId_yxNDG3A.print(buffer)
                androidShellRemoveLocateCallbackInternalCallId_34iA9Kc.print(buffer)
            }
            is RemoveSubscribeToErrorsCallback -> {
                HTFlex(34).print(buffer)
                callbackId_yxNDG3A.print(buffer)
                androidShellRemoveSubscribeToErrorsCallbackInternalCallId_MEHKIWc.print(buffer)
            }
            is RemoveSubscribeToIsAvailableCallback -> {
                HTFlex(35).print(buffer)
                callbackId_yxNDG3A.print(buffer)
                androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId_q9Jk94I.print(buffer)
            }
            is RemoveSubscribeToIsTrackingCallback -> {
                HTFlex(36).print(buffer)
                callbackId_yxNDG3A.print(buffer)
                androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId_LVmt3cQ.print(buffer)
            }
            is RemoveSubscribeToLocationCallback -> {
                HTFlex(37).print(buffer)
                callbackId_yxNDG3A.print(buffer)
                androidShellRemoveSubscribeToLocationCallbackInternalCallId_6sDjxhk.print(buffer)
            }
            is SetDynamicPublishableKeyCompleted -> {
                HTFlex(38).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SetIsAvailableCompleted -> {
                HTFlex(39).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SetIsTrackingCompleted -> {
                HTFlex(40).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SetMetadataCompleted -> {
                HTFlex(41).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SetNameCompleted -> {
                HTFlex(42).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SubscribeToBatteryIntents -> {
                HTFlex(43).print(buffer)
                androidShellSubscribeToBatteryIntentsInternalCallId_0KfJug4.print(buffer)
            }
            is SubscribeToErrorsCompleted -> {
                HTFlex(44).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SubscribeToErrorsValue -> {
                HTFlex(45).print(buffer)
                callbackId_yxNDG3A.print(buffer)
                androidShellSubscribeToErrorsValueInternalCallId_Bjv2Ht8.print(buffer)
                // The execution thread is written between the ids and the value, as in the other
                // Value variants.
                callbackExecutionThread.print(buffer)
                hTSetDraneTecError_8xQ7Pb8.print(buffer)
            }
            is SubscribeToGPSProviderAvailability -> {
                HTFlex(46).print(buffer)
                androidShellSubscribeToGpsProviderAvailabilityInternalCallId_p_WdCkw.print(buffer)
            }
            is SubscribeToIsAvailableCompleted -> {
                HTFlex(47).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SubscribeToIsAvailableValue -> {
                HTFlex(48).print(buffer)
                callbackId_yxNDG3A.print(buffer)
                androidShellSubscribeToIsAvailableValueInternalCallId_o48CViw.print(buffer)
                callbackExecutionThread.print(buffer)
                hTBoolean_Cee4QeU.print(buffer)
            }
            is SubscribeToIsTrackingCompleted -> {
                HTFlex(49).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SubscribeToIsTrackingValue -> {
                HTFlex(50).print(buffer)
                callbackId_yxNDG3A.print(buffer)
                androidShellSubscribeToIsTrackingValueInternalCallId_p1JsOgY.print(buffer)
                callbackExecutionThread.print(buffer)
                hTBoolean_Cee4QeU.print(buffer)
            }
            is SubscribeToLifecycleEvents -> {
                HTFlex(51).print(buffer)
                androidShellSubscribeToLifecycleInternalCallId_oj_Obwk.print(buffer)
            }
            is SubscribeToLocationCompleted -> {
                HTFlex(52).print(buffer)
                externalCallId_9yDXBO4.print(buffer)
            }
            is SubscribeToLocationValue -> {
                HTFlex(53).print(buffer)
                callbackId_yxNDG3A.print(buffer)
                androidShellSubscribeToLocationValueInternalCallId_b0TGMvs.print(buffer)
                callbackExecutionThread.print(buffer)
                // SubscribeToLocationValue uses the location-error result type here, while
                // LocateValue uses a result carrying a set of errors. The two payloads are encoded
                // differently even though the variants look alike.
                hTResultDraneTecLocationDraneTecLocationError.print(buffer)
            }
            is UnsubscribeFromBatteryIntents -> {
                HTFlex(54).print(buffer)
                androidShellUnsubscribeFromBatteryIntentsInternalCallId_F2pTyro.print(buffer)
            }
            is UnsubscribeFromGPSProviderAvailability -> {
                HTFlex(55).print(buffer)
                // The field name is used exactly as declared. Renaming it means changing it here
                // and at its declaration.
                androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId_iBHq5N0.print(buffer)
            }
            is UnsubscribeFromLifecycleEvents -> {
                HTFlex(56).print(buffer)
                androidShellUnsubscribeFromLifecycleInternalCallId_LneaXT8.print(buffer)
            }
            is ForegroundService -> {
                HTFlex(57).print(buffer)
                // Tag 57 is the last one assigned. The nested foreground-service effect writes its
                // own encoding right after the tag.
                foregroundServiceEffect.print(buffer)
            }
        }
    }

}
