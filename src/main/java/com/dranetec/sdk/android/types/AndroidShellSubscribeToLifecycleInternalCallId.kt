/*
 * Holds a call id as raw HTByteArray bytes and reads or writes them through the array's own
 * printer and parser.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class AndroidShellSubscribeToLifecycleInternalCallId(
  val rawValue: HTByteArray
) : HTPrintable {
  override fun byteCount(): Int = rawValue.byteCount()

  override fun print(buffer: ByteBuffer) {
    rawValue.print(buffer)
  }

  object Parser: com.dranetec.sdk.android.types.Parser<AndroidShellSubscribeToLifecycleInternalCallId> {
    /**
     * Only HTByteArray.Parser reads the buffer, so no wrapper-specific header is expected.
     */
    override fun parse(buffer: ByteBuffer): AndroidShellSubscribeToLifecycleInternalCallId =
      AndroidShellSubscribeToLifecycleInternalCallId(HTByteArray.Parser.parse(buffer))
  }
}
