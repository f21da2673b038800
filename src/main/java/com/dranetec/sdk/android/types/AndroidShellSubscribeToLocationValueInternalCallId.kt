/*
 * Typed wrapper for a call id stored as an HTByteArray, serialised with no framing of its own.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class AndroidShellSubscribeToLocationValueInternalCallId(
  val rawValue: HTByteArray
) : HTPrintable {
  override fun byteCount(): Int = rawValue.byteCount()

  override fun print(buffer: ByteBuffer) {
    // Delegates entirely to the raw array, so print and Parser.parse round-trip just as
    // HTByteArray does.
    rawValue.print(buffer)
  }

  object Parser: com.dranetec.sdk.android.types.Parser<AndroidShellSubscribeToLocationValueInternalCallId> {
    override fun parse(buffer: ByteBuffer): AndroidShellSubscribeToLocationValueInternalCallId =
      AndroidShellSubscribeToLocationValueInternalCallId(HTByteArray.Parser.parse(buffer))
  }
}
