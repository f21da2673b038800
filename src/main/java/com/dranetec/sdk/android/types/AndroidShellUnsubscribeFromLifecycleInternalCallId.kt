/*
 * Wraps a byte array as its own call-id type, and its size, serialization and parsing all pass
 * straight through to that array's encoding.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline value class AndroidShellUnsubscribeFromLifecycleInternalCallId(val rawValue: HTByteArray) : HTPrintable {

    override fun byteCount(): Int {
        return rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        return rawValue.print(buffer)
    }

    /**
     * Reads exactly what HTByteArray.Parser reads and wraps it, so the wire form is the same as a
     * bare byte array.
     */
    object Parser : com.dranetec.sdk.android.types.Parser<AndroidShellUnsubscribeFromLifecycleInternalCallId> {
        override fun parse(buffer: ByteBuffer): AndroidShellUnsubscribeFromLifecycleInternalCallId {
            return AndroidShellUnsubscribeFromLifecycleInternalCallId(HTByteArray.Parser.parse(buffer))
        }
    }
}
