package com.ralnerel.ralnerel_notification.models.inbox

/**
 * A call-to-action link inside an inbox message: text is the linked part of the message, action
 * and value say where it leads.
 */
data class CtaAction(
    val action: String?,
    val value: String?,
    val text: String?
)
