/*
 * Encodes and decodes the two service callback events as tagged bytes: an HTFlex tag (0 for
 * OnTaskRemoved, 1 for OnTrimMemory), followed only for tag 1 by an HTInt payload. Parser, print
 * and byteCount each handle the parts in the same order, so a change to one must be made in all
 * three.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class ServiceCallbackEvent : HTPrintable {
    object OnTaskRemoved : ServiceCallbackEvent()

    data class OnTrimMemory(val hTInt: HTInt) : ServiceCallbackEvent()

    object Parser : com.dranetec.sdk.android.types.Parser<ServiceCallbackEvent> {
        override fun parse(buffer: ByteBuffer): ServiceCallbackEvent {
            val tag: Int = HTFlex.Parser.parse(buffer).value
            return when (tag) {
                0 -> {
                    OnTaskRemoved
                }
                1 -> {
                    OnTrimMemory(HTInt.Parser.parse(buffer))
                }
                else -> {
                    // Any tag other than 0 or 1 throws rather than returning a default event.
                    throw UnsupportedOperationException("Unknown tag for ServiceCallbackEvent")
                }
            }
        }
    }

    override fun byteCount(): Int {
        when (this) {
            is OnTaskRemoved -> {
                return HTFlex(0).byteCount()
            }
            is OnTrimMemory -> {
                // The size is the tag's encoded size plus the payload's size, matching the bytes
                // print writes.
                return HTFlex(1).byteCount() + hTInt.byteCount()
            }
        }
    }

    override fun print(buffer: ByteBuffer) {
        when (this) {
            is OnTaskRemoved -> {
                HTFlex(0).print(buffer)
            }
            is OnTrimMemory -> {
                HTFlex(1).print(buffer)
                hTInt.print(buffer)
            }
        }
    }


}
