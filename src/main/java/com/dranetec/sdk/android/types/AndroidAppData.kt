/*
 * Bundles device details, manifest data and OS version info into one record that can be written to
 * and read back from a ByteBuffer. The three parts are always written and read in the same fixed
 * order, and byteCount lets a caller size the buffer before calling print.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

data class AndroidAppData(
    val deviceInfo: DeviceInfo,
    val manifestData: ManifestData,
    val osVersionInfo: AndroidOsVersionInfo
): HTPrintable {
    override fun byteCount(): Int =
        deviceInfo.byteCount() + manifestData.byteCount() + osVersionInfo.byteCount()

    /**
     * The write order must match the order in Parser.parse, or the reader would decode each part
     * as the wrong type.
     */
    override fun print(buffer: ByteBuffer) {
        deviceInfo.print(buffer)
        manifestData.print(buffer)
        osVersionInfo.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidAppData> {
        override fun parse(buffer: ByteBuffer): AndroidAppData =
            AndroidAppData(
                DeviceInfo.Parser.parse(buffer),
                ManifestData.Parser.parse(buffer),
                AndroidOsVersionInfo.Parser.parse(buffer)
            )
    }
}
