/*
 * Converts a two-value screen status to and from a ByteBuffer as a bare HTFlex tag with no
 * payload: 0 for ActionScreenOn, 1 for ActionScreenOff. Both cases are singleton objects, so parse
 * returns the shared instances.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class ScreenStatusIntent: HTPrintable {
    object ActionScreenOn : ScreenStatusIntent()

    object ActionScreenOff : ScreenStatusIntent()

    object Parser : com.dranetec.sdk.android.types.Parser<ScreenStatusIntent> {
        override fun parse(buffer: ByteBuffer): ScreenStatusIntent = when (HTFlex.Parser.parse(buffer).value) {
            0 -> {
                ActionScreenOn
            }
            1 -> {
                ActionScreenOff
            }
            else -> throw UnsupportedOperationException("Unknown tag for ScreenStatusIntent")
        }
    }

    /**
     * The size is only the tag's size, since neither case writes anything after it.
     */
    override fun byteCount(): Int = when (this) {
        is ActionScreenOn ->
            HTFlex(0).byteCount()
        is ActionScreenOff ->
            HTFlex(1).byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        when (this) {
            is ActionScreenOn -> {
                HTFlex(0).print(buffer)
            }
            is ActionScreenOff -> {
                HTFlex(1).print(buffer)
            }
        }
    }
}
