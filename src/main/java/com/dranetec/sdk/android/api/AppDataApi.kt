/*
 * Gathers device, installed-app and OS version details into one AndroidAppData, and reads typed
 * entries from the app's manifest metadata Bundle. Each public operation comes in two forms: a
 * one-argument or no-argument form that binds the shared dependency accessors, and an overload
 * taking those accessors as function parameters so other suppliers can be passed in. Fallible
 * platform calls go through callSystemApi or callSystemApiNullable, tagged with an
 * AndroidSystemApi value, and are combined with zip, flatMap and map on Result. Build and
 * Build.VERSION fields are read directly, with newer fields gated on SDK_INT.
 */
package com.dranetec.sdk.android.api

import android.content.ContentResolver
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.dependency.getContentResolver
import com.dranetec.sdk.android.dependency.getManifestMetadata
import com.dranetec.sdk.android.dependency.getPackageInfo
import com.dranetec.sdk.android.dependency.getPackageManager
import com.dranetec.sdk.android.dependency.getTelephonyManager
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.runtime.callSystemApiNullable
import com.dranetec.sdk.android.types.AndroidAppData
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidOsVersionInfo
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.DeviceInfo
import com.dranetec.sdk.android.types.GetManifestMetadataValueResponse
import com.dranetec.sdk.android.types.HTBoolean
import com.dranetec.sdk.android.types.HTFloat
import com.dranetec.sdk.android.types.HTInt
import com.dranetec.sdk.android.types.HTLong
import com.dranetec.sdk.android.types.HTOptional
import com.dranetec.sdk.android.types.HTString
import com.dranetec.sdk.android.types.ManifestData
import com.dranetec.sdk.android.types.toHtBoolean
import com.dranetec.sdk.android.types.toHtFloat
import com.dranetec.sdk.android.types.toHtInt
import com.dranetec.sdk.android.types.toHtLong
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.android.types.toHtString
import com.dranetec.sdk.android.util.zip.zip
import java.util.TimeZone

/**
 * Package looked up to report its version code in DeviceInfo; if it is not installed the version
 * code is an empty optional rather than an error.
 */
private const val GOOGLE_SERVICES_PACKAGE_NAME = "com.google.android.gms"

/**
 * Passes the shared accessors explicitly to the overload below, which does the work.
 */
fun getAppData(): Result<AndroidAppData, AndroidError> = getAppData(
    ::getContentResolver,
    ::getPackageInfo,
    ::getPackageManager,
    ::getTelephonyManager
)

/**
 * Each typed metadata reader delegates to its overload with the shared manifest metadata accessor.
 */
fun getManifestMetadataValueBoolean(key: String): Result<GetManifestMetadataValueResponse<HTBoolean>, AndroidError> =
    getManifestMetadataValueBoolean(key, ::getManifestMetadata)

fun getManifestMetadataValueFloat(key: String): Result<GetManifestMetadataValueResponse<HTFloat>, AndroidError> =
    getManifestMetadataValueFloat(key, ::getManifestMetadata)

fun getManifestMetadataValueInt(key: String): Result<GetManifestMetadataValueResponse<HTInt>, AndroidError> =
    getManifestMetadataValueInt(key, ::getManifestMetadata)

fun getManifestMetadataValueString(key: String): Result<GetManifestMetadataValueResponse<HTString>, AndroidError> =
    getManifestMetadataValueString(key, ::getManifestMetadata)

fun getAppData(
    getContentResolver: () -> Result<ContentResolver, AndroidError> = ::getContentResolver,
    getPackageInfo: () -> Result<PackageInfo, AndroidError> = ::getPackageInfo,
    getPackageManager: () -> Result<PackageManager, AndroidError> = ::getPackageManager,
    getTelephonyManager: () -> Result<TelephonyManager, AndroidError> = ::getTelephonyManager,
): Result<AndroidAppData, AndroidError> {
    // Device info is resolved first, and the app's PackageInfo is requested only if that succeeds.
    // OS version and manifest data are built from plain values and cannot fail on their own.
    return getDeviceInfo(
        getContentResolver = getContentResolver,
        getPackageManager = getPackageManager,
        getTelephonyManager = getTelephonyManager
    ).flatMap { deviceInfo ->
        getPackageInfo().map { packageInfo ->
            val osVersion = getOsVersionInfo()
            val manifestData = getManifestData(packageInfo)
            AndroidAppData(
                deviceInfo = deviceInfo,
                manifestData = manifestData,
                osVersionInfo = osVersion,
            )
        }
    }
}

/**
 * A key that is missing, or stored under a different type, yields an empty optional. For example,
 * a String "yes" under the key makes both boolean probes return their defaults, so the value is
 * None.
 */
fun getManifestMetadataValueBoolean(
    key: String,
    getManifestMetadata: () -> Result<Bundle, AndroidError> = ::getManifestMetadata,
): Result<GetManifestMetadataValueResponse<HTBoolean>, AndroidError> =
    getManifestMetadata().map { manifestMetadata ->
        val value = if (checkIfBundleHasValue(key, manifestMetadata, ManifestValueType.Boolean)) {
            // The presence probe has already passed, so the no-default getBoolean returns the
            // stored value and not its fallback of false.
            manifestMetadata.getBoolean(key).toHtBoolean()
        } else {
            null
        }
        GetManifestMetadataValueResponse(
            key = key,
            value = value.toHtOptional(),
        )
    }

fun getManifestMetadataValueFloat(
    key: String,
    getManifestMetadata: () -> Result<Bundle, AndroidError> = ::getManifestMetadata,
): Result<GetManifestMetadataValueResponse<HTFloat>, AndroidError> =
    getManifestMetadata().map { manifestMetadata ->
        val value = if (checkIfBundleHasValue(key, manifestMetadata, ManifestValueType.Float)) {
            // Reached only after the float probe confirmed a stored float, including a stored 0f.
            manifestMetadata.getFloat(key).toHtFloat()
        } else {
            null
        }
        GetManifestMetadataValueResponse(
            key = key,
            value = value.toHtOptional(),
        )
    }

fun getManifestMetadataValueInt(
    key: String,
    getManifestMetadata: () -> Result<Bundle, AndroidError> = ::getManifestMetadata,
): Result<GetManifestMetadataValueResponse<HTInt>, AndroidError> =
    getManifestMetadata().map { manifestMetadata ->
        val value = if (checkIfBundleHasValue(key, manifestMetadata, ManifestValueType.Int)) {
            // Reached only after the int probe confirmed a stored int, including a stored 0.
            manifestMetadata.getInt(key).toHtInt()
        } else {
            null
        }
        GetManifestMetadataValueResponse(
            key = key,
            value = value.toHtOptional(),
        )
    }

/**
 * No probe is needed here, because getString returns null both for a missing key and for a
 * non-String value, and null maps to an empty optional.
 */
fun getManifestMetadataValueString(
    key: String,
    getManifestMetadata: () -> Result<Bundle, AndroidError> = ::getManifestMetadata,
): Result<GetManifestMetadataValueResponse<HTString>, AndroidError> =
    getManifestMetadata().map { manifestMetadata ->
        GetManifestMetadataValueResponse(
            key = key,
            value = manifestMetadata.getString(key)?.toHtString().toHtOptional(),
        )
    }

private fun getDeviceInfo(
    getContentResolver: () -> Result<ContentResolver, AndroidError>,
    getPackageManager: () -> Result<PackageManager, AndroidError>,
    getTelephonyManager: () -> Result<TelephonyManager, AndroidError>,
): Result<DeviceInfo, AndroidError> {
    // The three accessors are zipped first, then four derived values are zipped: ANDROID_ID,
    // operator name, the Google services version code (null when that package is absent), and the
    // default time zone id. Only the time zone is required; the other three may be null.
    return zip(
        getContentResolver(),
        getPackageManager(),
        getTelephonyManager()
    ).flatMap { (
                    contentResolver,
                    packageManager,
                    telephonyManager
                ) ->
        zip(
            callSystemApiNullable(AndroidSystemApi.SettingsSecureGetStringAndroidId) {
                // ANDROID_ID can come back null, so the nullable wrapper is used and the result
                // becomes an empty deviceId.
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            },
            callSystemApiNullable(AndroidSystemApi.TelephonyManagerGetNetworkOperatorName) { telephonyManager.networkOperatorName },
            getPackageInfo(
                packageName = GOOGLE_SERVICES_PACKAGE_NAME,
                packageManager = packageManager
            ).map { psInfo ->
                psInfo?.let { getVersionCode(psInfo) }
            },
            callSystemApi(AndroidSystemApi.TimezoneGetDefault) { TimeZone.getDefault() }.flatMap { tz ->
                callSystemApi(AndroidSystemApi.TimezoneGetId) { tz.id }
            },
        ).map { (androidId,
            networkOperatorName,
            googleServicesVersionCode,
            timezone) ->
            DeviceInfo(
                deviceId = androidId?.toHtString().toHtOptional(),
                hardware = Build.HARDWARE?.toHtString().toHtOptional(),
                manufacturer = Build.MANUFACTURER?.toHtString().toHtOptional(),
                model = Build.MODEL?.toHtString().toHtOptional(),
                networkOperatorName = networkOperatorName?.toHtString().toHtOptional(),
                googleServicesVersionCode = googleServicesVersionCode.toHtOptional(),
                timezone = timezone.toHtString()
            )
        }
    }
}

/**
 * appName is filled with the package name, not a display label; the version code follows the same
 * rule as for other packages in getVersionCode.
 */
private fun getManifestData(packageInfo: PackageInfo): ManifestData {
    return ManifestData(
        appName = packageInfo.packageName?.toHtString().toHtOptional(),
        appVersionCode = getVersionCode(packageInfo),
        appVersionName = packageInfo.versionName?.toHtString().toHtOptional()
    )
}

/**
 * Each field added in a later API level is read only when SDK_INT is at least that level;
 * otherwise null becomes an empty optional. On API 30 (R), for example, releaseOrCodeName is
 * filled while releaseOrPreviewDisplay (API 33) and mediaPerformanceClass (API 31) stay empty.
 */
private fun getOsVersionInfo(): AndroidOsVersionInfo {
    return AndroidOsVersionInfo(
        baseOs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // BASE_OS, PREVIEW_SDK_INT and SECURITY_PATCH all need API 23 (M) or later.
            Build.VERSION.BASE_OS?.toHtString().toHtOptional()
        } else {
            null
        }.toHtOptional(),
        codeName = Build.VERSION.CODENAME?.toHtString().toHtOptional(),
        incremental = Build.VERSION.INCREMENTAL?.toHtString().toHtOptional(),
        mediaPerformanceClass = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // MEDIA_PERFORMANCE_CLASS is an int, not nullable, so it is converted without a null
            // check once API 31 (S) is confirmed.
            Build.VERSION.MEDIA_PERFORMANCE_CLASS.toHtInt()
        } else {
            null
        }.toHtOptional(),
        previewSdk = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Build.VERSION.PREVIEW_SDK_INT.toHtInt()
        } else {
            null
        }.toHtOptional(),
        release = Build.VERSION.RELEASE?.toHtString().toHtOptional(),
        releaseOrCodeName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Build.VERSION.RELEASE_OR_CODENAME?.toHtString().toHtOptional()
        } else {
            null
        }.toHtOptional(),
        releaseOrPreviewDisplay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY?.toHtString().toHtOptional()
        } else {
            null
        }.toHtOptional(),
        sdk = Build.VERSION.SDK?.toHtString().toHtOptional(),
        sdkInt = Build.VERSION.SDK_INT.toHtInt(),
        securityPatch = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Build.VERSION.SECURITY_PATCH?.toHtString().toHtOptional()
        } else {
            null
        }.toHtOptional()
    )
}

/**
 * Requests package info with GET_META_DATA. An uninstalled package maps to Success(null), so
 * callers can treat its absence as data.
 */
private fun getPackageInfo(
    packageName: String,
    packageManager: PackageManager,
): Result<PackageInfo?, AndroidError> {
    val result = callSystemApi(
        AndroidSystemApi.PackageManagerGetPackageInfo,
        block = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 (TIRAMISU) the int-flags overload is deprecated, so the flag is
                // widened to a long and wrapped in PackageInfoFlags.
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            }
        }
    )
    // A missing package is not an error, it is reported as no package info
    if (result is Result.Failure) {
        val error = result.failure
        // Only an AndroidError.Exception carries the thrown class name; any other failure kind
        // falls through and is returned unchanged.
        if (error is AndroidError.Exception) {
            val className = error.androidException.className
            // The class name is compared with the canonical, dot-separated name of the nested
            // class, PackageManager.NameNotFoundException. It matches only if the recorded name
            // uses that same form and not the binary name with '$'.
            if (className is HTOptional.Some &&
                className.some == PackageManager.NameNotFoundException::class.java.canonicalName.toHtString()
            ) {
                return Result.Success(null)
            }
        }
    }
    // Retypes a success as nullable PackageInfo to fit the return type; any other failure passes
    // through as it came.
    return result.map { it }
}

/**
 * From API 28 (P), longVersionCode is used, which also carries versionCodeMajor in its upper 32
 * bits. Before that, the int versionCode is widened to a long.
 */
private fun getVersionCode(packageInfo: PackageInfo): HTLong {
    return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode
    } else {
        @Suppress("DEPRECATION") packageInfo.versionCode.toLong()
    }).toHtLong()
}

// The key is present if the bundle does not return both probe defaults
private fun checkIfBundleHasValue(
    key: String,
    bundle: Bundle,
    type: ManifestValueType,
): Boolean {
    return when (type) {
        is ManifestValueType.Boolean -> {
            // Two probes with opposite defaults are needed, because any single default is also a
            // value that could really be stored. For a stored true, the first probe returns true.
            // For a stored false, the second probe returns false. A missing key gives false and
            // true, so the check reports absent.
            bundle.getBoolean(key, false) || !bundle.getBoolean(key, true)
        }

        is ManifestValueType.Float -> {
            // A stored 0f fails the first test but returns 0f for the second probe, which is not
            // 1f, so it counts as present. A missing key returns exactly 0f and then 1f, so it
            // counts as absent.
            bundle.getFloat(key, 0f) != 0f || bundle.getFloat(key, 1f) != 1f
        }

        is ManifestValueType.Int -> {
            // This works like the float case: a stored 0 or 1 trips one of the two probes. Only a
            // missing key, or a non-int value, returns both defaults, 0 and 1.
            bundle.getInt(key, 0) != 0 || bundle.getInt(key, 1) != 1
        }
    }
}
