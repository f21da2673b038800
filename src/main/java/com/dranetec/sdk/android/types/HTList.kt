/*
 * A list is encoded as its element count in HTFlex, followed by each element in order. The parser
 * reads the count and then calls the item parser that many times.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class HTList<T : HTPrintable>(val value: List<T>) : HTPrintable {

    override fun byteCount(): Int {
        return HTFlex(value.size).byteCount() + value.sumOf { it.byteCount() }
    }

    override fun print(buffer: ByteBuffer) {
        HTFlex(value.size).print(buffer)
        value.forEach { it.print(buffer) }
    }

    data class Parser<T : HTPrintable>(
        val itemParser: com.dranetec.sdk.android.types.Parser<T>
    ) : com.dranetec.sdk.android.types.Parser<HTList<T>> {
        override fun parse(buffer: ByteBuffer): HTList<T> {
            val size = HTFlex.Parser.parse(buffer).value
            // A count of zero reads nothing more and yields an empty list.
            return HTList((0 until size).map { itemParser.parse(buffer) })
        }
    }
}
