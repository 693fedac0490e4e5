/*
 * Exercises the notification library's inbox: its API routes, the adapter's date text and list
 * diffing, the loader dialog across activity lifecycles, and error dialogs inside the full app.
 * InboxRequestData holds the token and base URL that the routes read. GetCurrentContext.context
 * names the activity the library uses, so tests set it before showing anything. event builds
 * NotificationEvent rows that differ only in id, date, header and read state. noClicks ignores
 * every callback.
 */
package mz.co.ralnerel.mozambique

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralnerel.ralnerel_notification.GetCurrentContext
import com.ralnerel.ralnerel_notification.models.inbox.CtaAction
import com.ralnerel.ralnerel_notification.models.inbox.NotificationEvent
import com.ralnerel.ralnerel_notification.network.ApiRoute
import com.ralnerel.ralnerel_notification.ui.dialogs.DialogInitiation
import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationAdapter
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.InboxRequestDataObject
import java.text.SimpleDateFormat
import java.util.Date
import mz.co.ralnerel.mozambique.AppHarness.waitUntil
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesInboxTest {
    /**
     * The adapter needs a listener, and these tests check no clicks.
     */
    private val noClicks = object : InboxNotificationAdapter.OnItemListener {
        override fun onItemClick(notificationId: Int, isLongClickSelected: Boolean, isSelected: Boolean) {}
        override fun onLinkClick(ctaAction: CtaAction) {}
        override fun onItemMenuClick(isDelete: Boolean, notificationId: Int) {}
        override fun onItemLongPress(notificationId: Int?, showMenuIcons: Boolean) {}
    }

    /**
     * Only id, header, read state and date vary; the other fields are fixed.
     */
    private fun event(id: Int, date: String, header: String = "T$id", isRead: Boolean = false) =
        NotificationEvent(id, header, "B", "PT", "Info", "", isRead, date, expand = false, selected = false)

    @Test
    fun routesCarryTheTokenAndTheirOwnQueryAndBody() {
        // Routes built after this call carry the token as a Bearer header and use the given base
        // URL.
        InboxRequestData().setInboxRequestData(InboxRequestDataObject("abc", publicAPIBase = "http://api.test/"))
        val bearer = mapOf("Accept" to "application/json", "Authorization" to "Bearer abc")
        val get = ApiRoute.GetInboxNotification(20, 10, "PT", "2025-01-01", "2025-02-01")
        assertEquals("http://api.test/", get.baseUrl)
        assertEquals(bearer, get.headers)
        // The skip and limit numbers go into the query as strings, the date arguments do not
        // appear in the query map, and the route has no body.
        assertEquals(mapOf("skip" to "20", "limit" to "10", "cultureCode" to "PT"), get.queryString)
        assertNull(get.body)

        val read = ApiRoute.UpdateInboxNotification(true, arrayListOf(3, 7))
        assertEquals(bearer, read.headers)
        assertEquals(mapOf("isRead" to "true"), read.queryString)
        // The id list is sent as a JSON array, written into an okio Buffer to read it back.
        assertEquals("[3,7]", Buffer().also { read.body!!.writeTo(it) }.readUtf8())
        assertEquals("application/json; charset=utf-8", read.body!!.contentType().toString())

        val all = ApiRoute.UpdateAllInboxNotification(false)
        assertEquals(bearer, all.headers)
        assertEquals(mapOf("isRead" to "false"), all.queryString)
        assertNull(all.body)

        val delete = ApiRoute.DeleteInboxNotification(arrayListOf(5))
        assertEquals(bearer, delete.headers)
        // Delete carries its ids only in the body and has an empty query.
        assertEquals(emptyMap<String, String>(), delete.queryString)
        assertEquals("[5]", Buffer().also { delete.body!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun rowDatesReadAsElapsedTimeInWholeUnits() {
        // Picasso normally gets its context from this provider when the app starts, so here the
        // provider is set up by hand.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GetCurrentContext.context = activity
        InboxRequestData.activeColour.value = "#439539"
        val minute = 60_000L
        val day = 24 * 60 * minute
        // linkedMapOf keeps insertion order, so the values line up with the rows. Text uses whole
        // units, rounded down: 90 s is 1 minute, 61 minutes is 1 hour, 8 days is 1 week and 27
        // days is 3 weeks. From 28 days the text switches to months. A future date, shown by the
        // negative age, reads as "Just now".
        val expected = linkedMapOf(-minute to "Just now", 30_000L to "Just now", 90_000L to "1 minute ago",
            5 * minute to "5 minutes ago", 61 * minute to "1 hour ago", 3 * 60 * minute to "3 hours ago",
            day + minute to "1 day ago", 3 * day to "3 days ago", 8 * day to "1 week ago", 27 * day to "3 weeks ago",
            28 * day to "1 month ago", 45 * day to "1 month ago", 60 * day to "2 months ago")
        // Seven fractional digits, as the back end writes them.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z")
        // Exact boundary cases such as 28 days sit on the lower side, so the milliseconds the test
        // takes only move them further into their unit.
        val now = Date().time
        val events = expected.keys.mapIndexed { i, age -> event(i, format.format(Date(now - age))) } +
            // Half a second, not 5,000,000 ms.
            event(99, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.5000000'Z").format(Date(now - 2 * 60 * minute - 1000)))
        val adapter = InboxNotificationAdapter(noClicks)
        adapter.submitList(events)
        // One holder is rebound for every row, and the text is read right after each bind.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        val shown = events.indices.map {
            adapter.bindViewHolder(holder, it)
            holder.binding.inboxDate.text.toString()
        }
        // The extra row comes last, and at 2 h 1 s old it reads as "2 hours ago".
        assertEquals(expected.values.toList() + "2 hours ago", shown)
    }

    @Test
    fun aNewListRebindsTheRowsWhoseReadStateOrTextChanged() {
        val adapter = InboxNotificationAdapter(noClicks)
        var rebound = 0
        // Only payload changes are counted, adding the size of each changed range.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { rebound += itemCount }
        })
        adapter.submitList(listOf(event(1, "", "Golo"), event(2, "", "Jogo"), event(3, "", "Fim")))
        // Row 1 changes its read state, row 2 its header and row 3 nothing, so exactly two rows
        // must rebind.
        adapter.submitList(listOf(event(1, "", "Golo", isRead = true), event(2, "", "Jogo 2-1"), event(3, "", "Fim")))
        // The new list is only current after the diff has been applied, so the test waits for row
        // 1's read state before counting.
        waitUntil { adapter.currentList[0].isRead }
        assertEquals(2, rebound)
    }

    @Test
    fun aLoaderHiddenAfterItsActivityWasDestroyedOrRecreatedLeavesNoneAndLetsTheNextShow() {
        // isLoading is static and shared by every activity, so it is cleared before each scenario.
        DialogInitiation.isLoading = false
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        GetCurrentContext.context = first.get()
        DialogInitiation().displayLoader()
        first.get().finish()
        first.pause().stop().destroy()
        // The loader is hidden only after its activity is gone, and this must not stop the next
        // activity from showing its own loader.
        DialogInitiation().hideLoader()

        val next = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GetCurrentContext.context = next
        DialogInitiation().displayLoader()
        waitUntil { true }
        assertNotNull(next.supportFragmentManager.findFragmentByTag("NotificationLoader"))

        // The activity is recreated (a rotation) while the loader shows: the restored loader is hidden.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        DialogInitiation.isLoading = false
        GetCurrentContext.context = controller.get()
        DialogInitiation().displayLoader()
        waitUntil { true }
        // The context is pointed at the recreated activity before hiding, because the restored
        // loader fragment lives in that activity's fragment manager.
        GetCurrentContext.context = controller.recreate().get()
        DialogInitiation().hideLoader()
        waitUntil { true }
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("NotificationLoader"))
    }

    @Test
    fun failedInboxCallsShowTheErrorMessageOrConnectionLost() = with(InboxSteps) {
        // The backend is started here, not through a rule, so the test can shut it down partway
        // through.
        val backend = AppHarness.startBackend()
        // No token: the back end answers 401 with a message, which the dialog shows.
        val a = login(token = "").get()
        // dialogText waits, then returns the title and message of the "NoActionDialog" fragment,
        // or null when that fragment or its view is missing.
        fun dialogText(): List<String>? {
            waitUntil { true }
            val view = (a.supportFragmentManager.findFragmentByTag("NoActionDialog") as DialogFragment?)?.view
            return view?.let { listOf(R.id.noActionTitle, R.id.noActionMessage).map { id -> it.findViewById<TextView>(id).text.toString() } }
        }
        waitUntil { dialogText() != null }
        assertEquals(listOf(a.getString(R.string.sport_heading_error), "Unauthorized"), dialogText())
        // Closing the dialog must remove it, so dialogText gives null.
        tap((a.supportFragmentManager.findFragmentByTag("NoActionDialog") as DialogFragment).requireView().findViewById(R.id.noActionClose))
        assertNull(dialogText())

        // The page posts a login message carrying a token, as the web page would, before the inbox
        // opens.
        AppHarness.page(a).postData("""{"message":"Login","data":{"login":true,"playerId":"7","token":"tok"}}""")
        val rv = openInbox(a)
        // With the backend shut down, the next inbox call cannot connect, so the dialog shows the
        // connection-lost text instead of a message from the backend.
        backend.shutdown()
        tap(row(rv, 0))
        waitUntil { dialogText() != null }
        assertEquals(listOf(a.getString(R.string.sport_heading_error), a.getString(R.string.sport_body_connection_lost)), dialogText())
    }
}
