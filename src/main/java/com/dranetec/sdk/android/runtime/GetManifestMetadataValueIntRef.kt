/*
 * Wraps getManifestMetadataValueInt as a singleton Function1 value keyed by an HTString. The key
 * passes through as given, and the answer comes back as GetManifestMetadataValueResponse<HTInt> or
 * an AndroidError.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.getManifestMetadataValueInt
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.GetManifestMetadataValueResponse
import com.dranetec.sdk.android.types.HTInt
import com.dranetec.sdk.android.types.HTString

internal object GetManifestMetadataValueIntRef :
    Function1<HTString, Result<GetManifestMetadataValueResponse<HTInt>, AndroidError>> {
    override fun invoke(key: HTString): Result<GetManifestMetadataValueResponse<HTInt>,
        AndroidError> {
      return getManifestMetadataValueInt(key)
  }
}
