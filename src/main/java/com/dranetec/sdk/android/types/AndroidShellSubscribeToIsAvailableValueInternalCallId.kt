/*
 * Wraps an HTByteArray in a distinct inline type. Its byte count, printed form and parsed form are
 * those of the wrapped array.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class AndroidShellSubscribeToIsAvailableValueInternalCallId(
  val rawValue: HTByteArray
) : HTPrintable {
  override fun byteCount(): Int = rawValue.byteCount()

  override fun print(buffer: ByteBuffer) {
    rawValue.print(buffer)
  }

  object Parser: com.dranetec.sdk.android.types.Parser<AndroidShellSubscribeToIsAvailableValueInternalCallId> {
    /**
     * Reads one HTByteArray from the buffer and wraps it, mirroring what print writes.
     */
    override fun parse(buffer: ByteBuffer): AndroidShellSubscribeToIsAvailableValueInternalCallId =
      AndroidShellSubscribeToIsAvailableValueInternalCallId(HTByteArray.Parser.parse(buffer))
  }
}
