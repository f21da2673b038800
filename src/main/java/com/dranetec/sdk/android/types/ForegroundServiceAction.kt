/*
 * Models five foreground-service outcomes as a sealed class and encodes each one as a numeric tag
 * followed by that variant's payload fields. Parser decodes from a ByteBuffer, print encodes into
 * one, and byteCount returns the encoded size. All three branch on the same tags (0 to 4) and
 * handle each variant's fields in the same order, so a change to one must be mirrored in the other
 * two.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class ForegroundServiceAction: HTPrintable {
    /**
     * Has no payload, so it encodes as tag 0 alone.
     */
    object CreateServiceCompleted: ForegroundServiceAction()
    data class StartServiceCompleted(val androidShellStartForegroundServiceInternalCallId: AndroidShellStartForegroundServiceInternalCallId): ForegroundServiceAction()
    data class StartServiceFailed(val androidShellStartForegroundServiceInternalCallId: AndroidShellStartForegroundServiceInternalCallId, val androidError: AndroidError): ForegroundServiceAction()
    data class StopServiceCompleted(val androidShellStopForegroundServiceInternalCallId: AndroidShellStopForegroundServiceInternalCallId): ForegroundServiceAction()
    data class StopServiceFailed(val androidShellStopForegroundServiceInternalCallId: AndroidShellStopForegroundServiceInternalCallId, val androidError: AndroidError): ForegroundServiceAction()

    /**
     * Reads the tag first, then hands the same buffer to each field parser in turn, so the fields
     * come back in exactly the order print wrote them.
     */
    object Parser: com.dranetec.sdk.android.types.Parser<ForegroundServiceAction> {
        override fun parse(buffer: ByteBuffer): ForegroundServiceAction {
            // For example, tag 2 reads a start call id and then an AndroidError to build
            // StartServiceFailed. A tag outside 0 to 4 ends with UnsupportedOperationException
            // instead of a partial value.
            return when (HTFlex.Parser.parse(buffer).value) {
                0 -> ForegroundServiceAction.CreateServiceCompleted
                1 -> ForegroundServiceAction.StartServiceCompleted(
                     AndroidShellStartForegroundServiceInternalCallId.Parser.parse(buffer))
                2 -> ForegroundServiceAction.StartServiceFailed(
                     AndroidShellStartForegroundServiceInternalCallId.Parser.parse(buffer),
                     AndroidError.Parser.parse(buffer))
                3 -> ForegroundServiceAction.StopServiceCompleted(
                     AndroidShellStopForegroundServiceInternalCallId.Parser.parse(buffer))
                4 -> ForegroundServiceAction.StopServiceFailed(
                     AndroidShellStopForegroundServiceInternalCallId.Parser.parse(buffer),
                     AndroidError.Parser.parse(buffer))
                else -> throw UnsupportedOperationException("Unknown tag for ForegroundServiceAction")
            }
        }
    }

    /**
     * Returns the tag's byte count plus the byte count of each payload field, using the same tag
     * numbers print writes. For example, StopServiceFailed sums the counts of HTFlex(4), the stop
     * call id and the AndroidError.
     */
    override fun byteCount(): Int {
        return when (this) {
            is ForegroundServiceAction.CreateServiceCompleted -> {
                HTFlex(0).byteCount()
            }
            is ForegroundServiceAction.StartServiceCompleted -> {
                HTFlex(1).byteCount() +
                 androidShellStartForegroundServiceInternalCallId.byteCount()
            }
            is ForegroundServiceAction.StartServiceFailed -> {
                HTFlex(2).byteCount() +
                 androidShellStartForegroundServiceInternalCallId.byteCount() +
                 androidError.byteCount()
            }
            is ForegroundServiceAction.StopServiceCompleted -> {
                HTFlex(3).byteCount() +
                 androidShellStopForegroundServiceInternalCallId.byteCount()
            }
            is ForegroundServiceAction.StopServiceFailed -> {
                HTFlex(4).byteCount() +
                 androidShellStopForegroundServiceInternalCallId.byteCount() +
                 androidError.byteCount()
            }
        }
    }

    /**
     * Writes the tag before the payload, then the fields in the order Parser reads them back.
     * Changing a tag number or reordering fields here alone breaks round-trip decoding.
     */
    override fun print(buffer: ByteBuffer) {
        when (this) {
            is ForegroundServiceAction.CreateServiceCompleted -> {
                HTFlex(0).print(buffer)
            }
            is ForegroundServiceAction.StartServiceCompleted -> {
                HTFlex(1).print(buffer)
                androidShellStartForegroundServiceInternalCallId.print(buffer)
            }
            is ForegroundServiceAction.StartServiceFailed -> {
                HTFlex(2).print(buffer)
                androidShellStartForegroundServiceInternalCallId.print(buffer)
                androidError.print(buffer)
            }
            is ForegroundServiceAction.StopServiceCompleted -> {
                HTFlex(3).print(buffer)
                androidShellStopForegroundServiceInternalCallId.print(buffer)
            }
            is ForegroundServiceAction.StopServiceFailed -> {
                HTFlex(4).print(buffer)
                androidShellStopForegroundServiceInternalCallId.print(buffer)
                androidError.print(buffer)
            }
        }
    }
}
