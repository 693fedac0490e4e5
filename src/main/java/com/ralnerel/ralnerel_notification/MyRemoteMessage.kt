package com.ralnerel.ralnerel_notification

import com.ralnerel.ralnerel_notification.models.PushNotification

/**
 * A received push message, independent of the service that delivered it: the host copies the
 * notification part and the data map of the FCM or HMS message into it.
 */
class MyRemoteMessage(
    val notification: PushNotification?,
    val data: Map<String, String>
)
