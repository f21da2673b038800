/*
 * Models a closed set of actions as subclasses of the sealed Action and converts each one to and
 * from a tagged binary form. byteCount and print both match on the concrete subclass and emit an
 * HTFlex tag from 0 to 63, followed by that variant's fields, each of which sizes or writes
 * itself. Parser reads the tag and rebuilds the same subclass by parsing those fields in the same
 * order. The three must agree on every tag and field order, because nothing else links the encoded
 * bytes to a subclass. The companion object adds a Gson serializer for six completion variants,
 * and println prints the printable form.
 */
package com.dranetec.sdk.android.types

import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Because the class is sealed, all of its subclasses are declared in this body. The when
 * expression in byteCount must therefore name every one of them, or the code does not compile.
 * Parser switches on a plain Int instead, so a tag it does not list only fails at run time, in its
 * else branch.
 */
sealed class Action : HTPrintable {
    /**
     * Declared as an object because it has no fields. Parser's case 35 returns this same instance,
     * so after a round trip an identity check against OnBootCompleted still succeeds.
     */
    object OnBootCompleted : Action()

    // Each variant is encoded as an HTFlex tag followed by its fields.
    override fun byteCount(): Int = when (this) {
        is AddGeotag -> {
            // The tag's size comes from HTFlex itself, the same type print uses to write the tag,
            // so the two cannot disagree on it. For example, AddGeotag totals the tag's size, plus
            // what its call id reports, plus what its map reports.
            HTFlex(0).byteCount() +
                    this.externalCallId.byteCount() +
                    this.hTMapHTStringHTJson.byteCount()
        }
        is AddGeotagExpectedLocation -> {
            // Starts with the same two sizes as AddGeotag and adds the location's size last. print
            // and Parser put the location in the same final position.
            HTFlex(1).byteCount() +
                    this.externalCallId.byteCount() +
                    this.hTMapHTStringHTJson.byteCount() +
                    this.draneTecLocation.byteCount()
        }
        is CancelLocate -> {
            // The ten variants that carry an ExternalCallId followed by a CallbackId (tags 2 to 6,
            // 31, 45, 48, 50 and 52) all use this same size formula. On the wire they differ only
            // in the tag value.
            HTFlex(2).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is CancelSubscriptionToErrors -> {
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
            // The second field here is a bare HTInt, not wrapped in an HTResult, so its size is
            // exactly what HTInt reports.
            HTFlex(7).byteCount() +
                    this.checkSelfPermissionInternalCallId.byteCount() +
                    this.hTInt.byteCount()
        }
        is CheckGPSProviderAvailabilityCompleted -> {
            HTFlex(8).byteCount() +
                    this.checkGpsProviderAvailabilityInternalCallId.byteCount() +
                    this.hTResultHTBooleanAndroidError.byteCount()
        }
        is CreateNotificationChannelCompleted -> {
            HTFlex(9).byteCount() +
                    this.androidShellCreateNotificationChannelInternalCallId.byteCount() +
                    this.hTResultHTUnitAndroidError.byteCount()
        }
        is ForegroundService -> {
            // The outer tag 10 only selects this wrapper. The nested ForegroundServiceAction
            // reports the size of everything that follows it.
            HTFlex(10).byteCount() +
                    this.foregroundServiceAction.byteCount()
        }
        is GetAppDataCompleted -> {
            HTFlex(11).byteCount() +
                    this.androidShellGetAppDataInternalCallId.byteCount() +
                    this.hTResultAndroidAppDataAndroidError.byteCount()
        }
        is GetApplicationExitInfoCompleted -> {
            HTFlex(12).byteCount() +
                    this.getApplicationExitInfoInternalCallId.byteCount() +
                    this.hTOptionalApplicationExitInfo.byteCount()
        }
        is GetBatteryStatusCompleted -> {
            HTFlex(13).byteCount() +
                    this.androidShellGetBatteryStatusInternalCallId.byteCount() +
                    this.hTResultHTOptionalBatteryStatusAndroidError.byteCount()
        }
        is GetDeviceID -> {
            // Tags 14 to 19, 24 and 25 carry only an ExternalCallId, so each of their sizes is the
            // tag plus that one id.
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
            // The four manifest-metadata completions (tags 20 to 23) differ only in the value type
            // inside GetManifestMetadataValueResponse. The nested HTResult reports its own full
            // size, whatever that type is.
            HTFlex(20).byteCount() +
                    this.androidShellGetManifestMetadataValueBooleanInternalCallId.byteCount() +
                    this.hTResultGetManifestMetadataValueResponseHTBooleanAndroidError.byteCount()
        }
        is GetManifestMetadataValueFloatCompleted -> {
            HTFlex(21).byteCount() +
                    this.androidShellGetManifestMetadataValueFloatInternalCallId.byteCount() +
                    this.hTResultGetManifestMetadataValueResponseHTFloatAndroidError.byteCount()
        }
        is GetManifestMetadataValueIntCompleted -> {
            HTFlex(22).byteCount() +
                    this.androidShellGetManifestMetadataValueIntInternalCallId.byteCount() +
                    this.hTResultGetManifestMetadataValueResponseHTIntAndroidError.byteCount()
        }
        is GetManifestMetadataValueStringCompleted -> {
            HTFlex(23).byteCount() +
                    this.androidShellGetManifestMetadataValueStringInternalCallId.byteCount() +
                    this.hTResultGetManifestMetadataValueResponseHTStringAndroidError.byteCount()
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
                    this.hTResultAndroidPowerManagerStatusAndroidError.byteCount()
        }
        is GetPreRustSdkStateCompleted -> {
            HTFlex(27).byteCount() +
                    this.androidShellGetPreRustSdkStateInternalCallId.byteCount() +
                    this.preRustSdkState.byteCount()
        }
        is GetPushTokenCompleted -> {
            HTFlex(28).byteCount() +
                    this.androidShellGetPushTokenInternalCallId.byteCount() +
                    this.pluginResponseHTOptionalHTString.byteCount()
        }
        is GetSystemFeaturesCompleted -> {
            HTFlex(29).byteCount() +
                    this.androidShellGetSystemFeaturesInternalCallId.byteCount() +
                    this.hTResultHTListFeatureInfoAndroidError.byteCount()
        }
        is InitFinished -> {
            // This variant has no call id of any kind, so only the tag and the HTResult are
            // counted.
            HTFlex(30).byteCount() +
                    this.hTResultHTUnitAndroidError.byteCount()
        }
        is Locate -> {
            HTFlex(31).byteCount() +
                    this.externalCallId.byteCount() +
                    this.callbackId.byteCount()
        }
        is LocateValueCompleted -> {
            // Tags 32, 44, 46, 47, 49, 51 and 53 through 62 each carry one internal call id and
            // nothing else. Their size is therefore the tag plus that id.
            HTFlex(32).byteCount() +
                    this.androidShellLocateValueInternalCallId.byteCount()
        }
        is LocationProviderClient -> {
            // Tag 33 wraps a LocationProviderClientAction. The wrapped value accounts for every
            // byte after the outer tag.
            HTFlex(33).byteCount() +
                    this.locationProviderClientAction.byteCount()
        }
        is OnBatteryIntentReceived -> {
            HTFlex(34).byteCount() +
                    this.batteryIntent.byteCount()
        }
        is OnBootCompleted -> {
            // This is the only branch with no fields, so the whole encoding is the tag.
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
                    this.hTPluginInfo.byteCount()
        }
        is SetDynamicPublishableKey -> {
            HTFlex(39).byteCount() +
                    this.externalCallId.byteCount() +
                    this.hTString.byteCount()
        }
        is SetIsAvailable -> {
            HTFlex(40).byteCount() +
                    this.externalCallId.byteCount() +
                    this.hTBoolean.byteCount()
        }
        is SetIsTracking -> {
            HTFlex(41).byteCount() +
                    this.externalCallId.byteCount() +
                    this.hTBoolean.byteCount()
        }
        is SetMetadata -> {
            HTFlex(42).byteCount() +
                    this.externalCallId.byteCount() +
                    this.hTMapHTStringHTJson.byteCount()
        }
        is SetName -> {
            HTFlex(43).byteCount() +
                    this.externalCallId.byteCount() +
                    this.hTString.byteCount()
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
            // Tag 63 is the highest tag in use. Like InitFinished, this variant carries a payload
            // but no call id.
            HTFlex(63).byteCount() +
                    this.hTBoolean.byteCount()
        }
    }

    // Every variant is written as an HTFlex tag followed by its fields in a fixed order, and the
    // reader must use the same tag and field order to decode it. The 64 tags in print cover 0 through
    // 63 exactly once, so a new variant would take 64. Reusing a tag would make two variants decode as
    // the same one.
    // Writes the tag of the action type, then the fields of that action.
    override fun print(buffer: ByteBuffer) {
        // The branches here are in a different order than in byteCount and Parser, and that order
        // has no effect. What matters is that each branch writes the same tag and field sequence
        // that the other two expect. For example, GetIsTracking writes tag 17 and then its call
        // id, which is exactly what Parser's case 17 reads back and what byteCount counts.
        when (this) {
            is GetIsTracking -> {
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
                // The call id is written before the key string. If these two lines were swapped,
                // Parser's case 39 would read the string's bytes as an ExternalCallId and the rest
                // of the buffer would be misaligned.
                HTFlex(39).print(buffer)
                this.externalCallId.print(buffer)
                this.hTString.print(buffer)
            }
            is RemoveSubscribeToIsAvailableCallbackCompleted -> {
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
                // Nothing follows tag 35, which is why Parser returns the object without reading
                // further.
                HTFlex(35).print(buffer)
            }
            is OnServiceCallbackEvent -> {
                // No length prefix is written before the nested event. A reader therefore finds
                // the end of this action only through the event's own parser, which must consume
                // exactly the bytes the event wrote here.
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
                HTFlex(10).print(buffer)
                this.foregroundServiceAction.print(buffer)
            }
            is GetSystemFeaturesCompleted -> {
                // In every two-field completion variant, the internal call id is written first and
                // the result value second. This includes GetSystemFeatures, PowerManager, AppData,
                // ExitInfo, BatteryStatus, CheckGPS, CheckSelfPermission, PushToken,
                // PreRustSdkState, CreateNotificationChannel and the four manifest-metadata
                // variants. Each Parser case reads them back in that order.
                HTFlex(29).print(buffer)
                this.androidShellGetSystemFeaturesInternalCallId.print(buffer)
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
                // The HTResult is written directly after tag 30, with no identifier in between.
                HTFlex(30).print(buffer)
                this.hTResultHTUnitAndroidError.print(buffer)
            }
            is CheckGPSProviderAvailabilityCompleted -> {
                HTFlex(8).print(buffer)
                this.checkGpsProviderAvailabilityInternalCallId.print(buffer)
                this.hTResultHTBooleanAndroidError.print(buffer)
            }
            is CheckSelfPermissionCompleted -> {
                // The permission result is written as a plain HTInt. Parser's case 7 reads it with
                // HTInt.Parser, not through a result parser.
                HTFlex(7).print(buffer)
                this.checkSelfPermissionInternalCallId.print(buffer)
                this.hTInt.print(buffer)
            }
            is GetBatteryStatusCompleted -> {
                HTFlex(13).print(buffer)
                this.androidShellGetBatteryStatusInternalCallId.print(buffer)
                this.hTResultHTOptionalBatteryStatusAndroidError.print(buffer)
            }
            is UpdateGPSProviderAvailability -> {
                // A single boolean follows the tag, and Parser's case 63 reads it with
                // HTBoolean.Parser.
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
                // The map is written after the call id. With an HTString key and an HTJson value,
                // each entry's encoding is left to HTMap and its two element types.
                HTFlex(0).print(buffer)
                this.externalCallId.print(buffer)
                this.hTMapHTStringHTJson.print(buffer)
            }
            is AddGeotagExpectedLocation -> {
                // The first two fields have the same layout as AddGeotag's, so only tag 1, as
                // opposed to tag 0, tells Parser to read a DraneTecLocation after the map.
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
                // The plugin info is the only field. Parser's case 38 reads it with
                // HTPluginInfo.Parser.
                HTFlex(38).print(buffer)
                this.hTPluginInfo.print(buffer)
            }
            is SetMetadata -> {
                HTFlex(42).print(buffer)
                this.externalCallId.print(buffer)
                this.hTMapHTStringHTJson.print(buffer)
            }
            is GetPreRustSdkStateCompleted -> {
                // The state value is written without an HTResult around it, so this branch carries
                // no separate error case of its own.
                HTFlex(27).print(buffer)
                this.androidShellGetPreRustSdkStateInternalCallId.print(buffer)
                this.preRustSdkState.print(buffer)
            }
            is LocationProviderClient -> {
                HTFlex(33).print(buffer)
                this.locationProviderClientAction.print(buffer)
            }
        }
    }

    // Nested action types, each carrying the identifiers and payload for one kind of request.
    data class AddGeotag(

        val externalCallId: ExternalCallId,
        val hTMapHTStringHTJson: HTMap<HTString, HTJson>
    ) : Action()

    /**
     * Same fields as AddGeotag plus a DraneTecLocation; a separate subclass lets the type alone
     * tell them apart.
     */
    data class AddGeotagExpectedLocation(

        val externalCallId: ExternalCallId,
        val hTMapHTStringHTJson: HTMap<HTString, HTJson>,
        val draneTecLocation: DraneTecLocation
    ) : Action()

    /**
     * As a data class, copy and hashCode use both the call id and the callback id. Tag 2 is what
     * separates this class from the other nine classes with the same two fields.
     */
    data class CancelLocate(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    /**
     * This class has the same field layout as CancelLocate and the subscribe variants, so the
     * binary form tells them apart only by tag 3.
     */
    data class CancelSubscriptionToErrors(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    data class CancelSubscriptionToIsAvailable(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    data class CancelSubscriptionToIsTracking(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    data class CancelSubscriptionToLocation(

        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()

    /**
     * The internal constructor lets only code in this module create one, such as Parser's case 7.
     * Code outside the module can read the fields but cannot call the constructor directly.
     */
    data class CheckSelfPermissionCompleted internal constructor(
        val checkSelfPermissionInternalCallId: CheckSelfPermissionInternalCallId,
        val hTInt: HTInt,
    ) : Action()

    /**
     * Also limited to the module by its internal constructor. The HTResult field is encoded after
     * the call id, as tag 8 in print and Parser.
     */
    data class CheckGPSProviderAvailabilityCompleted internal constructor(
        val checkGpsProviderAvailabilityInternalCallId: CheckGpsProviderAvailabilityInternalCallId,
        val hTResultHTBooleanAndroidError: HTResult<HTBoolean, AndroidError>,
    ) : Action()

    /**
     * Built by Parser from tag 11, using HTResult.Parser with AndroidAppData.Parser and
     * AndroidError.Parser, which match this field's two type arguments.
     */
    data class GetAppDataCompleted internal constructor(
        val androidShellGetAppDataInternalCallId: AndroidShellGetAppDataInternalCallId,
        val hTResultAndroidAppDataAndroidError: HTResult<AndroidAppData, AndroidError>,
    ) : Action()

    data class CreateNotificationChannelCompleted internal constructor(
        val androidShellCreateNotificationChannelInternalCallId: AndroidShellCreateNotificationChannelInternalCallId,
        val hTResultHTUnitAndroidError: HTResult<HTUnit, AndroidError>,
    ) : Action()

    /**
     * The second field is an HTOptional rather than an HTResult. Parser's case 12 builds
     * HTOptional.Parser around ApplicationExitInfo.Parser to match.
     */
    data class GetApplicationExitInfoCompleted internal constructor(
        val getApplicationExitInfoInternalCallId: GetApplicationExitInfoInternalCallId,
        val hTOptionalApplicationExitInfo: HTOptional<ApplicationExitInfo>,
    ) : Action()

    /**
     * This class has one field and no call id. It is encoded as tag 10 followed by the nested
     * action's bytes.
     */
    data class ForegroundService(val foregroundServiceAction: ForegroundServiceAction) : Action()

    // Internal action
    data class GetBatteryStatusCompleted(
        val androidShellGetBatteryStatusInternalCallId: AndroidShellGetBatteryStatusInternalCallId,
        val hTResultHTOptionalBatteryStatusAndroidError: HTResult<HTOptional<BatteryStatus>, AndroidError>,
    ) : Action()

    /**
     * Tags 14 to 19, 24 and 25 share this one-field shape, so the binary form identifies each only
     * by its tag.
     */
    data class GetDeviceID(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetDynamicPublishableKey(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetIsAvailable(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetIsTracking(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetLocation(
        val externalCallId: ExternalCallId,
    ) : Action()

    data class GetErrors(
        val externalCallId: ExternalCallId,
    ) : Action()

    // Internal action
    data class GetManifestMetadataValueBooleanCompleted(
        val androidShellGetManifestMetadataValueBooleanInternalCallId: AndroidShellGetManifestMetadataValueBooleanInternalCallId,
        val hTResultGetManifestMetadataValueResponseHTBooleanAndroidError: HTResult<GetManifestMetadataValueResponse<HTBoolean>, AndroidError>,
    ) : Action()

    /**
     * Calls the standard library's println, not this member, with the text returned by
     * printable(). Nothing is written to any buffer.
     */
    fun println() = kotlin.io.println(printable())

    /**
     * Encoded as tag 25 followed by the call id, which is the same layout as GetMetadata apart
     * from its tag of 24.
     */
    data class GetName(
        val externalCallId: ExternalCallId
    ): Action()

    data class GetMetadata(
        val externalCallId: ExternalCallId
    ): Action()

    /**
     * The response's value type is HTInt. Parser's case 22 supplies HTInt.Parser inside
     * GetManifestMetadataValueResponse.Parser, so the decoder matches this type.
     */
    data class GetManifestMetadataValueIntCompleted(
        val androidShellGetManifestMetadataValueIntInternalCallId: AndroidShellGetManifestMetadataValueIntInternalCallId,
        val hTResultGetManifestMetadataValueResponseHTIntAndroidError: HTResult<GetManifestMetadataValueResponse<HTInt>, AndroidError>
    ): Action()

    /**
     * This is the float counterpart of the manifest-metadata completions, with tag 21. Parser
     * passes HTFloat.Parser to the response parser.
     */
    data class GetManifestMetadataValueFloatCompleted(
        val androidShellGetManifestMetadataValueFloatInternalCallId: AndroidShellGetManifestMetadataValueFloatInternalCallId,
        val hTResultGetManifestMetadataValueResponseHTFloatAndroidError: HTResult<GetManifestMetadataValueResponse<HTFloat>, AndroidError>
    ): Action()

    data class GetManifestMetadataValueStringCompleted(
        val androidShellGetManifestMetadataValueStringInternalCallId: AndroidShellGetManifestMetadataValueStringInternalCallId,
        val hTResultGetManifestMetadataValueResponseHTStringAndroidError: HTResult<GetManifestMetadataValueResponse<HTString>, AndroidError>
    ): Action()

    data class GetPowerManagerStatusCompleted(
        val androidShellGetPowerManagerStatusInternalCallId: AndroidShellGetPowerManagerStatusInternalCallId,
        val hTResultAndroidPowerManagerStatusAndroidError: HTResult<AndroidPowerManagerStatus, AndroidError>
    ) : Action()

    /**
     * The second field is a PreRustSdkState with no result wrapper. Parser's case 27 reads it
     * directly with PreRustSdkState.Parser.
     */
    data class GetPreRustSdkStateCompleted(
        val androidShellGetPreRustSdkStateInternalCallId: AndroidShellGetPreRustSdkStateInternalCallId,
        val preRustSdkState: PreRustSdkState
    ) : Action()

    /**
     * The payload is a PluginResponse rather than an HTResult. Parser composes
     * PluginResponse.Parser(HTOptional.Parser(HTString.Parser)), so the decoder has the same
     * nesting as this field's type.
     */
    data class GetPushTokenCompleted(
        val androidShellGetPushTokenInternalCallId: AndroidShellGetPushTokenInternalCallId,
        val pluginResponseHTOptionalHTString: PluginResponse<HTOptional<HTString>>
    ) : Action()

    data class GetSystemFeaturesCompleted(
        val androidShellGetSystemFeaturesInternalCallId: AndroidShellGetSystemFeaturesInternalCallId,
        val hTResultHTListFeatureInfoAndroidError: HTResult<HTList<FeatureInfo>, AndroidError>
    ) : Action()

    /**
     * This class has no call id, so nothing in the encoding ties it to an earlier request. It is
     * tag 30 plus the result, nothing more.
     */
    data class InitFinished(
        val hTResultHTUnitAndroidError: HTResult<HTUnit, AndroidError>
    ) : Action()

    /**
     * The field layout is identical to CancelLocate's; only tag 31 and the class separate them.
     */
    data class Locate(
        val externalCallId: ExternalCallId,
        val callbackId: CallbackId
    ) : Action()


    /**
     * A one-field wrapper encoded as tag 37 followed by the event's own bytes.
     */
    data class OnServiceCallbackEvent(val serviceCallbackEvent: ServiceCallbackEvent) : Action()

    data class OnLifecycleEvent(val lifecycleEvent: LifecycleEvent) : Action()

    /**
     * A one-field wrapper encoded as tag 34. Parser's case 34 delegates the payload to
     * BatteryIntent.Parser.
     */
    data class OnBatteryIntentReceived(val batteryIntent: BatteryIntent) : Action()

    data class LocationProviderClient(val locationProviderClientAction: LocationProviderClientAction) : Action()

    /**
     * Same layout as AddGeotag (a call id followed by an HTString to HTJson map), but tagged 42,
     * so only the tag keeps the two apart.
     */
    data class SetMetadata(
        val externalCallId: ExternalCallId,
        val hTMapHTStringHTJson: HTMap<HTString, HTJson>,
    ) : Action()

    data class SetDynamicPublishableKey(
        val externalCallId: ExternalCallId,
        val hTString: HTString,
    ) : Action()

    /**
     * Encoded as tag 40, then the call id, then one boolean. SetIsTracking uses the same layout
     * with tag 41.
     */
    data class SetIsAvailable(
        val externalCallId: ExternalCallId,
        val hTBoolean: HTBoolean,
    ) : Action()

    data class SetIsTracking(
        val externalCallId: ExternalCallId,
        val hTBoolean: HTBoolean,
    ) : Action()

    /**
     * The only field is the internal call id, written after tag 32.
     */
    data class LocateValueCompleted(
        val androidShellLocateValueInternalCallId: AndroidShellLocateValueInternalCallId
    ) : Action()

    /**
     * This class carries no call id. Its single field is written after tag 38.
     */
    data class PluginRegistered(val hTPluginInfo: HTPluginInfo) : Action()

    // Nested action types that carry a call identifier or a completed subscription
    // value.

    /**
     * As a data class, two SetName actions are equal only when both the call id and the name are
     * equal.
     */
    data class SetName(val externalCallId: ExternalCallId,
                       val hTString: HTString) : Action()

    /**
     * One of the single-id completions. Its bytes are tag 44 followed by the internal call id.
     */
    data class SubscribeToBatteryIntentsCompleted(
        val androidShellSubscribeToBatteryIntentsInternalCallId: AndroidShellSubscribeToBatteryIntentsInternalCallId
    ) : Action()

    data class SubscribeToErrors(val externalCallId: ExternalCallId,
                                 val callbackId: CallbackId) : Action()

    /**
     * Encoded as tag 46 followed by the internal call id, and Parser's case 46 rebuilds it from
     * that id alone.
     */
    data class SubscribeToErrorsValueCompleted(val androidShellSubscribeToErrorsValueInternalCallId: AndroidShellSubscribeToErrorsValueInternalCallId) : Action()

    data class SubscribeToGPSProviderAvailabilityCompleted(val androidShellSubscribeToGpsProviderAvailabilityInternalCallId: AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId) : Action()

    /**
     * Tag 48. It is laid out like the other callback-carrying variants, with the call id first and
     * the callback id second.
     */
    data class SubscribeToIsAvailable(val externalCallId: ExternalCallId,
                                      val callbackId: CallbackId) : Action()

    data class SubscribeToIsAvailableValueCompleted(val androidShellSubscribeToIsAvailableValueInternalCallId: AndroidShellSubscribeToIsAvailableValueInternalCallId) : Action()

    // Nested action types that subscribe to is-tracking and location updates, and those
    // that report the completion of shell-side subscribe and remove-callback calls.

    data class SubscribeToIsTracking(
        val externalCallId: ExternalCallId,
        val callbackId: CallbackId,
    ) : Action()

    /**
     * Tag 51 and a single internal call id, read back by Parser's case 51.
     */
    data class SubscribeToIsTrackingValueCompleted(
        val androidShellSubscribeToIsTrackingValueInternalCallId: AndroidShellSubscribeToIsTrackingValueInternalCallId,
    ) : Action()

    /**
     * Tag 52, with the call id first and the callback id second, in the same order as every other
     * variant that has both.
     */
    data class SubscribeToLocation(
        val externalCallId: ExternalCallId,
        val callbackId: CallbackId,
    ) : Action()

    data class SubscribeToLocationValueCompleted(
        val androidShellSubscribeToLocationValueInternalCallId: AndroidShellSubscribeToLocationValueInternalCallId,
    ) : Action()

    data class SubscribeToLifecycleEventsCompleted(
        val androidShellSubscribeToLifecycleInternalCallId: AndroidShellSubscribeToLifecycleInternalCallId,
    ) : Action()

    /**
     * Tag 55. Together with tags 56 to 59, it forms the remove-callback completions, each carrying
     * one internal call id.
     */
    data class RemoveLocateCallbackCompleted(
        val androidShellRemoveLocateCallbackInternalCallId: AndroidShellRemoveLocateCallbackInternalCallId,
    ) : Action()

    data class RemoveSubscribeToErrorsCallbackCompleted(
        val androidShellRemoveSubscribeToErrorsCallbackInternalCallId: AndroidShellRemoveSubscribeToErrorsCallbackInternalCallId,
    ) : Action()

    /**
     * Holds only the Gson serializer. The binary Parser is a separate nested object and is not
     * part of the companion.
     */
    companion object {
        // For each of the six variants it lists, the serializer builds a JSON object with exactly
        // one property. The property is named after the variant, and its value is Gson's
        // serialization of the variant's call id. For example, an
        // UnsubscribeFromLifecycleEventsCompleted becomes an object whose single key is
        // "UnsubscribeFromLifecycleEventsCompleted".
        val asJsonSerializer: JsonSerializer<Action> = JsonSerializer { action, typeOfSrc, context ->
            return@JsonSerializer JsonObject().apply {
                when (action) {
                    is Action.UnsubscribeFromGPSProviderAvailabilityCompleted -> {
                        // The JSON key is a string literal, not taken from the class name.
                        // Renaming the subclass leaves the key unchanged, while editing the
                        // literal changes the JSON that is produced.
                        add("UnsubscribeFromGPSProviderAvailabilityCompleted", context.serialize(action.androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId))
                    }
                    is Action.UnsubscribeFromBatteryIntentsCompleted -> {
                        add("UnsubscribeFromBatteryIntentsCompleted", context.serialize(action.androidShellUnsubscribeFromBatteryIntentsInternalCallId))
                    }
                    is Action.UnsubscribeFromLifecycleEventsCompleted -> {
                        add("UnsubscribeFromLifecycleEventsCompleted", context.serialize(action.androidShellUnsubscribeFromLifecycleInternalCallId))
                    }
                    is Action.RemoveSubscribeToIsTrackingCallbackCompleted -> {
                        add("RemoveSubscribeToIsTrackingCallbackCompleted", context.serialize(action.androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId))
                    }
                    is Action.RemoveSubscribeToLocationCallbackCompleted -> {
                        add("RemoveSubscribeToLocationCallbackCompleted", context.serialize(action.androidShellRemoveSubscribeToLocationCallbackInternalCallId))
                    }
                    is Action.RemoveSubscribeToIsAvailableCallbackCompleted -> {
                        add("RemoveSubscribeToIsAvailableCallbackCompleted", context.serialize(action.androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId))
                    }
                }.let {}
            }
        }
    }


    /**
     * The field name and its type keep the spelling "Availaibilty". byteCount, print, Parser and
     * the serializer all refer to that exact name.
     */
    data class UnsubscribeFromGPSProviderAvailabilityCompleted(
        val androidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId: AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId
    ): Action()

    data class UnsubscribeFromBatteryIntentsCompleted(
        val androidShellUnsubscribeFromBatteryIntentsInternalCallId: AndroidShellUnsubscribeFromBatteryIntentsInternalCallId
    ): Action()

    data class UnsubscribeFromLifecycleEventsCompleted(
        val androidShellUnsubscribeFromLifecycleInternalCallId: AndroidShellUnsubscribeFromLifecycleInternalCallId
    ): Action()

    /**
     * Tag 58. This class is also handled by asJsonSerializer, under the key
     * "RemoveSubscribeToIsTrackingCallbackCompleted".
     */
    data class RemoveSubscribeToIsTrackingCallbackCompleted(
        val androidShellRemoveSubscribeToIsTrackingCallbackInternalCallId: AndroidShellRemoveSubscribeToIsTrackingCallbackInternalCallId
    ): Action()

    data class RemoveSubscribeToLocationCallbackCompleted(
        val androidShellRemoveSubscribeToLocationCallbackInternalCallId: AndroidShellRemoveSubscribeToLocationCallbackInternalCallId
    ): Action()

    /**
     * Tag 57. This is the sixth variant that asJsonSerializer handles, with the key
     * "RemoveSubscribeToIsAvailableCallbackCompleted".
     */
    data class RemoveSubscribeToIsAvailableCallbackCompleted(
        val androidShellRemoveSubscribeToIsAvailableCallbackInternalCallId: AndroidShellRemoveSubscribeToIsAvailableCallbackInternalCallId
    ): Action()


    /**
     * Encoded as tag 63 followed by the boolean, with no call id.
     */
    data class UpdateGPSProviderAvailability(val hTBoolean: HTBoolean) : Action()

    // Reads the variant tag first, then the fields of that variant.
    object Parser : com.dranetec.sdk.android.types.Parser<Action> {
        /**
         * Reads from the buffer's current position, first the HTFlex tag and then each field in
         * turn. If every field parser consumes exactly its own bytes, the position ends just past
         * this action, ready for the next value. Kotlin evaluates constructor arguments left to
         * right, so the argument order in each branch below is the read order and must match
         * print.
         */
        override fun parse(buffer: ByteBuffer): Action {
            // The tag's Int value selects the variant. For example, bytes that print produced for
            // SetIsAvailable begin with tag 40, so that branch reads a call id and then a boolean.
            return when (HTFlex.Parser.parse(buffer).value) {
                // A new HTMap.Parser is built from a key parser and a value parser, matching the
                // HTMap<HTString, HTJson> field type.
                0 -> AddGeotag(
                    ExternalCallId.Parser.parse(buffer),
                    HTMap.Parser(HTString.Parser, HTJson.Parser).parse(buffer)
                )
                // The same first two reads as case 0, then a DraneTecLocation. Reading these in a
                // different order would misplace every byte after the call id.
                1 -> AddGeotagExpectedLocation(
                    ExternalCallId.Parser.parse(buffer),
                    HTMap.Parser(HTString.Parser, HTJson.Parser).parse(buffer),
                    DraneTecLocation.Parser.parse(buffer)
                )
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
                // The permission result is read as a plain HTInt, matching the unwrapped field
                // that print writes for tag 7.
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
                10 -> ForegroundService(
                    ForegroundServiceAction.Parser.parse(buffer)
                )
                11 -> GetAppDataCompleted(
                    AndroidShellGetAppDataInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(AndroidAppData.Parser, AndroidError.Parser).parse(buffer)
                )
                12 -> GetApplicationExitInfoCompleted(
                    GetApplicationExitInfoInternalCallId.Parser.parse(buffer),
                    HTOptional.Parser(ApplicationExitInfo.Parser).parse(buffer)
                )
                // The parsers nest the same way the field type does: an HTResult whose success
                // side is an HTOptional of BatteryStatus and whose error side is an AndroidError.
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
                // PreRustSdkState is read directly, with no result parser, matching the unwrapped
                // field.
                27 -> GetPreRustSdkStateCompleted(
                    AndroidShellGetPreRustSdkStateInternalCallId.Parser.parse(buffer),
                    PreRustSdkState.Parser.parse(buffer)
                )
                // The nested parsers mirror PluginResponse<HTOptional<HTString>>, the type of
                // GetPushTokenCompleted's second field.
                28 -> GetPushTokenCompleted(
                    AndroidShellGetPushTokenInternalCallId.Parser.parse(buffer),
                    PluginResponse.Parser(HTOptional.Parser(HTString.Parser)).parse(buffer)
                )
                29 -> GetSystemFeaturesCompleted(
                    AndroidShellGetSystemFeaturesInternalCallId.Parser.parse(buffer),
                    HTResult.Parser(HTList.Parser(FeatureInfo.Parser), AndroidError.Parser)
                        .parse(buffer)
                )
                // Only the result follows tag 30. No call id is read for this variant.
                30 -> InitFinished(
                    HTResult.Parser(HTUnit.Parser, AndroidError.Parser).parse(buffer)
                )
                31 -> Locate(
                    ExternalCallId.Parser.parse(buffer),
                    CallbackId.Parser.parse(buffer)
                )
                32 -> LocateValueCompleted(
                    AndroidShellLocateValueInternalCallId.Parser.parse(buffer)
                )
                // The nested action's parser reads everything after tag 33 for this variant.
                33 -> LocationProviderClient(
                    LocationProviderClientAction.Parser.parse(buffer)
                )
                34 -> OnBatteryIntentReceived(
                    BatteryIntent.Parser.parse(buffer)
                )
                // Returns the singleton without reading anything more, leaving the buffer
                // positioned right after the tag.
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
                // Cases 44 through 62 that carry a single internal call id each read only that id
                // with its own type's parser.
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
                // Tag 63 is the last value listed here. Any other number, whether negative or 64
                // and up, reaches the else branch, which throws UnsupportedOperationException
                // after the tag has already been consumed from the buffer.
                63 -> UpdateGPSProviderAvailability(
                    HTBoolean.Parser.parse(buffer)
                )
                else -> throw UnsupportedOperationException("Unknown tag for Action")
            }
        }
    }
}
