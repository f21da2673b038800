/*
 * Pairs a location with a deviation value. print writes the location's two doubles and then the
 * deviation, and Parser reads them in that same order, so the field order must stay fixed.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

data class DraneTecLocationWithDeviation(val location: DraneTecLocation, val deviation: HTDouble) : HTPrintable {
    override fun byteCount(): Int = location.byteCount() + deviation.byteCount()

    override fun print(buffer: ByteBuffer) {
        location.print(buffer)
        deviation.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<DraneTecLocationWithDeviation> {
        override fun parse(buffer: ByteBuffer): DraneTecLocationWithDeviation = DraneTecLocationWithDeviation(
            DraneTecLocation.Parser.parse(buffer),
            HTDouble.Parser.parse(buffer),
        )
    }
}
