/*
 * Converts a nullable printable into an optional: null gives None, anything else gives Some.
 */
@file:JvmName("HTOptionalKt")

package com.dranetec.sdk.android.types

fun <T:HTPrintable> T?.toHtOptional():HTOptional<T> {
    return if(this==null) HTOptional.None() else HTOptional.Some(this)
}
