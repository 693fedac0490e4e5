/*
 * Binds the library inbox screen to Data.inboxData and routes its link and close callbacks into
 * app code.
 */
package mz.co.ralnerel.mozambique.ui.views.inbox

import com.ralnerel.ralnerel_notification.models.inbox.CtaAction
import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationFragment
import mz.co.ralnerel.mozambique.global.AppNavigation
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.Utils

class InboxFragment : InboxNotificationFragment(Data.inboxData) {

    override fun linkActionInboxFragment(action: CtaAction) {
        // The action type and its value pass unchanged to AppNavigation.
        AppNavigation().unknownClicked(action.action, action.value)
    }

    override fun closeInboxFragment() {
        Utils().hideInbox()
    }
}
