// Stand-in for the Zendesk SDK (not served by any registry here; its server can't be had): only what the
// app calls. A channel key sets the SDK up; a JWT logs a user in. No conversation reaches a server.
package zendesk.android

import android.content.Context
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.messaging.android.Messaging

class Zendesk private constructor(val messaging: Messaging) {

    fun loginUser(jwt: String, successCallback: SuccessCallback<ZendeskUser>, failureCallback: FailureCallback<Throwable>) {
        if (jwt.isBlank()) {
            failureCallback.onFailure(IllegalArgumentException("No JWT to log in with"))
        } else {
            // Any non-blank JWT succeeds here; Zendesk's SDK checks the JWT with its server.
            successCallback.onSuccess(ZendeskUser(jwt))
        }
    }

    companion object {
        private var instance: Zendesk? = null

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: DefaultMessagingFactory,
        ) {
            if (channelKey.isBlank()) {
                failureCallback.onFailure(IllegalArgumentException("No channel key"))
                return
            }
            val zendesk = Zendesk(messagingFactory.create())
            instance = zendesk
            successCallback.onSuccess(zendesk)
        }

        @JvmStatic
        fun getInstance(): Zendesk = instance ?: throw IllegalStateException("Zendesk is not initialized")
    }
}

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<E> {
    fun onFailure(error: E)
}

/** The user a JWT logged in. */
class ZendeskUser internal constructor(val jwt: String)
