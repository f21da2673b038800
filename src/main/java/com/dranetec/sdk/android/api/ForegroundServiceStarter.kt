/*
 * Makes the actual startForeground call for startServiceAsForeground and is passed to
 * callSystemApi as a no-argument function.
 */
package com.dranetec.sdk.android.api

import android.app.Notification
import android.os.Build

import com.dranetec.sdk.android.service.DraneTecForegroundService
import com.dranetec.sdk.android.types.ForegroundNotificationParams

internal class ForegroundServiceStarter(
    private val service: DraneTecForegroundService,
    private val notificationParams: ForegroundNotificationParams,
    private val notification: Notification,
    private val foregroundServiceType: Int
) : () -> Unit {

    override fun invoke() {
        // The three-argument overload that takes a foreground service type exists only from API 29
        // (Q). Below that, the type is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(
                notificationParams.notificationId,
                notification,
                foregroundServiceType
            )
        } else {
            service.startForeground(
                notificationParams.notificationId,
                notification
            )
        }
    }
}
