package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Wire form is an HTFlex tag, then a string only for Custom; ClockIn and ClockOut are tag alone.
 */
sealed class OrderStatus: HTPrintable {
    object ClockIn : OrderStatus()

    object ClockOut : OrderStatus()

    data class Custom(val hTString: HTString) : OrderStatus()

    object Parser : com.dranetec.sdk.android.types.Parser<OrderStatus> {
        /**
         * Tags 0, 1 and 2 are fixed wire values; renumbering or reordering variants breaks data
         * written earlier. Any other tag throws.
         */
        override fun parse(buffer: ByteBuffer): OrderStatus = when (HTFlex.Parser.parse(buffer).asInt()) {
            0 -> {
                ClockIn
            }
            1 -> {
                ClockOut
            }
            2 -> {
                Custom(com.dranetec.sdk.android.types.HTString.Parser.parse(buffer))
            }
            else -> throw UnsupportedOperationException("Unknown tag for OrderStatus")
        }
    }

    /**
     * For example, ClockIn costs only the size of HTFlex 0, while Custom adds its string's
     * byteCount.
     */
    override fun byteCount(): Int = when (this) {
        is ClockIn ->
            com.dranetec.sdk.android.types.HTFlex.of(0U).byteCount()
        is ClockOut ->
            com.dranetec.sdk.android.types.HTFlex.of(1U).byteCount()
        is Custom ->
            com.dranetec.sdk.android.types.HTFlex.of(2U).byteCount() +
                this.hTString.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        when (this) {
            is ClockIn -> {
                com.dranetec.sdk.android.types.HTFlex.of(0U).print(buffer)
            }
            is ClockOut -> {
                com.dranetec.sdk.android.types.HTFlex.of(1U).print(buffer)
            }
            is Custom -> {
                // The tag must be written before the string so parse can pick Custom before
                // reading it.
                com.dranetec.sdk.android.types.HTFlex.of(2U).print(buffer)
                this.hTString.print(buffer)
            }
        }
    }
}
