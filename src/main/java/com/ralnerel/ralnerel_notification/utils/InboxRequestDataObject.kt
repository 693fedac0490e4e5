package com.ralnerel.ralnerel_notification.utils

/**
 * What the host hands the library about the current user, language and back end.
 * InboxRequestData.setInboxRequestData copies it into the shared state.
 */
data class InboxRequestDataObject(
    val accessToken: String = "",
    val cultureCode: String? = null,
    val regionCode: String? = null,
    val playerId: String? = null,
    val signalRUrl: String? = null,
    val publicAPIBase: String? = null,
    val activeColour: String? = null,
    val isLoggedIn: Boolean = false
)
