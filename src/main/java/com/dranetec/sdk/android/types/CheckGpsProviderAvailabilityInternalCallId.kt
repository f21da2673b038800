/*
 * Wraps an HTByteArray in a module-internal value class. Byte count, printing and parsing all
 * delegate to HTByteArray, so the bytes are encoded as HTByteArray encodes them.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class CheckGpsProviderAvailabilityInternalCallId(val rawValue: HTByteArray) : HTPrintable {
    override fun byteCount(): Int = rawValue.byteCount()
    override fun print(buffer: ByteBuffer) = rawValue.print(buffer)

    /**
     * Takes whatever HTByteArray.Parser returns and wraps it.
     */
    object Parser: com.dranetec.sdk.android.types.Parser<CheckGpsProviderAvailabilityInternalCallId> {
        override fun parse(buffer: ByteBuffer): CheckGpsProviderAvailabilityInternalCallId = CheckGpsProviderAvailabilityInternalCallId(HTByteArray.Parser.parse(buffer))
    }
}
