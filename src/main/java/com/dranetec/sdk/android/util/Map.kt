/*
 * Looks up a key and wraps the value in a Result. A missing key, or a key mapped to null, yields
 * NoValueForKey carrying the key's string form.
 */
package com.dranetec.sdk.android.util

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.toHtString

fun <K, V> Map<K, V>.getAsResult(key: K): Result<V, AndroidError.NoValueForKey> {
    val value = get(key)
    return if (value != null) {
        Result.Success(value)
    } else {
        Result.Failure(AndroidError.NoValueForKey(key.toString().toHtString()))
    }
}
