/*
 * Converts a two-case tagged union to and from a ByteBuffer: an HTFlex tag, 0 for Raw and 1 for
 * Resource, followed by that case's payload, an HTString or an HTInt. Parser reads the tag first
 * and then the matching payload, so parse, byteCount and print must keep the same tag numbers and
 * the same tag-then-payload order.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class AndroidString: HTPrintable {
    data class Raw(val hTString: HTString) : AndroidString()

    data class Resource(val hTInt: HTInt) : AndroidString()

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidString> {
        override fun parse(buffer: ByteBuffer): AndroidString = when (HTFlex.Parser.parse(buffer).value) {
            0 -> {
                Raw(HTString.Parser.parse(buffer))
            }
            1 -> {
                Resource(HTInt.Parser.parse(buffer))
            }
            else -> throw UnsupportedOperationException("Unknown tag for AndroidString")
        }
    }

    /**
     * The size is the tag's encoded size plus the payload's, which must equal exactly what print
     * writes for the same case.
     */
    override fun byteCount(): Int = when (this) {
        is Raw ->
            HTFlex(0).byteCount() +
                this.hTString.byteCount()
        is Resource ->
            HTFlex(1).byteCount() +
                this.hTInt.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        when (this) {
            is Raw -> {
                HTFlex(0).print(buffer)
                this.hTString.print(buffer)
            }
            is Resource -> {
                HTFlex(1).print(buffer)
                this.hTInt.print(buffer)
            }
        }
    }
}
