/*
 * Lists DropDownElement rows through data binding for a bottom selector. A tap reports the chosen
 * element together with this adapter's BottomSelectTypes, so one ItemClickListener can serve
 * several selectors and tell them apart by that type.
 */
package mz.co.ralnerel.mozambique.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mz.co.ralnerel.mozambique.databinding.SynapseRowSelectBinding
import mz.co.ralnerel.mozambique.network.models.enums.BottomSelectTypes
import mz.co.ralnerel.mozambique.network.models.request.DropDownElement

class BottomSelectAdapter(
    private val bottomSelectTypes: BottomSelectTypes?,
    private val clickListener: ItemClickListener
) : ListAdapter<DropDownElement, BottomSelectAdapter.BottomSelectViewHolder>(Companion) {

    companion object : DiffUtil.ItemCallback<DropDownElement>() {
        /**
         * Identity marks the same row, while equals decides whether its contents changed.
         */
        override fun areItemsTheSame(oldItem: DropDownElement, newItem: DropDownElement) =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: DropDownElement, newItem: DropDownElement) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BottomSelectViewHolder {
        val binding =
            SynapseRowSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BottomSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomSelectViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.values = item
        // Applies the new values at once, so a recycled row does not briefly show the previous
        // element.
        holder.binding.executePendingBindings()
        // The listener is replaced on every bind, so it captures the element now at this position.
        holder.binding.dropDownItem.setOnClickListener {
            clickListener.onItemClick(
                bottomSelectTypes,
                item
            )
        }
    }

    class BottomSelectViewHolder(val binding: SynapseRowSelectBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        fun onItemClick(
            bottomSelectTypes: BottomSelectTypes?,
            selectedItem: DropDownElement
        )
    }
}
