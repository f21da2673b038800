/*
 * Wraps the api unsubscribeFromLifecycle call as a function object taking the listener.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.api.unsubscribeFromLifecycle

internal object UnsubscribeFromLifecycleRef : (listener: () -> Unit) -> Unit {
    override fun invoke(listener: () -> Unit) {
        unsubscribeFromLifecycle(listener)
    }
}
