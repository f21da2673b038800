/*
 * Turns isGPSProviderEnabled into a singleton Function0 value, returning its HTBoolean or
 * AndroidError result unchanged.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.isGPSProviderEnabled
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.HTBoolean

internal object IsGPSProviderEnabledRef : Function0<Result<HTBoolean, AndroidError>> {
    override fun invoke(
    ): Result<HTBoolean, AndroidError> {
      return isGPSProviderEnabled()
  }
}
