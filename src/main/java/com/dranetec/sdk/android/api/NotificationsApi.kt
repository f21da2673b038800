/*
 * Builds the notification setup a foreground service needs: one function registers a notification
 * channel on API 26 and above, and the other assembles an ongoing notification bound to a fixed
 * channel id. Both functions take suppliers for the application context and the
 * NotificationManager, which default to the real lookups. Every step is chained through Result, so
 * each step runs only after the previous one succeeded. On API 26 and above, the channel must
 * already exist before the notification is built.
 */
package com.dranetec.sdk.android.api

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.dranetec.sdk.android.R
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.dependency.getNotificationManager
import com.dranetec.sdk.android.runtime.callSystemApi
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.types.AndroidSystemApi
import com.dranetec.sdk.android.types.ApiVersionError
import com.dranetec.sdk.android.types.ExpectedApiVersion
import com.dranetec.sdk.android.types.NotificationChannelInfo
import com.dranetec.sdk.android.types.toHtInt
import com.dranetec.sdk.android.types.toHtString
import com.dranetec.sdk.android.util.zip.zip

/**
 * The channel lookup and the builder both use this id, so on API 26 and above a channel with
 * exactly this id must be registered, for example by createNotificationChannel with a matching
 * channelId, or the foreground notification fails.
 */
private const val NOTIFICATION_CHANNEL = "DRANETEC_NOTIFICATION_CHANNEL"

/**
 * Lets Java callers omit the manager supplier, which can otherwise be replaced by a stub.
 */
@JvmOverloads
fun createNotificationChannel(
    channelInfo: NotificationChannelInfo,
    getNotificationManager: () -> Result<NotificationManager, AndroidError> = ::getNotificationManager
): Result<Unit, AndroidError> =
    getNotificationManager().flatMap { notificationManager ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Building and registering the channel runs inside callSystemApi, tagged with the
            // system API being called, and that Result becomes the function's result.
            callSystemApi(AndroidSystemApi.NotificationManagerCreateNotificationChannel) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelInfo.channelId,
                        channelInfo.channelName,
                        channelInfo.importance
                    )
                )
            }
        } else {
            // NotificationChannel is unavailable before API 26, so older devices get an error
            // holding the running level and the required minimum; on API 24 that is 24 with a
            // minimum of 26.
            Result.Failure(
                AndroidError.ApiVersionNotSupported(
                    ApiVersionError(Build.VERSION.SDK_INT.toHtInt(), ExpectedApiVersion.Min(Build.VERSION_CODES.O.toHtInt()))
                )
            )
        }
    }

fun createForegroundNotification(
    getApplicationContext: () -> Result<Context, AndroidError> = ::getApplicationContext,
    getNotificationManager: () -> Result<NotificationManager, AndroidError> = ::getNotificationManager
): Result<Notification, AndroidError> {
    return zip(
        getApplicationContext(),
        getNotificationManager()
    ).flatMap { (context, notificationManager) ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL)
            if (channel == null) {
                // A missing channel is reported with its id instead of handing out a builder bound
                // to an unregistered channel.
                Result.Failure(AndroidError.NotificationChannelDoesNotExist(NOTIFICATION_CHANNEL.toHtString()))
            } else {
                Result.Success(Notification.Builder(context, NOTIFICATION_CHANNEL))
            }
        } else {
            Result.Success(Notification.Builder(context))
        }.map { builder ->
            context to builder
        }
    }.flatMap { (context, builder) ->
        val foregroundServiceTitleResId = R.string.foreground_service_title
        val foregroundServiceMessageResId = R.string.foreground_service_message

        zip(
            callSystemApi(AndroidSystemApi.ContextGetText(foregroundServiceTitleResId.toHtInt())) {
                context.getText(foregroundServiceTitleResId)
            },
            callSystemApi(AndroidSystemApi.ContextGetText(foregroundServiceMessageResId.toHtInt())) {
                context.getText(foregroundServiceMessageResId)
            }
        ).flatMap { (title, message) ->
            callSystemApi(AndroidSystemApi.NotificationBuilder) {
                builder
                    .setSmallIcon(R.drawable.ic_notification_default)
                    .setOngoing(true)
                    .setContentTitle(title).setContentText(message)
                    .apply {
                        // The setter is only called from API 31; there it asks the system to show
                        // the notification at once rather than possibly delaying it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
                        }
                    }.build()
            }
        }
    }
}
