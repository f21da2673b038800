package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.broadcastreceiver.startLocationProviderBroadcastReceiver
import com.dranetec.sdk.android.types.AndroidError

/**
 * Starts the receiver that watches location provider changes; it is paired with
 * StopLocationProviderBroadcastReceiverRef.
 */
internal object StartLocationProviderBroadcastReceiverRef : Function0<Result<Unit, AndroidError>> {
    /**
     * This object keeps no started flag; matching each start with one stop is up to callers.
     */
    override fun invoke(
    ): Result<Unit, AndroidError> {
      return startLocationProviderBroadcastReceiver()
  }
}
