/*
 * Turns menu actions into JavaScript calls on the sportsbook page by passing scripts to
 * sportsBookListener with SportsBookFun.AddScript. handleScript maps each action to one window
 * function, navigate wraps a URL, navigateScript forwards a given script, and loginScript builds a
 * window.login call. The override only delegates to the listener interface's default, so what
 * happens to each script is decided there. Every entry point except loginScript and the LOGIN
 * action clears Data.promptForBio before dispatching.
 */
package mz.co.ralnerel.mozambique.global.sportsbook

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import java.util.UUID
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.network.models.enums.SportsBookFun
import mz.co.ralnerel.mozambique.ui.views.login.LoginDialog
import mz.co.ralnerel.mozambique.ui.views.login.LoginViewModel
import mz.co.ralnerel.mozambique.ui.views.sportsbook.BetsFragment
import org.json.JSONObject

class SportsBookScripts : BetsFragment.SportsBookListener {
    /**
     * One value per action that handleScript can perform; every value except LOGIN maps to a
     * single window function call.
     */
    enum class ScriptToFire {
        REG, SEARCH, BETSLIP, REFRESH, DEPOSITS, WITHDRAWALS,
        LOGOUT, CHAT, ATOZSPORTS, TOPEVENTS, ACCOUNT, MYBETS,
        LANGUAGE, ODDS, LOGIN, STRIKEBET, DOCUMENTS, PASSWORD,
        FEATUREDLEAGUES, BIGWINNERS
    }

    /**
     * Delegates to the interface's default implementation, which receives every script built in
     * this class.
     */
    override fun sportsBookListener(fn: SportsBookFun?, message: String?) {
        super.sportsBookListener(fn, message)
    }

    /**
     * Both view parameters are optional, so callers without a drawer or bottom sheet can pass null
     * and skip closing them.
     */
    fun handleScript(
        scriptToFire: ScriptToFire, drawerNav: DrawerLayout? = null,
        bottomSlideNavigation: ConstraintLayout? = null
    ) {
        drawerNav?.closeDrawer(GravityCompat.START)
        if (bottomSlideNavigation != null)
            Utils().animateHide(bottomSlideNavigation)
        // Data.promptForBio is cleared for every action except LOGIN, which leaves it unchanged.
        if (scriptToFire != ScriptToFire.LOGIN)
            Data.promptForBio = false
        // Adding a ScriptToFire value needs a branch here, otherwise that action fires no script.
        when (scriptToFire) {
            ScriptToFire.REG -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchReg();")
            }
            ScriptToFire.SEARCH -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchSearch();")
            }
            ScriptToFire.BETSLIP -> {
                sportsBookListener(SportsBookFun.AddScript, "window.openBetslip();")
            }
            ScriptToFire.REFRESH -> {
                sportsBookListener(SportsBookFun.AddScript, "window.refreshBalances();")
            }
            ScriptToFire.DEPOSITS -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchDeposits();")
            }
            ScriptToFire.WITHDRAWALS -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchWithdrawals();")
            }
            ScriptToFire.LOGOUT -> {
                sportsBookListener(SportsBookFun.AddScript, "window.logout();")
            }
            ScriptToFire.CHAT -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchChat();")
            }
            ScriptToFire.ATOZSPORTS -> {
                sportsBookListener(SportsBookFun.AddScript, "window.openAtoZMenu();")
            }
            ScriptToFire.FEATUREDLEAGUES -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchFeaturedLeagues();")
            }
            ScriptToFire.BIGWINNERS -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchBigWinners();")
            }

            ScriptToFire.TOPEVENTS -> {
                sportsBookListener(SportsBookFun.AddScript, "window.openTopEvents();")
            }
            ScriptToFire.ACCOUNT -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchUpdateDetails();")
            }
            ScriptToFire.MYBETS -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchMyBets();")
            }
            ScriptToFire.LANGUAGE -> {
                // Data.appLanguage is inserted inside single quotes as it is; for example, a value
                // pt gives window.changeLanguage('pt');.
                sportsBookListener(SportsBookFun.AddScript, "window.changeLanguage('${Data.appLanguage}');")
            }
            ScriptToFire.ODDS -> {
                // Data.appOdds is placed inside double quotes, so the page receives it as a
                // JavaScript string.
                sportsBookListener(SportsBookFun.AddScript, "window.changeOdds(\"${Data.appOdds}\");")
            }
            ScriptToFire.LOGIN -> {
                // Opens the native dialog instead of a page script, and GetContext.context must be
                // set or the !! throws.
                LoginDialog.newInstance().show(
                    GetContext.context!!.supportFragmentManager,
                    "LoginDialog"
                )
            }
            ScriptToFire.STRIKEBET -> {
                sportsBookListener(SportsBookFun.AddScript, "window.strikeBet();")
            }
            ScriptToFire.DOCUMENTS -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchDocumentVerification();")
            }
            ScriptToFire.PASSWORD -> {
                sportsBookListener(SportsBookFun.AddScript, "window.launchManagePassword();")
            }
        }
    }

    /**
     * Wraps the URL in double quotes, so /sports/soccer yields window.navigate("/sports/soccer");.
     */
    fun navigate(url: String, bottomSlideNavigation: ConstraintLayout? = null) {
        if (bottomSlideNavigation != null)
            Utils().animateHide(bottomSlideNavigation)
        Data.promptForBio = false
        sportsBookListener(SportsBookFun.AddScript, "window.navigate(\"$url\");")
    }

    /**
     * Sends the caller's script unchanged, for actions that need a custom call.
     */
    fun navigateScript(script: String) {
        Data.promptForBio = false
        sportsBookListener(SportsBookFun.AddScript, script)
    }

    /**
     * Each call builds one JSON object literal with a new random AnonymousId and the three quoted
     * fields.
     */
    fun loginScript(userName: String, password: String, countryCode: String) {
        // Credentials are quoted so that characters such as " or \ cannot break out of the script
        sportsBookListener(
            SportsBookFun.AddScript,
            "window.login({\"AnonymousId\": \"${UUID.randomUUID()}\", \"Username\": ${JSONObject.quote(userName)}, \"Password\": ${JSONObject.quote(password)}, \"CountryCode\": ${JSONObject.quote(countryCode)}})"
        )
        // Hands the same username and password to a LoginViewModel that is constructed per call
        // rather than shared.
        LoginViewModel().playerBioLogin(userName, password)
    }
}
