package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.broadcastreceiver.stopLocationProviderBroadcastReceiver
import com.dranetec.sdk.android.types.AndroidError

/**
 * Stops the location provider receiver that StartLocationProviderBroadcastReceiverRef started;
 * failure returns an AndroidError.
 */
internal object StopLocationProviderBroadcastReceiverRef : Function0<Result<Unit, AndroidError>> {
    /**
     * A failed stop is returned as AndroidError rather than thrown, so callers must check the
     * Result to know the receiver stopped.
     */
    override fun invoke(
    ): Result<Unit, AndroidError> {
      return stopLocationProviderBroadcastReceiver()
  }
}
