package mz.co.ralnerel.mozambique.global

import android.content.Intent
import com.ralnerel.ralnerel_notification.PushHandle
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity

class PushNotificationTopics {
    /**
     * Subscribes the push topics for the current player and language and starts the live inbox
     * feed; a tap on its notifications opens MainActivity.
     */
    fun subscribeToPushTopic() {
        val context = GetContext.context ?: return
        PushHandle().initSignalR(context, Intent(context, MainActivity::class.java))
    }
}
