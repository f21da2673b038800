/*
 * Keeps an HTByteArray call id under its own type while encoding it byte for byte like the plain
 * array.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
internal value class AndroidShellUnsubscribeFromBatteryIntentsInternalCallId(
  val rawValue: HTByteArray
) : HTPrintable {
  /**
   * Equals the raw array's count, since print writes nothing else.
   */
  override fun byteCount(): Int = rawValue.byteCount()

  override fun print(buffer: ByteBuffer) {
    rawValue.print(buffer)
  }

  object Parser: com.dranetec.sdk.android.types.Parser<AndroidShellUnsubscribeFromBatteryIntentsInternalCallId> {
    override fun parse(buffer: ByteBuffer): AndroidShellUnsubscribeFromBatteryIntentsInternalCallId =
      AndroidShellUnsubscribeFromBatteryIntentsInternalCallId(HTByteArray.Parser.parse(buffer))
  }
}
