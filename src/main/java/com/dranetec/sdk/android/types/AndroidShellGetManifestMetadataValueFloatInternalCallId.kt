/*
 * A typed wrapper over an HTByteArray call id; Parser builds it from a ByteBuffer and print writes
 * it back, both through HTByteArray alone.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer
import kotlin.jvm.JvmInline

@JvmInline
value class AndroidShellGetManifestMetadataValueFloatInternalCallId(
    val rawValue: HTByteArray,
) : HTPrintable {
    /**
     * The size is whatever the array reports, so callers can size a buffer before calling print.
     */
    override fun byteCount(): Int {
        return this.rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        this.rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidShellGetManifestMetadataValueFloatInternalCallId> {
        override fun parse(buffer: ByteBuffer): AndroidShellGetManifestMetadataValueFloatInternalCallId {
            return AndroidShellGetManifestMetadataValueFloatInternalCallId(
                rawValue = HTByteArray.Parser.parse(buffer),
            )
        }
    }
}
