/*
 * Turns getDefaultSubscribeToIsTrackingCallbacks into a singleton Function0 value, returning its
 * mutable map from CallbackId to Boolean-taking callbacks, or an AndroidError.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId

internal object GetDefaultSubscribeToIsTrackingCallbacksRef :
    Function0<Result<MutableMap<CallbackId, Function1<Boolean, Unit>>, AndroidError>> {
    override fun invoke(
    ): Result<MutableMap<CallbackId, Function1<Boolean, Unit>>, AndroidError> {
      return getDefaultSubscribeToIsTrackingCallbacks()
  }
}
