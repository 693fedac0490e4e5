/*
 * Drives the launched app's inbox through Robolectric against a stub back end, step by step as a
 * user would. InboxSteps holds the shared steps: log in by posting a Login message to the page,
 * open the inbox from the toolbar, tap, long-press, swipe and use row menus, confirm deletes, load
 * pages by scrolling, and read the rows, InboxRequestData's held list and the toolbar badge. Each
 * InboxTest case chains these steps and then checks that the badge count, the rows on screen, the
 * held list and, in places, the back end agree. Positions passed to the steps are adapter
 * positions of the current list, so they shift up once a row above them is deleted.
 */
package mz.co.ralnerel.mozambique

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewOverlay
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.JsonParser
import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationAdapter
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.AppHarness.waitUntil
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.ui.views.inbox.InboxFragment
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubBackend

/** Steps through the inbox as a user takes them; shared by the inbox, push and live inbox tests. */
object InboxSteps {
    /**
     * Posts the message the page sends after a login, for player 7. The default token "tok" is
     * also the bearer token that backEndIds and the second inbox test send when they call the back
     * end directly.
     */
    fun login(token: String = "tok"): ActivityController<MainActivity> = AppHarness.launch().also {
        AppHarness.page(it.get()).postData("""{"message":"Login","data":{"login":true,"playerId":"7","token":"$token"}}""")
    }

    fun fragment(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.navInboxFragment) as InboxFragment

    /**
     * Opens the inbox through the toolbar account button, as the app does, and returns its list
     * once the first page has bound at least one row.
     */
    fun openInbox(a: MainActivity): RecyclerView {
        a.findViewById<View>(R.id.toolbarAccount).performClick()
        return fragment(a).binder.inboxNotificationRecyclerview.also { rv -> waitUntil { rv.childCount > 0 } }
    }

    /**
     * The same id finds the fragment in fragment() and its view here, and the inbox counts as
     * shown only while that view is visible.
     */
    fun inboxShown(a: MainActivity) = a.findViewById<View>(R.id.navInboxFragment).visibility == View.VISIBLE

    /**
     * Throws unless a view holder is bound at that position, so only rows that are currently laid
     * out can be used.
     */
    fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * A long press is what starts a selection. The wait after either kind of tap, with a condition
     * that is already true, comes before the caller checks anything, as in the other steps.
     */
    fun tap(view: View, long: Boolean = false) {
        if (long) view.performLongClick() else view.performClick()
        waitUntil { true }
    }

    /** Titles as the rows show them, top to bottom. */
    fun shown(rv: RecyclerView): List<String> {
        // Children are sorted by their top edge because the RecyclerView's child order need not
        // match the order on screen.
        waitUntil { true }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { it.top }
            .map { it.findViewById<TextView>(R.id.inboxTitle).text.toString() }
    }

    /**
     * This is the list the rows are compared against. It throws if no inbox response has been
     * stored yet.
     */
    fun held() = InboxRequestData.inboxNotificationResponse.value!!.notifications

    fun badge(a: MainActivity): BadgeDrawable {
        waitUntil { true }
        val overlay = a.findViewById<View>(R.id.toolbarAccount).overlay
        // The badge is not a child view but a drawable in the account button's overlay, so it is
        // reached through ViewOverlay's private fields. single() fails when no badge, or more than
        // one, is attached.
        val group = ViewOverlay::class.java.getDeclaredField("mOverlayViewGroup").apply { isAccessible = true }.get(overlay)
        val drawables = group.javaClass.getDeclaredField("mDrawables").apply { isAccessible = true }.get(group) as List<*>
        return drawables.single() as BadgeDrawable
    }

    /** Opens the row's menu and picks item 0 (mark as read) or 1 (delete). */
    fun menu(rv: RecyclerView, position: Int, item: Int) {
        // The row's more button opens a popup, and the item is clicked in the application's latest
        // popup window.
        tap(row(rv, position).findViewById(R.id.inboxMore))
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView)
            .performItemClick(null, item, 0)
        waitUntil { true }
    }

    /** The fragment's own swipe handling, as ItemTouchHelper calls it once a row is swiped away. */
    fun swipe(rv: RecyclerView, position: Int, direction: Int) {
        // Assumes the ItemTouchHelper is the list's first item decoration. Its private callback is
        // then called directly, which skips the drag gesture. The tests pass RIGHT to mark a row
        // read and LEFT to delete it.
        val helper = rv.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
        (callback as ItemTouchHelper.Callback).onSwiped(rv.findViewHolderForAdapterPosition(position)!!, direction)
        waitUntil { true }
    }

    /** Taps the delete confirmation's Delete button, or with close = true its Close button. */
    fun confirmDelete(a: MainActivity, close: Boolean = false) {
        waitUntil { true }
        // The confirmation is looked up again on every call, by its ActionDialog tag in the inbox
        // fragment's child manager, so it is also found on the fragment of a recreated activity.
        tap((fragment(a).childFragmentManager.findFragmentByTag("ActionDialog") as DialogFragment).dialog!!
            .findViewById(if (close) R.id.actionCloseButton else R.id.actionExecuteButton))
    }

    /** Ten older, read messages: with them the inbox has a third page. */
    fun archive(backend: StubBackend) {
        // Ids 201 to 210 each get their own day, with higher ids later, so their order is fixed.
        // The tests expect them after the twelve base messages, with 201 as the very last row.
        for (id in 201..210) backend.sendNotificationPanelMessage(mapOf("notificationId" to id, "messageHeader" to "Arquivo $id",
            "messageBody" to "", "messageLanguage" to "PT", "isRead" to true, "notificationDate" to "2025-05-${id - 190}T09:00:00.0000000+0000"))
    }

    /** Scrolls the inbox to its bottom, which loads the next page, until size rows show. */
    fun nextPage(a: MainActivity, rv: RecyclerView, size: Int) {
        val scroll = fragment(a).binder.inboxNestedScroll
        // Offset = content height minus viewport height, the largest scroll the view allows, i.e.
        // its bottom. A page is ten rows here: with the archive loaded, one scroll takes 10 rows
        // to 20 and the next takes 20 to 22.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // Waits for this exact count, so a size the list never reaches keeps the wait going.
        waitUntil { rv.childCount == size }
    }

    /** The ids of the user's messages that the back end holds. */
    fun backEndIds(backend: StubBackend): List<Int> {
        // Asks the stub back end directly, without going through the app, with limit 50 so that
        // all of the user's remaining messages come back in one response.
        val request = Request.Builder().url(backend.url + "api/v1/Notification?cultureCode=PT&limit=50")
            .header("Authorization", "Bearer tok").build()
        // Returns the notificationId of each object in the response's notifications array, in the
        // order the back end sends them.
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject["notifications"]
            .asJsonArray.map { it.asJsonObject["notificationId"].asInt }
    }
}

/**
 * Each case gets a new BackendRule. Without the archive, the assertions expect twelve messages,
 * ids 101 to 112, with ten rows on the first page and a badge of 8.
 */
@RunWith(RobolectricTestRunner::class)
class InboxTest {
    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    /**
     * The badge goes from 8 to 7 on opening 101, to 6 on marking 102 read, stays 6 when already
     * read 103 is deleted, goes to 5 on swiping 104 read and to 4 on deleting unread 105. Marking
     * 107 and 108 read gives 2, and deleting everything hides the badge.
     */
    @Test
    fun inboxPagesMarksReadDeletesSelectsAndLinksIntoTheApp() = with(InboxSteps) {
        archive(backend)
        val a = login().get()
        val rv = openInbox(a)
        assertTrue(inboxShown(a))
        assertEquals(10, shown(rv).size)
        assertEquals(8, badge(a).number)
        // Ten base rows plus the archive make 22, so the second scroll loads only the last two
        // rows.
        nextPage(a, rv, 20)
        nextPage(a, rv, 22)
        assertEquals(held().map { it.messageHeader }, shown(rv))
        assertEquals("Arquivo 201", shown(rv).last())

        // A tap opens the row and marks it read; its call to action navigates the site and closes the inbox.
        tap(row(rv, 0))
        assertEquals(7, badge(a).number)
        val details = row(rv, 0).findViewById<TextView>(R.id.inboxTitleDetails)
        assertEquals(View.VISIBLE, details.visibility)
        (details.text as Spanned).getSpans(0, details.text.length, ClickableSpan::class.java).single().onClick(details)
        // The details text's single ClickableSpan is the call to action. Clicking it runs
        // window.navigate on the page and hides the inbox.
        assertEquals("window.navigate(\"/promotions/all\");", AppHarness.lastScript(a))
        assertFalse(inboxShown(a))
        // Reopens the inbox, where 101 and 102 are still rows 0 and 1.
        tap(a.findViewById(R.id.toolbarAccount))

        menu(rv, 1, 0) // 102 read
        assertEquals(6, badge(a).number)
        menu(rv, 2, 1) // delete 103, already read
        confirmDelete(a)
        assertEquals(6, badge(a).number)
        // With 103 gone, row 2 is now 104 and row 3 is 105.
        swipe(rv, 2, ItemTouchHelper.RIGHT) // 104 read
        swipe(rv, 3, ItemTouchHelper.LEFT) // delete 105
        confirmDelete(a)
        assertEquals(4, badge(a).number)
        // The two deletes moved 106 up to the fourth place.
        assertEquals(listOf(101, 102, 104, 106), held().take(4).map { it.notificationId })
        assertEquals(held().map { it.messageHeader }, shown(rv))

        // Selection: a long press starts it, taps add rows, the button marks them read.
        tap(row(rv, 4), long = true) // 107
        tap(row(rv, 5)) // 108
        val binder = fragment(a).binder
        tap(binder.inboxMarkAsReadSelected)
        assertEquals(2, badge(a).number)
        assertEquals(View.GONE, binder.inboxMarkAsReadSelected.visibility)
        // Marking the selected rows read also clears the selection, which hides the button.
        assertTrue(held().all { !it.selected } && held()[4].isRead && held()[5].isRead)

        // Select all twice clears the selection; then everything is deleted.
        tap(row(rv, 0), long = true)
        tap(binder.inboxSelectAll)
        assertTrue(held().all { it.selected })
        tap(binder.inboxSelectAll)
        // The second tap on select all deselects every row, and this ends selection mode, so the
        // delete button hides as well.
        assertTrue(held().none { it.selected } && binder.inboxDeleteSelected.visibility == View.GONE)
        // Selection mode has ended, so a long press is needed again before select all works.
        tap(row(rv, 0), long = true)
        tap(binder.inboxSelectAll)
        tap(binder.inboxDeleteSelected)
        confirmDelete(a)
        assertTrue(held().isEmpty())
        // An empty list shows the noNotification view, and the badge is hidden rather than showing
        // 0.
        assertEquals(View.VISIBLE, binder.noNotification.visibility)
        assertFalse(badge(a).isVisible)
        tap(binder.inboxClose)
        assertFalse(inboxShown(a))
    }

    /**
     * 103, 106 and 109 are already read, so marking or deleting them leaves the badge at 8.
     * Opening unread 101 makes it 7, and deleting unread 102 makes it 6.
     */
    @Test
    fun counterFallsOnlyForUnreadRowsAndTheNextListFollowsTheBackEnd() = with(InboxSteps) {
        val a = login().get()
        val rv = openInbox(a)
        tap(row(rv, 2)) // 103, read
        menu(rv, 5, 0) // 106, read
        swipe(rv, 8, ItemTouchHelper.RIGHT) // 109, read
        // 109 is still row 8 after being swiped read, so this menu deletes it.
        menu(rv, 8, 1) // delete 109
        confirmDelete(a)
        assertEquals(8, badge(a).number)
        tap(row(rv, 0)) // 101
        swipe(rv, 1, ItemTouchHelper.LEFT) // delete 102
        confirmDelete(a)
        assertEquals(6, badge(a).number)

        // Once the back end has the changes, the next list (as after a login) shows them.
        val client = OkHttpClient()
        val request = Request.Builder().url(backend.url + "api/v1/Notification?cultureCode=PT&limit=20")
            .header("Authorization", "Bearer tok").build()
        // Polls until the back end reports a total of 10 (twelve minus 102 and 109), so both
        // deletes have reached it before the reload.
        waitUntil { client.newCall(request).execute().body!!.string().let { JsonParser.parseString(it).asJsonObject["total"].asInt } == 10 }
        // Keeps the old value so the wait below can tell the reloaded list from it by identity.
        val before = InboxRequestData.inboxNotificationResponse.value
        Data().updateInboxData()
        waitUntil { InboxRequestData.inboxNotificationResponse.value.let { it != null && it !== before } }
        assertEquals(listOf(101, 103, 104, 105, 106, 107, 108, 110, 111, 112), held().map { it.notificationId })
        // The reloaded read flags include 101, which was opened in this test, so opening a row
        // also reaches the back end.
        assertEquals(listOf(101, 103, 106, 112), held().filter { it.isRead }.map { it.notificationId })
        // Four of the ten messages are read, so 6 are unread, the same count as the badge kept
        // locally.
        assertEquals(6, badge(a).number)
        waitUntil { rv.childCount == 10 }
        assertEquals(held().map { it.messageHeader }, shown(rv))
    }

    @Test
    fun rowsReboundByALoadedPageKeepTheirSelectionOnceAndEndingASelectionFreesSwipes() = with(InboxSteps) {
        archive(backend)
        val a = login().get()
        val rv = openInbox(a)
        val binder = fragment(a).binder
        tap(row(rv, 0), long = true) // 101
        tap(row(rv, 1)) // 102
        nextPage(a, rv, 20)
        tap(row(rv, 1))
        tap(row(rv, 0))
        assertEquals(View.GONE, binder.inboxDeleteSelected.visibility)

        tap(row(rv, 2), long = true) // 103
        nextPage(a, rv, 22)
        tap(binder.inboxDeleteSelected)
        confirmDelete(a)
        assertEquals(listOf(101, 102, 104), held().take(3).map { it.notificationId })
        assertEquals(21, held().size)
        swipe(rv, 0, ItemTouchHelper.RIGHT) // 101 read
        assertEquals(7, badge(a).number)
    }

    @Test
    fun closingTheConfirmationDeletesNothingAndItStillAnswersAfterTheActivityIsRecreated() = with(InboxSteps) {
        val controller = login()
        val rv = openInbox(controller.get())
        menu(rv, 2, 1) // delete 103
        confirmDelete(controller.get(), close = true)
        assertEquals(10, shown(rv).size)
        assertEquals(held().map { it.messageHeader }, shown(rv))

        // The open row is deleted; another row still opens.
        tap(row(rv, 9)) // 110
        menu(rv, 9, 1)
        confirmDelete(controller.get())
        tap(row(rv, 0))
        assertEquals(View.VISIBLE, row(rv, 0).findViewById<TextView>(R.id.inboxTitleDetails).visibility)
        // The back end lost only 110, so the confirmation that was closed did not delete 103.
        assertEquals(listOf(101, 102, 103, 104, 105, 106, 107, 108, 109, 111, 112), backEndIds(backend))

        menu(rv, 3, 1) // delete 104
        controller.recreate()
        confirmDelete(controller.get())
        // Once it has been answered, the dialog is no longer in the recreated fragment's child
        // manager.
        assertNull(fragment(controller.get()).childFragmentManager.findFragmentByTag("ActionDialog"))
    }
}
