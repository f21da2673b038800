/*
 * Holds a current-location request whose four settings may each be absent, and converts it to and
 * from bytes. Each field is wrapped in HTOptional, so its size and encoding come from that
 * wrapper. Fields go out as duration, granularity, max update age, then priority, and the parser
 * reads them back in that same order.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

data class AndroidCurrentLocationRequest(
    val durationMillis: HTOptional<HTLong>,
    val granularity: HTOptional<AndroidLocationRequestGranularity>,
    val maxUpdateAgeMillis: HTOptional<HTLong>,
    val priority: HTOptional<AndroidLocationRequestPriority>
): HTPrintable {
    override fun byteCount(): Int =
        durationMillis.byteCount() +
                granularity.byteCount() +
                maxUpdateAgeMillis.byteCount() +
                priority.byteCount()

    /**
     * Keep this order in step with the constructor arguments built in Parser.parse.
     */
    override fun print(buffer: ByteBuffer) {
        durationMillis.print(buffer)
        granularity.print(buffer)
        maxUpdateAgeMillis.print(buffer)
        priority.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidCurrentLocationRequest> {
        /**
         * durationMillis and maxUpdateAgeMillis are both parsed with HTLong.Parser, so only their
         * argument position tells them apart. Swapping those two lines would still parse without
         * error but exchange the values.
         */
        override fun parse(buffer: ByteBuffer): AndroidCurrentLocationRequest =
            AndroidCurrentLocationRequest(
                HTOptional.Parser(HTLong.Parser).parse(buffer),
                HTOptional.Parser(AndroidLocationRequestGranularity.Parser).parse(buffer),
                HTOptional.Parser(HTLong.Parser).parse(buffer),
                HTOptional.Parser(AndroidLocationRequestPriority.Parser).parse(buffer)
            )
    }
}
