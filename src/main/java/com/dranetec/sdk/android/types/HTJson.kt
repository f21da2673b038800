/*
 * A tagged binary encoding for JSON-like values: each variant writes an HTFlex tag and then its
 * payload. Tags are Array 0, Bool 1, Null 2, Number 3, Object 4, String 5. byteCount, print and
 * Parser each branch on the same tag table, so a change to one tag must be made in all three.
 * Arrays and objects nest through HTList and HTMap.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class HTJson : HTPrintable {
    data class Number(val hTDouble: HTDouble) : HTJson()
    data class String(val hTString: HTString) : HTJson()
    data class Array(val hTListHTJson: HTList<HTJson>) : HTJson()
    data class Object(val hTMapHTStringHTJson: HTMap<HTString, HTJson>) : HTJson()
    data class Bool(val hTBoolean: HTBoolean) : HTJson()
    object Null : HTJson()


    /**
     * Sums the tag's size and the payload's size. It must equal the bytes print writes for the
     * same value.
     */
    override fun byteCount(): Int {
        return when (this) {
            is Number -> HTFlex(3).byteCount() + hTDouble.byteCount()
            is String -> HTFlex(5).byteCount() + hTString.byteCount()
            is Array -> HTFlex(0).byteCount() + hTListHTJson.byteCount()
            is Object -> HTFlex(4).byteCount() + hTMapHTStringHTJson.byteCount()
            is Bool -> HTFlex(1).byteCount() + hTBoolean.byteCount()
            is Null -> HTFlex(2).byteCount()
        }
    }

    /**
     * Writes the tag before the payload. Parser depends on this order to learn the variant before
     * reading it.
     */
    override fun print(buffer: ByteBuffer) {
        when (this) {
            is Number -> {
                HTFlex(3).print(buffer)
                hTDouble.print(buffer)
            }
            is String -> {
                HTFlex(5).print(buffer)
                hTString.print(buffer)
            }
            is Array -> {
                HTFlex(0).print(buffer)
                hTListHTJson.print(buffer)
            }
            is Object -> {
                HTFlex(4).print(buffer)
                hTMapHTStringHTJson.print(buffer)
            }
            is Bool -> {
                HTFlex(1).print(buffer)
                hTBoolean.print(buffer)
            }
            is Null -> HTFlex(2).print(buffer)
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<HTJson> {
        override fun parse(buffer: ByteBuffer): HTJson {
            val tag = HTFlex.Parser.parse(buffer)
            // Any tag outside 0 to 5 throws, leaving the buffer positioned after the tag.
            return when (tag.value) {
                3 -> Number(HTDouble.Parser.parse(buffer))
                5 -> String(HTString.Parser.parse(buffer))
                // Passing this Parser as the item parser lets arrays and objects hold further
                // arrays and objects to any depth.
                0 -> Array(HTList.Parser<HTJson>(Parser).parse(buffer))
                4 -> Object(
                    HTMap.Parser<HTString, HTJson>(HTString.Parser, Parser).parse(buffer)
                )
                1 -> Bool(HTBoolean.Parser.parse(buffer))
                // Null writes only its tag, so nothing follows it.
                2 -> Null
                else -> throw UnsupportedOperationException("Unknown tag for HTJson")
            }
        }
    }
}
