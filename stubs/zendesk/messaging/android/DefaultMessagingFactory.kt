// Stand-in for the Zendesk messaging SDK (not served here): makes the Messaging that opens the
// stand-in's own conversation screen.
package zendesk.messaging.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

class DefaultMessagingFactory {
    internal fun create() = Messaging()
}

class Messaging internal constructor() {
    fun showMessaging(context: Context) {
        context.startActivity(Intent(context, ConversationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The stand-in's conversation screen: says that no conversation can be had here. */
class ConversationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Messaging is not available in this build." })
    }
}
