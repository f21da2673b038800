/*
 * Encodes the three location permission failure cases as a single HTFlex tag each: 0 for Denied, 1
 * for InsufficientForBackground and 2 for ReducedAccuracy. byteCount and print choose the same
 * tag, and Parser maps the tag back to the matching singleton.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class DraneTecErrorPermissionsLocation: HTPrintable {
    object Denied : DraneTecErrorPermissionsLocation()

    object InsufficientForBackground : DraneTecErrorPermissionsLocation()

    object ReducedAccuracy : DraneTecErrorPermissionsLocation()

    /**
     * No case carries a payload, so the size is only the tag's size.
     */
    override fun byteCount(): Int =
        when(this) {
            is Denied -> { HTFlex(0).byteCount() }
            is InsufficientForBackground -> { HTFlex(1).byteCount() }
            is ReducedAccuracy -> { HTFlex(2).byteCount() }
        }

    override fun print(buffer: ByteBuffer) {
        when(this) {
            is Denied -> { HTFlex(0).print(buffer); }
            is InsufficientForBackground -> { HTFlex(1).print(buffer); }
            is ReducedAccuracy -> { HTFlex(2).print(buffer); }
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<DraneTecErrorPermissionsLocation> {
        override fun parse(buffer: ByteBuffer): DraneTecErrorPermissionsLocation =
            when(HTFlex.Parser.parse(buffer)) {
                // Because each case is an object, parsing returns the shared instance rather than
                // building a new one. Any other tag throws UnsupportedOperationException.
                HTFlex(0) -> { DraneTecErrorPermissionsLocation.Denied }
                HTFlex(1) -> { DraneTecErrorPermissionsLocation.InsufficientForBackground }
                HTFlex(2) -> { DraneTecErrorPermissionsLocation.ReducedAccuracy }
                else -> throw UnsupportedOperationException("Unknown tag for DraneTecErrorPermissionsLocation")
            }
    }

}
