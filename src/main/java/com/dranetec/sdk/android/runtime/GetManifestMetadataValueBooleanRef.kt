/*
 * Wraps getManifestMetadataValueBoolean as a singleton Function1 value keyed by an HTString. The
 * key passes through as given, and the answer comes back as
 * GetManifestMetadataValueResponse<HTBoolean> or an AndroidError.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.getManifestMetadataValueBoolean
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.GetManifestMetadataValueResponse
import com.dranetec.sdk.android.types.HTBoolean
import com.dranetec.sdk.android.types.HTString

internal object GetManifestMetadataValueBooleanRef :
    Function1<HTString, Result<GetManifestMetadataValueResponse<HTBoolean>, AndroidError>> {
    override fun invoke(key: HTString): Result<GetManifestMetadataValueResponse<HTBoolean>,
        AndroidError> {
      return getManifestMetadataValueBoolean(key)
  }
}
