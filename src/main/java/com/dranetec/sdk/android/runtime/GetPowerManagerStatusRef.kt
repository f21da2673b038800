/*
 * Makes getPowerManagerStatus passable as a singleton Function0 value, returning its
 * AndroidPowerManagerStatus or AndroidError result without changing it.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.getPowerManagerStatus
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidPowerManagerStatus

internal object GetPowerManagerStatusRef : Function0<Result<AndroidPowerManagerStatus, AndroidError>> {
    override fun invoke(
    ): Result<AndroidPowerManagerStatus, AndroidError> {
      return getPowerManagerStatus()
  }
}
