/*
 * Wraps getAppData in a singleton no-argument function object. Each invoke forwards to getAppData
 * and returns its Result unchanged, with nothing cached between calls.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.api.getAppData
import com.dranetec.sdk.android.types.AndroidAppData
import com.dranetec.sdk.android.types.AndroidError

internal object AppDataProvider: () -> Result<AndroidAppData, AndroidError> {
    override fun invoke(): Result<AndroidAppData, AndroidError> {
        return getAppData()
    }
}
