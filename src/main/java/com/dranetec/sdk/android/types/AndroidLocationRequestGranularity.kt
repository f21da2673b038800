/*
 * Maps the three granularity values to the tags 0, 1 and 2, and writes or reads each tag as one
 * HTFlex value.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class AndroidLocationRequestGranularity: HTPrintable {

    /**
     * Each case builds the HTFlex for its tag, so the size is whatever HTFlex reports for that
     * number. These tags must match the ones in print and Parser.
     */
    override fun byteCount(): Int {
        return when(this) {
            is Coarse -> HTFlex(0).byteCount()
            is Fine -> HTFlex(1).byteCount()
            is PermissionLevel -> HTFlex(2).byteCount()
        }
    }

    override fun print(buffer: ByteBuffer) {
        when(this) {
            is Coarse -> HTFlex(0).print(buffer)
            is Fine -> HTFlex(1).print(buffer)
            is PermissionLevel -> HTFlex(2).print(buffer)
        }
    }

    object Coarse : AndroidLocationRequestGranularity()
    object Fine : AndroidLocationRequestGranularity()
    object PermissionLevel : AndroidLocationRequestGranularity()

    object Parser: com.dranetec.sdk.android.types.Parser<AndroidLocationRequestGranularity>
    {
        /**
         * A tag outside 0 to 2, such as 3, throws UnsupportedOperationException and does not fall
         * back to a default.
         */
        override fun parse(buffer: ByteBuffer): AndroidLocationRequestGranularity =
            when (HTFlex.Parser.parse(buffer).value) {
                0 -> Coarse
                1 -> Fine
                2 -> PermissionLevel
                else -> throw UnsupportedOperationException("Unknown tag for AndroidLocationRequestGranularity")
            }
    }
}
