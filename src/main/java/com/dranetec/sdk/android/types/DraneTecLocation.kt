/*
 * Writes a latitude/longitude pair as two HTDouble values in that order, and Parser reads them
 * back in the same order. byteCount is the sum of both parts' sizes.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

data class DraneTecLocation(val latitude: HTDouble, val longitude: HTDouble) : HTPrintable {
    override fun byteCount(): Int = latitude.byteCount() + longitude.byteCount()

    override fun print(buffer: ByteBuffer) {
        latitude.print(buffer)
        longitude.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<DraneTecLocation> {
        override fun parse(buffer: ByteBuffer): DraneTecLocation = DraneTecLocation(
            HTDouble.Parser.parse(buffer),
            HTDouble.Parser.parse(buffer),
        )
    }
}
