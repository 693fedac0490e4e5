package com.ralnerel.ralnerel_notification.models.inbox

/**
 * A call-to-action of a NotificationEvent as the back end sends it.
 */
data class AvailableActions(
    val action: String?,
    val actionValue: String?,
    val actionText: String?
)
