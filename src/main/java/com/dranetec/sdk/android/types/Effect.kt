/*
 * Defines the closed set of effects exchanged as bytes, and converts each one to and from a
 * ByteBuffer. Each variant is a data class of typed fields. byteCount adds up the encoded sizes of
 * a small integer tag and those fields, print writes the tag and then the fields, and Parser reads
 * a tag and rebuilds the matching variant by parsing its fields in the same order. The three
 * methods share one tag table, 0 through 57, which is written out by hand in each of them. Any
 * change to a variant's tag or field list has to be made in all three together.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Sealed, so every direct subclass is known at compile time; all of them are nested here.
 * byteCount's when is an expression, so it must name each subclass or the file fails to compile.
 * Each field is named after its type, such as hTString for an HTString. The names carry no further
 * meaning.
 */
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

    // Every Effect is encoded as a variant tag followed by that variant's payload fields, so the
    // reader on the other side has to agree on both the tag numbers and the field order.
    // Writes the variant's tag first, then its payload fields in order.
    override fun print(buffer: ByteBuffer) {
        // Each branch must write exactly the parts that byteCount adds for the same variant, in
        // the order that Parser's matching branch reads them. Otherwise the size and the decoded
        // fields stop lining up with the bytes. For example, CheckSelfPermission writes tag 10,
        // then its internal call id, then its HTString, and Parser's branch 10 reads those three
        // back in that order.
        when (this) {
            is AddGeotagCompleted -> {
                // Tags are written as HTFlex values, so a tag's size comes from HTFlex.byteCount
                // rather than being a fixed width. A fresh HTFlex is built on each call only to
                // carry the number.
                HTFlex(0).print(buffer)
                // In every variant whose name ends in Completed, the ExternalCallId is the first
                // field after the tag.
                externalCallId.print(buffer)
                // The result field writes its own encoding of either the location or the error.
                // Parser's branch 0 rebuilds it with HTResult.Parser, given one parser for each
                // side, so those parsers must match this field's two type arguments.
                hTResultDraneTecLocationDraneTecLocationError.print(buffer)
            }
            is AddGeotagExpectedLocationCompleted -> {
                HTFlex(1).print(buffer)
                externalCallId.print(buffer)
                // Tag 1 differs from tag 0 only in the success type,
                // DraneTecLocationWithDeviation. Mixing up tags 0 and 1 would parse the result
                // body with the wrong success parser.
                hTResultDraneTecLocationWithDeviationDraneTecLocationError.print(buffer)
            }
            is CancelLocateCompleted -> {
                HTFlex(2).print(buffer)
                // Tags 2 through 6 carry nothing but the ExternalCallId, so each encoded size is
                // the tag size plus the id size. They differ on the wire only by tag number.
                externalCallId.print(buffer)
            }
            is CancelSubscriptionToErrorsCompleted -> {
                HTFlex(3).print(buffer)
                externalCallId.print(buffer)
            }
            is CancelSubscriptionToIsAvailableCompleted -> {
                HTFlex(4).print(buffer)
                externalCallId.print(buffer)
            }
            is CancelSubscriptionToIsTrackingCompleted -> {
                HTFlex(5).print(buffer)
                externalCallId.print(buffer)
            }
            is CancelSubscriptionToLocationCompleted -> {
                HTFlex(6).print(buffer)
                externalCallId.print(buffer)
            }
            is Crash -> {
                HTFlex(7).print(buffer)
                // Crash is one of three variants with neither a call id nor a callback id; the
                // other two wrap a nested effect. After tag 7 comes only the HTString, so its size
                // is HTFlex(7).byteCount() plus the string's own byteCount.
                hTString.print(buffer)
            }
            is CreateNotificationChannel -> {
                HTFlex(8).print(buffer)
                androidShellCreateNotificationChannelInternalCallId.print(buffer)
                // The call id is written before the channel info, and Parser's branch 8 reads them
                // in that order. Swapping these two lines would make the reader parse the channel
                // info bytes as an id.
                notificationChannelInfo.print(buffer)
            }
            is CheckGPSProviderAvailability -> {
                HTFlex(9).print(buffer)
                // Request variants like this carry an internal call id, and each request has its
                // own dedicated id type. The Completed variants instead all share ExternalCallId.
                checkGpsProviderAvailabilityInternalCallId.print(buffer)
            }
            is CheckSelfPermission -> {
                HTFlex(10).print(buffer)
                checkSelfPermissionInternalCallId.print(buffer)
                // The HTString follows the call id, matching the argument order in Parser's branch
                // 10.
                hTString.print(buffer)
            }
            is GetAppData -> {
                HTFlex(11).print(buffer)
                androidShellGetAppDataInternalCallId.print(buffer)
            }
            is GetApplicationExitInfo -> {
                HTFlex(12).print(buffer)
                getApplicationExitInfoInternalCallId.print(buffer)
            }
            is GetBatteryStatus -> {
                HTFlex(13).print(buffer)
                androidShellGetBatteryStatusInternalCallId.print(buffer)
            }
            is GetDeviceIDCompleted -> {
                HTFlex(14).print(buffer)
                externalCallId.print(buffer)
                // The device id uses its own DeviceIdString type rather than HTString. It is
                // sized, written and parsed through that type's members.
                deviceIdString.print(buffer)
            }
            is GetDynamicPublishableKeyCompleted -> {
                HTFlex(15).print(buffer)
                externalCallId.print(buffer)
                hTString.print(buffer)
            }
            is GetErrorsCompleted -> {
                HTFlex(16).print(buffer)
                externalCallId.print(buffer)
                // The set is written by its own print. Parser rebuilds it with HTSet.Parser over
                // DraneTecError.Parser, the same pairing used for SubscribeToErrorsValue under tag
                // 45.
                hTSetDraneTecError.print(buffer)
            }
            is GetIsAvailableCompleted -> {
                HTFlex(17).print(buffer)
                externalCallId.print(buffer)
                // Tags 17 and 18 have identical layouts, ExternalCallId then HTBoolean. Only the
                // tag tells the reader which query the boolean answers.
                hTBoolean.print(buffer)
            }
            is GetIsTrackingCompleted -> {
                HTFlex(18).print(buffer)
                externalCallId.print(buffer)
                hTBoolean.print(buffer)
            }
            is GetLocationCompleted -> {
                HTFlex(19).print(buffer)
                externalCallId.print(buffer)
                hTResultDraneTecLocationDraneTecLocationError.print(buffer)
            }
            is GetManifestMetadataValueBoolean -> {
                HTFlex(20).print(buffer)
                androidShellGetManifestMetadataValueBooleanInternalCallId.print(buffer)
                // Tags 20 to 23 share one layout: a call id followed by an HTString. The value
                // kind in each variant name is not written here and is known to the reader only
                // from the tag.
                hTString.print(buffer)
            }
            is GetManifestMetadataValueFloat -> {
                HTFlex(21).print(buffer)
                androidShellGetManifestMetadataValueFloatInternalCallId.print(buffer)
                hTString.print(buffer)
            }
            is GetManifestMetadataValueInt -> {
                HTFlex(22).print(buffer)
                androidShellGetManifestMetadataValueIntInternalCallId.print(buffer)
                hTString.print(buffer)
            }
            is GetManifestMetadataValueString -> {
                HTFlex(23).print(buffer)
                androidShellGetManifestMetadataValueStringInternalCallId.print(buffer)
                hTString.print(buffer)
            }
            is GetMetadataCompleted -> {
                HTFlex(24).print(buffer)
                externalCallId.print(buffer)
                // The map writes its own encoding. Parser's branch 24 rebuilds it with
                // HTMap.Parser, using an HTString key parser and an HTJson value parser.
                hTMapHTStringHTJson.print(buffer)
            }
            is GetNameCompleted -> {
                HTFlex(25).print(buffer)
                externalCallId.print(buffer)
                hTString.print(buffer)
            }
            is GetPowerManagerStatus -> {
                HTFlex(26).print(buffer)
                androidShellGetPowerManagerStatusInternalCallId.print(buffer)
            }
            is GetPreRustSdkState -> {
                HTFlex(27).print(buffer)
                androidShellGetPreRustSdkStateInternalCallId.print(buffer)
            }
            is GetPushToken -> {
                HTFlex(28).print(buffer)
                androidShellGetPushTokenInternalCallId.print(buffer)
                // GetPushToken is the only variant with a PluginRequest field, here parameterized
                // with HTUnit. Parser builds the matching PluginRequest.Parser over HTUnit.Parser.
                pluginRequestHTUnit.print(buffer)
            }
            is GetSystemFeatures -> {
                HTFlex(29).print(buffer)
                androidShellGetSystemFeaturesInternalCallId.print(buffer)
            }
            is LocationProviderClient -> {
                HTFlex(30).print(buffer)
                // Tag 30 is followed directly by the nested LocationProviderClientEffect's own
                // encoding, with no id of its own. Any tag or fields inside that part come from
                // that type, not from this table.
                locationProviderClientEffect.print(buffer)
            }
            is LocateCompleted -> {
                HTFlex(31).print(buffer)
                externalCallId.print(buffer)
            }
            is LocateValue -> {
                HTFlex(32).print(buffer)
                // Each Value variant writes CallbackId, then its internal call id, then
                // CallbackExecutionThread, then its payload. Tags 45, 48, 50 and 53 use the same
                // order, and Parser reads them in it.
                callbackId.print(buffer)
                androidShellLocateValueInternalCallId.print(buffer)
                callbackExecutionThread.print(buffer)
                // Parser's branch 32 passes an HTSet.Parser of DraneTecError as the error parser
                // of HTResult.Parser. This field's print must therefore nest the set inside the
                // result in the same way.
                hTResultDraneTecLocationHTSetDraneTecError.print(buffer)
            }
            is RemoveLocateCallback -> {
                HTFlex(33).print(buffer)
                callbackId.print(buffer)
                // Tags 33 to 37 all write CallbackId first and then the internal call id. Parser
                // reads them in that order, so the two cannot be swapped in one place alone.
                androidShellRemoveLocateCallbackInternalCallId.print(buffer)
            }
            is RemoveSubscribeToErrorsCallback -> {
                HTFlex(34).print(buffer)
                callbackId.print(buffer)
                androidShellRemoveSubscribeToErrorsCallbackInternalCallId.print(buffer)
            }
            is RemoveSubscribeToIsAvailableCallback -> {
                HTFlex(35).print(buffer)
                callbackId.print(buffer)
                androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId.print(buffer)
            }
            is RemoveSubscribeToIsTrackingCallback -> {
                HTFlex(36).print(buffer)
                callbackId.print(buffer)
                androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId.print(buffer)
            }
            is RemoveSubscribeToLocationCallback -> {
                HTFlex(37).print(buffer)
                callbackId.print(buffer)
                androidShellRemoveSubscribeToLocationCallbackInternalCallId.print(buffer)
            }
            is SetDynamicPublishableKeyCompleted -> {
                HTFlex(38).print(buffer)
                // Tags 38 to 42 carry only the ExternalCallId, the same layout as tags 2 to 6 and
                // 44, 47, 49 and 52.
                externalCallId.print(buffer)
            }
            is SetIsAvailableCompleted -> {
                HTFlex(39).print(buffer)
                externalCallId.print(buffer)
            }
            is SetIsTrackingCompleted -> {
                HTFlex(40).print(buffer)
                externalCallId.print(buffer)
            }
            is SetMetadataCompleted -> {
                HTFlex(41).print(buffer)
                externalCallId.print(buffer)
            }
            is SetNameCompleted -> {
                HTFlex(42).print(buffer)
                externalCallId.print(buffer)
            }
            is SubscribeToBatteryIntents -> {
                HTFlex(43).print(buffer)
                // Subscribing to battery intents (tag 43) and unsubscribing (tag 54) are separate
                // variants with separate id types. Each is encoded as a tag plus an id.
                androidShellSubscribeToBatteryIntentsInternalCallId.print(buffer)
            }
            is SubscribeToErrorsCompleted -> {
                HTFlex(44).print(buffer)
                externalCallId.print(buffer)
            }
            is SubscribeToErrorsValue -> {
                HTFlex(45).print(buffer)
                callbackId.print(buffer)
                androidShellSubscribeToErrorsValueInternalCallId.print(buffer)
                callbackExecutionThread.print(buffer)
                // The error set here uses the same HTSet of DraneTecError as GetErrorsCompleted,
                // written after the callback thread.
                hTSetDraneTecError.print(buffer)
            }
            is SubscribeToGPSProviderAvailability -> {
                HTFlex(46).print(buffer)
                // Tags 46 and 55 pair the GPS provider availability subscription with its
                // unsubscription. Each carries only an id.
                androidShellSubscribeToGpsProviderAvailabilityInternalCallId.print(buffer)
            }
            is SubscribeToIsAvailableCompleted -> {
                HTFlex(47).print(buffer)
                externalCallId.print(buffer)
            }
            is SubscribeToIsAvailableValue -> {
                HTFlex(48).print(buffer)
                callbackId.print(buffer)
                androidShellSubscribeToIsAvailableValueInternalCallId.print(buffer)
                callbackExecutionThread.print(buffer)
                // Tags 48 and 50 share this exact layout, so only the tag separates the
                // availability callback value from the tracking one.
                hTBoolean.print(buffer)
            }
            is SubscribeToIsTrackingCompleted -> {
                HTFlex(49).print(buffer)
                externalCallId.print(buffer)
            }
            is SubscribeToIsTrackingValue -> {
                HTFlex(50).print(buffer)
                callbackId.print(buffer)
                androidShellSubscribeToIsTrackingValueInternalCallId.print(buffer)
                callbackExecutionThread.print(buffer)
                hTBoolean.print(buffer)
            }
            is SubscribeToLifecycleEvents -> {
                HTFlex(51).print(buffer)
                // The lifecycle subscription uses tag 51 and its removal uses tag 56, each with
                // its own id type.
                androidShellSubscribeToLifecycleInternalCallId.print(buffer)
            }
            is SubscribeToLocationCompleted -> {
                HTFlex(52).print(buffer)
                externalCallId.print(buffer)
            }
            is SubscribeToLocationValue -> {
                HTFlex(53).print(buffer)
                callbackId.print(buffer)
                androidShellSubscribeToLocationValueInternalCallId.print(buffer)
                callbackExecutionThread.print(buffer)
                // This result uses the single-error form, the same field type as tags 0 and 19.
                // Parser's branch 53 builds the same HTResult.Parser as those branches.
                hTResultDraneTecLocationDraneTecLocationError.print(buffer)
            }
            is UnsubscribeFromBatteryIntents -> {
                HTFlex(54).print(buffer)
                androidShellUnsubscribeFromBatteryIntentsInternalCallId.print(buffer)
            }
            is UnsubscribeFromGPSProviderAvailability -> {
                HTFlex(55).print(buffer)
                androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId.print(buffer)
            }
            is UnsubscribeFromLifecycleEvents -> {
                HTFlex(56).print(buffer)
                androidShellUnsubscribeFromLifecycleInternalCallId.print(buffer)
            }
            is ForegroundService -> {
                HTFlex(57).print(buffer)
                // Tag 57 is the highest tag in the table. ForegroundServiceEffect writes its own
                // encoding after it, the same wrapping pattern as tag 30.
                foregroundServiceEffect.print(buffer)
            }
        }
    }

    /**
     * Tag 8. The order in which the data classes are declared has no effect on encoding, since
     * tags come only from the when branches. This class is declared first yet uses tag 8.
     */
    data class CreateNotificationChannel(
            val androidShellCreateNotificationChannelInternalCallId: AndroidShellCreateNotificationChannelInternalCallId,
            val notificationChannelInfo: NotificationChannelInfo): Effect()
    /**
     * Tag 0. The result holds either a DraneTecLocation or a DraneTecLocationError, written after
     * the ExternalCallId.
     */
    data class AddGeotagCompleted(
            val externalCallId: ExternalCallId,
            val hTResultDraneTecLocationDraneTecLocationError: HTResult<DraneTecLocation, DraneTecLocationError>): Effect()
    /**
     * Tag 1. It has the same shape as AddGeotagCompleted, except that the success value is
     * DraneTecLocationWithDeviation.
     */
    data class AddGeotagExpectedLocationCompleted(
            val externalCallId: ExternalCallId,
            val hTResultDraneTecLocationWithDeviationDraneTecLocationError: HTResult<DraneTecLocationWithDeviation, DraneTecLocationError>): Effect()
    /**
     * Tag 2. Its only field is the ExternalCallId, so data class equality between two instances
     * depends on that id alone.
     */
    data class CancelLocateCompleted(val externalCallId: ExternalCallId): Effect()
    /**
     * Tag 7. Parser builds it from one HTString read directly after the tag.
     */
    data class Crash(val hTString: HTString): Effect()
    /**
     * Tags 3, 5, 6 and 4 in the order declared here. Each holds only an ExternalCallId, so they
     * are told apart solely by tag.
     */
    data class CancelSubscriptionToErrorsCompleted(val externalCallId: ExternalCallId): Effect()
    data class CancelSubscriptionToIsTrackingCompleted(val externalCallId: ExternalCallId): Effect()
    data class CancelSubscriptionToLocationCompleted(val externalCallId: ExternalCallId): Effect()
    data class CancelSubscriptionToIsAvailableCompleted(val externalCallId: ExternalCallId): Effect()

    // Nested effect types for checking GPS provider availability, checking a self permission, reading
    // app data, application exit info and battery status, and the completed results for device ID,
    // dynamic publishable key, errors and availability.

    data class CheckGPSProviderAvailability(
        val checkGpsProviderAvailabilityInternalCallId: CheckGpsProviderAvailabilityInternalCallId
    ) : Effect()

    /**
     * Tag 10. The field order, call id then HTString, matches the constructor argument order used
     * in Parser.
     */
    data class CheckSelfPermission(
        val checkSelfPermissionInternalCallId: CheckSelfPermissionInternalCallId,
        val hTString: HTString
    ) : Effect()

    /**
     * Tag 11. It carries only its call id.
     */
    data class GetAppData(
        val androidShellGetAppDataInternalCallId: AndroidShellGetAppDataInternalCallId
    ) : Effect()

    /**
     * Tag 12. Its id type is encoded through that type's own byteCount and print, like every other
     * field.
     */
    data class GetApplicationExitInfo(
        val getApplicationExitInfoInternalCallId: GetApplicationExitInfoInternalCallId
    ) : Effect()

    /**
     * Tag 13. It carries only its call id.
     */
    data class GetBatteryStatus(
        val androidShellGetBatteryStatusInternalCallId: AndroidShellGetBatteryStatusInternalCallId
    ) : Effect()

    /**
     * Tag 14. The DeviceIdString is written after the ExternalCallId.
     */
    data class GetDeviceIDCompleted(
        val externalCallId: ExternalCallId,
        val deviceIdString: DeviceIdString
    ) : Effect()

    /**
     * Tag 15. Its layout, ExternalCallId then HTString, is identical to GetNameCompleted under tag
     * 25.
     */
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

    /**
     * Tag 17. The boolean follows the ExternalCallId.
     */
    data class GetIsAvailableCompleted(
        val externalCallId: ExternalCallId,
        val hTBoolean: HTBoolean
    ) : Effect()

    /**
     * Tag 18. It shares its layout with tag 17, so a wrong tag still decodes without error, into
     * the other variant.
     */
    public data class GetIsTrackingCompleted(
        val externalCallId: ExternalCallId,
        val hTBoolean: HTBoolean
    ) : Effect()

    /**
     * Tag 19. It has the same field types as AddGeotagCompleted under tag 0.
     */
    public data class GetLocationCompleted(
        val externalCallId: ExternalCallId,
        val hTResultDraneTecLocationDraneTecLocationError: HTResult<DraneTecLocation, DraneTecLocationError>
    ) : Effect()

    /**
     * Tag 20. The HTString is written after the call id.
     */
    public data class GetManifestMetadataValueBoolean(
        val androidShellGetManifestMetadataValueBooleanInternalCallId: AndroidShellGetManifestMetadataValueBooleanInternalCallId,
        val hTString: HTString
    ) : Effect()

    /**
     * Tag 21. The HTString is written after the call id.
     */
    public data class GetManifestMetadataValueFloat(
        val androidShellGetManifestMetadataValueFloatInternalCallId: AndroidShellGetManifestMetadataValueFloatInternalCallId,
        val hTString: HTString
    ) : Effect()

    /**
     * Tag 22. The HTString is written after the call id.
     */
    public data class GetManifestMetadataValueInt(
        val androidShellGetManifestMetadataValueIntInternalCallId: AndroidShellGetManifestMetadataValueIntInternalCallId,
        val hTString: HTString
    ) : Effect()

    /**
     * Tag 23. The HTString is written after the call id.
     */
    public data class GetManifestMetadataValueString(
        val androidShellGetManifestMetadataValueStringInternalCallId: AndroidShellGetManifestMetadataValueStringInternalCallId,
        val hTString: HTString
    ) : Effect()

    // Nested effect types: metadata and name completions, power manager and pre-Rust SDK state requests,
    // push token and system feature requests, location provider client wrappers, and locate completion.
    data class GetNameCompleted(
        val externalCallId: ExternalCallId,
        val hTString: HTString,
    ) : Effect()

    /**
     * Tag 24. Keys are HTString and values are HTJson, each read with its own parser inside
     * HTMap.Parser.
     */
    data class GetMetadataCompleted(
        val externalCallId: ExternalCallId,
        val hTMapHTStringHTJson: HTMap<HTString, HTJson>,
    ) : Effect()

    /**
     * Tag 31. It carries only the ExternalCallId.
     */
    data class LocateCompleted(
        val externalCallId: ExternalCallId,
    ) : Effect()

    /**
     * Tag 26. It carries only its call id.
     */
    data class GetPowerManagerStatus(val androidShellGetPowerManagerStatusInternalCallId: AndroidShellGetPowerManagerStatusInternalCallId) :
        Effect()

    /**
     * Tag 29. It carries only its call id.
     */
    data class GetSystemFeatures(val androidShellGetSystemFeaturesInternalCallId: AndroidShellGetSystemFeaturesInternalCallId) : Effect()
    /**
     * Tag 28. The PluginRequest field is written after the id and read after it in Parser.
     */
    data class GetPushToken(
        val androidShellGetPushTokenInternalCallId: AndroidShellGetPushTokenInternalCallId,
        val pluginRequestHTUnit: PluginRequest<HTUnit>,
    ) :
        Effect()

    /**
     * Tag 27. It carries only its call id.
     */
    data class GetPreRustSdkState(val androidShellGetPreRustSdkStateInternalCallId: AndroidShellGetPreRustSdkStateInternalCallId) :
        Effect()

    /**
     * Tag 30. The outer tag only selects this wrapper; the nested effect decides the rest of the
     * bytes.
     */
    data class LocationProviderClient(val locationProviderClientEffect: LocationProviderClientEffect) : Effect()

    // Among the Effect types are the ones for locating and for removing the callbacks that were
    // registered for locate, error, availability and tracking events.

    data class LocateValue(
        val callbackId: CallbackId,
        val androidShellLocateValueInternalCallId: AndroidShellLocateValueInternalCallId,
        val callbackExecutionThread: CallbackExecutionThread,
        val hTResultDraneTecLocationHTSetDraneTecError: HTResult<DraneTecLocation, HTSet<DraneTecError>>
    ) : Effect()

    /**
     * Tag 33. CallbackId comes first, then the internal call id.
     */
    data class RemoveLocateCallback(
        val callbackId: CallbackId,
        val androidShellRemoveLocateCallbackInternalCallId: AndroidShellRemoveLocateCallbackInternalCallId
    ) : Effect()

    /**
     * Tag 34. CallbackId comes first, then the internal call id.
     */
    data class RemoveSubscribeToErrorsCallback(
        val callbackId: CallbackId,
        val androidShellRemoveSubscribeToErrorsCallbackInternalCallId: AndroidShellRemoveSubscribeToErrorsCallbackInternalCallId
    ) : Effect()

    /**
     * Tag 35. CallbackId comes first, then the internal call id.
     */
    data class RemoveSubscribeToIsAvailableCallback(
        val callbackId: CallbackId,
        val androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId: AndroidShellRemoveSubscribeToIsAvailableCallbackInternalCallId
    ) : Effect()

    /**
     * Tag 36. CallbackId comes first, then the internal call id.
     */
    data class RemoveSubscribeToIsTrackingCallback(
        val callbackId: CallbackId,
        val androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId: AndroidShellRemoveSubscribeToIsTrackingCallbackInternalCallId
    ) : Effect()

    /**
     * Tag 37. CallbackId comes first, then the internal call id.
     */
    data class RemoveSubscribeToLocationCallback(
        val callbackId: CallbackId,
        val androidShellRemoveSubscribeToLocationCallbackInternalCallId: AndroidShellRemoveSubscribeToLocationCallbackInternalCallId
    ) : Effect()

    /**
     * Tag 38. It carries only the ExternalCallId.
     */
    data class SetDynamicPublishableKeyCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    /**
     * Tag 39. It carries only the ExternalCallId.
     */
    data class SetIsAvailableCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    /**
     * Tag 40. It carries only the ExternalCallId.
     */
    data class SetIsTrackingCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    /**
     * Tag 41. It carries only the ExternalCallId.
     */
    data class SetMetadataCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    /**
     * Tag 42. It carries only the ExternalCallId.
     */
    data class SetNameCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    /**
     * Tag 43. It carries only its call id.
     */
    data class SubscribeToBatteryIntents(
        val androidShellSubscribeToBatteryIntentsInternalCallId: AndroidShellSubscribeToBatteryIntentsInternalCallId
    ) : Effect()

    /**
     * Tag 44. It carries only the ExternalCallId.
     */
    data class SubscribeToErrorsCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    /**
     * Tag 49. It carries only the ExternalCallId.
     */
    data class SubscribeToIsTrackingCompleted(val externalCallId: ExternalCallId): Effect()
    /**
     * Tag 47. It carries only the ExternalCallId.
     */
    data class SubscribeToIsAvailableCompleted(val externalCallId: ExternalCallId): Effect()
    /**
     * Tag 46. It carries only its call id.
     */
    data class SubscribeToGPSProviderAvailability(val androidShellSubscribeToGpsProviderAvailabilityInternalCallId: AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId): Effect()
    /**
     * Tag 48. Fields are written and read in the declared order: callback id, call id, thread,
     * boolean.
     */
    data class SubscribeToIsAvailableValue(val callbackId: CallbackId,val androidShellSubscribeToIsAvailableValueInternalCallId: AndroidShellSubscribeToIsAvailableValueInternalCallId,val callbackExecutionThread: CallbackExecutionThread,val hTBoolean: HTBoolean): Effect()
    /**
     * Tag 45. Fields are written and read in the declared order, ending with the error set.
     */
    data class SubscribeToErrorsValue(val callbackId: CallbackId,val androidShellSubscribeToErrorsValueInternalCallId: AndroidShellSubscribeToErrorsValueInternalCallId,val callbackExecutionThread: CallbackExecutionThread,val hTSetDraneTecError: HTSet<DraneTecError>): Effect()

    /**
     * Tag 53. The payload is the single-error HTResult, read last.
     */
    data class SubscribeToLocationValue(
        val callbackId: CallbackId,
        val androidShellSubscribeToLocationValueInternalCallId: AndroidShellSubscribeToLocationValueInternalCallId,
        val callbackExecutionThread: CallbackExecutionThread,
        val hTResultDraneTecLocationDraneTecLocationError: HTResult<DraneTecLocation, DraneTecLocationError>
    ) : Effect()

    /**
     * Tag 52. It carries only the ExternalCallId.
     */
    data class SubscribeToLocationCompleted(
        val externalCallId: ExternalCallId
    ) : Effect()

    /**
     * Tag 50. It has the same field order as tag 48.
     */
    data class SubscribeToIsTrackingValue(
        val callbackId: CallbackId,
        val androidShellSubscribeToIsTrackingValueInternalCallId: AndroidShellSubscribeToIsTrackingValueInternalCallId,
        val callbackExecutionThread: CallbackExecutionThread,
        val hTBoolean: HTBoolean
    ) : Effect()

    /**
     * Tag 51. It carries only its call id.
     */
    data class SubscribeToLifecycleEvents(
        val androidShellSubscribeToLifecycleInternalCallId: AndroidShellSubscribeToLifecycleInternalCallId
    ) : Effect()

    /**
     * Tag 54. It carries only its call id.
     */
    data class UnsubscribeFromBatteryIntents(
        val androidShellUnsubscribeFromBatteryIntentsInternalCallId: AndroidShellUnsubscribeFromBatteryIntentsInternalCallId
    ) : Effect()
    /**
     * Tag 55. It carries only its call id.
     */
    data class UnsubscribeFromGPSProviderAvailability(
        val androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId: AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId
    ) : Effect()


    /**
     * Tag 56. It carries only its call id.
     */
    data class UnsubscribeFromLifecycleEvents(val androidShellUnsubscribeFromLifecycleInternalCallId:AndroidShellUnsubscribeFromLifecycleInternalCallId): Effect()
    /**
     * Tag 57. It wraps a nested ForegroundServiceEffect.
     */
    data class ForegroundService(val foregroundServiceEffect:ForegroundServiceEffect): Effect()

    // Reads the tag first, then the fields of the effect that the tag selects.
    object Parser: com.dranetec.sdk.android.types.Parser<Effect>
    {
        // Each field parser runs on the same buffer in turn. The decoded variant is correct only
        // if each one reads exactly the bytes its print wrote.
        override fun parse(buffer: ByteBuffer): Effect
        {
            // The tag is parsed once and its value is matched against literal numbers. Kotlin
            // evaluates each branch's constructor arguments left to right, so the order of the
            // Parser calls in an argument list is the order in which the fields are read.
            return when(HTFlex.Parser.parse(buffer).value){
                // For example, the bytes from AddGeotagCompleted.print, tag 0 then the id then the
                // result, land here. The id is read first, then HTResult.Parser with the location
                // and error parsers reads the rest.
                0 -> AddGeotagCompleted(ExternalCallId.Parser.parse(buffer), HTResult.Parser(DraneTecLocation.Parser, DraneTecLocationError.Parser).parse(buffer))
                1 -> AddGeotagExpectedLocationCompleted(ExternalCallId.Parser.parse(buffer), HTResult.Parser(DraneTecLocationWithDeviation.Parser, DraneTecLocationError.Parser).parse(buffer))
                2 -> CancelLocateCompleted(ExternalCallId.Parser.parse(buffer))
                3 -> CancelSubscriptionToErrorsCompleted(ExternalCallId.Parser.parse(buffer))
                4 -> CancelSubscriptionToIsAvailableCompleted(ExternalCallId.Parser.parse(buffer))
                5 -> CancelSubscriptionToIsTrackingCompleted(ExternalCallId.Parser.parse(buffer))
                6 -> CancelSubscriptionToLocationCompleted(ExternalCallId.Parser.parse(buffer))
                // Tag 7 reads a single HTString, the counterpart of Crash.print.
                7 -> Crash(HTString.Parser.parse(buffer))
                8 -> CreateNotificationChannel(AndroidShellCreateNotificationChannelInternalCallId.Parser.parse(buffer), NotificationChannelInfo.Parser.parse(buffer))
                9 -> CheckGPSProviderAvailability(CheckGpsProviderAvailabilityInternalCallId.Parser.parse(buffer))
                10 -> CheckSelfPermission(CheckSelfPermissionInternalCallId.Parser.parse(buffer), HTString.Parser.parse(buffer))
                11 -> GetAppData(AndroidShellGetAppDataInternalCallId.Parser.parse(buffer))
                12 -> GetApplicationExitInfo(GetApplicationExitInfoInternalCallId.Parser.parse(buffer))
                13 -> GetBatteryStatus(AndroidShellGetBatteryStatusInternalCallId.Parser.parse(buffer))
                14 -> GetDeviceIDCompleted(ExternalCallId.Parser.parse(buffer), DeviceIdString.Parser.parse(buffer))
                15 -> GetDynamicPublishableKeyCompleted(ExternalCallId.Parser.parse(buffer), HTString.Parser.parse(buffer))
                // A new HTSet.Parser over DraneTecError.Parser is built each time this branch
                // runs.
                16 -> GetErrorsCompleted(ExternalCallId.Parser.parse(buffer), HTSet.Parser(DraneTecError.Parser).parse(buffer))
                17 -> GetIsAvailableCompleted(ExternalCallId.Parser.parse(buffer), HTBoolean.Parser.parse(buffer))
                18 -> GetIsTrackingCompleted(ExternalCallId.Parser.parse(buffer), HTBoolean.Parser.parse(buffer))
                19 -> GetLocationCompleted(ExternalCallId.Parser.parse(buffer), HTResult.Parser(DraneTecLocation.Parser, DraneTecLocationError.Parser).parse(buffer))
                20 -> GetManifestMetadataValueBoolean(AndroidShellGetManifestMetadataValueBooleanInternalCallId.Parser.parse(buffer), HTString.Parser.parse(buffer))
                21 -> GetManifestMetadataValueFloat(AndroidShellGetManifestMetadataValueFloatInternalCallId.Parser.parse(buffer), HTString.Parser.parse(buffer))
                22 -> GetManifestMetadataValueInt(AndroidShellGetManifestMetadataValueIntInternalCallId.Parser.parse(buffer), HTString.Parser.parse(buffer))
                23 -> GetManifestMetadataValueString(AndroidShellGetManifestMetadataValueStringInternalCallId.Parser.parse(buffer), HTString.Parser.parse(buffer))
                24 -> GetMetadataCompleted(ExternalCallId.Parser.parse(buffer), HTMap.Parser(HTString.Parser, HTJson.Parser).parse(buffer))
                25 -> GetNameCompleted(ExternalCallId.Parser.parse(buffer), HTString.Parser.parse(buffer))
                26 -> GetPowerManagerStatus(AndroidShellGetPowerManagerStatusInternalCallId.Parser.parse(buffer))
                27 -> GetPreRustSdkState(AndroidShellGetPreRustSdkStateInternalCallId.Parser.parse(buffer))
                // PluginRequest.Parser is given HTUnit.Parser, mirroring the PluginRequest<HTUnit>
                // field type.
                28 -> GetPushToken(AndroidShellGetPushTokenInternalCallId.Parser.parse(buffer), PluginRequest.Parser(HTUnit.Parser).parse(buffer))
                29 -> GetSystemFeatures(AndroidShellGetSystemFeaturesInternalCallId.Parser.parse(buffer))
                // The nested effect is read by LocationProviderClientEffect.Parser, which must
                // read whatever that type's print wrote.
                30 -> LocationProviderClient(LocationProviderClientEffect.Parser.parse(buffer))
                31 -> LocateCompleted(ExternalCallId.Parser.parse(buffer))
                // The error parser passed to HTResult.Parser is itself an HTSet.Parser. This
                // matches the HTResult<DraneTecLocation, HTSet<DraneTecError>> field.
                32 -> LocateValue(CallbackId.Parser.parse(buffer), AndroidShellLocateValueInternalCallId.Parser.parse(buffer), CallbackExecutionThread.Parser.parse(buffer), HTResult.Parser(DraneTecLocation.Parser, HTSet.Parser(DraneTecError.Parser)).parse(buffer))
                // Tags 33 to 37 read CallbackId before the internal call id, the same order print
                // writes them in.
                33 -> RemoveLocateCallback(CallbackId.Parser.parse(buffer), AndroidShellRemoveLocateCallbackInternalCallId.Parser.parse(buffer))
                34 -> RemoveSubscribeToErrorsCallback(CallbackId.Parser.parse(buffer), AndroidShellRemoveSubscribeToErrorsCallbackInternalCallId.Parser.parse(buffer))
                35 -> RemoveSubscribeToIsAvailableCallback(CallbackId.Parser.parse(buffer), AndroidShellRemoveSubscribeToIsAvailableCallbackInternalCallId.Parser.parse(buffer))
                36 -> RemoveSubscribeToIsTrackingCallback(CallbackId.Parser.parse(buffer), AndroidShellRemoveSubscribeToIsTrackingCallbackInternalCallId.Parser.parse(buffer))
                37 -> RemoveSubscribeToLocationCallback(CallbackId.Parser.parse(buffer), AndroidShellRemoveSubscribeToLocationCallbackInternalCallId.Parser.parse(buffer))
                38 -> SetDynamicPublishableKeyCompleted(ExternalCallId.Parser.parse(buffer))
                39 -> SetIsAvailableCompleted(ExternalCallId.Parser.parse(buffer))
                40 -> SetIsTrackingCompleted(ExternalCallId.Parser.parse(buffer))
                41 -> SetMetadataCompleted(ExternalCallId.Parser.parse(buffer))
                42 -> SetNameCompleted(ExternalCallId.Parser.parse(buffer))
                43 -> SubscribeToBatteryIntents(AndroidShellSubscribeToBatteryIntentsInternalCallId.Parser.parse(buffer))
                44 -> SubscribeToErrorsCompleted(ExternalCallId.Parser.parse(buffer))
                // Tag 45 reads the CallbackId, the internal call id, the CallbackExecutionThread
                // and then the error set.
                45 -> SubscribeToErrorsValue(CallbackId.Parser.parse(buffer), AndroidShellSubscribeToErrorsValueInternalCallId.Parser.parse(buffer), CallbackExecutionThread.Parser.parse(buffer), HTSet.Parser(DraneTecError.Parser).parse(buffer))
                46 -> SubscribeToGPSProviderAvailability(AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId.Parser.parse(buffer))
                47 -> SubscribeToIsAvailableCompleted(ExternalCallId.Parser.parse(buffer))
                48 -> SubscribeToIsAvailableValue(CallbackId.Parser.parse(buffer), AndroidShellSubscribeToIsAvailableValueInternalCallId.Parser.parse(buffer), CallbackExecutionThread.Parser.parse(buffer), HTBoolean.Parser.parse(buffer))
                49 -> SubscribeToIsTrackingCompleted(ExternalCallId.Parser.parse(buffer))
                50 -> SubscribeToIsTrackingValue(CallbackId.Parser.parse(buffer), AndroidShellSubscribeToIsTrackingValueInternalCallId.Parser.parse(buffer), CallbackExecutionThread.Parser.parse(buffer), HTBoolean.Parser.parse(buffer))
                51 -> SubscribeToLifecycleEvents(AndroidShellSubscribeToLifecycleInternalCallId.Parser.parse(buffer))
                // Tags 52, 49, 47, 44 and 38 to 42 each read just one ExternalCallId.
                52 -> SubscribeToLocationCompleted(ExternalCallId.Parser.parse(buffer))
                // Unlike LocateValue, this result carries a single DraneTecLocationError on
                // failure, so the two subscriptions cannot share one result parser.
                53 -> SubscribeToLocationValue(CallbackId.Parser.parse(buffer), AndroidShellSubscribeToLocationValueInternalCallId.Parser.parse(buffer), CallbackExecutionThread.Parser.parse(buffer), HTResult.Parser(DraneTecLocation.Parser, DraneTecLocationError.Parser).parse(buffer))
                // Tags 54 to 56 each read one id and nothing else.
                54 -> UnsubscribeFromBatteryIntents(AndroidShellUnsubscribeFromBatteryIntentsInternalCallId.Parser.parse(buffer))
                55 -> UnsubscribeFromGPSProviderAvailability(AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId.Parser.parse(buffer))
                56 -> UnsubscribeFromLifecycleEvents(AndroidShellUnsubscribeFromLifecycleInternalCallId.Parser.parse(buffer))
                // 57 is the last tag handled. Any other value reaches else and throws
                // UnsupportedOperationException after the tag has been read. Unlike byteCount's
                // when, this when on an Int gets no exhaustiveness check, so a new variant needs
                // its own branch added here by hand.
                57 -> ForegroundService(ForegroundServiceEffect.Parser.parse(buffer))
                else -> throw UnsupportedOperationException("Unknown tag for Effect")
            }
        }
    }
}
