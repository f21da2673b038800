/*
 * Wraps an HTInt as the battery scale. Byte count, writing and parsing all defer to HTInt, so the
 * wire form is that of a plain HTInt.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Represents the maximum value of battery status value
 */
data class BatteryStatusScale(val value: HTInt) : HTPrintable {
    override fun byteCount(): Int = value.byteCount()
    override fun print(buffer: ByteBuffer) = value.print(buffer)

    object Parser: com.dranetec.sdk.android.types.Parser<BatteryStatusScale> {
        override fun parse(buffer: ByteBuffer): BatteryStatusScale = BatteryStatusScale(HTInt.Parser.parse(buffer))
    }
}
