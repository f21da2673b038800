/*
 * Starts a lifecycle subscription through the injected subscribeToLifecycle function. Each event
 * reaches handleAction through a LifecycleEventForwarder, and on completion a
 * SubscribeToLifecycleEventsCompleted action carries the effect's call id.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.Effect
import com.dranetec.sdk.android.types.LifecycleEvent

internal fun subscribeToLifecycleEventsAndComplete(
    subscribeToLifecycle: (
        onEvent: (LifecycleEvent) -> Unit,
        onComplete: () -> Unit
    ) -> Unit,
    handleAction: (Action) -> Result<Unit, AndroidError>,
    effect: Effect.SubscribeToLifecycleEvents
) {
    // The trailing lambda is the onComplete argument.
    subscribeToLifecycle(LifecycleEventForwarder(handleAction)) {
        // The Result of handleAction is discarded, so a failed completion dispatch is not reported
        // to the caller.
        handleAction(
            Action.SubscribeToLifecycleEventsCompleted(
                effect.androidShellSubscribeToLifecycleInternalCallId
            )
        )
    }
}
