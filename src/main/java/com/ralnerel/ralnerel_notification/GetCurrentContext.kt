package com.ralnerel.ralnerel_notification

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity the library shows its dialogs on and uses as its context. The host sets it, and
 * PushHandle replaces it on init, initInboxNotification and initSignalR.
 */
object GetCurrentContext {
    var context: AppCompatActivity? = null
}
