/*
 * Holds one inbox notification's text, type, icon, date and actions, plus read, expand and
 * selected flags that callers can change in place.
 */
package com.ralnerel.ralnerel_notification.models.inbox

data class NotificationEvent(
    var notificationId: Int,
    val messageHeader: String,
    val messageBody: String,
    val messageLanguage: String,
    val notificationType: String,
    val notificationIcon: String,
    var isRead: Boolean,
    val notificationDate: String,
    val notificationActions: ArrayList<AvailableActions> = ArrayList(),
    val region: String? = null,
    var expand: Boolean,
    var selected: Boolean
)
