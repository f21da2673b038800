/*
 * Wraps getDefaultSubscribeToLocationContinuations as a singleton Function0 value. Each call
 * returns that function's result unchanged: a mutable map from ExternalCallId to
 * Continuation<Unit>, or an AndroidError.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ExternalCallId
import kotlin.coroutines.Continuation

internal object GetDefaultSubscribeToLocationContinuationsRef : Function0<Result<MutableMap<ExternalCallId, Continuation<Unit>>, AndroidError>> {
    override fun invoke(
    ): Result<MutableMap<ExternalCallId, Continuation<Unit>>, AndroidError> {
      return getDefaultSubscribeToLocationContinuations()
  }
}
