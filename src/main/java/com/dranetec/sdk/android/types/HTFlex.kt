/*
 * Stores counts below 255 in one byte and adds one more byte for every further 255. Parser sums
 * the bytes back.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

// Variable-length unsigned integer: a run of 0xFF bytes, each adding 255,
// terminated by a single byte below 0xFF holding the remainder.
@JvmInline
value class HTFlex(val value: Int) : HTPrintable {
    /**
     * For 300 this gives 300 / 255 + 1 = 2, which matches the FF 2D that print emits.
     */
    override fun byteCount(): Int = value / 0xFF + 1

    override fun print(buffer: ByteBuffer) {
        var remainig = value

        while (true) {
            val next = when {
                remainig >= 0xFF -> {
                    remainig -= 0xFF
                    0xFF
                }
                else -> remainig
            }.toByte()
            buffer.put(
                next
            )

            // An exact multiple such as 255 still ends with a 0 byte (FF 00), so the reader always
            // finds a terminator.
            if (next != 0xFF.toByte()) {
                break
            }
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<HTFlex> {
        override fun parse(buffer: ByteBuffer): HTFlex {
            var result = 0
            while (true) {
                // Going through UByte makes 0xFF read as 255 instead of -1.
                val next = buffer.get().toUByte().toInt()
                result += next

                if (next != 0xFF) {
                    break
                }
            }
            return HTFlex(result)
        }
    }
}
