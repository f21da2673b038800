/*
 * A distinct call-id type over an HTByteArray, inlined by the JVM where possible; it adds no bytes
 * of its own when printed or parsed.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer
import kotlin.jvm.JvmInline

@JvmInline
value class AndroidShellGetBatteryStatusInternalCallId(
    val rawValue: HTByteArray,
) : HTPrintable {
    override fun byteCount(): Int {
        return this.rawValue.byteCount()
    }

    /**
     * Writes only rawValue, with no tag or length added here.
     */
    override fun print(buffer: ByteBuffer) {
        this.rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidShellGetBatteryStatusInternalCallId> {
        override fun parse(buffer: ByteBuffer): AndroidShellGetBatteryStatusInternalCallId {
            return AndroidShellGetBatteryStatusInternalCallId(
                rawValue = HTByteArray.Parser.parse(buffer),
            )
        }
    }
}
