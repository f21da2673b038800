package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Wraps HTString without adding bytes, so its encoding is identical to the wrapped string's.
 */
@JvmInline
value class ServiceName(val rawValue: HTString) : HTPrintable {
    object Parser : com.dranetec.sdk.android.types.Parser<ServiceName> {
        override fun parse(buffer: ByteBuffer): ServiceName {
            val rawValue: HTString = com.dranetec.sdk.android.types.HTString.Parser.parse(buffer)
            return ServiceName(rawValue)
        }
    }

    override fun byteCount(): Int {
        val rawValue = rawValue
        var size = 0
        size += rawValue.byteCount()
        return size
    }

    override fun print(buffer: ByteBuffer) {
        val rawValue = rawValue
        rawValue.print(buffer)
    }


}
