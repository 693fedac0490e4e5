package com.ralnerel.ralnerel_notification.models

/**
 * What the push dialog hands to PushHandle.linkClickListener when a link or action is tapped.
 * url and component come from the push data, or from the tapped action's actionValue and action.
 */
data class PushNotificationData(
    val title: String,
    val image: String,
    val description: String,
    val url: String?,
    val component: String?
)
