/*
 * Wraps a Double as a fixed 8-byte IEEE 754 value, written and read in the buffer's current byte
 * order.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class HTDouble(val value: Double) : HTPrintable {
    override fun byteCount(): Int = 8

    override fun print(buffer: ByteBuffer) {
        buffer.putDouble(value)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<HTDouble> {
        override fun parse(buffer: ByteBuffer): HTDouble = HTDouble(buffer.double)
    }
}
