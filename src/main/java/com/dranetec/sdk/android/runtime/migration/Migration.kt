/*
 * Reads legacy settings from a key-value SQLite table and reports them to the runtime as one
 * completed-state action. The database comes from the application context. Four keys are read, the
 * database is closed, and only then is the action sent. The database supplier and the action
 * handler are lambda parameters so they can be swapped out, with defaults for normal use.
 */
package com.dranetec.sdk.android.runtime.migration

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.dranetec.sdk.android.Json
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.runtime.getDefaultHandleAction
import com.dranetec.sdk.android.runtime.toAndroidException
import com.dranetec.sdk.android.runtime.tryAsResult
import com.dranetec.sdk.android.toHtJson
import com.dranetec.sdk.android.types.Action
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidShellGetPreRustSdkStateInternalCallId
import com.dranetec.sdk.android.types.PreRustSdkState
import com.dranetec.sdk.android.types.toHtMap
import com.dranetec.sdk.android.types.toHtOptional
import com.dranetec.sdk.android.types.toHtString

fun getPreRustDatabase(): Result<SQLiteDatabase, AndroidError> =
    getPreRustDatabase(preRustApplicationContext)

/**
 * If the context lookup fails, that Failure is returned and the database mapper is never called.
 */
internal fun getPreRustDatabase(applicationContext: () -> Result<Context, AndroidError>): Result<SQLiteDatabase, AndroidError> =
    applicationContext().flatMap(preRustDatabaseMapper)

/**
 * If the database cannot be opened, no action is sent and that Failure is returned. Otherwise the
 * handler's result becomes the function's result.
 */
internal fun getPreRustSdkState(
    internalCallId: AndroidShellGetPreRustSdkStateInternalCallId,
    legacyDatabase: () -> Result<SQLiteDatabase, AndroidError> = { getPreRustDatabase() },
    handleAction: (Action) -> Result<Unit, AndroidError> = { getDefaultHandleAction(it) },
): Result<Unit, AndroidError> =
    legacyDatabase().flatMap { database ->
        val name = getStringFromPreRustDatabase(database, KEY_NAME).toNullable()
        // Each key is read on its own, and a query error becomes null just like a missing row. One
        // broken key therefore only empties that field and does not stop the others from being
        // reported.
        val deviceId = getStringFromPreRustDatabase(database, KEY_DEVICE_ID).toNullable()
        val publishableKey =
            getStringFromPreRustDatabase(database, KEY_PUBLISHABLE_KEY).toNullable()
        // Only a non-null stored string is parsed as JSON. Null stays null and is reported as an
        // absent metadata map.
        val deviceMetadata = getStringFromPreRustDatabase(database, KEY_METADATA).map {
            it?.let {
                Json.fromString(
                    it
                )
            }
        }.toNullable()
        // the outcome of closing the database does not affect the reported state
        tryAsResult { database.close() }
        // The action is built after the database is closed, so the handler never sees an open
        // legacy database.
        handleAction(
            Action.GetPreRustSdkStateCompleted(
                androidShellGetPreRustSdkStateInternalCallId = internalCallId,
                preRustSdkState = PreRustSdkState(
                    deviceId?.toHtString().toHtOptional(),
                    deviceMetadata?.fields?.map {
                        // Each metadata field becomes a string-keyed entry. A duplicate key would
                        // keep the last value because of toMap.
                        it.key.toHtString() to toHtJson(it.value)
                    }?.toMap()?.toHtMap().toHtOptional(),
                    name?.toHtString().toHtOptional(),
                    publishableKey?.toHtString().toHtOptional(),
                )
            )
        )
    }

/**
 * Runs a query equivalent to SELECT VALUE FROM Settings WHERE KEY = ?. The key is bound as a
 * selection argument, not spliced into the SQL. For example, "device_id" binds as the single
 * argument.
 */
internal fun getStringFromPreRustDatabase(mDb: SQLiteDatabase, key: String): Result<String?, AndroidError> {
    return try {
        val cursor: Cursor = mDb.query(
            TABLE_NAME,
            arrayOf(VALUE),
            "$KEY = ?",
            arrayOf(key),
            null, null, null
        )
        // Only the first matching row is used; if the key has several rows the rest are ignored,
        // and a missing key gives null rather than a failure.
        // The cursor is closed whether the read succeeds or throws; an exception becomes a Failure.
        val value = cursor.use {
            if (cursor.moveToFirst()) {
                // Index 0 is the VALUE column, the only one requested.
                cursor.getString(0)
            } else {
                null
            }
        }
        Result.Success(value)
    } catch (e: Exception) {
        // This also catches a query that throws before any cursor exists.
        Result.Failure(AndroidError.Exception(e.toAndroidException()))
    }
}

private const val KEY_PUBLISHABLE_KEY = "publishable_key"
private const val KEY_DEVICE_ID = "device_id"

/**
 * KEY and VALUE are the table's column names, and the key_* and other constants are row keys
 * looked up in the KEY column.
 */
private const val TABLE_NAME = "Settings"
private const val KEY = "KEY"
private const val VALUE = "VALUE"
private const val KEY_NAME = "key_name"
private const val KEY_METADATA = "key_meta_data"

/**
 * Drops the error, so callers cannot tell a failed read from an absent value.
 */
private inline fun <T> Result<T, AndroidError>.toNullable(): T? =
    when (this) {
        is Result.Success -> this.success
        is Result.Failure -> null
    }
