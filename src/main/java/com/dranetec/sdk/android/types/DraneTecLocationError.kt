/*
 * A tagged union of location errors in which each case writes its tag first. Only Errors follows
 * the tag with a set of DraneTecError values. Parser reads the tag, then reads a payload only for
 * tag 0, mirroring print.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class DraneTecLocationError : HTPrintable {
    data class Errors(val hTSetDraneTecError: HTSet<DraneTecError>) : DraneTecLocationError()
    object NotRunning : DraneTecLocationError()
    object Starting : DraneTecLocationError()

    /**
     * Size is the tag's size plus, for Errors only, the set's own byte count, which matches what
     * print writes.
     */
    override fun byteCount(): Int = when(this) {
        is Errors -> HTFlex(0).byteCount() + hTSetDraneTecError.byteCount()
        is NotRunning -> HTFlex(1).byteCount()
        is Starting -> HTFlex(2).byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        when(this) {
            is Errors -> {
                HTFlex(0).print(buffer)
                hTSetDraneTecError.print(buffer)
            }
            is NotRunning -> HTFlex(1).print(buffer)
            is Starting -> HTFlex(2).print(buffer)
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<DraneTecLocationError> {
        override fun parse(buffer: ByteBuffer): DraneTecLocationError {
            return when(HTFlex.Parser.parse(buffer)) {
                // Tag 0 must be followed by the set payload, or the set parse reads whatever bytes
                // come next. Tags other than 0, 1 and 2 throw.
                HTFlex(0) -> Errors(
                    HTSet.Parser(DraneTecError.Parser).parse(buffer),
                )
                HTFlex(1) -> NotRunning
                HTFlex(2) -> Starting
                else -> throw UnsupportedOperationException("Unknown tag for DraneTecLocationError")
            }
        }
    }
}
