/*
 * Converts a location request of ten fields to and from a flat byte sequence in a ByteBuffer.
 * Parser reads each field with that field's parser, print writes each field, and byteCount adds up
 * their sizes, and all three go through the fields in the same fixed order. No marker separates
 * fields in the stream, so this shared order is what lets written bytes be read back.
 * intervalMillis is the only field without an HTOptional wrapper.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

data class AndroidLocationRequest (
    val durationMillis: HTOptional<HTLong>,
    val granularity: HTOptional<AndroidLocationRequestGranularity>,
    val intervalMillis: HTLong,
    val maxUpdateAgeMillis: HTOptional<HTLong>,
    val maxUpdateDelayMillis: HTOptional<HTLong>,
    val maxUpdates: HTOptional<HTInt>,
    val minUpdateDistanceMeters: HTOptional<HTFloat>,
    val minUpdateIntervalMillis: HTOptional<HTLong>,
    val priority: HTOptional<AndroidLocationRequestPriority>,
    val waitForAccurateLocation: HTOptional<HTBoolean>
): HTPrintable {
    /**
     * Reading starts at the buffer's current position, and each field parser moves it forward. The
     * named arguments run in the order written, so they must stay in this order; swapping two of
     * them would give one field's bytes to another.
     */
    object Parser: com.dranetec.sdk.android.types.Parser<AndroidLocationRequest> {
        override fun parse(buffer: ByteBuffer): AndroidLocationRequest = AndroidLocationRequest(
            durationMillis = HTOptional.Parser(HTLong.Parser).parse(buffer),
            granularity = HTOptional.Parser(AndroidLocationRequestGranularity.Parser).parse(buffer),
            intervalMillis = HTLong.Parser.parse(buffer),
            maxUpdateAgeMillis = HTOptional.Parser(HTLong.Parser).parse(buffer),
            maxUpdateDelayMillis = HTOptional.Parser(HTLong.Parser).parse(buffer),
            maxUpdates = HTOptional.Parser(HTInt.Parser).parse(buffer),
            minUpdateDistanceMeters = HTOptional.Parser(HTFloat.Parser).parse(buffer),
            minUpdateIntervalMillis = HTOptional.Parser(HTLong.Parser).parse(buffer),
            priority = HTOptional.Parser(AndroidLocationRequestPriority.Parser).parse(buffer),
            waitForAccurateLocation = HTOptional.Parser(HTBoolean.Parser).parse(buffer)
        )
    }

    /**
     * Adds the byteCount of all ten fields, which are the same fields that print writes.
     */
    override fun byteCount(): Int {
       return durationMillis.byteCount() + granularity.byteCount() + intervalMillis.byteCount() + maxUpdateAgeMillis.byteCount() + maxUpdateDelayMillis.byteCount() + maxUpdates.byteCount() + minUpdateDistanceMeters.byteCount() + minUpdateIntervalMillis.byteCount() + priority.byteCount() + waitForAccurateLocation.byteCount()
    }

    /**
     * Writes the fields in exactly the order that Parser reads them, so any reordering here must
     * be made there too.
     */
    override fun print(buffer: ByteBuffer) {
       durationMillis.print(buffer)
       granularity.print(buffer)
       intervalMillis.print(buffer)
       maxUpdateAgeMillis.print(buffer)
       maxUpdateDelayMillis.print(buffer)
       maxUpdates.print(buffer)
       minUpdateDistanceMeters.print(buffer)
       minUpdateIntervalMillis.print(buffer)
       priority.print(buffer)
       waitForAccurateLocation.print(buffer)
    }
}
