package com.ralnerel.ralnerel_notification.models

/**
 * The notification part of a push message.
 */
data class PushNotification(
    val title: String?,
    val body: String?,
    val imageUrl: String?
)
