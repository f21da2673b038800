/*
 * Encodes the permission failure branch of DraneTecError as a tag followed by a nested reason. Tag
 * 0 carries a DraneTecErrorPermissionsLocation and tag 1 carries a
 * DraneTecErrorPermissionsNotifications. print writes the tag and then the reason, and byteCount
 * adds their sizes. Parser reads the tag before handing the rest of the buffer to the nested
 * parser.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class DraneTecErrorPermission: HTPrintable {
    data class Location(
        val draneTecErrorPermissionsLocation: DraneTecErrorPermissionsLocation
    ) : DraneTecErrorPermission()

    data class Notifications(
        val draneTecErrorPermissionsNotifications: DraneTecErrorPermissionsNotifications
    ) : DraneTecErrorPermission()

    /**
     * For example, Location(Denied) counts HTFlex(0) for this tag plus HTFlex(0), which is the
     * nested value's only content.
     */
    override fun byteCount(): Int =
        when(this) {
            is Location -> HTFlex(0).byteCount() + draneTecErrorPermissionsLocation.byteCount()
            is Notifications -> HTFlex(1).byteCount() + draneTecErrorPermissionsNotifications.byteCount()
        }

    override fun print(buffer: ByteBuffer) {
        when(this) {
            is Location -> { HTFlex(0).print(buffer); draneTecErrorPermissionsLocation.print(buffer) }
            is Notifications -> { HTFlex(1).print(buffer); draneTecErrorPermissionsNotifications.print(buffer) }
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<DraneTecErrorPermission> {
        override fun parse(buffer: ByteBuffer): DraneTecErrorPermission =
            when(HTFlex.Parser.parse(buffer)) {
                // The nested parser continues from the buffer position the tag read left behind,
                // so the tag must be read first. Tags other than 0 or 1 throw.
                HTFlex(0) -> { DraneTecErrorPermission.Location(DraneTecErrorPermissionsLocation.Parser.parse(buffer)) }
                HTFlex(1) -> { DraneTecErrorPermission.Notifications(DraneTecErrorPermissionsNotifications.Parser.parse(buffer)) }
                else -> throw UnsupportedOperationException("Unknown tag for DraneTecErrorPermission")
            }
    }

}
