/*
 * A separate inline type for one kind of call id that holds only an HTByteArray and does all its
 * encoding, measuring and decoding through it.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer
import kotlin.jvm.JvmInline

@JvmInline
value class AndroidShellGetManifestMetadataValueIntInternalCallId(
    val rawValue: HTByteArray,
) : HTPrintable {
    /**
     * No header is added, so this equals rawValue's own count.
     */
    override fun byteCount(): Int {
        return this.rawValue.byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        this.rawValue.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<AndroidShellGetManifestMetadataValueIntInternalCallId> {
        /**
         * Any error while reading can only come from HTByteArray.Parser.
         */
        override fun parse(buffer: ByteBuffer): AndroidShellGetManifestMetadataValueIntInternalCallId {
            return AndroidShellGetManifestMetadataValueIntInternalCallId(
                rawValue = HTByteArray.Parser.parse(buffer),
            )
        }
    }
}
