package mz.co.ralnerel.mozambique.global

import androidx.recyclerview.widget.RecyclerView
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts
import mz.co.ralnerel.mozambique.network.models.enums.NavigationAction
import mz.co.ralnerel.mozambique.network.models.response.Pillar
import mz.co.ralnerel.mozambique.ui.adapters.TopNavAdapter

/**
 * Turns a tapped pillar, drawer item or action/value pair into the matching sportsbook call.
 */
class AppNavigation {

    /**
     * Moves the top-navigation highlight to the tapped pillar and opens its page.
     */
    fun verticalClicked(adapter: RecyclerView.Adapter<*>?, item: Pillar, position: Int, expanded: Boolean?) {
        highlight(adapter, position)
        // The expanded list folds back into one row, so the tapped pillar is brought into view.
        if (expanded == true) TopNavAdapter.topRecyclerView?.scrollToPosition(position)
        SportsBookScripts().navigate(item.url.toString())
    }

    fun leftNavClicked(item: Pillar?) {
        if (item == null) return
        if (item.menuTitleResourceString == "vuvuzela.LogOut") {
            SportsBookScripts().handleScript(SportsBookScripts.ScriptToFire.LOGOUT)
        } else {
            SportsBookScripts().navigate(item.url.toString())
        }
    }

    /**
     * NavigateTo opens the value as a path; an action named like a script runs that script. With
     * fromSportsBook the page has already navigated itself, so only the native highlight follows.
     */
    fun unknownClicked(action: String?, value: String?, fromSportsBook: Boolean = false) {
        if (action == NavigationAction.NavigateTo.name) {
            if (fromSportsBook) {
                val pillars = Data.allNavData?.pillars?.filter { it.isAccount != true } ?: return
                val position = pillars.indexOfFirst { !it.url.isNullOrBlank() && value == it.url }
                if (position >= 0) highlight(TopNavAdapter.topRecyclerView?.adapter, position)
            } else {
                Utils().hideInbox()
                SportsBookScripts().navigate(value.toString())
            }
        } else {
            SportsBookScripts.ScriptToFire.values().firstOrNull { it.name.equals(action, true) }?.let {
                Utils().hideInbox()
                SportsBookScripts().handleScript(it)
            }
        }
    }

    private fun highlight(adapter: RecyclerView.Adapter<*>?, position: Int) {
        val old = TopNavAdapter.oldActivePosition
        TopNavAdapter.oldActivePosition = position
        adapter?.notifyItemChanged(old)
        adapter?.notifyItemChanged(position)
    }
}
