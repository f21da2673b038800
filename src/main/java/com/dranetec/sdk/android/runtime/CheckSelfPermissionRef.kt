/*
 * Wraps checkSelfPermission in a singleton Function1 object, passing the permission string through
 * unchanged and returning its Int or AndroidError result.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.checkSelfPermission
import com.dranetec.sdk.android.types.AndroidError

internal object CheckSelfPermissionRef : Function1<String, Result<Int, AndroidError>> {
    override fun invoke(permission: String): Result<Int, AndroidError> {
      return checkSelfPermission(permission)
  }
}
