/*
 * Turns the system screen-on and screen-off broadcasts into actions for an injected handler. The
 * intent filter subscribes to exactly those two actions. onReceive maps the received action string
 * to a ScreenStatusIntent and passes it on, wrapped in Action.OnScreenStatusIntentReceived.
 */
package com.dranetec.sdk.android.broadcastreceiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ScreenStatusIntent

/**
 * Both dependencies can be injected. The defaults use the process application context and send
 * actions to DraneTecService.
 */
class ScreenStatusBroadcastReceiver(
    private val getApplicationContext: () -> Result<Context, AndroidError> = { getApplicationContext() },
    private val handleAction: (Action) -> Result<Unit, AndroidError> = { action -> DraneTecService.handleEvent(action) }
) : SmartBroadcastReceiver(getApplicationContext) {

    override val intentFilter: IntentFilter
        get() = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }

    private fun getScreenStatusIntentFromAction(
        action: String
    ): ScreenStatusIntent? {
        // Any other action string maps to null, which the caller treats as "ignore".
        return when (action) {
            Intent.ACTION_SCREEN_ON -> ScreenStatusIntent.ActionScreenOn
            Intent.ACTION_SCREEN_OFF -> ScreenStatusIntent.ActionScreenOff
            else -> null
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // A null action, or one outside the two screen actions, never reaches handleAction. The
        // Result that handleAction returns is discarded.
        intent.action?.let { action ->
            getScreenStatusIntentFromAction(action)?.let { screenStatusIntent ->
                handleAction(Action.OnScreenStatusIntentReceived(screenStatusIntent))
            }
        }
    }
}
