/*
 * Serializes a map as two lists, all keys first and then all values, writing each with HTList, and
 * rebuilds the map by pairing the two lists by index. Both lists are taken from the same map, so
 * the order of the keys matches the order of the values.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

@JvmInline
value class HTMap<K: HTPrintable, V: HTPrintable>(val value: Map<K, V>): HTPrintable {
    override fun print(buffer: ByteBuffer) {
        HTList(value.keys.toList()).print(buffer)
        HTList(value.values.toList()).print(buffer)
    }

    override fun byteCount(): Int {
        return HTList(value.keys.toList()).byteCount() + HTList(value.values.toList()).byteCount()
    }

    data class Parser<K: HTPrintable, V: HTPrintable>(
        private val keyParser: com.dranetec.sdk.android.types.Parser<K>,
        private val valueParser: com.dranetec.sdk.android.types.Parser<V>
    ) : com.dranetec.sdk.android.types.Parser<HTMap<K, V>> {
        override fun parse(buffer: ByteBuffer): HTMap<K, V> {
            val keys = HTList.Parser(keyParser).parse(buffer).value
            val values = HTList.Parser(valueParser).parse(buffer).value
            val map = mutableMapOf<K, V>()
            // Keys and values are printed as two parallel lists
            (0 until keys.size).forEach { index -> map[keys[index]] = values[index] }
            return HTMap(map)
        }
    }
}
