/*
 * Wraps an HTByteArray in its own call-id type; the wrapper is erased at runtime except where it
 * is used as HTPrintable, where it is boxed.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer
import kotlin.jvm.JvmInline

@JvmInline
value class AndroidShellGetManifestMetadataValueBooleanInternalCallId(
    val rawValue: HTByteArray,
) : HTPrintable {
    override fun byteCount(): Int {
        return this.rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        this.rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidShellGetManifestMetadataValueBooleanInternalCallId> {
        /**
         * Reads exactly what HTByteArray.Parser reads and adds no framing of its own.
         */
        override fun parse(buffer: ByteBuffer): AndroidShellGetManifestMetadataValueBooleanInternalCallId {
            return AndroidShellGetManifestMetadataValueBooleanInternalCallId(
                rawValue = HTByteArray.Parser.parse(buffer),
            )
        }
    }
}
