package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Defines which thread callback functions will be executed on
 */
sealed class CallbackExecutionThread: HTPrintable {
    /**
     * Each case is written as an HTFlex tag: 0 for Main, 1 for DefaultBackground.
     */
    override fun byteCount(): Int =
        when (this) {
            is Main -> HTFlex(0).byteCount()
            is DefaultBackground -> HTFlex(1).byteCount()
        }

    override fun print(buffer: ByteBuffer) {
        // These tags must match the ones the parser accepts, or a written value will not read
        // back.
        when (this) {
            is Main -> HTFlex(0).print(buffer)
            is DefaultBackground -> HTFlex(1).print(buffer)
        }
    }

    /**
     * Callbacks will be executed on UI(Main) thread
     */
    object Main: CallbackExecutionThread()

    /**
     * Callbacks will be executed on background thread depending on thread allocation strategy
     */
    object DefaultBackground: CallbackExecutionThread()


    object Parser: com.dranetec.sdk.android.types.Parser<CallbackExecutionThread> {
        /**
         * Any tag other than 0 or 1 throws UnsupportedOperationException instead of falling back
         * to a default.
         */
        override fun parse(buffer: ByteBuffer): CallbackExecutionThread = when (HTFlex.Parser.parse(buffer).value) {
            0 -> Main
            1 -> DefaultBackground
            else -> throw UnsupportedOperationException("Unknown tag for CallbackExecutionThread")
        }
    }
}
