/*
 * Turns getHistoricalProcessExitReasons into a singleton Function0 value, returning its
 * ApplicationExitInfo or AndroidError result without changing it.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.getHistoricalProcessExitReasons
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.ApplicationExitInfo

internal object GetHistoricalProcessExitReasonsRef : Function0<Result<ApplicationExitInfo, AndroidError>> {
    override fun invoke(
    ): Result<ApplicationExitInfo, AndroidError> {
      return getHistoricalProcessExitReasons()
  }
}
