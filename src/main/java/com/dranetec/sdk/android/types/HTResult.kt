/*
 * Encodes a success-or-failure value as a one-byte tag followed by the payload of the chosen
 * branch, with 0 marking Failure and 1 marking Success. Printing, sizing and parsing all use this
 * same mapping, so the size is one plus the payload size.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class HTResult<out S: HTPrintable, out F: HTPrintable> : HTPrintable {
    data class Success<out S: HTPrintable, out F: HTPrintable>(val success: S): HTResult<S, F>()
    data class Failure<out S: HTPrintable, out F: HTPrintable>(val failure: F): HTResult<S, F>()

    override fun print(buffer: ByteBuffer) {
        when(this){
            is Failure -> {
                buffer.put(0)
                failure.print(buffer)
            }
            is Success -> {
                buffer.put(1)
                success.print(buffer)
            }
        }
    }

    override fun byteCount(): Int =
        1 + when(this){
            is Failure -> failure.byteCount()
            is Success -> success.byteCount()
        }

    data class Parser<S: HTPrintable, F: HTPrintable>(private val successParser: com.dranetec.sdk.android.types.Parser<S>, private val failureParser: com.dranetec.sdk.android.types.Parser<F>)
        : com.dranetec.sdk.android.types.Parser<HTResult<S, F>> {
        override fun parse(buffer: ByteBuffer): HTResult<S, F> {
            // The tag decides which of the two supplied parsers reads the rest. Any tag other than
            // 0 or 1 throws UnsupportedOperationException, not the parser exception that
            // HTOptional throws.
            return when(val tag: UByte = HTUByte.Parser.parse(buffer)){
                0u.toUByte() -> Failure(failureParser.parse(buffer))
                1u.toUByte() -> Success(successParser.parse(buffer))
                else -> throw UnsupportedOperationException("Unknown tag for Result")
            }
        }
    }
}
