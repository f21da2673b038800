/*
 * A typed call id backed by an HTByteArray. As a JvmInline value class, it is usually held at
 * runtime as the bare array.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class AndroidShellSubscribeToIsTrackingValueInternalCallId(
  val rawValue: HTByteArray
) : HTPrintable {
  /**
   * Reports the wrapped array's size, with no extra bytes for the wrapper.
   */
  override fun byteCount(): Int = rawValue.byteCount()

  override fun print(buffer: ByteBuffer) {
    rawValue.print(buffer)
  }

  object Parser: com.dranetec.sdk.android.types.Parser<AndroidShellSubscribeToIsTrackingValueInternalCallId> {
    override fun parse(buffer: ByteBuffer): AndroidShellSubscribeToIsTrackingValueInternalCallId =
      AndroidShellSubscribeToIsTrackingValueInternalCallId(HTByteArray.Parser.parse(buffer))
  }
}
