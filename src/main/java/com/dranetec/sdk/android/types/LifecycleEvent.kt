/*
 * Maps seven lifecycle events to tags 0 through 6, and byteCount, print and Parser share one
 * table. No event carries a payload, so each encoded form is the tag alone.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

sealed class LifecycleEvent : HTPrintable {
    object OnCreate : LifecycleEvent()
    object OnStart : LifecycleEvent()
    object OnResume : LifecycleEvent()
    object OnPause : LifecycleEvent()
    object OnStop : LifecycleEvent()
    object OnDestroy : LifecycleEvent()
    object OnAny : LifecycleEvent()

    /**
     * Each case must use the same tag here as in print and Parser. A mismatch would make byteCount
     * disagree with the bytes actually written.
     */
    override fun byteCount(): Int = when(this) {
        is OnCreate -> HTFlex(0).byteCount()
        is OnStart -> HTFlex(1).byteCount()
        is OnResume -> HTFlex(2).byteCount()
        is OnPause -> HTFlex(3).byteCount()
        is OnStop -> HTFlex(4).byteCount()
        is OnDestroy -> HTFlex(5).byteCount()
        is OnAny -> HTFlex(6).byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        when(this) {
            is OnCreate -> HTFlex(0).print(buffer)
            is OnStart -> HTFlex(1).print(buffer)
            is OnResume -> HTFlex(2).print(buffer)
            is OnPause -> HTFlex(3).print(buffer)
            is OnStop -> HTFlex(4).print(buffer)
            is OnDestroy -> HTFlex(5).print(buffer)
            is OnAny -> HTFlex(6).print(buffer)
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<LifecycleEvent> {
        override fun parse(buffer: ByteBuffer): LifecycleEvent {
            // For example, a buffer holding tag 4 yields OnStop. Any tag outside 0 to 6 falls to
            // the else branch and throws UnsupportedOperationException.
            return when(HTFlex.Parser.parse(buffer)) {
                HTFlex(0) -> OnCreate
                HTFlex(1) -> OnStart
                HTFlex(2) -> OnResume
                HTFlex(3) -> OnPause
                HTFlex(4) -> OnStop
                HTFlex(5) -> OnDestroy
                HTFlex(6) -> OnAny
                else -> throw UnsupportedOperationException("Unknown tag for LifecycleEvent")
            }
        }
    }
}
