/*
 * Wraps a byte array as a distinct type that adds no bytes of its own. Size, writing and parsing
 * all delegate straight to the HTByteArray, so the encoded form equals that of the raw array.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class LocationProviderClientFlushLocationsInternalCallId(val rawValue: HTByteArray) : HTPrintable {
    override fun byteCount(): Int = rawValue.byteCount()

    override fun print(buffer: ByteBuffer) {
        rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<LocationProviderClientFlushLocationsInternalCallId> {
        override fun parse(buffer: ByteBuffer): LocationProviderClientFlushLocationsInternalCallId = LocationProviderClientFlushLocationsInternalCallId(
            HTByteArray.Parser.parse(buffer),
        )
    }
}
