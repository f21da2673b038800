/*
 * Wraps an Int as a fixed 4-byte two's-complement value, written and read in the buffer's current
 * byte order.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class HTInt(val value: Int) : HTPrintable {
    override fun byteCount(): Int = 4

    override fun print(buffer: ByteBuffer) {
        buffer.putInt(value)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<HTInt> {
        override fun parse(buffer: ByteBuffer): HTInt = HTInt(buffer.int)
    }
}
