/*
 * Makes getDefaultSubscribeToLocationCallbacks passable as a singleton Function0 value. The
 * returned mutable map keys callbacks by CallbackId, and each callback receives a
 * DraneTec.Location or a single DraneTec.LocationError, not a Set of errors.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId

internal object GetDefaultSubscribeToLocationCallbacksRef :
    Function0<Result<MutableMap<CallbackId, Function1<Result<DraneTec.Location, DraneTec.LocationError>, Unit>>, AndroidError>> {
    override fun invoke(
    ): Result<MutableMap<CallbackId, Function1<Result<DraneTec.Location, DraneTec.LocationError>, Unit>>, AndroidError> {
      return getDefaultSubscribeToLocationCallbacks()
  }
}
