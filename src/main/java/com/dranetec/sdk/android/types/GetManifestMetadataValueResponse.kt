/*
 * Pairs a string key with an optional value of any printable type and writes them back to back,
 * key first. The nested Parser reads them in that same order and decodes the value with the
 * element parser it is given. Because the constructor is private, Parser is how instances get
 * built.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

data class GetManifestMetadataValueResponse<ResponseValue: HTPrintable> private constructor(
    val key: HTString,
    val value: HTOptional<ResponseValue>
) : HTPrintable {
    override fun byteCount(): Int =
        key.byteCount() +
        value.byteCount()

    override fun print(buffer: ByteBuffer) {
        key.print(buffer)
        value.print(buffer)
    }

    data class Parser<ResponseValue: HTPrintable>(
        private val responsevalueParser: com.dranetec.sdk.android.types.Parser<ResponseValue>
    ) : com.dranetec.sdk.android.types.Parser<GetManifestMetadataValueResponse<ResponseValue>> {
        override fun parse(buffer: ByteBuffer) =
            GetManifestMetadataValueResponse<ResponseValue>(
                HTString.Parser.parse(
                    buffer
                ),
                HTOptional.Parser(responsevalueParser).parse(
                    buffer
                )
            )
    }
}
