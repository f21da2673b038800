/*
 * Carries a call id as an HTByteArray. Both HTPrintable operations and the parser pass straight
 * through to that array.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId(
  val rawValue: HTByteArray
) : HTPrintable {
  override fun byteCount(): Int = rawValue.byteCount()

  override fun print(buffer: ByteBuffer) {
    rawValue.print(buffer)
  }

  object Parser: com.dranetec.sdk.android.types.Parser<AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId> {
    /**
     * Whatever HTByteArray.Parser consumes from the buffer becomes the raw value, and nothing else
     * is read.
     */
    override fun parse(buffer: ByteBuffer): AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId =
      AndroidShellUnsubscribeFromGpsProviderAvailaibiltyInternalCallId(HTByteArray.Parser.parse(buffer))
  }
}
