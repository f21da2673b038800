/*
 * Models six battery and power events as data-less cases, each encoded only as an HTFlex integer
 * tag from 0 to 5. byteCount and print map each case to its tag, and Parser maps tags back, so the
 * numbering in all three when blocks must match for values to round-trip.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class BatteryIntent : com.dranetec.sdk.android.types.HTPrintable {
    /**
     * The size comes from the HTFlex encoding of the case's tag, not from a fixed constant.
     */
    override fun byteCount(): Int {
        return when (this) {
            is BatteryIntent.ActionBatteryLow -> HTFlex(0).byteCount()

            is BatteryIntent.ActionBatteryOkay -> HTFlex(1).byteCount()

            is BatteryIntent.ActionCharging -> HTFlex(2).byteCount()

            is BatteryIntent.ActionDischarging -> HTFlex(3).byteCount()

            is BatteryIntent.ActionPowerConnected -> HTFlex(4).byteCount()

            is BatteryIntent.ActionPowerDisconnected -> HTFlex(5).byteCount()
        }
    }

    override fun print(buffer: ByteBuffer) {
        when (this) {
            is BatteryIntent.ActionBatteryLow -> HTFlex(0).print(buffer)

            is BatteryIntent.ActionBatteryOkay -> HTFlex(1).print(buffer)

            is BatteryIntent.ActionCharging -> HTFlex(2).print(buffer)

            is BatteryIntent.ActionDischarging -> HTFlex(3).print(buffer)

            is BatteryIntent.ActionPowerConnected -> HTFlex(4).print(buffer)

            is BatteryIntent.ActionPowerDisconnected -> HTFlex(5).print(buffer)
        }
    }

    /**
     * The cases carry no data, so each one is a singleton object and can be matched by identity.
     */
    object ActionBatteryLow : BatteryIntent()

    object ActionBatteryOkay : BatteryIntent()

    object ActionCharging : BatteryIntent()

    object ActionDischarging : BatteryIntent()

    object ActionPowerConnected : BatteryIntent()

    object ActionPowerDisconnected : BatteryIntent()

    object Parser : com.dranetec.sdk.android.types.Parser<BatteryIntent> {
        override fun parse(buffer: ByteBuffer): BatteryIntent {
            // Only the tag is read. Any value outside 0..5 throws UnsupportedOperationException,
            // so a new case needs a new branch here as well as in byteCount and print.
            return when (HTFlex.Parser.parse(buffer).value) {
                0 -> BatteryIntent.ActionBatteryLow

                1 -> BatteryIntent.ActionBatteryOkay

                2 -> BatteryIntent.ActionCharging

                3 -> BatteryIntent.ActionDischarging

                4 -> BatteryIntent.ActionPowerConnected

                5 -> BatteryIntent.ActionPowerDisconnected

                else -> throw UnsupportedOperationException("Unknown tag for BatteryIntent")
            }
        }
    }
}
