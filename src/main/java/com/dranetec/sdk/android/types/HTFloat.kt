/*
 * Wraps a Float as a fixed 4-byte IEEE 754 value, written and read in the buffer's current byte
 * order.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class HTFloat(val value: Float) : HTPrintable {
    override fun byteCount(): Int = 4

    override fun print(buffer: ByteBuffer) {
        buffer.putFloat(value)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<HTFloat> {
        override fun parse(buffer: ByteBuffer): HTFloat = HTFloat(buffer.float)
    }
}
