/*
 * Holds shared string constants used as names and keys elsewhere; each is a compile-time const, so
 * every use inlines its value.
 */
package com.ralnerel.ralnerel_notification.objects

object Config {
    const val REGISTRATION_COMPLETE = "registrationComplete"

    const val SHARED_PREF = "ah_firebase"

    const val EXTRA_PUSH_NOTIFICATION_URL = "pushUrl"

    const val EXTRA_PUSH_NOTIFICATION = "fromPushNotification"

    const val EXTRA_INBOX_NOTIFICATION = "fromInboxNotification"

    const val EXTRA_INBOX_NOTIFICATION_SIGNALR = "inboxSignalR"
}
