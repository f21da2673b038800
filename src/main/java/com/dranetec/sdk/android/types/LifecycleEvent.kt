package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Tags 0 to 6 follow declaration order; inserting or reordering a variant changes the meaning of
 * already encoded bytes unless all three tables are updated together.
 */
sealed class LifecycleEvent : HTPrintable {
    object OnCreate : LifecycleEvent()
    object OnStart : LifecycleEvent()
    object OnResume : LifecycleEvent()
    object OnPause : LifecycleEvent()
    object OnStop : LifecycleEvent()
    object OnDestroy : LifecycleEvent()
    object OnAny : LifecycleEvent()

    override fun byteCount(): Int = when(this) {
        is OnCreate -> HTFlex(0U).byteCount()
        is OnStart -> HTFlex(1U).byteCount()
        is OnResume -> HTFlex(2U).byteCount()
        is OnPause -> HTFlex(3U).byteCount()
        is OnStop -> HTFlex(4U).byteCount()
        is OnDestroy -> HTFlex(5U).byteCount()
        is OnAny -> HTFlex(6U).byteCount()
    }

    override fun print(buffer: ByteBuffer) {
        when(this) {
            is OnCreate -> HTFlex(0U).print(buffer)
            is OnStart -> HTFlex(1U).print(buffer)
            is OnResume -> HTFlex(2U).print(buffer)
            is OnPause -> HTFlex(3U).print(buffer)
            is OnStop -> HTFlex(4U).print(buffer)
            is OnDestroy -> HTFlex(5U).print(buffer)
            is OnAny -> HTFlex(6U).print(buffer)
        }
    }

    object Parser : com.dranetec.sdk.android.types.Parser<LifecycleEvent> {
        override fun parse(buffer: ByteBuffer): LifecycleEvent {
            // An unknown tag, such as 7, throws UnsupportedOperationException after the tag bytes
            // have already been consumed from the buffer.
            return when(HTFlex.Parser.parse(buffer)) {
                HTFlex(0U) -> OnCreate
                HTFlex(1U) -> OnStart
                HTFlex(2U) -> OnResume
                HTFlex(3U) -> OnPause
                HTFlex(4U) -> OnStop
                HTFlex(5U) -> OnDestroy
                HTFlex(6U) -> OnAny
                else -> throw UnsupportedOperationException("Unknown tag for LifecycleEvent")
            }
        }
    }
}
