/*
 * Loads the package's PackageInfo with GET_META_DATA. It is a no-argument function object, so
 * callSystemApi can call it and handle the failure.
 */
package com.dranetec.sdk.android.dependency

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

internal class PackageInfoLoader(
    private val packageManager: PackageManager,
    private val packageName: String
) : () -> PackageInfo {

    override fun invoke(): PackageInfo {
        // From API level 33 (TIRAMISU) the flags are passed wrapped as a long PackageInfoFlags.
        // Older levels use the int overload, which newer SDKs mark deprecated.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            @Suppress("Deprecation")
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        }
    }
}
