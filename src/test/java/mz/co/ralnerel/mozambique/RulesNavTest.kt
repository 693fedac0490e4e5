/*
 * Checks URL and request building and two view helpers, working through the shared global state in
 * Data. addQueryParams turns a site path or full URL into the app's URL and updates
 * Data.queryString and Data.bannerTag. The ApiRoute test checks each request object's base URL,
 * headers, query and JSON body with Data.serviceBase cleared. The last two tests cover
 * LeftNavigationAdapter group clicks and setHtmlText's balance formatting. Data outlives each
 * test, so the tests set the fields they depend on and reset the banner tag at the end.
 */
package mz.co.ralnerel.mozambique

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.sportsbook.AddQueryParams
import mz.co.ralnerel.mozambique.network.client.ApiRoute
import mz.co.ralnerel.mozambique.network.models.enums.Platform
import mz.co.ralnerel.mozambique.network.models.request.BottomNavRequest
import mz.co.ralnerel.mozambique.network.models.request.LanguageObject
import mz.co.ralnerel.mozambique.network.models.request.MarketingSession
import mz.co.ralnerel.mozambique.network.models.request.Navigation
import mz.co.ralnerel.mozambique.network.models.request.RequestInfo
import mz.co.ralnerel.mozambique.network.models.request.ResetPassword
import mz.co.ralnerel.mozambique.network.models.request.ResetPasswordCode
import mz.co.ralnerel.mozambique.network.models.request.ResourceStrings
import mz.co.ralnerel.mozambique.network.models.response.Pillar
import mz.co.ralnerel.mozambique.ui.adapters.LeftNavigationAdapter
import mz.co.ralnerel.mozambique.ui.adapters.setHtmlText
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesNavTest {
    /**
     * tail is the suffix expected while a platform is set; app is the app id and version suffix
     * that every URL ends with.
     */
    private val tail = "&IsNativeApp=true&ismobileapp=true"
    private val app = "&mobileappid=ralnerelMZ&mobileappversion=5.0.2"

    @Test
    fun addQueryParams() {
        Data.platform = Platform.Synapse
        Data.bannerTag = "b1"
        val q = AddQueryParams()
        // A path gets the site's host, then the parameters in this order: nogeoredirect, appType,
        // the native flags, btag and the app suffix. The same query, without host and path, is
        // kept in Data.queryString.
        assertEquals("https://ralnerel.co.mz/sports?nogeoredirect=1&appType=android$tail&btag=b1$app", q.addQueryParams("/sports"))
        assertEquals("?nogeoredirect=1&appType=android$tail&btag=b1$app", Data.queryString)
        // Existing parameters stay, the separator is "&", a full URL keeps its host, "organic" goes
        // and the btag found in the URL becomes the banner tag.
        assertEquals("http://m.host/x?btag=B7&appType=huawei&nogeoredirect=1$tail$app",
            q.addQueryParams("http://m.host/x?btag=organicB7&appType=huawei"))
        assertEquals("B7", Data.bannerTag)
        Data.platform = null
        // With no platform, IsNativeApp becomes false, and the banner tag taken from the previous
        // URL is still appended.
        assertEquals("https://ralnerel.co.mz/?x=1&nogeoredirect=1&appType=android&IsNativeApp=false&ismobileapp=true&btag=B7$app",
            q.addQueryParams("/?x=1"))
        // The banner tag is cleared so later tests start without one.
        Data.bannerTag = ""
    }

    @Test
    fun apiRoutes() {
        // With serviceBase cleared, each route must give the base listed below.
        Data.serviceBase = null
        val session = MarketingSession(4, 1, "7", false, "b1", "?q=1", "", "MZ", "ua", true, false, "Android 15", "Webview", "1", "r1", "af1", "7")
        val bases = mapOf<ApiRoute, String>(
            Navigation to "https://apic.ralnerel.co.mz/", LanguageObject("MZ") to "https://apic.ralnerel.co.mz/",
            ResourceStrings("PT", "synapse") to "https://cms1.ralnerel.co.mz/", RequestInfo to "https://info.ralnerel.co.mz/",
            ResetPasswordCode("841234567", "MZ") to "https://www.ralnerel.co.mz/",
            ResetPassword("a", "a", "841234567", "123456", "MZ") to "https://www.ralnerel.co.mz/",
            BottomNavRequest("mz") to "https://cdn.ralnerel.co.mz/", session to "https://api.ralnerel.co.mz/"
        )
        // The route's toString is the assertion message, so a failure names the route.
        bases.forEach { (route, base) -> assertEquals(route.toString(), base, route.baseUrl) }

        val json = mapOf("Accept" to "application/json", "Content-Type" to "application/json")
        assertEquals(json, Navigation.headers)
        // BiometricLogin puts its first argument after "Basic " and its second in X-DeviceId,
        // while IsBiometricLogin puts its first in X-Bio-Key; the argument order of the two
        // differs.
        assertEquals(json + mapOf("Authorization" to "Basic dTpw", "X-DeviceId" to "bk"),
            ApiRoute.BiometricLogin("dTpw", "bk").headers)
        assertEquals(json + mapOf("X-Bio-Key" to "bk", "X-DeviceId" to "p7"), ApiRoute.IsBiometricLogin("bk", "p7").headers)

        assertEquals(mapOf("culture" to "EN", "key" to "vuvuzela"), ResourceStrings("EN", "vuvuzela").queryString)
        assertEquals(emptyMap<String, String>(), Navigation.queryString)

        // The body is written into a Buffer and parsed as JSON, so the checks read fields by key.
        fun body(route: ApiRoute) = JSONObject(Buffer().also { route.body!!.writeTo(it) }.readUtf8())
        assertEquals("841234567", body(ResetPasswordCode("841234567", "MZ")).getString("username"))
        // The constructor order maps to password, confirmPassword, username, token and
        // countryCode.
        body(ResetPassword("n1", "n2", "841234567", "123456", "MZ")).let {
            assertEquals(listOf("n1", "n2", "841234567", "123456", "MZ"),
                listOf("password", "confirmPassword", "username", "token", "countryCode").map { k -> it.getString(k) })
        }
        body(session).let {
            assertEquals(4, it.getInt("platformID"))
            assertEquals("af1", it.getString("appsflyer_id"))
            assertEquals("7", it.getString("customer_user_id"))
        }
        // RequestInfo sends no body at all.
        assertNull(RequestInfo.body)
    }

    @Test
    fun leftNavigationGroupClicks() {
        val calls = ArrayList<Pair<Int?, Int?>>()
        // The context also listens for group clicks, and every report lands in calls as a (close,
        // open) pair.
        val ctx = object : ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
            LeftNavigationAdapter.LeftGroupClicked {
            override fun leftGroupClicked(close: Int?, open: Int?) {
                calls += close to open
            }
        }
        val parent = FrameLayout(ctx)
        fun adapter(n: Int) = (0 until n).map { "g$it" }
            .let { LeftNavigationAdapter(ctx, HashMap(it.associateWith { emptyList<Pillar>() }), it, DrawerLayout(ctx)) }
        // tap builds the group's view, clicks it and returns the pair that the click reported.
        fun LeftNavigationAdapter.tap(group: Int, expanded: Boolean): Pair<Int?, Int?> {
            getGroupView(group, expanded, null, parent).performClick()
            return calls.last()
        }

        val two = adapter(2)
        two.tap(1, false) // the open group is shared state; this makes it group 1
        // Tapping collapsed group 1 while it is the open group reports nothing to close and opens
        // 1 again.
        assertEquals(null to 1, two.tap(1, false))
        assertEquals(1 to 0, two.tap(0, false))
        // Tapping the expanded open group reports it both as closed and as open.
        assertEquals(0 to 0, two.tap(0, true))
        val one = adapter(1)
        // With one group, an expanded tap only closes it and a collapsed tap only opens it.
        assertEquals(0 to null, one.tap(0, true))
        assertEquals(null to 0, one.tap(0, false))
    }

    @Test
    fun balanceFormatting() {
        val view = AppCompatTextView(RuntimeEnvironment.getApplication())
        // show reuses one view, so text that is not replaced stays from the call before.
        fun show(text: String?): String = view.also { setHtmlText(it, text) }.text.toString()
        // Numbers are shown with two decimals by cutting off, not rounding: 12.349 becomes 12.34.
        // Text that is not a number is shown as given, and null leaves the previous text in place.
        assertEquals("12.50", show("12.5"))
        assertEquals("12.34", show("12.349"))
        assertEquals("1a.23", show("1a.23"))
        assertEquals("1a.23", show(null))
    }
}
