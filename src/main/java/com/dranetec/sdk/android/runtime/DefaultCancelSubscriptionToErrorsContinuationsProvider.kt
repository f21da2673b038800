/*
 * Wraps getDefaultCancelSubscriptionToErrorsContinuations in a stateless function object, so the
 * lookup of pending continuations keyed by call id can be passed as a zero-argument provider.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.coroutines.Continuation

internal object DefaultCancelSubscriptionToErrorsContinuationsProvider : () -> Result<
        Map<ExternalCallId, Continuation<Unit>>,
        AndroidError
> {
    override fun invoke(): Result<
            Map<ExternalCallId, Continuation<Unit>>,
            AndroidError
    > {
        // Returns the call's Result as it is, with no catching or mapping of errors here.
        return getDefaultCancelSubscriptionToErrorsContinuations()
    }
}
