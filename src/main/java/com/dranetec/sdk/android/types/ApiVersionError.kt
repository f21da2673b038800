/*
 * Pairs an actual HTInt version with an ExpectedApiVersion and encodes them back to back, actual
 * first. byteCount, print and Parser must all keep that same field order.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

data class ApiVersionError internal constructor(
    val actual: HTInt,
    val expected: ExpectedApiVersion,
) : HTPrintable {

    override fun byteCount(): Int {
        return actual.byteCount() +
                expected.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        actual.print(buffer)
        expected.print(buffer)
    }

    /**
     * Reads the fields in print order, so a printed value parses back to an equal one.
     */
    object Parser : com.dranetec.sdk.android.types.Parser<ApiVersionError> {
        override fun parse(buffer: ByteBuffer): ApiVersionError {
            return ApiVersionError(
                actual = HTInt.Parser.parse(buffer),
                expected = ExpectedApiVersion.Parser.parse(buffer),
            )
        }
    }
}
