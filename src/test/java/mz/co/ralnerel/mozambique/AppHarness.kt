package mz.co.ralnerel.mozambique

import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import co.za.ralnerel.android_ralnerel_update.classes.UpdateToLatest
import com.ralnerel.ralnerel_notification.NotificationData
import com.ralnerel.ralnerel_notification.ui.dialogs.DialogInitiation
import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationAdapter
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.squareup.picasso.PicassoProvider
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.sportsbook.JsInterface
import mz.co.ralnerel.mozambique.ui.adapters.TopNavAdapter
import mz.co.ralnerel.mozambique.ui.views.login.LoginDialog
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubBackend

/**
 * Starts the stand-in back end, points the app at it and launches MainActivity as the program does.
 */
object AppHarness {

    private val launched = ArrayList<ActivityController<MainActivity>>()

    fun startBackend(): StubBackend {
        // Activities of an earlier test would go on following the shared LiveData state: end them.
        launched.onEach { runCatching { it.pause().stop().destroy() } }.clear()
        // What a device gives the app and Robolectric leaves out: an ANDROID_ID (LoginViewModel reads
        // it) and the manifest's PicassoProvider, which hands Picasso its context.
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val backend = StubBackend().start()
        Data.serviceBase = backend.url
        UpdateToLatest.serviceBase = backend.url
        // Companion state outlives an activity and a test; each launch starts from a clean app.
        Data.setAllNavData(null)
        Data.allLanguages.clear()
        Data.isLoggedIn.value = false
        Data.accessToken = ""
        Data.playerId = ""
        Data.playerBalances = null
        MainSplashViewModel.hasError = null
        MainSplashViewModel.contentHasLoaded = false
        MainActivity.setBetslip(true)
        TopNavAdapter.oldActivePosition = 0
        TopNavAdapter.navExpanded = null
        LoginDialog.loginDialog = null
        DialogInitiation.isLoading = false
        DialogInitiation.loadingFragment = null
        InboxRequestData.inboxNotificationResponse.value = null
        InboxRequestData.inboxCounter.value = null
        InboxNotificationAdapter.itemSelected = 0
        NotificationData.pushServiceTypeEnabled = null
        return backend
    }

    fun launch(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched.add(it) }
        waitUntil { MainSplashViewModel.contentHasLoaded || MainSplashViewModel.hasError != null }
        return controller
    }

    fun webView(activity: MainActivity): WebView = activity.findViewById(R.id.betsWebView)

    /** The object BetsFragment registered as the page's JavaScript interface. */
    fun page(activity: MainActivity): JsInterface =
        shadowOf(webView(activity)).getJavascriptInterface("Android") as JsInterface

    fun lastScript(activity: MainActivity): String? = shadowOf(webView(activity)).lastEvaluatedJavascript

    /**
     * Starts the stand-in back end (and a clean app) before each test and stops it after.
     */
    class BackendRule : ExternalResource() {
        lateinit var backend: StubBackend

        override fun before() {
            backend = startBackend()
        }

        override fun after() = backend.shutdown()
    }

    /**
     * Runs the main looper (where network callbacks land) until the condition holds.
     */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }
}
