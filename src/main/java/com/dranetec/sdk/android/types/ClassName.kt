/*
 * Wraps an HTString in a module-internal value class. Sizing, writing and reading delegate to
 * HTString, so its encoding is identical to HTString.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class ClassName(val rawValue: HTString) : HTPrintable {
    override fun byteCount(): Int = rawValue.byteCount()
    override fun print(buffer: ByteBuffer) = rawValue.print(buffer)

    object Parser: com.dranetec.sdk.android.types.Parser<ClassName> {
        override fun parse(buffer: ByteBuffer): ClassName = ClassName(HTString.Parser.parse(buffer))
    }
}
