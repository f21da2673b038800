/*
 * Converts an order status to and from a ByteBuffer as an HTFlex tag: 0 for ClockIn, 1 for
 * ClockOut and 2 for Custom. Only Custom carries a payload, an HTString written after the tag; the
 * other two cases are the tag alone. parse, byteCount and print must use the same tag numbers.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class OrderStatus: HTPrintable {
    object ClockIn : OrderStatus()

    object ClockOut : OrderStatus()

    data class Custom(val hTString: HTString) : OrderStatus()

    object Parser : com.dranetec.sdk.android.types.Parser<OrderStatus> {
        /**
         * A tag outside 0..2 throws UnsupportedOperationException rather than falling back to a
         * default status.
         */
        override fun parse(buffer: ByteBuffer): OrderStatus = when (HTFlex.Parser.parse(buffer).value) {
            0 -> {
                ClockIn
            }
            1 -> {
                ClockOut
            }
            2 -> {
                Custom(HTString.Parser.parse(buffer))
            }
            else -> throw UnsupportedOperationException("Unknown tag for OrderStatus")
        }
    }

    override fun byteCount(): Int = when (this) {
        is ClockIn ->
            HTFlex(0).byteCount()
        is ClockOut ->
            HTFlex(1).byteCount()
        is Custom ->
            HTFlex(2).byteCount() +
                this.hTString.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        when (this) {
            is ClockIn -> {
                HTFlex(0).print(buffer)
            }
            is ClockOut -> {
                HTFlex(1).print(buffer)
            }
            is Custom -> {
                HTFlex(2).print(buffer)
                this.hTString.print(buffer)
            }
        }
    }
}
