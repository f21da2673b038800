/*
 * Wraps getManifestMetadataValueString as a singleton Function1 value. Both the key and the
 * looked-up value are HTString, returned inside GetManifestMetadataValueResponse<HTString>, or an
 * AndroidError instead.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.getManifestMetadataValueString
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.GetManifestMetadataValueResponse
import com.dranetec.sdk.android.types.HTString

internal object GetManifestMetadataValueStringRef :
    Function1<HTString, Result<GetManifestMetadataValueResponse<HTString>, AndroidError>> {
    override fun invoke(key: HTString): Result<GetManifestMetadataValueResponse<HTString>,
        AndroidError> {
      return getManifestMetadataValueString(key)
  }
}
