package mz.co.ralnerel.mozambique

import android.view.View
import android.widget.TextView
import com.appsflyer.AppsFlyerLib
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.AppHarness.lastScript
import mz.co.ralnerel.mozambique.AppHarness.waitUntil
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts.ScriptToFire
import mz.co.ralnerel.mozambique.ui.adapters.TopNavAdapter
import mz.co.ralnerel.mozambique.ui.views.login.LoginDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    @get:Rule
    val backendRule = BackendRule()
    /**
     * This getter goes through the rule on every access, so it always returns the back end that
     * the rule holds for the running test.
     */
    private val backend get() = backendRule.backend

    @Test
    fun pageMessagesDriveTheApp() {
        val activity = AppHarness.launch().get().also { it.navTopItem(0) }
        val page = AppHarness.page(activity)
        fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

        page.postData("""{"message":"Ready"}""")
        waitUntil { !shown(R.id.betsLoader) }

        // A Count above zero shows the potential-return bar with the given texts. The Count of 0
        // sent next hides it again.
        page.postData("""{"message":"BetslipCount","data":{"Count":2,"leftTop":"2 apostas","rightBottom":"150.00"}}""")
        waitUntil { shown(R.id.bottomPotentialReturnBar) }
        assertEquals("2 apostas", text(R.id.potentialLeftTop))
        page.postData("""{"message":"BetslipCount","data":{"Count":0}}""")
        waitUntil { !shown(R.id.bottomPotentialReturnBar) }

        page.postData("""{"message":"Balance","data":{"cashBalance":12.5,"freeBetBalance":3.0}}""")
        // Both balances are shown with two decimals (12.5 gives "12.50", 3.0 gives "3.00"), while
        // Data keeps the raw number.
        waitUntil { text(R.id.toolbarCash) == "12.50" }
        assertEquals("3.00", text(R.id.drawerFree))
        assertEquals(12.5, Data.playerBalances!!.data!!.cashBalance!!, 0.0)

        // The lowercase "login" message only opens the native dialog. The capitalised "Login"
        // message carries the result and closes it.
        page.postData("""{"message":"login"}""")
        waitUntil { LoginDialog.loginDialog?.isAdded == true }
        // The token arrives with its own quotes and a "Bearer " prefix. The asserts below expect
        // both to be removed, leaving "tok-7".
        page.postData("""{"message":"Login","data":{"playerId":"7","login":true,"token":"\"Bearer tok-7\""}}""")
        waitUntil { Data.isLoggedIn.value == true && LoginDialog.loginDialog == null }
        assertEquals("tok-7", Data.accessToken)
        // The page's messages are logged by their name alone, so the token stays out of the log.
        assertTrue(ShadowLog.getLogsForTag("Iframe_Postback").none { it.msg.contains("tok-7") })
        assertEquals("tok-7", InboxRequestData.accessToken)
        assertEquals("7", InboxRequestData.playerId)
        assertTrue(AppsFlyerLib.getInstance().loggedEvents.contains("af_login"))
        // A login also posts a marketing session with the player id as vendorAccountID and
        // connects to the notification hub, both of which happen asynchronously.
        waitUntil { backend.marketingSessions.isNotEmpty() && backend.hubClientCount > 0 }
        assertEquals("7", backend.marketingSessions.last()["vendorAccountID"].asString)
        assertTrue(shown(R.id.drawerCashContainer))

        // This assert runs with no wait, so the failed Register must flip the login state by the
        // time postData returns.
        page.postData("""{"message":"Register","data":{"Success":false}}""")
        assertEquals(false, Data.isLoggedIn.value)

        // A launchUrl path hides the toolbar and the bottom navigation. Any other path brings them
        // back and selects the matching top tab, which for virtuals is index 2.
        page.postData("""{"message":"Navigate","data":{"path":"/lobby/casino/launchUrl?game=9"}}""")
        waitUntil { !shown(R.id.toolBarNavigation) && !shown(R.id.bottomNavigationContainer) }
        page.postData("""{"message":"Navigate","data":{"path":"/lobby/virtuals"}}""")
        waitUntil { shown(R.id.toolBarNavigation) && shown(R.id.bottomNavigationContainer) }
        assertEquals(2, TopNavAdapter.oldActivePosition)
    }

    @Test
    fun scriptedActionsInjectTheirScripts() {
        val activity = AppHarness.launch().get()
        val expected = mapOf(
            ScriptToFire.REG to "window.launchReg();", ScriptToFire.SEARCH to "window.launchSearch();",
            ScriptToFire.BETSLIP to "window.openBetslip();", ScriptToFire.REFRESH to "window.refreshBalances();",
            ScriptToFire.DEPOSITS to "window.launchDeposits();", ScriptToFire.WITHDRAWALS to "window.launchWithdrawals();",
            ScriptToFire.LOGOUT to "window.logout();", ScriptToFire.CHAT to "window.launchChat();",
            ScriptToFire.ATOZSPORTS to "window.openAtoZMenu();", ScriptToFire.TOPEVENTS to "window.openTopEvents();",
            ScriptToFire.ACCOUNT to "window.launchUpdateDetails();", ScriptToFire.MYBETS to "window.launchMyBets();",
            ScriptToFire.LANGUAGE to "window.changeLanguage('PT');", ScriptToFire.ODDS to "window.changeOdds(\"Decimal\");",
            ScriptToFire.STRIKEBET to "window.strikeBet();", ScriptToFire.DOCUMENTS to "window.launchDocumentVerification();",
            ScriptToFire.PASSWORD to "window.launchManagePassword();",
            ScriptToFire.FEATUREDLEAGUES to "window.launchFeaturedLeagues();",
            ScriptToFire.BIGWINNERS to "window.launchBigWinners();"
        )
        // The map covers every ScriptToFire value except LOGIN, which is tested separately below.
        // Adding a new value makes this count fail until the new value is added to the map.
        assertEquals(ScriptToFire.values().size - 1, expected.size)
        for ((action, script) in expected) {
            // Setting the flag before each action shows that every scripted action clears it.
            Data.promptForBio = true
            SportsBookScripts().handleScript(action)
            waitUntil { lastScript(activity) == script }
            assertFalse(Data.promptForBio)
        }
        // LOGIN opens the native dialog and keeps the biometric prompt flag.
        Data.promptForBio = true
        SportsBookScripts().handleScript(ScriptToFire.LOGIN)
        waitUntil { LoginDialog.loginDialog?.isAdded == true }
        assertTrue(Data.promptForBio)

        SportsBookScripts().navigate("/sport/tennis")
        waitUntil { lastScript(activity) == "window.navigate(\"/sport/tennis\");" }
        SportsBookScripts().navigateScript("window.openBookABet();")
        waitUntil { lastScript(activity) == "window.openBookABet();" }
        // The quote in the password must come out escaped as \" in the script. AnonymousId must
        // have the 36-character form of a UUID.
        SportsBookScripts().loginScript("841234567", "pa\"ss", "MZ")
        waitUntil { lastScript(activity)!!.startsWith("window.login(") }
        val script = lastScript(activity)!!
        assertTrue(script, script.endsWith("\"Username\": \"841234567\", \"Password\": \"pa\\\"ss\", \"CountryCode\": \"MZ\"})"))
        assertNotNull(Regex("\"AnonymousId\": \"[0-9a-f-]{36}\"").find(script))
    }
}
