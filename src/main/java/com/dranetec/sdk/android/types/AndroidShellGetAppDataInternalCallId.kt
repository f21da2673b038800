/*
 * Typed call id backed by an HTByteArray; sizing, printing and parsing each delegate to the array,
 * so its encoded bytes are just those of the array.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer
import kotlin.jvm.JvmInline

@JvmInline
value class AndroidShellGetAppDataInternalCallId(
    val rawValue: HTByteArray,
) : HTPrintable {
    /**
     * Always matches what print writes, since both defer to rawValue.
     */
    override fun byteCount(): Int {
        return this.rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        this.rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidShellGetAppDataInternalCallId> {
        override fun parse(buffer: ByteBuffer): AndroidShellGetAppDataInternalCallId {
            return AndroidShellGetAppDataInternalCallId(
                rawValue = HTByteArray.Parser.parse(buffer),
            )
        }
    }
}
