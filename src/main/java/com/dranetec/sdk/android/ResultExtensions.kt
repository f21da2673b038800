/*
 * Sets the Java class name for these top-level functions to ResultKt. Turns a nullable SDK Result
 * or a kotlin.Result into an SDK Result.
 */
@file:JvmName("ResultKt")

package com.dranetec.sdk.android

import com.dranetec.sdk.android.runtime.toAndroidException
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi

internal fun <S, F> Result<S, F>?.toNullableResult(): Result<S?, F?> {
    return when (this) {
        is Result.Success<S, F> -> Result.Success(this.success)
        is Result.Failure<S, F> -> Result.Failure(this.failure)
        // A null receiver counts as a success holding null, not as a failure.
        null -> Result.Success(null)
    }
}

/**
 * The success type is widened to Any. A successful null becomes a NullResult failure tagged
 * ResultGetResult, and a thrown exception is wrapped after toAndroidException converts it.
 */
internal fun <T> kotlin.Result<T>.toSdkResult(): Result<Any, AndroidError> {
    return if (isSuccess) {
        val value = getOrNull()
        if (value != null) {
            Result.Success(value)
        } else {
            Result.Failure(AndroidError.NullResult(AndroidSystemApi.ResultGetResult))
        }
    } else {
        val e = exceptionOrNull()
        if (e != null) {
            Result.Failure(AndroidError.Exception(e.toAndroidException()))
        } else {
            Result.Failure(AndroidError.NullResult(AndroidSystemApi.ResultGetException))
        }
    }
}
