/*
 * Sends inbox messages through the stub back end's hub to a logged-in app that has the inbox open.
 * Only the message in the user's language is expected to post a system notification, raise the
 * badge and be placed first in the list. That notification's intent, delivered to the activity,
 * reopens the inbox. When no count is held, a new message sets the badge to 1.
 */
package mz.co.ralnerel.mozambique

import android.app.NotificationManager
import android.content.Context
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.AppHarness.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveInboxTest {
    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    /**
     * Only the id and language differ between events. The body's HTML tags are expected to be
     * dropped from the posted notification's big text.
     */
    private fun event(id: Int, language: String) = mapOf("notificationId" to id, "messageHeader" to "Golo $language",
        "messageBody" to "<b>1-0</b> ao vivo", "messageLanguage" to language, "notificationType" to "Info",
        "notificationIcon" to "", "isRead" to false, "notificationDate" to "2025-06-30T09:00:00.0000000+0000",
        "expand" to false, "selected" to false)

    @Test
    fun hubMessageInTheUsersLanguagePostsCountsAndPrependsOthersAreDropped() = with(InboxSteps) {
        val controller = login()
        val a = controller.get()
        val rv = openInbox(a)
        // Sends only once a hub client is connected, and each send is expected to report 1.
        waitUntil { backend.hubClientCount > 0 }
        // The hub delivers in order: once the PT message has landed the EN one has been handled.
        assertEquals(1, backend.sendNotificationPanelMessage(event(302, "EN")))
        assertEquals(1, backend.sendNotificationPanelMessage(event(301, "PT")))
        // The badge was 8, and only the PT message adds to it, which gives 9.
        waitUntil { badge(a).number == 9 }

        val manager = a.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Golo PT", shadowOf(posted).contentTitle)
        assertEquals("1-0 ao vivo", shadowOf(posted).bigText.toString())
        assertEquals(301, held().first().notificationId)
        // The ten first-page rows plus the new message make 11.
        waitUntil { rv.childCount == 11 }
        assertEquals(held().map { it.messageHeader }, shown(rv))
        assertEquals("Golo PT", shown(rv).first())

        // Tapping the notification opens the app on the inbox.
        tap(fragment(a).binder.inboxClose)
        assertFalse(inboxShown(a))
        // The content intent is expected to target this activity. Passing the saved intent to
        // newIntent is how the tap reaches the activity in this test.
        val intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(a.componentName, intent.component)
        controller.newIntent(intent)
        waitUntil { true }
        assertTrue(inboxShown(a))

        // With no count held (none fetched yet, or cleared by a request data update) a message starts it at 1.
        InboxRequestData.inboxCounter.value = null
        backend.sendNotificationPanelMessage(event(303, "PT"))
        waitUntil { held().first().notificationId == 303 }
        assertEquals(1, badge(a).number)
    }
}
