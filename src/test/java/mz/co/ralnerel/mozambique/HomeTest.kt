/*
 * Exercises the home screen after start-up: the languages, resource strings and pillars it loads,
 * the site URL in the web view, the update prompt, and each navigation surface. The navigation
 * checks tap top, left-drawer and bottom items and then read the script the WebView last
 * evaluated, so they test the call sent to the page rather than the page itself. navRow and
 * navTopItem wait on the main looper until a row is bound, because rows exist only after layout.
 * BackendRule gives every test a fresh backend and reset app state.
 */
package mz.co.ralnerel.mozambique

import android.content.Context
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.za.ralnerel.android_ralnerel_update.classes.UpdateToLatest
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.AppHarness.lastScript
import mz.co.ralnerel.mozambique.AppHarness.waitUntil
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.network.models.enums.Platform
import mz.co.ralnerel.mozambique.network.models.response.Pillar
import mz.co.ralnerel.mozambique.ui.adapters.TopNavAdapter
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Row [pos] of a laid-out RecyclerView. */
fun RecyclerView.navRow(pos: Int): View {
    // findViewHolderForAdapterPosition returns null until the row is laid out and bound. waitUntil
    // throws after its default timeout if the row never appears.
    waitUntil { findViewHolderForAdapterPosition(pos) != null }
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

fun MainActivity.navTopItem(pos: Int): TextView =
    findViewById<RecyclerView>(R.id.topNavigation).navRow(pos).findViewById(R.id.topNavMenuItem)

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    // Waits for top row 0 so the top navigation is filled before a test touches it.
    private fun start(): MainActivity = AppHarness.launch().get().also { a -> a.navTopItem(0) }

    @Test
    fun startFillsNavigationAndLoadsTheSite() {
        // Set before start because the version check runs during launch, which is why the prompt
        // appears without an explicit call.
        backend.setAppVersion("MZ", "google", "5.0.10")
        val activity = start()
        assertEquals(listOf("PT", "EN"), Data.allLanguages.map { it.code })
        assertEquals("PT", Data.appLanguage)
        assertTrue(Data.synapseResourceStrings!!.resourceStringInfo.isNotEmpty())
        // Six top pillars, the first labelled desporto. The left drawer has two groups, and
        // Customer Hub holds the log-out entry as child 4.
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.topNavigation).adapter!!.itemCount)
        assertEquals("desporto", activity.navTopItem(0).text.toString())
        val left = activity.findViewById<ExpandableListView>(R.id.leftNavigationItems).expandableListAdapter
        assertEquals(listOf("Sports", "Customer Hub"), (0..1).map { left.getGroup(it) })
        assertEquals("Terminar Sessão", (left.getChild(1, 4) as Pillar).codeName)
        val url = shadowOf(AppHarness.webView(activity)).lastLoadedUrl
        // The URL carries the installed version 5.0.2, not the served 5.0.10, along with the
        // native flag and the app id.
        assertTrue(url, url.startsWith("https://ralnerel.co.mz/?nogeoredirect=1&appType=android&IsNativeApp=true") &&
            url.contains("mobileappid=ralnerelMZ&mobileappversion=5.0.2"))

        // 5.0.10 is newer than the installed 5.0.2: the update prompt shows.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        assertTrue(prompt.findViewById<TextView>(android.R.id.message)!!.text.contains("5.0.10"))
        // The same version as installed: no prompt, onNoUpdate runs.
        prompt.dismiss()
        backend.setAppVersion("MZ", "google", "5.0.2")
        var noUpdate = false
        // A direct check against the now-equal version. onNoUpdate flips the flag, which the loop
        // below waits for.
        UpdateToLatest().checkLatestVersion(activity, "MZ", object : UpdateToLatest.AppVersionCheckerListenerInterface {
            override fun onNoUpdate() { noUpdate = true }
        }, false)
        waitUntil { noUpdate }
        // getLatestDialog still returns the dismissed prompt, so a prompt that is not showing
        // proves no new dialog opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun withoutSynapseTheSiteLoadsAsNotNative() {
        // Turning requireMobileAppSynapse off for MZ makes start-up pick Platform.Vuvuzela and
        // load the site with IsNativeApp=false.
        backend.setFeature("MZ", "requireMobileAppSynapse", false)
        val activity = start()
        assertEquals(Platform.Vuvuzela, Data.platform)
        val url = shadowOf(AppHarness.webView(activity)).lastLoadedUrl
        assertTrue(url, url.contains("IsNativeApp=false"))
    }

    @Test
    fun topNavigationNavigatesHighlightsAndExpands() {
        val activity = start()
        val top = activity.findViewById<RecyclerView>(R.id.topNavigation)
        val more = activity.findViewById<View>(R.id.topNavMoreItems)
        activity.navTopItem(1).performClick()
        // Tapping item 1 sends the page to /sport/live and records 1 as the active position. The
        // highlight swap waits for the rows to rebind.
        waitUntil { lastScript(activity) == "window.navigate(\"/sport/live\");" }
        assertEquals(1, TopNavAdapter.oldActivePosition)
        waitUntil { activity.navTopItem(1).isSelected && !activity.navTopItem(0).isSelected }

        more.performClick()
        // More switches the grid to vertical and hides itself.
        assertEquals(RecyclerView.VERTICAL, (top.layoutManager as GridLayoutManager).orientation)
        assertEquals(View.GONE, more.visibility)
        // A touch at the end arrow of the first row folds the list back into one row.
        val first = activity.navTopItem(0)
        // The end arrow is drawn only after the rows rebind in expanded mode, hence the wait.
        waitUntil { first.compoundDrawables[2] != null }
        // A touch at the row's start keeps the list expanded, wherever the list sits on screen.
        val start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.width + 1f, 1f, 0)
        start.offsetLocation(-first.width.toFloat(), 0f)
        first.dispatchTouchEvent(start)
        assertEquals(RecyclerView.VERTICAL, (top.layoutManager as GridLayoutManager).orientation)
        // At x = first.right the touch meets the end arrow. The grid returns to horizontal and
        // More shows again.
        val at = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.right.toFloat(), 1f, 0)
        first.dispatchTouchEvent(at)
        assertEquals(RecyclerView.HORIZONTAL, (top.layoutManager as GridLayoutManager).orientation)
        assertEquals(View.VISIBLE, more.visibility)

        // Tapping a pillar while expanded navigates and folds the list too.
        more.performClick()
        // Item 2 navigates to /lobby/virtuals and also sets navExpanded back to false.
        activity.navTopItem(2).performClick()
        waitUntil { lastScript(activity) == "window.navigate(\"/lobby/virtuals\");" }
        assertEquals(RecyclerView.HORIZONTAL, (top.layoutManager as GridLayoutManager).orientation)
        assertEquals(false, TopNavAdapter.navExpanded)
    }

    @Test
    fun leftDrawerGroupsExpandAndChildrenNavigate() {
        val activity = start()
        val list = activity.findViewById<ExpandableListView>(R.id.leftNavigationItems)
        fun rowOf(packed: Long): TextView {
            // getChildAt takes an index among the visible rows, so the flat position is reduced by
            // firstVisiblePosition after scrolling it into view.
            list.setSelection(list.getFlatListPosition(packed))
            waitUntil { list.getChildAt(list.getFlatListPosition(packed) - list.firstVisiblePosition) != null }
            return list.getChildAt(list.getFlatListPosition(packed) - list.firstVisiblePosition).findViewById(R.id.navTitle)
        }
        fun group(g: Int) = rowOf(ExpandableListView.getPackedPositionForGroup(g))

        group(1).performClick()
        waitUntil { list.isGroupExpanded(1) }
        // Opening one group closes the other, and tapping an open group closes it.
        group(0).performClick()
        waitUntil { list.isGroupExpanded(0) && !list.isGroupExpanded(1) }
        group(0).performClick()
        waitUntil { !list.isGroupExpanded(0) }

        group(0).performClick()
        waitUntil { list.isGroupExpanded(0) }
        // Group 0 is reopened first because a child row is laid out only while its group is
        // expanded.
        rowOf(ExpandableListView.getPackedPositionForChild(0, 3)).performClick()
        waitUntil { lastScript(activity) == "window.navigate(\"/lobby/betgames\");" }
        group(1).performClick()
        waitUntil { list.isGroupExpanded(1) }
        val logOut = rowOf(ExpandableListView.getPackedPositionForChild(1, 4))
        assertEquals("Terminar Sessão", logOut.text.toString())
        // The log-out entry sends window.logout() instead of a navigate call.
        logOut.performClick()
        waitUntil { lastScript(activity) == "window.logout();" }
    }

    @Test
    fun bottomNavigationAndMoreLinks() {
        val controller = AppHarness.launch()
        val activity = controller.get()
        val sheet = activity.findViewById<View>(R.id.bottomNavigationMoreContainer)
        val links = activity.findViewById<RecyclerView>(R.id.bottomNavLinksContainer)
        // Four links come from the backend, and the More item shows the "new" badge text that link
        // 3 also carries.
        waitUntil { links.adapter?.itemCount == 4 }
        val firstItem = activity.findViewById<ViewGroup>(R.id.bottomNavMore)
        assertTrue(firstItem.children.any { it is TextView && it.text == activity.getString(R.string.synapse_new) })

        firstItem.performClick()
        assertEquals(View.VISIBLE, sheet.visibility)
        assertEquals("Ligas em Destaque", links.navRow(0).findViewById<TextView>(R.id.bottomLink).text.toString())
        assertEquals(View.VISIBLE, links.navRow(3).findViewById<View>(R.id.bottomLinkNew).visibility)
        links.navRow(0).performClick()
        // Each link maps to its own page call: link 0 launches featured leagues, link 2 navigates
        // to /results, and the live tab goes to /sport/live.
        waitUntil { lastScript(activity) == "window.launchFeaturedLeagues();" }
        links.navRow(2).performClick()
        waitUntil { lastScript(activity) == "window.navigate(\"/results\");" }
        activity.findViewById<View>(R.id.bottomNavLive).performClick()
        waitUntil { lastScript(activity) == "window.navigate(\"/sport/live\");" }

        // Offline the links request fails: one fallback featured link fills the sheet, no badge.
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        // recreate builds a new activity while there is no network, so the old activity reference
        // is stale from here.
        val again = controller.recreate().get()
        val fallback = again.findViewById<RecyclerView>(R.id.bottomNavLinksContainer)
        waitUntil { fallback.adapter?.itemCount == 1 }
        again.findViewById<View>(R.id.bottomNavMore).performClick()
        assertEquals("Featured", fallback.navRow(0).findViewById<TextView>(R.id.bottomLink).text.toString())
        // firstOrNull is null when the badge TextView was never added to the More item.
        assertNull(again.findViewById<ViewGroup>(R.id.bottomNavMore).children.firstOrNull { it is TextView })
    }
}
