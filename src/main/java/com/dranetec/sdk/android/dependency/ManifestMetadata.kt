/*
 * Reads the application metadata bundle out of the package info and caches the bundle once read.
 * The package info comes from the supplied function; the no-argument overload passes
 * getPackageInfo.
 */
package com.dranetec.sdk.android.dependency

import android.content.pm.PackageInfo
import android.os.Bundle
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi

// Only a successful lookup is cached, a failure is retried on the next call
private var _manifestMetadata: Result<Bundle, AndroidError> =
    Result.Failure(AndroidError.NullResult(AndroidSystemApi.ManifestMetadata))

fun getManifestMetadata() = getManifestMetadata(::getPackageInfo)

fun getManifestMetadata(getPackageInfo: () -> Result<PackageInfo, AndroidError>): Result<Bundle, AndroidError> {
    return if (_manifestMetadata is Result.Success) {
        _manifestMetadata
    } else {
        // A failing package info lookup is returned without reading metadata.
        val manifestMetadata: Result<Bundle, AndroidError> = getPackageInfo().flatMap { packageInfo ->
            callSystemApi(AndroidSystemApi.PackageInfoGetManifestMetadata) {
                // The read is wrapped in callSystemApi under the PackageInfoGetManifestMetadata
                // label.
                packageInfo.applicationInfo.metaData
            }
        }
        _manifestMetadata = manifestMetadata
        manifestMetadata
    }
}
