/*
 * Closed set of value kinds for manifest entries: Int, Float and Boolean.
 */
package com.dranetec.sdk.android.api

private sealed class ManifestValueType {
    object Int : ManifestValueType()
    object Float : ManifestValueType()
    object Boolean : ManifestValueType()
}
