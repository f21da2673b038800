/*
 * Encodes an optional value as a one-byte tag, 0 for absent and 1 for present, followed by the
 * payload only when it is present. The parser reads the tag first and hands the payload to the
 * element parser it was given.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class HTOptional<out T : HTPrintable> : HTPrintable {
    data class Some<out T : HTPrintable>(val some: T) : HTOptional<T>()
    class None<out T : HTPrintable>() : HTOptional<T>() {
        /**
         * Every None equals every other None, whatever its type parameter, which matches the
         * constant hash code below.
         */
        override fun equals(other: Any?): Boolean {
            return other is None<*>
        }

        override fun hashCode(): Int {
            return 0
        }
    }

    override fun print(buffer: ByteBuffer) {
        when (this) {
            is Some<T> -> {
                buffer.put(1)
                some.print(buffer)
            }
            is None -> {
                buffer.put(0)
            }
        }
    }

    /**
     * For example, Some wrapping a 4-byte payload counts 5 bytes, while None counts 1.
     */
    override fun byteCount(): Int =
        1 + when (this) {
            is Some<T> -> {
                some.byteCount()
            }
            is None -> {
                0
            }
        }

    data class Parser<T:HTPrintable>(
        private val someParser: com.dranetec.sdk.android.types.Parser<T>
    ) : com.dranetec.sdk.android.types.Parser<HTOptional<T>> {
        override fun parse(buffer: ByteBuffer): HTOptional<T> =
            when (val tag = HTUByte.Parser.parse(buffer)) {
                (0).toUByte() -> {
                    HTOptional.None()
                }
                (1).toUByte() -> {
                    val value = someParser.parse(buffer)
                    HTOptional.Some(value)
                }
                else -> throw ParserPrinterException("Unknown tag for Optional")
            }
    }
}
