/*
 * Wraps an HTByteArray as its own call-id type, and all three operations forward to the array; two
 * ids are equal exactly when their rawValue values are equal.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer
import kotlin.jvm.JvmInline

@JvmInline
value class AndroidShellGetManifestMetadataValueStringInternalCallId(
    val rawValue: HTByteArray,
) : HTPrintable {
    override fun byteCount(): Int {
        return this.rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        // Writes only the array's bytes, so the wrapper type leaves no trace in the output.
        this.rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidShellGetManifestMetadataValueStringInternalCallId> {
        override fun parse(buffer: ByteBuffer): AndroidShellGetManifestMetadataValueStringInternalCallId {
            return AndroidShellGetManifestMetadataValueStringInternalCallId(
                rawValue = HTByteArray.Parser.parse(buffer),
            )
        }
    }
}
