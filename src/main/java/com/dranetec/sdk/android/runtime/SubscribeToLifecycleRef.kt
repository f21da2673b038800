/*
 * Wraps the api subscribeToLifecycle call as a function object whose type matches the
 * subscribeToLifecycle parameter of subscribeToLifecycleEventsAndComplete.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.api.subscribeToLifecycle
import com.dranetec.sdk.android.types.LifecycleEvent

internal object SubscribeToLifecycleRef : (
    onEvent: (LifecycleEvent) -> Unit,
    onComplete: () -> Unit
) -> Unit {
    override operator fun invoke(
        onEvent: (LifecycleEvent) -> Unit,
        onComplete: () -> Unit
    ) {
        subscribeToLifecycle(onEvent, onComplete)
    }
}
