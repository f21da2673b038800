/*
 * Turns getDefaultHandleAction into a singleton Function1 value that takes an Action and returns
 * its Unit or AndroidError result unchanged.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError

internal object GetDefaultHandleActionRef : Function1<Action, Result<Unit, AndroidError>> {
    override fun invoke(action: Action): Result<Unit, AndroidError> {
      return getDefaultHandleAction(action)
  }
}
