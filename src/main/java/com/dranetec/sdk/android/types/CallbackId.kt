/*
 * Wraps an HTUUID as a callback identifier. Sizing, writing and reading all pass straight through
 * to HTUUID.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class CallbackId(val rawValue: HTUUID) : HTPrintable {
    override fun byteCount(): Int = rawValue.byteCount()
    override fun print(buffer: ByteBuffer) = rawValue.print(buffer)

    /**
     * Reads exactly what HTUUID.Parser reads.
     */
    object Parser: com.dranetec.sdk.android.types.Parser<CallbackId> {
        override fun parse(buffer: ByteBuffer): CallbackId = CallbackId(HTUUID.Parser.parse(buffer))
    }
}
