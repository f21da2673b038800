/*
 * Wraps getManifestMetadataValueFloat as a singleton Function1 value keyed by an HTString. The key
 * passes through as given, and the answer comes back as GetManifestMetadataValueResponse<HTFloat>
 * or an AndroidError.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.getManifestMetadataValueFloat
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.GetManifestMetadataValueResponse
import com.dranetec.sdk.android.types.HTFloat
import com.dranetec.sdk.android.types.HTString

internal object GetManifestMetadataValueFloatRef :
    Function1<HTString, Result<GetManifestMetadataValueResponse<HTFloat>, AndroidError>> {
    override fun invoke(key: HTString): Result<GetManifestMetadataValueResponse<HTFloat>,
        AndroidError> {
      return getManifestMetadataValueFloat(key)
  }
}
