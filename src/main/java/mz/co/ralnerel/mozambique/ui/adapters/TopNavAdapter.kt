/*
 * Renders the top navigation pillars as selectable tabs in a RecyclerView and switches the app's
 * section when one is tapped. The companion object is both the list's diff callback and holder of
 * state shared across all adapter instances: the active position, whether the nav is expanded, and
 * the RecyclerView. Binding reads that state to choose each tab's selection, colour and width.
 * Touch and click listeners write it back, and they swap the layout manager and show the search
 * and more icons when the expanded nav collapses.
 */
package mz.co.ralnerel.mozambique.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mz.co.ralnerel.mozambique.databinding.RecyclerTopNavBinding
import mz.co.ralnerel.mozambique.global.AppNavigation
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.network.client.NetworkMonitorUtil
import mz.co.ralnerel.mozambique.network.models.response.Pillar
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity

class TopNavAdapter(
        private val topNavView: RecyclerView,
        private val topNavSearch: AppCompatImageView,
        private val topNavMore: AppCompatImageView,
        private val bottomNavMore: ConstraintLayout? = null
) : ListAdapter<Pillar, TopNavAdapter.TopViewHolder>(Companion) {

    /**
     * navExpanded has three states: true and false choose the column width in bind, and null
     * leaves the width untouched.
     */
    companion object : DiffUtil.ItemCallback<Pillar>() {
        var topRecyclerView: RecyclerView? = null
        var oldActivePosition: Int = 0
        var navExpanded: Boolean? = null

        override fun areItemsTheSame(
                oldItem: Pillar,
                newItem: Pillar
        ): Boolean {
            return oldItem.codeName == newItem.codeName
        }

        /**
         * Contents compare only codeName too, so a pillar whose colour or isBetSlip changes but
         * keeps its codeName counts as unchanged and is not rebound by a list diff.
         */
        override fun areContentsTheSame(oldItem: Pillar, newItem: Pillar): Boolean {
            return oldItem.codeName == newItem.codeName
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): TopViewHolder {
        // Stores the RecyclerView in the companion each time a holder is created, so code outside
        // this adapter can reach it.
        topRecyclerView = topNavView
        return TopViewHolder(
            RecyclerTopNavBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TopViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class TopViewHolder(private val binder: RecyclerTopNavBinding) : RecyclerView.ViewHolder(
        binder.root
    ) {

        fun bind(
                item: Pillar,
        ) {
            with(binder) {
                topNavMenuItem.text = item.codeName?.lowercase()
                // Selection depends only on the shared oldActivePosition, so after that value
                // changes the tabs must be rebound to show the new selection.
                topNavMenuItem.isSelected = oldActivePosition == adapterPosition

                topNavMenuItem.setOnTouchListener { view, event ->
                    if (navExpanded == true) {
                        // Index 2 of compoundDrawables is the end (right) drawable; when no
                        // drawable is set, the touch falls through to the click listener.
                        if (topNavMenuItem.compoundDrawables[2] != null) {
                            // While expanded, a touch near the end drawable collapses the nav to
                            // one horizontal row and consumes the event, so the click listener
                            // does not fire. With a 24 px drawable and a width of 400, any x from
                            // 326 up counts.
                            if (event.x >= topNavMenuItem.width - (topNavMenuItem.compoundDrawables[2].bounds.width() + 50)) {
                                topNavView.layoutManager =
                                        GridLayoutManager(GetContext.context, 1, RecyclerView.HORIZONTAL, false)
                                topNavSearch.visibility = View.VISIBLE
                                topNavMore.visibility = View.VISIBLE

                                navExpanded = false

                                return@setOnTouchListener true
                            }
                        }
                    }

                    false
                }

                topNavMenuItem.setOnClickListener { view ->
                    Utils().hideInbox()
                    // bottomNavMore is optional, so this hide runs only for adapters built with
                    // it.
                    if (bottomNavMore != null) Utils().animateHide(view = bottomNavMore)

                    if (NetworkMonitorUtil().isNetworkAvailable()) {
                        // Tapping the tab that is already active does nothing, and with no network
                        // the tap only hides the inbox and the bottom menu.
                        if (oldActivePosition != adapterPosition) {
                            // A pillar with no isBetSlip value is treated as showing the betslip.
                            MainActivity.setBetslip(item.isBetSlip ?: true)

                            AppNavigation().verticalClicked(
                                    topNavView.adapter,
                                    item,
                                    adapterPosition,
                                    expanded = navExpanded
                            )

                            // A tab chosen from the expanded grid also collapses the nav to one
                            // horizontal row and brings back the search and more icons.
                            if (navExpanded == true) {
                                topNavSearch.visibility = View.VISIBLE
                                topNavMore.visibility = View.VISIBLE
                                topNavView.layoutManager =
                                        GridLayoutManager(GetContext.context, 1, RecyclerView.HORIZONTAL, false)
                            }

                            // This runs after verticalClicked has received the earlier expanded
                            // value, so navigation sees the state the tap was made in.
                            navExpanded = false
                        }
                    }
                }

                if (topNavMenuItem.isSelected) {
                    // A pillar with no colour falls back to the default green; unselected tabs get
                    // a colour with zero alpha, which is fully transparent.
                    topNavMenuItem.setBackgroundColor(Color.parseColor(item.colour ?: "#00A826"))
                } else if (!topNavMenuItem.isSelected) topNavMenuItem.setBackgroundColor(
                    Color.parseColor(
                        "#00FFFFFF"
                    )
                )

                if (navExpanded == true) {
                    // Expanded tabs fill their column, and collapsed tabs wrap their text so the
                    // row scrolls horizontally.
                    Utils().stretchColumns(topNavItemContainer, topNavMenuItem, adapterPosition, ViewGroup.LayoutParams.MATCH_PARENT)
                } else if (navExpanded == false) Utils().stretchColumns(
                    topNavItemContainer,
                    topNavMenuItem,
                    adapterPosition,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Ignores the argument and always enables stable ids.
        super.setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Uses the id of the RecyclerView child view at this index, not a value from the Pillar.
        return topNavView[position].id.toLong()
    }
}
