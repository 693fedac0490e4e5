package mz.co.ralnerel.mozambique.global

import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralnerel.ralnerel_notification.MyRemoteMessage
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.models.PushNotification

/**
 * Hands Firebase push messages and tokens to the notification library.
 */
class AppMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The library shows dialogs, so the message is handled on the main thread.
        Handler(Looper.getMainLooper()).post {
            PushHandle().handlePushMessage(
                MyRemoteMessage(
                    remoteMessage.notification?.let { PushNotification(it.title, it.body, it.imageUrl?.toString()) },
                    remoteMessage.data
                )
            )
        }
    }

    override fun onNewToken(token: String) {
        PushHandle().storeRegIdInPref(token)
    }
}
