/*
 * Wraps an HTByteArray as a distinct call id type whose serialized form is exactly the raw byte
 * array, since size, printing and parsing all delegate to it.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class GetApplicationExitInfoInternalCallId(
    val rawValue: HTByteArray,
) : HTPrintable {
    override fun byteCount(): Int {
        return rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<GetApplicationExitInfoInternalCallId> {
        override fun parse(buffer: ByteBuffer): GetApplicationExitInfoInternalCallId {
            return GetApplicationExitInfoInternalCallId(HTByteArray.Parser.parse(buffer))
        }
    }
}
