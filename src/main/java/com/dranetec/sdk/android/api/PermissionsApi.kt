/*
 * Answers a permission check for the app's own process with PERMISSION_GRANTED or
 * PERMISSION_DENIED, wrapped in a Result. Below API 33, a request for POST_NOTIFICATIONS is
 * answered from whether notifications are enabled, because that permission cannot be granted
 * there. Every other request goes to Context.checkPermission with the current pid and uid. The
 * context and the NotificationManager are both fetched before either path runs.
 */
package com.dranetec.sdk.android.api

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.dranetec.sdk.android.Result
import com.dranetec.sdk.android.dependency.getNotificationManager
import com.dranetec.sdk.android.runtime.tryAsResult
import com.dranetec.sdk.android.types.AndroidError
import com.dranetec.sdk.android.util.zip.zip
import java.lang.reflect.InvocationTargetException

@JvmOverloads
fun checkSelfPermission(
    permission: String,
    getApplicationContext: () -> Result<Context, AndroidError> = ::getApplicationContext
): Result<Int, AndroidError> =
    zip(
        getApplicationContext(),
        getNotificationManager()
    ).flatMap { (applicationContext, notificationManager) ->
        if (
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) &&
            TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)
        ) {
            checkNotificationsPermission(applicationContext, notificationManager)
        } else {
            applicationContext.checkPermission(permission, Process.myPid(), Process.myUid())
                .let { Result.Success(it) }
        }
    }

private fun checkNotificationsPermission(
    applicationContext: Context,
    notificationManager: NotificationManager
): Result<Int, AndroidError> {
    // From API 24 the manager reports the setting directly, with the call wrapped by tryAsResult.
    val areEnabledResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        tryAsResult { notificationManager.areNotificationsEnabled() }
    } else {
        val appInfo = applicationContext.applicationInfo
        val pkg = applicationContext.applicationContext.packageName
        val uid = appInfo.uid

        // Query AppOpsManager through reflection; any failure counts as enabled
        try {
            // checkOpNoThrow is looked up by name with (int, int, String) parameters; a return of
            // 0, AppOpsManager.MODE_ALLOWED, counts as enabled.
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow",
                Integer.TYPE, Integer.TYPE, String::class.java
            )
            // The field is static, so the argument given to get is ignored; its value is the op
            // code passed to checkOpNoThrow.
            val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            val value = opPostNotificationValue.get(Integer.TYPE) as Int
            val manager = applicationContext.getSystemService(
                Context.APP_OPS_SERVICE
            )
            (checkOpNoThrowMethod.invoke(manager, value, uid, pkg) as Int == 0)
        } catch (e: ClassNotFoundException) {
            true
        } catch (e: NoSuchMethodException) {
            true
        } catch (e: NoSuchFieldException) {
            true
        } catch (e: InvocationTargetException) {
            true
        } catch (e: IllegalAccessException) {
            true
        } catch (e: RuntimeException) {
            // This also catches failures such as a failed cast of the field value or of the invoke
            // result.
            true
        }.let { Result.Success(it) }
    }
    // Transform boolean to Int, where -1 means that permission denied
    return areEnabledResult.map { areEnabled ->
        if (areEnabled) {
            // So below API 33 the answer is 0 when notifications are enabled or when the
            // reflective lookup failed on older devices, and -1 only when the setting reads as
            // off.
            PERMISSION_GRANTED
        } else {
            PERMISSION_DENIED
        }
    }
}
