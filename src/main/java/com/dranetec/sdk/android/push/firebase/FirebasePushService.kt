/*
 * Provides push tokens from Firebase Cloud Messaging to DraneTec. Creating an instance registers
 * it as the push plugin, and getToken hands back the current token or the error.
 */
package com.dranetec.sdk.android.push.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.dranetec.sdk.android.DraneTec
import com.dranetec.sdk.android.plugin.PluginInfo
import com.dranetec.sdk.android.push.PushService
import com.dranetec.sdk.android.push.firebase.common.asResult

public class FirebasePushService : PushService {

    private val mavenArtifactId = "push-service-firebase"

    /**
     * Every instance registers itself with DraneTec as a push plugin, with its artifact id,
     * version and dependency JSON.
     */
    init {
        DraneTec.registerPushService(
            PluginInfo(
                this,
                mavenArtifactId,
                "7.4.3",
                "{\"firebase_messaging_version\":\"23.1.1\"}"
            )
        )
    }

    /**
     * The token is requested asynchronously, and the outcome is passed to callback through
     * asResult. runCatching only covers exceptions thrown while starting the request. Such an
     * exception is also delivered to callback as a failure rather than escaping.
     */
    override fun getToken(callback: (Result<String>) -> Unit) {
        kotlin.runCatching {
            FirebaseMessaging.getInstance().token.asResult { callback(it) }
        }.onFailure {
            callback(Result.failure(it))
        }
    }

}
