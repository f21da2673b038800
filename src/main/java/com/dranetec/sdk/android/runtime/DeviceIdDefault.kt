/*
 * Supplies an empty string as the default device ID on every invocation.
 */
package com.dranetec.sdk.android.runtime

internal object DeviceIdDefault : () -> String {

    override fun invoke(): String = ""

}
