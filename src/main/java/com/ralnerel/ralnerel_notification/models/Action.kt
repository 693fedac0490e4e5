package com.ralnerel.ralnerel_notification.models

/**
 * One button of a segmented push: its label, and the value and kind of navigation it starts.
 */
data class Action(
    val actionText: String?,
    val actionValue: String?,
    val action: String?
)
