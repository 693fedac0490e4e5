/*
 * Shows a paged list of inbox notifications and lets the user mark them read or delete them by
 * tapping, using a row menu, long-press selection or swiping. The list itself lives in the shared
 * InboxRequestData.inboxNotificationResponse LiveData, and this fragment edits that list in place
 * (isRead, selected, removeAt) and then tells the adapter which rows changed. Each change is also
 * sent through the view model, and InboxRequestData.inboxCounter is lowered once for every
 * affected row that was still unread. Ids due for a bulk action are staged in notificationIds
 * first; the delete dialog's callback, actionClick, then uses those ids. Subclasses decide how the
 * inbox closes and how a call-to-action link is handled.
 */
package com.ralnerel.ralnerel_notification.ui.inbox

import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.databinding.FragmentInboxNotificationBinding
import com.ralnerel.ralnerel_notification.models.inbox.CtaAction
import com.ralnerel.ralnerel_notification.network.ApiRoute
import com.ralnerel.ralnerel_notification.ui.dialogs.ActionDialog
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.InboxRequestDataObject

/**
 * Concrete subclasses must implement closeInboxFragment and linkActionInboxFragment; the
 * constructor's request object is stored during onCreate.
 */
abstract class InboxNotificationFragment constructor(private val inboxRequestDataObject: InboxRequestDataObject) :
    Fragment(),InboxNotificationAdapter.OnItemListener,ActionDialog.ActionListener{

    /**
     * True while the selection menu is shown; swipe handling and swipe drawing both do nothing
     * while it is set.
     */
    private var isLockedSwipe = false
    lateinit var binder : FragmentInboxNotificationBinding
    private lateinit var viewModel: InboxNotificationViewModel
    var inboxNotificationAdapter: InboxNotificationAdapter? = null
    /**
     * Ids staged for the next bulk action (mark selected as read, or the delete dialog); taps,
     * swipes and long presses clear or replace them.
     */
    var notificationIds = ArrayList<Int>()
    private val paint: Paint = Paint()
    /**
     * Offset of the last response when it was non-negative; a refresh requests from this offset.
     */
    var pageNumber = 0
    /**
     * Blocks further page requests until the response observer sees the next result.
     */
    var isLoading = false



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binder = FragmentInboxNotificationBinding.inflate(inflater,container,false)
        // The view model is scoped to this fragment, so it lasts as long as the fragment and not
        // only its view.
        viewModel = ViewModelProvider(this)[InboxNotificationViewModel::class.java]
        binder.lifecycleOwner = this
        return binder.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the constructor's request object to InboxRequestData before any view is built.
        InboxRequestData().setInboxRequestData(inboxRequestDataObject)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.inboxNotificationRecyclerview.layoutManager = LinearLayoutManager(requireContext(),)
        // A true refreshContent value empties the adapter and asks again from pageNumber. Posting
        // false afterwards stops the same event from being handled a second time.
        PushHandle.refreshContent.observe(viewLifecycleOwner) {
            if (it == true) {
                Log.e("testTest", "loaded$_isInboxLoaded")
                // With the adapter empty, the response observer below takes the branch that
                // submits the whole new list.
                inboxNotificationAdapter?.submitList(arrayListOf())
                inboxNotificationAdapter?.let { it1 ->
                    viewModel.getInboxNotification(pageNumber,true)
                }
                PushHandle.refreshContent.postValue(false)
            }
    }

        inboxNotificationAdapter = InboxNotificationAdapter(this)
        binder.inboxNotificationRecyclerview.adapter = inboxNotificationAdapter
        // With no item animator, the many notifyItemChanged calls rebind rows without a change
        // animation.
        binder.inboxNotificationRecyclerview.itemAnimator = null
        addSwipeToItems()

        binder.inboxClose.setOnClickListener {
            closeInboxFragment()
        }
        // A flag shared through the companion object, set once this view is wired up.
        _isInboxLoaded = true

        binder.inboxSelectAll.setOnClickListener {
            // If every loaded notification is already staged, the button clears the selection;
            // otherwise it selects all. Example: 5 loaded and 2 staged gives true, so all are
            // selected; 5 of 5 staged gives false. handleAllSelection adds no ids itself.
            val shouldSelectAll = notificationIds.size != InboxRequestData.inboxNotificationResponse.value!!.notifications.size
            if (!shouldSelectAll) {
                // Resets the adapter's shared itemSelected value to 0 when the selection is being
                // cleared.
                InboxNotificationAdapter.itemSelected = 0
            }
            notificationIds.clear()
            handleAllSelection(shouldSelectAll)
        }


        binder.inboxMarkAsReadSelected.setOnClickListener {
            InboxNotificationAdapter.itemSelected = 0
            // The request goes out first; handleOnUpdateSelection then updates the local rows and
            // the counter for the same ids.
            val updateStatus = ApiRoute.UpdateInboxNotification(true,notificationIds)
            viewModel.updateInboxNotificationStatus(updateStatus)
            handleOnUpdateSelection(notificationIds)
        }

        // Only opens the confirmation dialog; the staged ids are deleted later, in actionClick.
        binder.inboxDeleteSelected.setOnClickListener {
            InboxNotificationAdapter.itemSelected = 0
            val title = getString(R.string.sport_notification_delete_notification)
            val message = getString(R.string.sport_notification_delete_notification_confirm)
            val buttonText = getString(R.string.sport_notification_delete)
            val dialogFragment = ActionDialog.newInstance(title, message, buttonText,null,this)
            dialogFragment.show(childFragmentManager, "ActionDialog")
        }

        InboxRequestData.inboxNotificationResponse.observe(viewLifecycleOwner) {
            // Any response ends the spinner, whether it is the first load, a refresh or the next
            // page.
            binder.inboxProgressBar.visibility = View.GONE
            if (it == null) {
                binder.inboxNotificationRecyclerview.visibility = View.GONE
                binder.noNotification.visibility = View.VISIBLE
            } else {
                if (it.notifications.size > 0) {
                    binder.noNotification.visibility = View.GONE
                    binder.inboxNotificationRecyclerview.visibility = View.VISIBLE
                } else {
                    binder.inboxNotificationRecyclerview.visibility = View.GONE
                    binder.noNotification.visibility = View.VISIBLE
                }
                // Only an empty adapter receives the whole list; otherwise the list it holds grew
                // in place (a prepended message or an appended page), so every row is rebound.
                if (inboxNotificationAdapter?.itemCount == 0) {
                    inboxNotificationAdapter?.submitList(it.notifications)
                } else {
                    inboxNotificationAdapter?.notifyDataSetChanged()
                }
                isLoading = false
                // A negative offset leaves pageNumber unchanged.
                if (it.offset >= 0) {
                    pageNumber = it.offset
                }
            }
        }

        // The bottom has been reached when scrollY equals content height minus viewport height.
        // Example: content 3000 and viewport 1200 give diff 1800, so a request fires at scrollY
        // 1800. That request is only made when fewer rows are loaded than total, no load is in
        // flight and the list is not empty. The next page starts at the current item count.
        binder.inboxNestedScroll.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val diff: Int = v.getChildAt(0).measuredHeight - v.measuredHeight
            if (inboxNotificationAdapter != null) {
                if (scrollY == diff) {
                    if (!isLoading &&
                        InboxRequestData.inboxNotificationResponse.value!!.total > InboxRequestData.inboxNotificationResponse.value!!.notifications.size) {
                        if(inboxNotificationAdapter!!.itemCount>0){
                            binder.inboxProgressBar.visibility =  View.VISIBLE
                            isLoading = true
                            viewModel.getInboxNotification(inboxNotificationAdapter!!.itemCount,false)

                        }
                    }
                }
            }
        }

        // activeColour must be in a format Color.parseColor accepts, such as "#RRGGBB", or this
        // call throws.
        binder.inboxProgressBar.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                Color.parseColor(InboxRequestData.activeColour.value), BlendModeCompat.SRC_ATOP)
    }

    /**
     * In long-click mode this only stages or unstages the id. A plain tap marks that single
     * notification as read right away.
     */
    override fun onItemClick(notificationId: Int,isLongClickSelected:Boolean,isSelected:Boolean) {
        if (isLongClickSelected){
            if (isSelected){
                // A rebound row reports its selection again; its id is staged once.
                if (notificationId !in notificationIds) notificationIds.add(notificationId)
            }else{
                notificationIds.remove(notificationId)
            }
        }else{
            notificationIds.clear()
            val updateStatus = ApiRoute.UpdateInboxNotification(true,arrayListOf(notificationId))
            viewModel.updateInboxNotificationStatus(updateStatus)
            // The unread check has to run before isRead is set to true below, or the counter would
            // never drop. If the id is not found or the counter is null, the exception is printed
            // and the rest still runs.
            try {
                val getNotificationReadStatus =
                    InboxRequestData.inboxNotificationResponse.value!!.notifications.firstOrNull {
                        it!!.notificationId == notificationId
                    }!!.isRead
                if (!getNotificationReadStatus)
                     InboxRequestData.inboxCounter.postValue(InboxRequestData.inboxCounter.value!! - 1)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Index of the first loaded row that has this id.
            val position =
                InboxRequestData.inboxNotificationResponse.value?.notifications?.indexOf(
                    InboxRequestData.inboxNotificationResponse.value?.notifications?.firstOrNull {
                        it?.notificationId == notificationId
                    }
                )
            if (inboxNotificationAdapter != null && position != null) {
                // Only rows the adapter currently shows are changed and rebound.
                if (position < inboxNotificationAdapter!!.itemCount) {
                    InboxRequestData.inboxNotificationResponse.value!!.notifications[position]?.isRead =
                        true
                    inboxNotificationAdapter?.notifyItemChanged(position)
                }
            }

        }
    }

    /**
     * The menu is always hidden first. Delete stages just this id and asks for confirmation; any
     * other choice follows the same mark-as-read path as a plain tap.
     */
    override fun onItemMenuClick(isDelete: Boolean,notificationId: Int) {
        showMenu(false)
        if (isDelete){
                notificationIds.clear()
                notificationIds.add(notificationId)
            val title = getString(R.string.sport_notification_delete_notification)
            val message = getString(R.string.sport_notification_delete_notification_confirm)
            val buttonText = getString(R.string.sport_notification_delete)
            val dialogFragment = ActionDialog.newInstance(title, message, buttonText,null,this)
            dialogFragment.show(childFragmentManager, "ActionDialog")
        }else{
            val updateStatus = ApiRoute.UpdateInboxNotification(true, arrayListOf(notificationId))
            viewModel.updateInboxNotificationStatus(updateStatus)
            try {
                val getNotificationReadStatus =
                    InboxRequestData.inboxNotificationResponse.value!!.notifications.firstOrNull {
                        it!!.notificationId == notificationId
                    }!!.isRead
                if (!getNotificationReadStatus)
                     InboxRequestData.inboxCounter.postValue(InboxRequestData.inboxCounter.value!! - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val position =
                InboxRequestData.inboxNotificationResponse.value?.notifications?.indexOf(
                    InboxRequestData.inboxNotificationResponse.value?.notifications?.firstOrNull {
                        it?.notificationId == notificationId
                    }
                )
            if (inboxNotificationAdapter != null && position != null) {
                if (position < inboxNotificationAdapter!!.itemCount) {
                    InboxRequestData.inboxNotificationResponse.value!!.notifications[position]?.isRead =
                        true
                   inboxNotificationAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * A long press replaces any staged ids. When the menu opens, the pressed id must be non-null
     * and becomes the only staged id, and swipes are locked.
     */
    override fun onItemLongPress(notificationId: Int?,showMenuIcons: Boolean) {
        notificationIds.clear()
        if (showMenuIcons){
            notificationIds.add(notificationId!!)
        }
        isLockedSwipe = showMenuIcons
        showMenu(showMenuIcons)
    }

    override fun onLinkClick(ctaAction: CtaAction) {
        linkActionInboxFragment(ctaAction)
    }

    /**
     * Also sets isLockedSwipe, so hiding the menu always unlocks swiping again.
     */
    private fun showMenu(shouldShowMenu: Boolean){
        isLockedSwipe = shouldShowMenu
        if (shouldShowMenu){
            binder.inboxMarkAsReadSelected.visibility = View.VISIBLE
            binder.inboxDeleteSelected.visibility = View.VISIBLE
            binder.inboxSelectAll.visibility = View.VISIBLE
        }else{
            binder.inboxMarkAsReadSelected.visibility = View.GONE
            binder.inboxDeleteSelected.visibility = View.GONE
            binder.inboxSelectAll.visibility = View.GONE
        }
    }

    /**
     * Sets the selected flag on every loaded row and shows the menu only when selecting. Every row
     * is then rebound so each one draws its new state.
     */
    private fun handleAllSelection(select: Boolean) {
        InboxRequestData.inboxNotificationResponse.value?.notifications?.forEachIndexed { index, notificationEvent ->
            notificationEvent?.selected = select
            InboxRequestData.inboxNotificationResponse.value!!.notifications[index] =
                notificationEvent
        }
        showMenu(select)
        inboxNotificationAdapter?.notifyItemRangeChanged(0,inboxNotificationAdapter?.itemCount!!)
    }

    /**
     * Applies a bulk mark-as-read to the local list. The count is kept in a local copy because
     * postValue updates the LiveData later, so re-reading its value inside the loop could give a
     * stale number. Example: counter 7 with 3 staged ids, 2 of them unread, posts 6 and then 5.
     */
    private fun handleOnUpdateSelection(notificationIds:ArrayList<Int>){
        var inboxCount = InboxRequestData.inboxCounter.value!!
        notificationIds.forEach { id ->
            val position = InboxRequestData.inboxNotificationResponse.value?.notifications?.indexOf(
                InboxRequestData.inboxNotificationResponse.value?.notifications?.firstOrNull {
                    it?.notificationId == id
                }
            )

            if (position != null) {
                val currentObject = InboxRequestData.inboxNotificationResponse.value!!.notifications[position]

                InboxRequestData.inboxNotificationResponse.value!!.notifications[position] =
                    currentObject

                try {
                    val getNotificationReadStatus =
                        InboxRequestData.inboxNotificationResponse.value!!.notifications[position]!!.isRead
                    // Read before isRead is set to true a few lines down, so only rows that were
                    // unread lower the count.
                    if (!getNotificationReadStatus)
                        InboxRequestData.inboxCounter.postValue(--inboxCount)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                currentObject?.selected = false
                currentObject?.isRead = true

                inboxNotificationAdapter?.notifyItemChanged(position)
            }
        }
        showMenu(false)
    }

    /**
     * Open, so subclasses can replace it. Rows can be swiped left or right and cannot be dragged,
     * since the drag flags are 0 and onMove returns false.
     */
    open fun addSwipeToItems() {
        val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
                override fun onMove(
                    recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    if (!isLockedSwipe){
                        // The adapter position is used directly as an index into the shared list,
                        // so the adapter's order must match that list.
                        val position = viewHolder.adapterPosition
                        // A left swipe stages just this id and asks for delete confirmation. If
                        // the dialog is closed, actionClick rebinds the row so it shows again.
                        if (direction == ItemTouchHelper.LEFT) {
                            notificationIds.clear()
                            val notificationId = InboxRequestData.inboxNotificationResponse.value!!.notifications[position]?.notificationId
                            if (notificationId != null) {
                                notificationIds.add(notificationId)
                                val title = getString(R.string.sport_notification_delete_notification)
                                val message = getString(R.string.sport_notification_delete_notification_confirm)
                                val buttonText = getString(R.string.sport_notification_delete)
                                val dialogFragment = ActionDialog.newInstance(title, message, buttonText,null,this@InboxNotificationFragment)
                                dialogFragment.show(childFragmentManager, "ActionDialog")
                            }
                        } else {
                                // A right swipe marks the row read on the server and locally,
                                // lowering the counter only if it was unread before.
                                val notificationId = InboxRequestData.inboxNotificationResponse.value!!.notifications[position]?.notificationId
                                if (notificationId != null) {
                                    val updateStatus = ApiRoute.UpdateInboxNotification(true,
                                        arrayListOf(notificationId)
                                    )
                                    viewModel.updateInboxNotificationStatus(updateStatus)
                                    try {
                                        val getNotificationReadStatus =
                                            InboxRequestData.inboxNotificationResponse.value!!.notifications.firstOrNull {
                                                it!!.notificationId == notificationId
                                            }!!.isRead
                                        if (!getNotificationReadStatus)
                                            InboxRequestData.inboxCounter.postValue(InboxRequestData.inboxCounter.value!! - 1)

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    InboxRequestData.inboxNotificationResponse.value!!.notifications[position]?.isRead = true
                                    inboxNotificationAdapter?.notifyItemChanged(position)
                                }
                        }
                    }
                }

                // Draws the action colour and icon behind a row while it is being swiped. A right
                // swipe (dX > 0) shows green with the mark-read icon at the left; a left swipe
                // shows red with the delete icon at the right.
                override fun onChildDraw(
                    c: Canvas, recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
                ) {
                    // While swipes are locked, super is not called either, so the row is not
                    // moved.
                    if (!isLockedSwipe) {
                        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                            val itemView = viewHolder.itemView
                            val height = (itemView.bottom - itemView.top).toFloat()
                            // The icon is a square one third of the row height. It sits in the
                            // middle third vertically and in the second third from the swiped
                            // edge. Example: a row 150 tall gives 50, so the right-swipe icon
                            // spans left+50 to left+100 and top+50 to bottom-50.
                            val width = height / 3

                            if (dX > 0) {
                                paint.color = ContextCompat.getColor(requireContext(), R.color.green)
                                val background = RectF(
                                    itemView.left.toFloat(),
                                    itemView.top.toFloat(),
                                    dX,
                                    itemView.bottom.toFloat()
                                )
                                c.drawRect(background, paint)
                                val icon = AppCompatResources.getDrawable(
                                    requireContext(), R.drawable.ic_mark_as_read
                                )!!.toBitmap()
                                val iconDest = RectF(
                                    itemView.left + width, itemView.top + width,
                                    itemView.left + 2 * width, itemView.bottom - width
                                )
                                c.drawBitmap(icon, null, iconDest, paint)
                            } else {
                                paint.color = ContextCompat.getColor(requireContext(), R.color.red)
                                val background = RectF(
                                    itemView.right + dX,
                                    itemView.top.toFloat(),
                                    itemView.right.toFloat(),
                                    itemView.bottom.toFloat()
                                )
                                c.drawRect(background, paint)
                                val icon = AppCompatResources.getDrawable(
                                    requireContext(), R.drawable.ic_delete
                                )!!.toBitmap()
                                val iconDest = RectF(
                                    itemView.right - 2 * width, itemView.top + width,
                                    itemView.right - width, itemView.bottom - width
                                )
                                c.drawBitmap(icon, null, iconDest, paint)
                            }
                        }
                        super.onChildDraw(
                            c, recyclerView, viewHolder, dX, dY, actionState,
                            isCurrentlyActive
                        )
                    }
                }
            }
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binder.inboxNotificationRecyclerview)
    }
    /**
     * The dialog confirms deletion of whatever ids were staged beforehand by a swipe, the menu or
     * a long-press selection. Closing it deletes nothing and redraws those rows.
     */
    override fun actionClick(dialogFragment: DialogFragment,isCloseButton: Boolean) {
        dialogFragment?.dismissAllowingStateLoss()
        showMenu(false)
        if (notificationIds.isNotEmpty()){
            var inboxCount = InboxRequestData.inboxCounter.value!!
            Log.e("notificationDeleted","ids::$notificationIds")
            // Only a confirm sends the delete request; a close still walks through the ids below
            // so their rows are redrawn.
            if (!isCloseButton) viewModel.deleteInboxNotification(ApiRoute.DeleteInboxNotification(notificationIds))

            // Each row is looked up by id on every pass, because removeAt shifts the rows after it
            // and an index worked out earlier could point to the wrong row.
            notificationIds.forEach {
                val position =
                    InboxRequestData.inboxNotificationResponse.value?.notifications?.indexOf(
                        InboxRequestData.inboxNotificationResponse.value?.notifications?.firstOrNull {
                            notif -> notif?.notificationId == it
                        }
                    )
                if (inboxNotificationAdapter != null && position != null) {
                    if (position < inboxNotificationAdapter!!.itemCount) {
                        if (!isCloseButton){
                            try {
                                val getNotificationReadStatus =
                                    InboxRequestData.inboxNotificationResponse.value!!.notifications[position]!!.isRead
                                if (!getNotificationReadStatus){
                                    // Deleting an unread row lowers the local count. Example:
                                    // counter 4 and two unread ids deleted gives 2, which is
                                    // posted once after the loop.
                                    --inboxCount
                                    Log.e("notificationDeleted","ids::$inboxCount")
                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                            InboxRequestData.inboxNotificationResponse.value!!.notifications.removeAt(position)
                        }
                        // Closing rebinds the row, which brings back a row that was swiped away;
                        // confirming animates it out.
                        if (isCloseButton) inboxNotificationAdapter?.notifyItemChanged(position)
                        else inboxNotificationAdapter?.notifyItemRemoved(position)
                    }
                }
                // Switches to the empty view as soon as the last loaded row is removed.
                if (InboxRequestData.inboxNotificationResponse.value!!.notifications.size < 1) {
                    binder.inboxNotificationRecyclerview.visibility = View.GONE
                    binder.noNotification.visibility = View.VISIBLE
                }
            }
            InboxRequestData.inboxCounter.postValue(inboxCount)

        }
    }

    abstract fun closeInboxFragment()

    abstract fun linkActionInboxFragment(action: CtaAction)

    /**
     * Reloads the heading string so the resources for the new configuration apply, then rebinds
     * every row.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        binder.inboxTitle.text = getString(R.string.sport_notification_heading)
        inboxNotificationAdapter?.notifyItemRangeChanged(0,inboxNotificationAdapter?.itemCount!!)
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * Shared by all instances. It is set when a view is created and read by the refresh log
         * above; nothing shown here resets it.
         */
        var _isInboxLoaded = false
    }

}
