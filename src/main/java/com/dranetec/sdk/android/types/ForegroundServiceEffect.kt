/*
 * Converts a start-or-stop foreground service effect to and from a ByteBuffer, laid out as an
 * HTFlex tag followed by that case's call id. Parser reads the tag and hands the rest to the
 * matching id parser, while byteCount and print use the same tag numbers and order.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer


sealed class ForegroundServiceEffect : HTPrintable {
    data class StartService(
        val androidShellStartForegroundServiceInternalCallId: AndroidShellStartForegroundServiceInternalCallId,
    ) : ForegroundServiceEffect() {


    }

    data class StopService(
        val androidShellStopForegroundServiceInternalCallId: AndroidShellStopForegroundServiceInternalCallId,
    ) : ForegroundServiceEffect() {


    }

    object Parser : com.dranetec.sdk.android.types.Parser<ForegroundServiceEffect> {
        override fun parse(buffer: ByteBuffer): ForegroundServiceEffect {
            // Tag 0 means StartService and 1 means StopService, as print writes them; any other
            // tag throws, and the id is read right after the tag.
            val tag: Int = HTFlex.Parser.parse(buffer).value
            return when (tag) {
                0 -> ForegroundServiceEffect.StartService(
                    AndroidShellStartForegroundServiceInternalCallId.Parser.parse(
                        buffer
                    ),
                )
                1 -> ForegroundServiceEffect.StopService(
                    AndroidShellStopForegroundServiceInternalCallId.Parser.parse(
                        buffer
                    ),
                )
                else -> throw UnsupportedOperationException("Unknown tag for ForegroundServiceEffect")
            }
        }
    }

    /**
     * Sums the encoded tag and the id of the current case, so it must change along with print.
     */
    override fun byteCount(): Int = when (this) {
        is StartService -> HTFlex(0).byteCount() + this.androidShellStartForegroundServiceInternalCallId.byteCount()
        is StopService -> HTFlex(1).byteCount() + this.androidShellStopForegroundServiceInternalCallId.byteCount()
    }


    override fun print(buffer: ByteBuffer) {
        // The tag is written before the id, because Parser reads them back in that order.
        when (this) {
            is StartService -> {
                HTFlex(0).print(buffer)
                this.androidShellStartForegroundServiceInternalCallId.print(buffer)
            }
            is StopService -> {
                HTFlex(1).print(buffer)
                this.androidShellStopForegroundServiceInternalCallId.print(buffer)
            }
        }
    }

}
