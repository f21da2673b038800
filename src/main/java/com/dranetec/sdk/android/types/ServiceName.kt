/*
 * Wraps an HTString as a ServiceName with no extra bytes. Parsing, printing and size all delegate
 * to the wrapped string, so the encoding is identical to a bare HTString.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class ServiceName(val rawValue: HTString) : HTPrintable {
    object Parser : com.dranetec.sdk.android.types.Parser<ServiceName> {
        override fun parse(buffer: ByteBuffer): ServiceName {
            return ServiceName(HTString.Parser.parse(buffer))
        }
    }

    override fun byteCount(): Int {
        return rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        rawValue.print(buffer)
    }


}
