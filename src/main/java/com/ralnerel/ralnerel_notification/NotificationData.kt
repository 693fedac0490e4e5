package com.ralnerel.ralnerel_notification

import androidx.lifecycle.MutableLiveData
import com.ralnerel.ralnerel_notification.enums.PushType

/**
 * Push state shared by the library: the button colour of the push dialog and the push service
 * that PushHandle.init switched on (null while neither is).
 */
object NotificationData {
    var colourChange: MutableLiveData<String> = MutableLiveData()

    var pushServiceTypeEnabled: PushType? = null
}
