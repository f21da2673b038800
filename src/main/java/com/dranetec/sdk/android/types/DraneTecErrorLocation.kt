/*
 * Encodes and decodes the location failure cases carried inside DraneTecError.Location. Every case
 * is an object with no fields, so its whole encoding is one HTFlex tag from 0 to 3. byteCount and
 * print choose the same tag for each case, and Parser maps the tag back to the shared singleton.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class DraneTecErrorLocation: HTPrintable {
    object Mocked : DraneTecErrorLocation()

    object ServicesDisabled : DraneTecErrorLocation()

    object ServicesUnavailable : DraneTecErrorLocation()

    object SignalLost : DraneTecErrorLocation()

    /**
     * The size is only the tag's size, since no case has a payload.
     */
    override fun byteCount(): Int =
        when(this) {
            is Mocked -> { HTFlex(0).byteCount() }
            is ServicesDisabled -> { HTFlex(1).byteCount() }
            is ServicesUnavailable -> { HTFlex(2).byteCount() }
            is SignalLost -> { HTFlex(3).byteCount() }
        }

    override fun print(buffer: ByteBuffer) {
        when(this) {
            is Mocked -> { HTFlex(0).print(buffer); }
            is ServicesDisabled -> { HTFlex(1).print(buffer); }
            is ServicesUnavailable -> { HTFlex(2).print(buffer); }
            is SignalLost -> { HTFlex(3).print(buffer); }
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<DraneTecErrorLocation> {
        override fun parse(buffer: ByteBuffer): DraneTecErrorLocation =
            when(HTFlex.Parser.parse(buffer)) {
                // These tags 0 to 3 are numbered separately from DraneTecError's tags. A tag
                // outside this range throws instead of falling back to a default.
                HTFlex(0) -> { DraneTecErrorLocation.Mocked }
                HTFlex(1) -> { DraneTecErrorLocation.ServicesDisabled }
                HTFlex(2) -> { DraneTecErrorLocation.ServicesUnavailable }
                HTFlex(3) -> { DraneTecErrorLocation.SignalLost }
                else -> throw UnsupportedOperationException("Unknown tag for DraneTecErrorLocation")
            }
    }

}
