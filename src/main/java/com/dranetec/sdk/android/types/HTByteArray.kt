/*
 * Puts a byte array into the shared print and parse scheme, and byteCount matches exactly what
 * print writes.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

// Length-prefixed byte array: HTFlex size followed by the raw bytes.
@JvmInline
value class HTByteArray(val value: ByteArray) : HTPrintable {
    /**
     * A 300-byte array needs 2 length bytes plus 300 data bytes, so 302 in total.
     */
    override fun byteCount(): Int =
        HTFlex(value.size).byteCount() +
                value.size

    override fun print(buffer: ByteBuffer) {
        HTFlex(value.size).print(buffer)
        buffer.put(value)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<HTByteArray> {
        override fun parse(buffer: ByteBuffer): HTByteArray {
            val size: Int = HTFlex.Parser.parse(buffer).value
            val array = ByteArray(size)
            // Reads exactly size bytes. If fewer remain, ByteBuffer.get throws
            // BufferUnderflowException.
            buffer.get(array)
            return HTByteArray(array)
        }
    }
}
