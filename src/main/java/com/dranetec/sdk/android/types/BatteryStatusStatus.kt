package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Represents battery status value
 *
 * Value is within the range defined by [BatteryStatusScale]
 */
data class BatteryStatusStatus(val value: HTInt) : HTPrintable {
    /**
     * Encoded exactly as its HTInt, with no extra bytes, so the value alone carries no scale on
     * the wire.
     */
    override fun byteCount(): Int = value.byteCount()
    override fun print(buffer: ByteBuffer) = value.print(buffer)

    object Parser: com.dranetec.sdk.android.types.Parser<BatteryStatusStatus> {
        // Reads one HTInt; nothing here checks it against the scale.
        override fun parse(buffer: ByteBuffer): BatteryStatusStatus = BatteryStatusStatus(HTInt.Parser.parse(buffer))
    }
}
