/*
 * Contract for binary values: print writes into a buffer, and byteCount reports that written size.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

interface HTPrintable {
    fun print(buffer: ByteBuffer)
    fun byteCount(): Int
}
