package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.CallbackId

/**
 * Supplies the registry of locate callbacks keyed by CallbackId; on failure each callback gets a
 * Set of DraneTec errors, not a single one.
 */
internal object GetDefaultLocateCallbacksRef :
    Function0<Result<MutableMap<CallbackId, Function1<Result<DraneTec.Location, Set<DraneTec.Error>>, Unit>>, AndroidError>> {
    /**
     * The MutableMap type lets callers add or remove callbacks by CallbackId; whatever map the
     * delegate returns is passed on as is.
     */
    override fun invoke(
    ): Result<MutableMap<CallbackId, Function1<Result<DraneTec.Location, Set<DraneTec.Error>>, Unit>>, AndroidError> {
      return getDefaultLocateCallbacks()
  }
}
