/*
 * Holds a record of a process exit as a flat run of thirteen fields, serialized in declaration
 * order with no tags or names between them. byteCount adds up each field's own size so a caller
 * can size a ByteBuffer before print writes into it. Parser reads the fields back in the same
 * order, so these three lists must stay aligned or every later field is misread.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

data class ApplicationExitInfo internal constructor(
    val definingUid: HTInt,
    val description: HTOptional<HTString>,
    val importance: HTInt,
    val packageUid: HTInt,
    val pid: HTInt,
    val processName: HTOptional<HTString>,
    val processStateSummary: HTOptional<HTByteArray>,
    val proportionalSetSize: HTLong,
    val realUid: HTInt,
    val reason: HTInt,
    val residentSetSize: HTLong,
    val status: HTInt,
    val timestamp: HTLong,
) : HTPrintable {

    /**
     * The sum is the space print needs. Adding, removing or reordering a field means changing this
     * sum, print and parse together. The three optional fields add whatever HTOptional reports for
     * their present or absent state.
     */
    override fun byteCount(): Int {
        return definingUid.byteCount() +
                description.byteCount() +
                importance.byteCount() +
                packageUid.byteCount() +
                pid.byteCount() +
                processName.byteCount() +
                processStateSummary.byteCount() +
                proportionalSetSize.byteCount() +
                realUid.byteCount() +
                reason.byteCount() +
                residentSetSize.byteCount() +
                status.byteCount() +
                timestamp.byteCount()
    }

    /**
     * Writes the fields in declaration order. Parse depends on this exact order, since nothing in
     * the output marks where one field ends and the next begins.
     */
    override fun print(buffer: ByteBuffer) {
        definingUid.print(buffer)
        description.print(buffer)
        importance.print(buffer)
        packageUid.print(buffer)
        pid.print(buffer)
        processName.print(buffer)
        processStateSummary.print(buffer)
        proportionalSetSize.print(buffer)
        realUid.print(buffer)
        reason.print(buffer)
        residentSetSize.print(buffer)
        status.print(buffer)
        timestamp.print(buffer)
    }

    object Parser : com.dranetec.sdk.android.types.Parser<ApplicationExitInfo> {
        /**
         * Each optional field needs its own HTOptional.Parser built around the inner parser.
         * Kotlin evaluates named arguments in the order they are written, which keeps the buffer
         * reads in the same order print used.
         */
        override fun parse(buffer: ByteBuffer): ApplicationExitInfo {
            return ApplicationExitInfo(
                definingUid = HTInt.Parser.parse(buffer),
                description = HTOptional.Parser(HTString.Parser).parse(buffer),
                importance = HTInt.Parser.parse(buffer),
                packageUid = HTInt.Parser.parse(buffer),
                pid = HTInt.Parser.parse(buffer),
                processName = HTOptional.Parser(HTString.Parser).parse(buffer),
                processStateSummary = HTOptional.Parser(HTByteArray.Parser).parse(buffer),
                proportionalSetSize = HTLong.Parser.parse(buffer),
                realUid = HTInt.Parser.parse(buffer),
                reason = HTInt.Parser.parse(buffer),
                residentSetSize = HTLong.Parser.parse(buffer),
                status = HTInt.Parser.parse(buffer),
                timestamp = HTLong.Parser.parse(buffer),
            )
        }
    }
}
