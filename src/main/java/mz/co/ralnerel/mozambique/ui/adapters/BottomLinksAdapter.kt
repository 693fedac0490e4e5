/*
 * Shows a list of bottom links, each row with a title taken from resource strings, an icon loaded
 * from the CMS and an optional "new" badge. A tap either passes the link's script to the
 * sportsbook listener or navigates to its URL. In both cases the tap then hides the container
 * given to the constructor. DiffUtil matches rows by title only.
 */
package mz.co.ralnerel.mozambique.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.databinding.SynapseRowBottomLinkBinding
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts
import mz.co.ralnerel.mozambique.network.models.enums.SportsBookFun
import mz.co.ralnerel.mozambique.network.models.response.BottomLink
import mz.co.ralnerel.mozambique.ui.views.sportsbook.BetsFragment

class BottomLinksAdapter(private val bottomLinksContainer: ConstraintLayout) :
    ListAdapter<BottomLink, BottomLinksAdapter.BottomLinkViewHolder>(Companion),
    BetsFragment.SportsBookListener {

    companion object : DiffUtil.ItemCallback<BottomLink>() {
        override fun areItemsTheSame(oldItem: BottomLink, newItem: BottomLink): Boolean {
            // Identity comparison: two items match only when their titles are the same String
            // instance, not merely equal text.
            return oldItem.resourceStringTitle === newItem.resourceStringTitle
        }

        /**
         * Only the title is compared, so a change in url, imageUrl, isNew or isSynapseScript alone
         * does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: BottomLink, newItem: BottomLink): Boolean {
            return oldItem.resourceStringTitle ==
                    newItem.resourceStringTitle
        }
    }

    /**
     * Delegates to the interface's default implementation; the row click handler calls this for
     * script links.
     */
    override fun sportsBookListener(sportsBookFun: SportsBookFun?, value: String?) {
        super<BetsFragment.SportsBookListener>.sportsBookListener(sportsBookFun, value)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BottomLinkViewHolder {
        val binding = SynapseRowBottomLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BottomLinkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomLinkViewHolder, position: Int) {
        val bottomLink = getItem(position)
        holder.bind(bottomLink)
    }

    /**
     * Ignores the argument and always turns stable ids on.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    /**
     * The id is the adapter position, so a row's id changes when items are inserted or moved above
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class BottomLinkViewHolder(private val binder: SynapseRowBottomLinkBinding) :
        RecyclerView.ViewHolder(binder.root) {
        fun bind(item: BottomLink) {
            // Looks up the text whose key equals resourceStringTitle in Data.vuvuResourceStrings
            // and falls back to the raw title when the table, the entry or its text is null.
            binder.bottomLink.text =
                if (Data.vuvuResourceStrings != null && Data.vuvuResourceStrings?.resourceStringInfo != null &&
                    Data.vuvuResourceStrings?.resourceStringInfo?.firstOrNull { it.key == item.resourceStringTitle } != null) {
                    Data.vuvuResourceStrings?.resourceStringInfo?.firstOrNull { it.key == item.resourceStringTitle }?.text
                        ?: item.resourceStringTitle
                } else {
                    item.resourceStringTitle
                }

            // The icon URL is the CMS base plus the relative imageUrl, and the same drawable
            // covers loading and failure.
            Picasso.get()
                .load(Data.cms1Base() + item.imageUrl)
                .placeholder(R.drawable.bottom_featured)
                .error(R.drawable.bottom_featured)
                .into(binder.bottomLinkIcon)

            itemView.setOnClickListener {
                // The two conditions are complements, so exactly one action runs per tap.
                if (item.isSynapseScript) {
                    sportsBookListener(SportsBookFun.AddScript, item.url)
                } else if (!item.isSynapseScript) {
                    SportsBookScripts().navigate(item.url)
                }
                Utils().animateHide(bottomLinksContainer)
            }

            // Visibility is set in both branches because recycled rows keep their earlier state.
            if (item.isNew) binder.bottomLinkNew.visibility = View.VISIBLE else {
                binder.bottomLinkNew.visibility = View.GONE
            }
        }
    }
}
