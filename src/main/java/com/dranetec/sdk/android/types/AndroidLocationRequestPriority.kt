/*
 * Maps the four priority values to the tags 0 to 3, from BalancedPowerAccuracy to Passive, and
 * writes or reads each tag as one HTFlex value. byteCount, print and Parser all use this same
 * mapping.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class AndroidLocationRequestPriority: HTPrintable {

    override fun byteCount(): Int {
        return when(this) {
            is BalancedPowerAccuracy -> HTFlex(0).byteCount()
            is HighAccuracy -> HTFlex(1).byteCount()
            is LowPower -> HTFlex(2).byteCount()
            is Passive -> HTFlex(3).byteCount()
        }
    }

    /**
     * Writes only the tag, because the objects hold no data. Changing a number here without
     * changing Parser would decode a stored priority as a different priority.
     */
    override fun print(buffer: ByteBuffer) {
        when(this) {
            is BalancedPowerAccuracy -> HTFlex(0).print(buffer)
            is HighAccuracy -> HTFlex(1).print(buffer)
            is LowPower -> HTFlex(2).print(buffer)
            is Passive -> HTFlex(3).print(buffer)
        }
    }

    object BalancedPowerAccuracy : AndroidLocationRequestPriority()
    object HighAccuracy : AndroidLocationRequestPriority()
    object LowPower : AndroidLocationRequestPriority()
    object Passive : AndroidLocationRequestPriority()

    object Parser: com.dranetec.sdk.android.types.Parser<AndroidLocationRequestPriority>
    {
        /**
         * Any tag other than 0 to 3 throws UnsupportedOperationException and is not mapped to a
         * default priority.
         */
        override fun parse(buffer: ByteBuffer): AndroidLocationRequestPriority =
            when (HTFlex.Parser.parse(buffer).value) {
                0 -> BalancedPowerAccuracy
                1 -> HighAccuracy
                2 -> LowPower
                3 -> Passive
                else -> throw UnsupportedOperationException("Unknown tag for AndroidLocationRequestPriority")
            }
    }
}
