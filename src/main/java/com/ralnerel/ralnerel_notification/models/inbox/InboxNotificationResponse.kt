package com.ralnerel.ralnerel_notification.models.inbox

/**
 * One page of the inbox. notifications is replaced and changed in place as pages are joined and
 * rows are removed.
 */
data class InboxNotificationResponse(
    var notifications: ArrayList<NotificationEvent>,
    val unreadNotificationsCount: Int,
    val total: Int,
    val offset: Int
)
