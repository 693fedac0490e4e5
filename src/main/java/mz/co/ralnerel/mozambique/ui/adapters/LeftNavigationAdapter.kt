/*
 * Backs an expandable navigation drawer list. Group titles come from expandableListTitle, and each
 * title keys its Pillar children in childList. Group taps are reported to the hosting Context as a
 * LeftGroupClicked call with the group to close and the group to open. The companion field
 * currentOpenGroup, shared by all instances, remembers the last opened group. A child tap hides
 * the inbox and the optional bottom panel, closes the drawer and navigates only when the network
 * is available.
 */
package mz.co.ralnerel.mozambique.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.squareup.picasso.Picasso
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.databinding.SynapseRowLeftNavChildBinding
import mz.co.ralnerel.mozambique.databinding.SynapseRowLeftNavParentBinding
import mz.co.ralnerel.mozambique.global.AppNavigation
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.network.client.NetworkMonitorUtil
import mz.co.ralnerel.mozambique.network.models.response.Pillar

class LeftNavigationAdapter(
    context: Context,
    private val childList: HashMap<String, List<Pillar>>,
    private val expandableListTitle: List<String>,
    private val drawer: DrawerLayout,
    private val bottomNavMore: ConstraintLayout? = null
) :
    BaseExpandableListAdapter() {
    internal var context: Context

    init {
        this.context = context
    }

    // Overriding BaseExpandableListAdapter Methods
    override fun getGroupCount(): Int {
        // Counts map entries while getGroup indexes expandableListTitle, so both must hold the
        // same titles.
        return childList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Throws if a title has no entry in childList.
        return childList[expandableListTitle[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return expandableListTitle[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[expandableListTitle[groupPosition]]!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Only the child position is used, so children in different groups share ids; hasStableIds
        // returns false.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup
    ): View {
        // A new row is inflated on every call and convertView is never reused.
        val binding =
            SynapseRowLeftNavParentBinding.inflate(LayoutInflater.from(context), parent, false)
        try {
            binding.navTitle.text = expandableListTitle[groupPosition]
        } catch (e: Exception) {
        }
        if (isExpanded) {
            binding.navTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.synapse_up_arrow_dark,
                0
            )
        } else if (!isExpanded) {
            binding.navTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.synapse_down_arrow_dark,
                0
            )
        }


        binding.navTitle.setOnClickListener {
            // Throws ClassCastException on tap unless the Context implements LeftGroupClicked.
            val clickEvent = context as LeftGroupClicked

            // With several groups, tapping a collapsed group 2 while currentOpenGroup is 0 calls
            // leftGroupClicked(0, 2). Tapping an expanded group passes currentOpenGroup as both
            // arguments.
            if (groupCount > 1) {
                if (isExpanded) {

                    clickEvent.leftGroupClicked(currentOpenGroup, currentOpenGroup)
                } else if (!isExpanded) {
                    if (currentOpenGroup == groupPosition) {
                        clickEvent.leftGroupClicked(null, groupPosition)
                    } else if (currentOpenGroup != groupPosition) {
                        clickEvent.leftGroupClicked(currentOpenGroup, groupPosition)
                    }
                }
                // Records the tapped group as open, even when it was just collapsed.
                currentOpenGroup = groupPosition
            } else {
                // With one group the tap toggles it and passes null for the other side, and
                // currentOpenGroup is not updated.
                if (isExpanded) {
                    clickEvent.leftGroupClicked(currentOpenGroup, null)
                } else if (!isExpanded) {
                    clickEvent.leftGroupClicked(null, currentOpenGroup)
                }
            }
        }
        return binding.root
    }

    interface LeftGroupClicked {
        fun leftGroupClicked(close: Int?, open: Int?)
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val binding =
            SynapseRowLeftNavChildBinding.inflate(LayoutInflater.from(this.context), parent, false)
        // Null when the group's title is missing from childList, which leaves the icon hidden and
        // the title empty.
        val item: Pillar? = childList[expandableListTitle[groupPosition]]?.get(childPosition)

        // Account items use the local logout icon when they have no image and their title key is
        // "vuvuzela.LogOut", and a CMS icon otherwise except in the customer hub group.
        // Non-account items show no icon.
        if (item?.isAccount == true) {
            if (item.imageUrl.isNullOrEmpty()) {
                if (item.menuTitleResourceString == "vuvuzela.LogOut") {
                    binding.navIcon.visibility = View.VISIBLE
                    binding.navIcon.setImageResource(R.drawable.synapse_logout)
                    // GetContext.getContext() must be non-null and act as a LifecycleOwner, and
                    // every bind registers another observer.
                    Data.activeColour.observe(
                        GetContext.getContext()!!,
                        Observer {
                            if (binding.navIcon.drawable != null) {
                                val wrappedDrawable: Drawable = DrawableCompat.wrap(
                                    binding.navIcon.drawable
                                ).mutate()
                                // The colour string must be parseable by Color.parseColor, for
                                // example "#RRGGBB", or an IllegalArgumentException is thrown.
                                val colour = Data.activeColour.value!!
                                DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colour))
                            }
                        })
                }
            } else {
                // Compares the group title with the localized customer hub label.
                if (getGroup(groupPosition) == GetContext.getContext()
                        ?.getString(R.string.synapse_customer_hub)
                ) {
                    binding.navIcon.visibility = View.GONE
                } else {
                    binding.navIcon.visibility = View.VISIBLE
                    Picasso.get().load(
                        (Data.cms1Base()
                                + item.imageUrl)
                    ).into(binding.navIcon)
                }
            }
        } else {
            binding.navIcon.visibility = View.GONE
        }


        binding.navTitle.text = item?.codeName
        // The drawer closes even when offline; only the navigation waits for a network.
        binding.navTitle.setOnClickListener {
            Utils().hideInbox()
            if (bottomNavMore != null) {
                Utils().animateHide(bottomNavMore)
            }
            drawer.closeDrawer(Gravity.START)
            if (NetworkMonitorUtil().isNetworkAvailable()) AppNavigation().leftNavClicked(
                item
            )
        }

        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Children are not selectable, so taps reach only the title view's listener.
        return false
    }

    companion object {
        /**
         * Static state starts at 0 and is shared by every adapter instance, so a new adapter
         * inherits the last opened group.
         */
        private var currentOpenGroup: Int = 0
    }
}
