/*
 * Encodes and decodes a one-case error as a tag value in a ByteBuffer. print and Parser.parse use
 * the same tag 0, so a written Denied reads back as Denied.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class DraneTecErrorPermissionsNotifications : HTPrintable {
    object Denied : DraneTecErrorPermissionsNotifications()

    override fun byteCount(): Int = when(this) {
        is Denied -> HTFlex(0).byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        when(this) {
            is Denied -> HTFlex(0).print(buffer)
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<DraneTecErrorPermissionsNotifications> {
        override fun parse(buffer: ByteBuffer): DraneTecErrorPermissionsNotifications {
            return when(HTFlex.Parser.parse(buffer)) {
                // Any other tag throws UnsupportedOperationException instead of returning a
                // default.
                HTFlex(0) -> Denied
                else -> throw UnsupportedOperationException("Unknown tag for DraneTecErrorPermissionsNotifications")
            }
        }
    }
}
