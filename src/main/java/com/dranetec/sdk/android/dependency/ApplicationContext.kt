/*
 * Shares one application context among the service getters, held through a weak reference so the
 * holder does not keep it alive.
 */
package com.dranetec.sdk.android.dependency

import android.content.Context
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import java.lang.ref.WeakReference

private var _context: WeakReference<Context>? = null

/**
 * Passes the stored context or null, so this fails with NullResult until a context has been given
 * to the other overload, and again once that context is collected.
 */
fun getApplicationContext() = getApplicationContext(_context?.get())

// A still alive stored context wins over the passed one; the passed one is stored otherwise
fun getApplicationContext(context: Context? = _context?.get()): Result<Context, AndroidError> {
    val storedContext = _context?.get()
    return if (storedContext != null) {
        Result.Success(storedContext)
    } else if (context != null) {
        val success = Result.Success(context)
        _context = WeakReference(context)
        success
    } else {
        Result.Failure(AndroidError.NullResult(AndroidSystemApi.Context))
    }
}
