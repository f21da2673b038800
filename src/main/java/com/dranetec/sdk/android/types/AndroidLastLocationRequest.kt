/*
 * Encodes a last-location request as an optional granularity followed by an optional maximum
 * update age in milliseconds, and decodes it from that same field order.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Defines the desired characteristics of the request for last known location
 */
data class AndroidLastLocationRequest(val granularity: HTOptional<AndroidLocationRequestGranularity>, val maxUpdateAgeMillis: HTOptional<HTLong>) : HTPrintable {
  override fun byteCount(): Int =
    granularity.byteCount() + maxUpdateAgeMillis.byteCount()
  
  override fun print(buffer: ByteBuffer) {
    granularity.print(buffer)
    maxUpdateAgeMillis.print(buffer)
  }

  object Parser : com.dranetec.sdk.android.types.Parser<AndroidLastLocationRequest> {
      /**
       * Granularity is read before the age because print writes it first; swapping them would
       * misread the bytes.
       */
      override fun parse(buffer: ByteBuffer): AndroidLastLocationRequest = 
          AndroidLastLocationRequest(HTOptional.Parser(AndroidLocationRequestGranularity.Parser).parse(buffer), HTOptional.Parser(HTLong.Parser).parse(buffer))
      
  }
}
