/*
 * Wraps an HTByteArray in a module-internal value class. Its byte count, printing and parsing all
 * delegate to HTByteArray.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class CheckSelfPermissionInternalCallId(val rawValue: HTByteArray) : HTPrintable {
    override fun byteCount(): Int = rawValue.byteCount()
    override fun print(buffer: ByteBuffer) = rawValue.print(buffer)

    /**
     * Consumes the same input that HTByteArray.Parser consumes.
     */
    object Parser: com.dranetec.sdk.android.types.Parser<CheckSelfPermissionInternalCallId> {
        override fun parse(buffer: ByteBuffer): CheckSelfPermissionInternalCallId = CheckSelfPermissionInternalCallId(HTByteArray.Parser.parse(buffer))
    }
}
