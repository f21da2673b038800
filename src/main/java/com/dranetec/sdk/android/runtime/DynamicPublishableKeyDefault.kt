/*
 * Supplies an empty string as the default dynamic publishable key.
 */
package com.dranetec.sdk.android.runtime

internal object DynamicPublishableKeyDefault : () -> String {

    override fun invoke(): String = ""

}
