/*
 * Encodes a boolean as one byte, 0 for false and 1 for true, and parses it back strictly.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class HTBoolean(val value: Boolean) : HTPrintable {
    override fun byteCount(): Int = 1

    override fun print(buffer: ByteBuffer) {
        when (value) {
            false -> buffer.put(0)
            true -> buffer.put(1)
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<HTBoolean> {
        override fun parse(buffer: ByteBuffer): HTBoolean =
            when (val marker = buffer.get()) {
                0.toByte() -> HTBoolean(
                    false
                )

                else -> when (marker) {
                    1.toByte() -> HTBoolean(
                        true
                    )

                    else -> throw ParserPrinterException("Unknown tag for Boolean")
                }
            }
    }
}
