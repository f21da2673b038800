/*
 * A Long is stored as exactly 8 bytes with ByteBuffer putLong and getLong, so it follows the
 * buffer's byte order, which is big-endian by default.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class HTLong(val value: Long) : HTPrintable {

    override fun byteCount(): Int {
        return 8
    }

    override fun print(buffer: ByteBuffer) {
        buffer.putLong(value)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<HTLong> {
        override fun parse(buffer: ByteBuffer): HTLong {
            return HTLong(value = buffer.getLong())
        }
    }
}
