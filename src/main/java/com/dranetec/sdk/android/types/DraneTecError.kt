/*
 * Encodes SDK error values as a numeric HTFlex tag, sometimes followed by a nested payload, and
 * decodes them back. print writes the tag and then, for Location and Permissions, the inner
 * value's own encoding. byteCount adds up the same parts. Parser reads the tag first and then
 * hands the rest of the buffer to the matching nested parser, so the writer and the reader must
 * agree on the tag numbers and on the order of the parts.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class DraneTecError: HTPrintable {
    data class Location(
        val draneTecErrorLocation: DraneTecErrorLocation
    ) : DraneTecError()

    object BlockedFromRunning : DraneTecError()

    object InvalidPublishableKey : DraneTecError()

    object NoExemptionFromBackgroundStartRestrictions : DraneTecError()

    data class Permissions(
        val draneTecErrorPermission: DraneTecErrorPermission
    ) : DraneTecError()

    /**
     * Tags are fixed per subclass rather than taken from declaration order, so Location is tag 3
     * although it is declared first. For example, Permissions wrapping a location permission
     * counts the size of HTFlex(4) plus the size of the nested value.
     */
    override fun byteCount(): Int =
        when(this) {
            is Location -> { HTFlex(3).byteCount() + draneTecErrorLocation.byteCount() }
            is BlockedFromRunning -> { HTFlex(0).byteCount() }
            is InvalidPublishableKey -> { HTFlex(1).byteCount() }
            is NoExemptionFromBackgroundStartRestrictions -> { HTFlex(2).byteCount() }
            is Permissions -> { HTFlex(4).byteCount() + draneTecErrorPermission.byteCount() }
        }

    /**
     * The tag has to be written before the payload, because Parser reads it first to decide which
     * nested parser to run.
     */
    override fun print(buffer: ByteBuffer) {
        when(this) {
            is Location -> { HTFlex(3).print(buffer); draneTecErrorLocation.print(buffer) }
            is BlockedFromRunning -> { HTFlex(0).print(buffer); }
            is InvalidPublishableKey -> { HTFlex(1).print(buffer); }
            is NoExemptionFromBackgroundStartRestrictions -> { HTFlex(2).print(buffer); }
            is Permissions -> { HTFlex(4).print(buffer); draneTecErrorPermission.print(buffer) }
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<DraneTecError> {
        override fun parse(buffer: ByteBuffer): DraneTecError =
            when(HTFlex.Parser.parse(buffer)) {
                // Matching compares the parsed tag with newly built HTFlex values through equals.
                // Any tag other than 0 to 4 falls to the else branch and throws.
                HTFlex(0) -> { DraneTecError.BlockedFromRunning }
                HTFlex(1) -> { DraneTecError.InvalidPublishableKey }
                HTFlex(2) -> { DraneTecError.NoExemptionFromBackgroundStartRestrictions }
                HTFlex(3) -> { DraneTecError.Location(DraneTecErrorLocation.Parser.parse(buffer)) }
                HTFlex(4) -> { DraneTecError.Permissions(DraneTecErrorPermission.Parser.parse(buffer)) }
                else -> throw UnsupportedOperationException("Unknown tag for DraneTecError")
            }
    }

}
