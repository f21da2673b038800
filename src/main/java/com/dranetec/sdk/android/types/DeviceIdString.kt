/*
 * Wraps an HTString as a public device identifier. Byte count, serialization and parsing all defer
 * to HTString.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Unique identifier of the device
 */
@JvmInline
value class DeviceIdString(val rawValue: HTString) : HTPrintable {
    /**
     * byteCount and print both defer to the same HTString, so they stay consistent.
     */
    override fun byteCount(): Int = rawValue.byteCount()
    override fun print(buffer: ByteBuffer) = rawValue.print(buffer)

    object Parser: com.dranetec.sdk.android.types.Parser<DeviceIdString> {
        override fun parse(buffer: ByteBuffer): DeviceIdString = DeviceIdString(HTString.Parser.parse(buffer))
    }
}
