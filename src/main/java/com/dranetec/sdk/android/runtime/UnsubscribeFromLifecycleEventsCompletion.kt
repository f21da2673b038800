/*
 * Serves as a no-argument callback that reports a finished lifecycle-events unsubscribe by sending
 * an action carrying the effect's internal call id.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.Effect

internal class UnsubscribeFromLifecycleEventsCompletion(
    private val handleAction: (action: Action) -> Result<Unit, AndroidError>,
    private val effect: Effect.UnsubscribeFromLifecycleEvents
) : (() -> Unit) {

    override fun invoke() {
        // The handler's Result is ignored here.
        handleAction(
            Action.UnsubscribeFromLifecycleEventsCompleted(
                effect.androidShellUnsubscribeFromLifecycleInternalCallId
            )
        )
    }

}
