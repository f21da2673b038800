/*
 * Encodes exception details as three optional strings written back to back, adding no tag or
 * length prefix of its own, and decodes them from that same layout.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Defines the details about a thrown exception
 */
data class AndroidException(val className: HTOptional<HTString>, val message: HTOptional<HTString>, val stackTrace: HTOptional<HTString>) : HTPrintable {
  override fun byteCount(): Int =
    className.byteCount() + message.byteCount() + stackTrace.byteCount()
  
  override fun print(buffer: ByteBuffer) {
    className.print(buffer)
    message.print(buffer)
    stackTrace.print(buffer)
  }

  object Parser : com.dranetec.sdk.android.types.Parser<AndroidException> {
      /**
       * Kotlin evaluates arguments left to right, so each parse consumes the next field in the
       * order print wrote them.
       */
      override fun parse(buffer: ByteBuffer): AndroidException = 
          AndroidException(HTOptional.Parser(HTString.Parser).parse(buffer), HTOptional.Parser(HTString.Parser).parse(buffer), HTOptional.Parser(HTString.Parser).parse(buffer))
      
  }
}
