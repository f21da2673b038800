/*
 * Gives an HTByteArray its own call-id type. Its size, printing and parsing all delegate to the
 * wrapped bytes.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId(
  val rawValue: HTByteArray
) : HTPrintable {
  override fun byteCount(): Int = rawValue.byteCount()

  override fun print(buffer: ByteBuffer) {
    // No tag or length is added here, so the written form is exactly the HTByteArray's own.
    rawValue.print(buffer)
  }

  object Parser: com.dranetec.sdk.android.types.Parser<AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId> {
    override fun parse(buffer: ByteBuffer): AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId =
      AndroidShellSubscribeToGpsProviderAvailabilityInternalCallId(HTByteArray.Parser.parse(buffer))
  }
}
