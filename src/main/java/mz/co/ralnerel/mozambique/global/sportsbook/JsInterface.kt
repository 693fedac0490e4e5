/*
 * Turns JSON messages posted by the page's JavaScript in a WebView into native app actions.
 * postData parses each message, switches on its top-level "message" value, and then updates shared
 * state in Data, passes parsed responses to the host activity through MainActivityInterface, or
 * shows dialogs. A login that closes the open native login dialog also logs an AppsFlyer login
 * event. That event then posts a marketing session built from region resources, the WebView user
 * agent and the installed WebView package. UI work is launched on Dispatchers.Main because
 * JavaScript interface methods are called on a WebView background thread.
 */
package mz.co.ralnerel.mozambique.global.sportsbook

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mz.co.ralnerel.mozambique.BuildConfig
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.global.AppNavigation
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.PushNotificationTopics
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.interfaces.ForView
import mz.co.ralnerel.mozambique.interfaces.MainActivityInterface
import mz.co.ralnerel.mozambique.network.client.ApiRepo
import mz.co.ralnerel.mozambique.network.models.enums.NavigationAction
import mz.co.ralnerel.mozambique.network.models.enums.Platform
import mz.co.ralnerel.mozambique.network.models.request.MarketingSession
import mz.co.ralnerel.mozambique.network.models.response.BalanceResponse
import mz.co.ralnerel.mozambique.network.models.response.BetSlipCountResponse
import mz.co.ralnerel.mozambique.network.models.response.LoginResponse
import mz.co.ralnerel.mozambique.network.models.response.SportsbookNavigate
import mz.co.ralnerel.mozambique.ui.dialogs.BiometricsEnable
import mz.co.ralnerel.mozambique.ui.dialogs.ErrorDialog
import mz.co.ralnerel.mozambique.ui.views.login.LoginDialog
import mz.co.ralnerel.mozambique.ui.views.main.LaunchGame
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is cast to MainActivityInterface and to FragmentActivity when messages arrive, so
 * it must implement both. The loader is optional and is only hidden once the page reports Ready.
 */
class JsInterface(
    private var activity: Activity,
    private val mainView: WebView,
    private val loader: CardView? = null
) : LaunchGame {
    /**
     * Stays null until the first Login message, which opens the preferences from
     * GetContext.context rather than from the activity.
     */
    private var sharedPrefs: SharedPreferences? = null
    /**
     * Serves both as the preferences file name and as the key read inside that file.
     */
    private val BIO_ENABLED = "BIO_ENABLED"

    @JavascriptInterface
    @Throws(JSONException::class)
    fun postData(data: String?) {
        // A null argument becomes the text "null", and that text, like any non-object JSON, makes
        // the JSONObject constructor throw the declared JSONException.
        val jsonObject = JSONObject(data.toString())
        Log.d("Iframe_Postback", jsonObject.optString("message"))

        // Every when branch compares against exact, case-sensitive strings, so "Login" and "login"
        // are different messages, and any other value is ignored without effect.
        if (jsonObject.toString().contains("message")) {
            when (jsonObject.get("message")) {
                "BetslipCount" -> {
                    // Gson maps the whole message, not just its data part. Only a count of exactly
                    // 0 passes false. A count of 3, or a missing data object (whose Count reads as
                    // null, not 0), passes true.
                    val obj = Gson().fromJson(jsonObject.toString(), BetSlipCountResponse::class.java)
                    GlobalScope.launch(Dispatchers.Main) {
                        if (obj.data?.Count == 0) {
                            (activity as MainActivityInterface).mainActivityInterface(ForView.BETSLIP, obj, false)
                        } else {
                            (activity as MainActivityInterface).mainActivityInterface(ForView.BETSLIP, obj, true)
                        }
                    }
                }

                "Balance" -> {
                    val obj = Gson().fromJson(jsonObject.toString(), BalanceResponse::class.java)

                    GlobalScope.launch(Dispatchers.Main) {
                        // If parsing yields no object, the balance view still receives a zeroed
                        // balance instead of nothing.
                        if (obj != null) {
                            (activity as MainActivityInterface).mainActivityInterface(ForView.BALANCE, obj, true)
                        } else {
                            (activity as MainActivityInterface).mainActivityInterface(
                                ForView.BALANCE,
                                BalanceResponse(
                                    "",
                                    mz.co.ralnerel.mozambique.network.models.response.Data(0.0, 0.0, 0.0)
                                ),
                                true
                            )
                        }

                    }
                }
                "InboxCount" -> {
                }
                "Login" -> {
                    val obj = Gson().fromJson(jsonObject.toString(), LoginResponse::class.java)
                    sharedPrefs = GetContext.context?.getSharedPreferences(BIO_ENABLED, Context.MODE_PRIVATE)
                    // The player id from the login message is stored only when the inbox data does
                    // not already hold one.
                    if (Data.inboxData.playerId.isNullOrBlank()) {
                        Data.playerId = obj.data?.playerId ?: ""
                    }
                    // The dialog, push and biometric steps run only when the login state actually
                    // changes. The token and error handling below run for every Login message.
                    if (Data.isLoggedIn.value != obj.data?.login) {
                        GlobalScope.launch(Dispatchers.Main) {
                            Data.isLoggedIn.value = obj.data?.login as Boolean
                            if (Data.isLoggedIn.value == true) {

                                // The AppsFlyer event and marketing session are sent only when the
                                // native login dialog is still open. Logins completed entirely
                                // inside the page skip them.
                                if (LoginDialog.loginDialog != null) {
                                    LoginDialog.loginDialog!!.dismissAllowingStateLoss()

                                    val accountId = obj.data!!.playerId
                                    appsFlyerEvent(accountId ?: "")
                                }
                                // Runs on each change to logged in, so push topic subscription is
                                // repeated after every fresh login.
                                PushNotificationTopics().subscribeToPushTopic()

                                sharedPrefs?.getString(BIO_ENABLED, null).let {
                                    // The biometric offer is shown only when no preference value
                                    // is stored yet, prompting is enabled in Data, and a context
                                    // exists.
                                    if (it.isNullOrEmpty() && Data.promptForBio && GetContext.context != null) {
                                        if (GetContext.context!!.isFinishing || GetContext.context!!.isDestroyed) {
                                            // Ends this coroutine, so no dialog is attached to a
                                            // finishing or destroyed activity.
                                            return@launch
                                        }
                                        // The biometric dialog is skipped while the app is in the
                                        // background. Because the stored preference stays empty,
                                        // the offer can appear on a later login.
                                        if (!Utils().isAppIsInBackground(GetContext.context!!)) {
                                            BiometricsEnable.newInstance().show(GetContext.context!!.supportFragmentManager, "BiometricsEnable")
                                        }
                                    }
                                }

                            }
                        }

                    }
                    var myToken = ""
                    // Strips quotes and a leading "Bearer " from the token. For example, "\"Bearer
                    // abc\"" becomes abc. A missing token leaves the empty string, which clears
                    // Data.accessToken.
                    obj.data?.token?.let { myToken = it.replace("\"", "").removePrefix("Bearer ").trim() }
                    Data.accessToken = myToken

                    // Runs after the new token is stored, so the inbox refresh sees the current
                    // token.
                    Data().updateInboxData()

                    val error = obj.data!!.error

                    // A non-empty error shows an error dialog through the activity's own fragment
                    // manager, then raises loginError on the main thread so the login dialog can
                    // react.
                    if (!error.isNullOrEmpty()) {
                        ErrorDialog.newInstance(GetContext.context?.getString(R.string.synapse_error_title), error)
                            .show((activity as FragmentActivity).supportFragmentManager, "ErrorDialog")
                        GlobalScope.launch(Dispatchers.Main) {
                            LoginDialog.loginError.value = true
                        }
                    }

                }
                "login" -> {
                    // The lowercase message only requests the native login dialog, and only when
                    // none is showing, which prevents stacked dialogs.
                    if (LoginDialog.loginDialog == null) {
                        LoginDialog.newInstance().show(GetContext.context!!.supportFragmentManager, "LoginDialog")
                    }
                }
                "Register" -> {
                    val data = jsonObject.getJSONObject("data")
                    // Sets the login state straight from the registration result's Success flag,
                    // without a Login-style token update.
                    Data.isLoggedIn.value = data.get("Success") as Boolean
                }
                "Navigate" -> {
                    val obj = Gson().fromJson(jsonObject.toString(), SportsbookNavigate::class.java)
                    if (obj.data != null) {

                        if (!obj.data!!.path.isNullOrBlank()) {
                            // A path containing launchUrl, in any case, only calls
                            // launchGame(true) on the Synapse platform and never navigates. Any
                            // other non-blank path calls launchGame(false) on Synapse before
                            // navigating.
                            if (obj.data!!.path.contains("launchUrl", ignoreCase = true)) {
                                if (Data.platform == Platform.Synapse) {
                                    launchGame(true)
                                }
                            } else {
                                if (Data.platform == Platform.Synapse) {
                                    launchGame(false)
                                }
                                AppNavigation().unknownClicked(
                                    NavigationAction.NavigateTo.name, obj.data!!.path, true
                                )
                            }
                        }
                    }
                }
                "Ready" -> {
                    // Does nothing when the class was built without a loader.
                    GlobalScope.launch(Dispatchers.Main) { loader?.visibility = View.GONE }
                }
            }
        }
    }

    private fun appsFlyerEvent(accountId: String) {
        // The customer user id is set before logEvent, so the login event is attributed to this
        // account.
        AppsFlyerLib.getInstance().setCustomerUserId(accountId)
        // API 26 and higher format the time in UTC. Older devices use the default time zone, so on
        // a UTC+2 device the same instant reads two hours later.
        val currentTime: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(ZoneOffset.UTC)
            dtf.format(Instant.now())
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.format(Date())
        }
        val eventValues: MutableMap<String, Any> =
            HashMap()

        eventValues["af_customer_user_id"] = accountId
        eventValues["af_date_a"] = currentTime
        AppsFlyerLib.getInstance().logEvent(GetContext.context, "af_login", eventValues)
        addMarketingSession(accountId)
    }

    /**
     * Builds the request positionally in the order the MarketingSession constructor expects.
     * accountId is passed twice, and the mobile/tablet flags are fixed to true/false.
     */
    private fun addMarketingSession(accountId: String) {
        // Platform id: 5 for Huawei builds, 4 otherwise
        val platform =
            if (BuildConfig.FLAVOR.contains("Huawei", ignoreCase = true)) 5
            else 4

        val appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(GetContext.context!!).toString()
        // Without a context, the region id falls back to 0 and the region code to "Unknown".
        val regionId = GetContext.context?.resources?.getInteger(R.integer.regionId) ?: 0
        val tagId = Data.bannerTag
        val queryString = Data.queryString
        val regionCode = GetContext.context?.resources?.getString(R.string.region_code) ?: "Unknown"
        val userAgent = mainView.settings.userAgentString
        val isMobile = true
        val isTablet = false
        val operatingSystem = getOsName()
        val browserName = getBrowserName()
        val browserVersion = getBrowserVersion()
        // A new random UUID is generated for every session request.
        val requestId = UUID.randomUUID().toString()

        val request = MarketingSession(
            platform,
            regionId,
            accountId,
            false,
            tagId,
            queryString,
            "",
            regionCode,
            userAgent,
            isMobile,
            isTablet,
            operatingSystem,
            browserName,
            browserVersion,
            requestId,
            appsFlyerId,
            accountId
        )

        // The callback ignores its results, so a failed request has no visible effect.
        ApiRepo(request.baseUrl).apiCall(
            ApiRepo(request.baseUrl).apiService.addMarketingSession
                (request.headers, request.body!!)
        ) { _, _, _ -> }
    }

    private fun getOsName(): String {
        // Reports "Huawei" or "Android" followed by the OS release, chosen by build flavor in the
        // same way as the platform id above.
        return if (BuildConfig.FLAVOR.contains("Huawei", ignoreCase = true)) {
            "Huawei ${Build.VERSION.RELEASE}"
        } else {
            "Android ${Build.VERSION.RELEASE}"
        }
    }

    private fun getBrowserName(): String {
        return try {
            val pm = GetContext.context!!.packageManager
            val packageInfo = pm.getPackageInfo("com.google.android.webview", 0)
            val packageName = packageInfo.packageName
            // Since the queried package name is fixed, this always capitalizes its last segment,
            // giving "Webview" whenever the package is installed.
            packageName.substringAfterLast(".").replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }
    }

    private fun getBrowserVersion(): String {
        return try {
            val pm = GetContext.context!!.packageManager
            val packageInfo = pm.getPackageInfo("com.google.android.webview", 0)
            // Returns the installed WebView package's version name, or "Unknown" when that package
            // is not found.
            packageInfo.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }
    }
}
