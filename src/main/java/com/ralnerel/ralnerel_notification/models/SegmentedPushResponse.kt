package com.ralnerel.ralnerel_notification.models

/**
 * The data map of a segmented push, parsed by Gson under the data-map keys.
 */
data class SegmentedPushResponse(
    val title: String?,
    val imageUrl: String?,
    val body: String?,
    val actions: List<Action>?
)
