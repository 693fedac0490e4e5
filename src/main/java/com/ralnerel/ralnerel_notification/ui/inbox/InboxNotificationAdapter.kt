/*
 * Shows inbox notifications in a RecyclerView, binding each NotificationEvent to a row and
 * reporting user actions through OnItemListener. ListAdapter diffs each submitted list with the
 * companion callback, and onBindViewHolder sets the row's title, icon, body or date, selection
 * mark, read colours, relative age and clickable action spans. When nothing is selected a tap
 * expands or collapses a row, while the shared itemSelected count is above zero a tap toggles
 * selection instead, and a long press starts selection. Expansion and selection are stored on the
 * items themselves, so each bind reads them back from the current list.
 */
package com.ralnerel.ralnerel_notification.ui.inbox

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnerel.ralnerel_notification.GetCurrentContext
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.databinding.RecyclerInboxItemBinding
import com.ralnerel.ralnerel_notification.models.inbox.CtaAction
import com.ralnerel.ralnerel_notification.models.inbox.NotificationEvent
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.Utils
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The adapter itself only flips the items' expand and selected flags; marking read, deleting and
 * following links are left to onItemClickListener.
 */
class InboxNotificationAdapter(private val onItemClickListener: InboxNotificationAdapter.OnItemListener) :
    ListAdapter<NotificationEvent, InboxNotificationAdapter.InboxViewHolder>(Companion) {

    /**
     * Holds the generated binding so onBindViewHolder reaches most row views as fields.
     */
    class InboxViewHolder(val binding: RecyclerInboxItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        /**
         * attachToParent is false because the RecyclerView adds the row itself; passing the parent
         * still applies its layout params to the row root.
         */
        val binding = RecyclerInboxItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InboxViewHolder(binding)
    }

    /**
     * Adapter position of the row last expanded by a tap, or -1 when none; a tap on another row
     * collapses this row's item.
     */
    var previousExpandedPosition: Int = -1

    /**
     * Rows match by notificationId, and contents compare every field, so a row whose text, isRead,
     * expand or selected differs in a new list is rebound.
     */
    companion object : DiffUtil.ItemCallback<NotificationEvent>() {
        override fun areItemsTheSame(
            oldItem: NotificationEvent,
            newItem: NotificationEvent
        ): Boolean {
            // Items with the same id count as the same row even when other fields differ.
            return oldItem.notificationId.toString() == newItem.notificationId.toString()
        }


        override fun areContentsTheSame(
            oldItem: NotificationEvent,
            newItem: NotificationEvent
        ): Boolean {
            // expand and selected are changed in place on shared objects, so an old and new list
            // holding the same instance compare equal here; such changes reach the screen only
            // through notifyDataSetChanged.
            return oldItem == newItem
        }

        // Number of items currently selected in multi-select mode
        var itemSelected = 0
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            inboxTitle.text = item.messageHeader
            // The default icon shows while loading and when loading fails, and noFade skips the
            // fade-in.
            Picasso.get().load(Utils().getFullUrl(item.notificationIcon)).noFade()
                .placeholder(R.drawable.ic_notification_default)
                .error(R.drawable.ic_notification_default).into(inboxImage)

            // An expanded row shows the body in place of the date, so only one of the two is
            // visible.
            if (item.expand) {
                inboxTitleDetails.visibility = View.VISIBLE
                inboxDate.visibility = View.GONE
            } else {
                inboxTitleDetails.visibility = View.GONE
                inboxDate.visibility = View.VISIBLE
            }
            // Each bind of a selected row reports it to the listener again and sets itemSelected to
            // the number of selected rows.
            if (item.selected) {
                onItemClickListener.onItemClick(item.notificationId, true, true)
                itemSelected = currentList.count { it.selected }
                inboxSelectedIcon.visibility = View.VISIBLE
            } else {
                inboxSelectedIcon.visibility = View.GONE
                // Unselected rows are reported too, with isSelected false, so the listener hears
                // of every bound row.
                onItemClickListener.onItemClick(item.notificationId, true, false)
            }
            if (item.isRead) {
                // The container is looked up by id rather than through the binding; read rows get
                // white with a grey date.
                holder.itemView.findViewById<ConstraintLayout>(R.id.inboxContainer)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            GetCurrentContext.context!!,
                            R.color.colorWhite
                        )
                    )
                inboxDate.setTextColor(
                    ContextCompat.getColor(
                        GetCurrentContext.context!!,
                        R.color.medGrey
                    )
                )
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.inboxContainer)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            GetCurrentContext.context!!,
                            R.color.colorLightGrey
                        )
                    )
                // Unread rows take the date colour from activeColour, a string passed to
                // Color.parseColor such as "#FF0000"; the context serves as the lifecycle owner
                // for the observer.
                InboxRequestData.activeColour.observe(GetCurrentContext.context!!) {
                    inboxDate.setTextColor(
                        Color.parseColor(it)
                    )
                }
            }
            // The overflow popup sends onItemMenuClick with isDelete false for mark as read and
            // true for delete.
            inboxMore.setOnClickListener {
                val popup = PopupMenu(holder.itemView.context, inboxMore)
                popup.inflate(R.menu.inbox_menu)
                popup.setOnMenuItemClickListener { menu ->
                    when (menu.itemId) {
                        R.id.inbox_mark_as_read -> {
                            onItemClickListener.onItemMenuClick(false, item.notificationId)
                        }

                        R.id.inbox_delete -> {
                            onItemClickListener.onItemMenuClick(true, item.notificationId)
                        }

                        else -> return@setOnMenuItemClickListener false
                    }
                    // True marks the menu click as handled; unknown ids return false above.
                    true
                }

                popup.show()
            }
            holder.itemView.setOnClickListener {
                // A count above zero means selection mode is on, so a tap toggles selection rather
                // than expanding.
                if (itemSelected > 0) {
                    if (item.selected) {
                        inboxSelectedIcon.visibility = View.GONE
                        itemSelected -= 1
                        onItemClickListener.onItemClick(item.notificationId, true, false)
                    } else {
                        inboxSelectedIcon.visibility = View.VISIBLE
                        itemSelected += 1
                        onItemClickListener.onItemClick(item.notificationId, true, true)
                    }
                    // Clearing the last selected row drops the count to 0 and calls
                    // onItemLongPress with its defaults to leave selection mode. Example: one row
                    // selected, tap it: count goes 1 to 0, then onItemClick(id, true, false) and
                    // onItemLongPress().
                    if (itemSelected == 0) {
                        onItemClickListener.onItemLongPress()
                    }
                    // The row is not rebound here, so until the next bind only the icon visibility
                    // set above shows the change.
                    item.selected = !item.selected
                } else {
                    item.expand = !item.expand
                    // Opening another row collapses the one opened before it; the bounds check
                    // skips a position no longer in the list. Tapping the same row only toggles
                    // it.
                    if (holder.adapterPosition != previousExpandedPosition && previousExpandedPosition > -1
                        && previousExpandedPosition < itemCount) {
                        getItem(previousExpandedPosition).expand = false
                    }

                    // Opening or closing an unread row asks the listener to mark it read, the same
                    // call as the menu item.
                    if (!item.isRead) {
                        onItemClickListener.onItemMenuClick(false, item.notificationId)
                    }
                    previousExpandedPosition = holder.adapterPosition
                    // A full rebind is needed because the expand flags changed in place, which the
                    // diff callback cannot detect.
                    notifyDataSetChanged()
                }
            }

            holder.itemView.setOnLongClickListener {
                // Only starts selection when none is active; otherwise the press is consumed and
                // does nothing. It selects this row, sets the count to 1 and calls onItemLongPress
                // with the id and true.
                if (itemSelected < 1) {
                    itemSelected += 1
                    item.selected = !item.selected
                    inboxSelectedIcon.visibility = View.VISIBLE
                    onItemClickListener.onItemLongPress(item.notificationId, true)
                }
                true
            }

            val dateTime = try {
                // Z expects a numeric offset such as +0200. SSS reads its digits as a count of
                // milliseconds, so a longer fraction is cut to its first three digits.
                val df: SimpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                )
                // Example: ".1234567+0200" becomes ".123+0200". A parse failure or null result
                // lands in the catch below, leaving the date text empty.
                val mDate = df.parse(item.notificationDate.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
                // Elapsed milliseconds since the notification; each unit below truncates toward
                // zero.
                val timeInMilliseconds = Date().time - mDate!!.time
                val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds)
                val hours = TimeUnit.MILLISECONDS.toHours(timeInMilliseconds)
                val days = TimeUnit.MILLISECONDS.toDays(timeInMilliseconds)
                // Weeks are whole days over 7 and months are four weeks, so a month is 28 days.
                // Example: 45 days gives 6 weeks and 1 month.
                val weeks = days / 7
                val months = weeks / 4
                // The first matching unit wins, joined as count, unit and the ago string with
                // spaces: 90 seconds gives "1" with the singular minute string. A future date
                // gives negative counts and shows just now.
                when {
                    seconds < 60 -> GetCurrentContext.context!!.getString(R.string.sport_notification_just_now)
                    minutes < 60 -> {
                        val min =
                            if (minutes > 1) GetCurrentContext.context!!.getString(R.string.sport_notification_minutes) else GetCurrentContext.context!!.getString(
                                R.string.sport_notification_minute
                            )
                        minutes.toString() + " " + min + " " + GetCurrentContext.context!!.getString(
                            R.string.sport_notification_ago
                        )
                    }

                    hours < 24 -> {
                        val hour =
                            if (hours > 1) GetCurrentContext.context!!.getString(R.string.sport_notification_hours) else GetCurrentContext.context!!.getString(
                                R.string.sport_notification_hour
                            )
                        hours.toString() + " " + hour + " " + GetCurrentContext.context!!.getString(
                            R.string.sport_notification_ago
                        )
                    }

                    days < 7 -> {
                        val day =
                            if (days > 1) GetCurrentContext.context!!.getString(R.string.sport_notification_days) else GetCurrentContext.context!!.getString(
                                R.string.sport_notification_day
                            )
                        days.toString() + " " + day + " " + GetCurrentContext.context!!.getString(
                            R.string.sport_notification_ago
                        )
                    }

                    // Days 7 to 27 land here as 1 to 3 weeks; from day 28 the else branch reports
                    // months, starting at 1.
                    weeks < 4 -> {
                        val week =
                            if (weeks > 1) GetCurrentContext.context!!.getString(R.string.sport_notification_weeks) else GetCurrentContext.context!!.getString(
                                R.string.sport_notification_week
                            )
                        weeks.toString() + " " + week + " " + GetCurrentContext.context!!.getString(
                            R.string.sport_notification_ago
                        )
                    }

                    else -> {
                        val month =
                            if (months > 1) GetCurrentContext.context!!.getString(R.string.sport_notification_months) else GetCurrentContext.context!!.getString(
                                R.string.sport_notification_month
                            )
                        months.toString() + " " + month + " " + GetCurrentContext.context!!.getString(
                            R.string.sport_notification_ago
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            // Lets taps on the ClickableSpans below reach their onClick.
            inboxTitleDetails.movementMethod = LinkMovementMethod.getInstance()
            // The HTML body is reduced to plain text, dropping its own markup and links, so only
            // the action spans added below are clickable.
            val spannableString =
                SpannableString(HtmlCompat.fromHtml(item.messageBody, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())

            // Each action links the first occurrence of its text in the body; a null action list
            // leaves no links.
            item.notificationActions?.forEach {
                setActionLink(spannableString, CtaAction(it.action, it.actionValue, it.actionText))
            }

            // activeColour must hold a parseable colour string when the row is bound.
            inboxTitleDetails.setLinkTextColor(Color.parseColor(InboxRequestData.activeColour.value))
            inboxTitleDetails.text = spannableString
            inboxDate.text = dateTime
            // Applies pending binding updates at once so the row is complete before it is drawn.
            executePendingBindings()
        }
    }

    /**
     * Every onItemClick call in this adapter passes isLongClickSelected as true.
     */
    interface OnItemListener {
        fun onItemClick(notificationId: Int, isLongClickSelected: Boolean, isSelected: Boolean)

        fun onLinkClick(ctaAction: CtaAction)

        fun onItemMenuClick(isDelete: Boolean, notificationId: Int)

        /**
         * Called with an id and true when a long press starts selection, and with no arguments
         * when the last selected row is cleared.
         */
        fun onItemLongPress(notificationId: Int? = null, showMenuIcons: Boolean = false)
    }

    private fun setActionLink(spannableString: SpannableString, ctaAction: CtaAction) {
        try {
            // Example: body "Tap Open now" and text "Open" give a span from 4 to 8. Missing text
            // gives -1, setSpan throws, and the catch leaves that action without a link.
            val startPosition = spannableString.indexOf(ctaAction.text.toString())
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The whole CtaAction goes to the listener; the adapter does not act on
                        // it.
                        onItemClickListener.onLinkClick(ctaAction)
                    }
                }, startPosition, startPosition + ctaAction.text.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
