/*
 * Wraps calls that may throw or return null into Result values, turning caught exceptions into
 * AndroidError.Exception with a serialized stack trace built by toAndroidException.
 */
package com.dranetec.sdk.android.runtime

import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidException
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.android.types.toHtString

import java.io.PrintWriter
import java.io.StringWriter

import kotlinx.coroutines.runBlocking

// Blocks the calling thread until the suspending block completes
inline fun <reified T> defaultRun(noinline run: suspend () -> T): T =
    runBlocking { run() }

/**
 * Only Exception subclasses are caught, so an Error or other non-Exception Throwable still
 * propagates to the caller.
 */
fun tryAsResult(codeBlock: () -> Any?): Result<Any?, AndroidError> =
    try {
        Result.Success(codeBlock())
    } catch (e: Exception) {
        Result
            .Failure(AndroidError.Exception(e.toAndroidException()))
    }

/**
 * Runs the call through tryAsResult, then flatMap turns a non-null value into Success and null
 * into Failure(NullResult(api)), while a thrown exception keeps its earlier Failure.
 */
fun <T> callSystemApi(api: AndroidSystemApi, call: () -> T): Result<T, AndroidError> =
    tryAsResult(call)
        .flatMap {
            if (it !== null) {
                Result.Success(it)
            } else {
                Result.Failure(AndroidError.NullResult(api))
            }
        } as Result<T, AndroidError>

fun callSystemApiNullable(
    api: AndroidSystemApi,
    call: () -> Any?
): Result<Any?, AndroidError> =
    tryAsResult(call)

fun Throwable.toAndroidException(): AndroidException {
    val stringWriter = StringWriter()
    // printStackTrace writes the full trace text into the StringWriter; an empty trace, a null
    // message or a null canonicalName (anonymous or local classes) each become an empty optional.
    this.printStackTrace(PrintWriter(stringWriter))
    val stackTrace = stringWriter.toString()
    return AndroidException(
        className = this::class.java.canonicalName?.toHtString().toHtOptional(),
        message = this.message?.toHtString().toHtOptional(),
        stackTrace = stackTrace.ifEmpty { null }?.toHtString().toHtOptional()
    )
}
