package com.ralnerel.ralnerel_notification.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse

/**
 * The request data and inbox state shared by the whole library. Everything lives in the
 * companion; an instance only copies an InboxRequestDataObject in.
 */
class InboxRequestData {

    fun setInboxRequestData(inboxRequestDataObject: InboxRequestDataObject) {
        accessToken = inboxRequestDataObject.accessToken
        cultureCode = inboxRequestDataObject.cultureCode
        regionCode = inboxRequestDataObject.regionCode
        playerId = inboxRequestDataObject.playerId
        signalRUrl = inboxRequestDataObject.signalRUrl
        publicAPIBase = inboxRequestDataObject.publicAPIBase
        loggedIn = inboxRequestDataObject.isLoggedIn
        // A null colour keeps the current one. On the main thread it is set at once, because the
        // inbox reads it while its view is being built; other threads post it.
        inboxRequestDataObject.activeColour?.let {
            if (Looper.myLooper() == Looper.getMainLooper()) activeColour.value = it
            else activeColour.postValue(it)
        }
    }

    companion object {
        val inboxCounter = MutableLiveData<Int>()
        val inboxNotificationResponse = MutableLiveData<InboxNotificationResponse>()
        val activeColour = MutableLiveData<String>()
        var accessToken: String = ""
        var cultureCode: String? = null
        var regionCode: String? = null
        var playerId: String? = null
        var signalRUrl: String? = null
        var publicAPIBase: String? = null
        private var loggedIn = false

        fun isLoggedIn(): Boolean = loggedIn
    }
}
