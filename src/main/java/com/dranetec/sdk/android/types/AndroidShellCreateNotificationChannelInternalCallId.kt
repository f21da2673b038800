/*
 * Gives a raw HTByteArray its own call-id type so it cannot be swapped with other ids at compile
 * time, while its encoded form stays exactly that of the wrapped array.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer
import kotlin.jvm.JvmInline

@JvmInline
value class AndroidShellCreateNotificationChannelInternalCallId(
    val rawValue: HTByteArray,
) : HTPrintable {
    override fun byteCount(): Int {
        return this.rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        this.rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidShellCreateNotificationChannelInternalCallId> {
        /**
         * Reads one HTByteArray and wraps it unchanged.
         */
        override fun parse(buffer: ByteBuffer): AndroidShellCreateNotificationChannelInternalCallId {
            return AndroidShellCreateNotificationChannelInternalCallId(
                rawValue = HTByteArray.Parser.parse(buffer),
            )
        }
    }
}
