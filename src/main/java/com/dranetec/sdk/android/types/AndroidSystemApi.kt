/*
 * Defines a closed set of Android system calls and objects, and a tagged binary encoding for them
 * on ByteBuffer. Each case maps to a fixed integer tag, numbered 0 to 40. The tag is written as an
 * HTFlex and, for the five cases that carry an argument, is followed by that argument's own
 * encoding. byteCount sizes exactly what print writes, and Parser reads the same layout back, so
 * all three must agree on every tag number, on which cases carry an argument and on the order in
 * which the parts are written.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Most cases are argument-free singletons, and only the five data classes carry a value. The tag a
 * case gets comes from the when branches in byteCount, print and Parser, not from the order of
 * declaration here, so reordering these declarations does not change the encoding.
 */
sealed class AndroidSystemApi: HTPrintable {
    object ActivityManager: AndroidSystemApi()
    object BatteryBroadcastReceiver: AndroidSystemApi()
    object BatteryManager: AndroidSystemApi()
    object BatteryManagerGetBatteryStatus: AndroidSystemApi()
    /**
     * Encoded as tag 4 followed by the HTInt, and decoded back by reading the HTInt right after
     * the tag.
     */
    data class BatteryManagerGetIntProperty(val hTInt: HTInt): AndroidSystemApi()
    object Callback: AndroidSystemApi()
    object CallbackExecutionThread: AndroidSystemApi()
    object ContentResolver: AndroidSystemApi()
    object Context: AndroidSystemApi()
    object ContextGetContentResolver: AndroidSystemApi()
    object ContextGetPackageManager: AndroidSystemApi()
    object ContextGetPackageName: AndroidSystemApi()
    /**
     * Encoded as tag 12 followed by the HTInt. It has the same layout as
     * BatteryManagerGetIntProperty but a different tag, so the tag alone tells the two apart.
     */
    data class ContextGetText(val hTInt: HTInt): AndroidSystemApi()
    object Continuation: AndroidSystemApi()
    object ForegroundService: AndroidSystemApi()
    /**
     * Encoded as tag 15 followed by the ServiceName encoding. Two instances with equal serviceName
     * values are equal, because this is a data class.
     */
    data class GetSystemService(val serviceName: ServiceName): AndroidSystemApi()
    object GetSystemAvailableFeatures: AndroidSystemApi()
    /**
     * IntentGetBooleanExtra (tag 17) and IntentGetIntExtra (tag 18) both carry an HTString, so a
     * swapped tag would still decode cleanly but as the wrong case.
     */
    data class IntentGetBooleanExtra(val hTString: HTString): AndroidSystemApi()
    data class IntentGetIntExtra(val hTString: HTString): AndroidSystemApi()
    object LocationProviderBroadcastReceiver: AndroidSystemApi()
    object LocationManager: AndroidSystemApi()
    object ManifestMetadata: AndroidSystemApi()
    object NotificationBuilder: AndroidSystemApi()
    object NotificationManager: AndroidSystemApi()
    object NotificationManagerCreateNotificationChannel: AndroidSystemApi()
    object PackageInfo: AndroidSystemApi()
    object PackageInfoGetManifestMetadata: AndroidSystemApi()
    object PackageInfoGetApplicationInfo: AndroidSystemApi()
    object PackageManager: AndroidSystemApi()
    object PackageManagerGetPackageInfo: AndroidSystemApi()
    object PackageName: AndroidSystemApi()
    object PowerManager: AndroidSystemApi()
    object RegisterReceiver: AndroidSystemApi()
    object ResultGetResult: AndroidSystemApi()
    object ResultGetException: AndroidSystemApi()
    object ServiceStartForeground: AndroidSystemApi()
    object SettingsSecureGetStringAndroidId: AndroidSystemApi()
    object TelephonyManager: AndroidSystemApi()
    object TelephonyManagerGetNetworkOperatorName: AndroidSystemApi()
    object TimezoneGetDefault: AndroidSystemApi()
    object TimezoneGetId: AndroidSystemApi()

    /**
     * Returns the number of bytes print will write for this value: the size of the tag's HTFlex
     * encoding, plus the argument's byteCount for cases that carry one. For example,
     * GetSystemService(name) costs HTFlex(15).byteCount() + name.byteCount(), while PowerManager
     * costs only HTFlex(31).byteCount(). Callers can use this to size a buffer before print, so a
     * branch that disagrees with print would make the buffer too small or leave unused space.
     */
    override fun byteCount(): Int {
        /**
         * The when is used as a value over a sealed class, so the compiler requires a branch for
         * every subclass, and adding a case without one fails to compile.
         */
        return when (this) {
            is ActivityManager -> HTFlex(0).byteCount()
            is BatteryBroadcastReceiver -> HTFlex(1).byteCount()
            is BatteryManager -> HTFlex(2).byteCount()
            is BatteryManagerGetBatteryStatus -> HTFlex(3).byteCount()
            is BatteryManagerGetIntProperty -> HTFlex(4).byteCount() + this.hTInt.byteCount()
            is Callback -> HTFlex(5).byteCount()
            is CallbackExecutionThread -> HTFlex(6).byteCount()
            is ContentResolver -> HTFlex(7).byteCount()
            is Context -> HTFlex(8).byteCount()
            is ContextGetContentResolver -> HTFlex(9).byteCount()
            is ContextGetPackageManager -> HTFlex(10).byteCount()
            is ContextGetPackageName -> HTFlex(11).byteCount()
            is ContextGetText -> HTFlex(12).byteCount() + this.hTInt.byteCount()
            is Continuation -> HTFlex(13).byteCount()
            is ForegroundService -> HTFlex(14).byteCount()
            is GetSystemService -> HTFlex(15).byteCount() + this.serviceName.byteCount()
            is GetSystemAvailableFeatures -> HTFlex(16).byteCount()
            is IntentGetBooleanExtra -> HTFlex(17).byteCount() + this.hTString.byteCount()
            is IntentGetIntExtra -> HTFlex(18).byteCount() + this.hTString.byteCount()
            is LocationProviderBroadcastReceiver -> HTFlex(19).byteCount()
            is LocationManager -> HTFlex(20).byteCount()
            is ManifestMetadata -> HTFlex(21).byteCount()
            is NotificationBuilder -> HTFlex(22).byteCount()
            is NotificationManager -> HTFlex(23).byteCount()
            is NotificationManagerCreateNotificationChannel -> HTFlex(24).byteCount()
            is PackageInfo -> HTFlex(25).byteCount()
            is PackageInfoGetManifestMetadata -> HTFlex(26).byteCount()
            is PackageInfoGetApplicationInfo -> HTFlex(27).byteCount()
            is PackageManager -> HTFlex(28).byteCount()
            is PackageManagerGetPackageInfo -> HTFlex(29).byteCount()
            is PackageName -> HTFlex(30).byteCount()
            is PowerManager -> HTFlex(31).byteCount()
            is RegisterReceiver -> HTFlex(32).byteCount()
            is ResultGetResult -> HTFlex(33).byteCount()
            is ResultGetException -> HTFlex(34).byteCount()
            is ServiceStartForeground -> HTFlex(35).byteCount()
            is SettingsSecureGetStringAndroidId -> HTFlex(36).byteCount()
            is TelephonyManager -> HTFlex(37).byteCount()
            is TelephonyManagerGetNetworkOperatorName -> HTFlex(38).byteCount()
            is TimezoneGetDefault -> HTFlex(39).byteCount()
            is TimezoneGetId -> HTFlex(40).byteCount()
        }
    }

    /**
     * Writes the tag and then any argument at the buffer's current position, moving it forward by
     * the same amount byteCount reports. The tag numbers here must match byteCount and Parser
     * exactly, and changing one would make data written earlier decode as a different case or be
     * rejected.
     */
    override fun print(buffer: ByteBuffer) {
        // The when is returned as a Unit value, so it must cover every subclass, just as it does
        // in byteCount.
        return when (this) {
            is ActivityManager -> HTFlex(0).print(buffer)
            is BatteryBroadcastReceiver -> HTFlex(1).print(buffer)
            is BatteryManager -> HTFlex(2).print(buffer)
            is BatteryManagerGetBatteryStatus -> HTFlex(3).print(buffer)
            is BatteryManagerGetIntProperty -> {
                // The tag goes first because Parser reads the tag before it knows whether an
                // argument follows and of what type.
                HTFlex(4).print(buffer)
                this.hTInt.print(buffer)
            }
            is Callback -> HTFlex(5).print(buffer)
            is CallbackExecutionThread -> HTFlex(6).print(buffer)
            is ContentResolver -> HTFlex(7).print(buffer)
            is Context -> HTFlex(8).print(buffer)
            is ContextGetContentResolver -> HTFlex(9).print(buffer)
            is ContextGetPackageManager -> HTFlex(10).print(buffer)
            is ContextGetPackageName -> HTFlex(11).print(buffer)
            is ContextGetText -> {
                // Tag 12 then the HTInt. Parser reads the HTInt only after it has matched tag 12,
                // so writing these in the other order would break decoding.
                HTFlex(12).print(buffer)
                this.hTInt.print(buffer)
            }
            is Continuation -> HTFlex(13).print(buffer)
            is ForegroundService -> HTFlex(14).print(buffer)
            is GetSystemService -> {
                // ServiceName writes itself after tag 15, so its layout is whatever its own print
                // produces, and ServiceName.Parser must be able to read that back.
                HTFlex(15).print(buffer)
                this.serviceName.print(buffer)
            }
            is GetSystemAvailableFeatures -> HTFlex(16).print(buffer)
            is IntentGetBooleanExtra -> {
                // The HTString is written directly after tag 17, with no length or separator added
                // here. Any framing comes from HTString's own encoding.
                HTFlex(17).print(buffer)
                this.hTString.print(buffer)
            }
            is IntentGetIntExtra -> {
                // Same layout as IntentGetBooleanExtra, differing only in the tag (18).
                HTFlex(18).print(buffer)
                this.hTString.print(buffer)
            }
            is LocationProviderBroadcastReceiver -> HTFlex(19).print(buffer)
            is LocationManager -> HTFlex(20).print(buffer)
            is ManifestMetadata -> HTFlex(21).print(buffer)
            is NotificationBuilder -> HTFlex(22).print(buffer)
            is NotificationManager -> HTFlex(23).print(buffer)
            is NotificationManagerCreateNotificationChannel -> HTFlex(24).print(buffer)
            is PackageInfo -> HTFlex(25).print(buffer)
            is PackageInfoGetManifestMetadata -> HTFlex(26).print(buffer)
            is PackageInfoGetApplicationInfo -> HTFlex(27).print(buffer)
            is PackageManager -> HTFlex(28).print(buffer)
            is PackageManagerGetPackageInfo -> HTFlex(29).print(buffer)
            is PackageName -> HTFlex(30).print(buffer)
            is PowerManager -> HTFlex(31).print(buffer)
            is RegisterReceiver -> HTFlex(32).print(buffer)
            is ResultGetResult -> HTFlex(33).print(buffer)
            is ResultGetException -> HTFlex(34).print(buffer)
            is ServiceStartForeground -> HTFlex(35).print(buffer)
            is SettingsSecureGetStringAndroidId -> HTFlex(36).print(buffer)
            is TelephonyManager -> HTFlex(37).print(buffer)
            is TelephonyManagerGetNetworkOperatorName -> HTFlex(38).print(buffer)
            is TimezoneGetDefault -> HTFlex(39).print(buffer)
            is TimezoneGetId -> HTFlex(40).print(buffer)
        }
    }

    /**
     * Decodes one AndroidSystemApi value from the buffer's current position and leaves the
     * position just after it, so several values can be read one after another from the same
     * buffer.
     */
    object Parser: com.dranetec.sdk.android.types.Parser<AndroidSystemApi> {
        override fun parse(buffer: ByteBuffer): AndroidSystemApi {
            // Reading the tag moves the buffer forward past it, so any argument parser called
            // below starts at the argument's first byte.
            val tag = HTFlex.Parser.parse(buffer)
            // Each branch compares the parsed tag with a newly built HTFlex using ==, which calls
            // equals. Argument-free tags return the shared singleton objects, so no new instance
            // is made for them.
            return when (tag) {
                HTFlex(0) -> ActivityManager
                HTFlex(1) -> BatteryBroadcastReceiver
                HTFlex(2) -> BatteryManager
                HTFlex(3) -> BatteryManagerGetBatteryStatus
                // For example, a buffer holding tag 4 and then an HTInt decodes to
                // BatteryManagerGetIntProperty wrapping that HTInt, with the position left after
                // the HTInt.
                HTFlex(4) -> BatteryManagerGetIntProperty(HTInt.Parser.parse(buffer))
                HTFlex(5) -> AndroidSystemApi.Callback
                HTFlex(6) -> AndroidSystemApi.CallbackExecutionThread
                HTFlex(7) -> AndroidSystemApi.ContentResolver
                HTFlex(8) -> AndroidSystemApi.Context
                HTFlex(9) -> AndroidSystemApi.ContextGetContentResolver
                HTFlex(10) -> AndroidSystemApi.ContextGetPackageManager
                HTFlex(11) -> AndroidSystemApi.ContextGetPackageName
                HTFlex(12) -> AndroidSystemApi.ContextGetText(HTInt.Parser.parse(buffer))
                HTFlex(13) -> AndroidSystemApi.Continuation
                HTFlex(14) -> AndroidSystemApi.ForegroundService
                // The ServiceName parser reads from where the tag ended. If it fails, whatever it
                // throws reaches the caller, and the tag has already been used up.
                HTFlex(15) -> AndroidSystemApi.GetSystemService(ServiceName.Parser.parse(buffer))
                HTFlex(16) -> AndroidSystemApi.GetSystemAvailableFeatures
                // Tags 17 and 18 read the same HTString argument and differ only in which case
                // they build.
                HTFlex(17) -> IntentGetBooleanExtra(HTString.Parser.parse(buffer))
                HTFlex(18) -> IntentGetIntExtra(HTString.Parser.parse(buffer))
                HTFlex(19) -> AndroidSystemApi.LocationProviderBroadcastReceiver
                HTFlex(20) -> AndroidSystemApi.LocationManager
                HTFlex(21) -> AndroidSystemApi.ManifestMetadata
                HTFlex(22) -> AndroidSystemApi.NotificationBuilder
                HTFlex(23) -> AndroidSystemApi.NotificationManager
                HTFlex(24) -> AndroidSystemApi.NotificationManagerCreateNotificationChannel
                HTFlex(25) -> AndroidSystemApi.PackageInfo
                HTFlex(26) -> AndroidSystemApi.PackageInfoGetManifestMetadata
                HTFlex(27) -> AndroidSystemApi.PackageInfoGetApplicationInfo
                HTFlex(28) -> AndroidSystemApi.PackageManager
                HTFlex(29) -> AndroidSystemApi.PackageManagerGetPackageInfo
                HTFlex(30) -> AndroidSystemApi.PackageName
                HTFlex(31) -> AndroidSystemApi.PowerManager
                HTFlex(32) -> AndroidSystemApi.RegisterReceiver
                HTFlex(33) -> AndroidSystemApi.ResultGetResult
                HTFlex(34) -> AndroidSystemApi.ResultGetException
                HTFlex(35) -> AndroidSystemApi.ServiceStartForeground
                HTFlex(36) -> AndroidSystemApi.SettingsSecureGetStringAndroidId
                HTFlex(37) -> AndroidSystemApi.TelephonyManager
                HTFlex(38) -> AndroidSystemApi.TelephonyManagerGetNetworkOperatorName
                HTFlex(39) -> AndroidSystemApi.TimezoneGetDefault
                HTFlex(40) -> AndroidSystemApi.TimezoneGetId
                else -> throw UnsupportedOperationException("Unknown tag for AndroidSystemApi")
            }
        }
    }
}
