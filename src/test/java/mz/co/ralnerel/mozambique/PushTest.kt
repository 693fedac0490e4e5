/*
 * Feeds push messages to the app's messaging service and to PushHandle, and checks the
 * PushNotificationDialog they show. plain and segmented build FCM RemoteMessage bundles: one
 * carries a url and component, the other a JSON list of actions. shownTexts flattens the dialog's
 * visible texts in view order, so its title, body and buttons can be compared as one list.
 * tapButton clicks the one view with the given text. The activity is launched before each test so
 * the dialog has an activity to show in. The tests also cover storing the token, turning HMS push
 * off and on, and which message shapes show a dialog at all.
 */
package mz.co.ralnerel.mozambique

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.messaging.RemoteMessage
import com.huawei.hms.push.HmsMessaging
import com.ralnerel.ralnerel_notification.MyRemoteMessage
import com.ralnerel.ralnerel_notification.NotificationData
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.enums.PushType
import com.ralnerel.ralnerel_notification.models.PushNotification
import com.ralnerel.ralnerel_notification.ui.dialogs.PushNotificationDialog
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.AppHarness.waitUntil
import mz.co.ralnerel.mozambique.global.AppMessagingService
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubBackend

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val backendRule = BackendRule()
    /**
     * Launched anew in setUp before each test, since each dialog is looked up in its fragment
     * manager.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = AppHarness.launch().get()
    }

    private fun dialog(): DialogFragment? {
        waitUntil { true }
        // Returns null once the dialog has been dismissed.
        return activity.supportFragmentManager.findFragmentByTag("PushNotificationDialog") as DialogFragment?
    }

    /** The texts the dialog shows, top to bottom, buttons included. */
    private fun shownTexts(view: View): List<String> = when {
        // Hidden views and everything under them add nothing. The walk is depth-first in child
        // order, and buttons count because Button extends TextView.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun tapButton(text: String) {
        // FIND_VIEWS_WITH_TEXT matches any text that contains the given one, ignoring case, so
        // single() needs a label that no other visible text contains.
        val found = ArrayList<View>().also { dialog()!!.requireView().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        found.single().performClick()
        waitUntil { true }
    }

    private fun plain() = RemoteMessage(Bundle().apply {
        // The gcm.n title and body keys form the notification part, and url and component are
        // data. The test expects these to show one Open button that navigates to url.
        putString("gcm.n.e", "1"); putString("gcm.n.title", "Promo"); putString("gcm.n.body", "Hoje")
        putString("url", "/promotions/all"); putString("component", "NavigateTo")
    })

    private fun segmented() = RemoteMessage(Bundle().apply {
        // With no body, the dialog shows only the title and one button per action.
        putString("gcm.n.e", "1"); putString("gcm.n.title", "Escolha"); putString("messageLanguage", "PT")
        putString("actions", """[{"actionText":"Jogar","actionValue":"/lobby/casino","action":"NavigateTo"},""" +
            """{"actionText":"Apostar","actionValue":"/sport/soccer","action":"NavigateTo"}]""")
    })

    @Test
    fun pushShowsItsDialogWhoseLinksNavigateStoresTheTokenAndTurnsPushOffAndOn() {
        val service = Robolectric.setupService(AppMessagingService::class.java)
        service.onMessageReceived(plain())
        assertEquals(listOf("Promo", "Hoje", "Open"), shownTexts(dialog()!!.requireView()))
        tapButton("Open")
        assertEquals("window.navigate(\"/promotions/all\");", AppHarness.lastScript(activity))
        // Tapping a link dismisses the dialog as well as navigating.
        assertNull(dialog())

        // Segmented: one button per action, in the order sent.
        service.onMessageReceived(segmented())
        assertEquals(listOf("Escolha", "Jogar", "Apostar"), shownTexts(dialog()!!.requireView()))
        tapButton("Apostar")
        assertEquals("window.navigate(\"/sport/soccer\");", AppHarness.lastScript(activity))

        service.onNewToken("token-1")
        // The new token is stored under regId in the ah_firebase preferences.
        assertEquals("token-1", activity.getSharedPreferences("ah_firebase", 0).getString("regId", null))

        // HMS is marked as the push service in use before PushHandle turns HMS push off and back
        // on.
        NotificationData.pushServiceTypeEnabled = PushType.HMS_MESSAGING_SERVICE
        PushHandle().turnOffHmsPush(activity)
        assertFalse(HmsMessaging.getInstance(activity).isPushOn)
        PushHandle().turnOnHmsPush(activity)
        assertTrue(HmsMessaging.getInstance(activity).isPushOn)
    }

    @Test
    fun twoPushesInARowEachShowTheirOwnContent() {
        val service = Robolectric.setupService(AppMessagingService::class.java)
        service.onMessageReceived(segmented())
        // The second push arrives while the first dialog is still up. Each push gets its own
        // dialog, and they are compared in the order the fragment manager lists them.
        service.onMessageReceived(plain())
        waitUntil { true }
        assertEquals(listOf(listOf("Escolha", "Jogar", "Apostar"), listOf("Promo", "Hoje", "Open")),
            activity.supportFragmentManager.fragments.filterIsInstance<PushNotificationDialog>().map { shownTexts(it.requireView()) })
    }

    @Test
    fun onlyMessagesWithNotificationAndDataShowAndTheTitleFallsBackToTheAppName() {
        val data = mapOf("url" to "/promotions/all")
        // A message without a notification part shows nothing, and neither does a notification
        // with empty data. With both parts present, a null title falls back to app_name.
        PushHandle().handlePushMessage(MyRemoteMessage(null, data))
        PushHandle().handlePushMessage(MyRemoteMessage(PushNotification("Promo", "Hoje", null), emptyMap()))
        assertNull(dialog())
        PushHandle().handlePushMessage(MyRemoteMessage(PushNotification(null, "Hoje", null), data))
        assertEquals(activity.getString(R.string.app_name), dialog()!!.requireView()
            .findViewById<TextView>(R.id.notification_title).text.toString())
    }
}
