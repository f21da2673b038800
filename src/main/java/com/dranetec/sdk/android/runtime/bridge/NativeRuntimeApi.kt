/*
 * Turns actions into little-endian byte arrays for a native handler, and turns byte arrays coming
 * back from native into effects. Each action's byte count sizes the buffer before it is written
 * and passed to native along with this object.
 */
package com.dranetec.sdk.android.runtime.bridge

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.getDefaultRuntimeLoader
import com.dranetec.sdk.android.runtime.handleEffect
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.Effect

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object NativeRuntimeApi {

    /**
     * Set when the object is first used, so it runs before the first external call.
     */
    private val runtimeLoader = getDefaultRuntimeLoader()

    fun handleAction(action: Action): Result<Unit, Nothing> {
        val buffer = ByteBuffer.allocate(action.byteCount()).order(ByteOrder.LITTLE_ENDIAN)
        action.print(buffer)
        handleAction(this, buffer.array())
        return Result.Success(Unit)
    }

    // called from the native runtime
    private fun handleEffect(byteArray: ByteArray) {
        // Decoding must use the same little-endian order that handleAction uses for outgoing
        // bytes.
        val buffer = ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN)
        handleEffect(Effect.Parser.parse(buffer))
    }

    private external fun handleAction(selfReference: NativeRuntimeApi, byteArray: ByteArray)
}
