/*
 * Reads Intent extras as nullable values: null when the key is absent, otherwise the stored value.
 */
package com.dranetec.sdk.android.util

import android.content.Intent

fun Intent.getIntExtraNullable(name: String): Int? {
    return if (hasExtra(name)) {
        getIntExtra(name, Int.MIN_VALUE)
    } else null
}

fun Intent.getBooleanExtraNullable(name: String): Boolean? {
    return if (hasExtra(name)) {
        getBooleanExtra(name, false)
    } else null
}
