/*
 * Shows a pushed notification as a popup dialog that the user cannot cancel, filled from the
 * fragment's arguments. newInstance packs the title, image, description, link, component, app name
 * and an optional segmented push (as JSON) into a Bundle. onCreateView inflates the bound layout,
 * onStart sizes and tints the window, and onViewCreated fills the views. Argument values win over
 * the segmented push's fields. Every button tap builds a PushNotificationData, passes it to
 * PushHandle.linkClickListener and dismisses the dialog.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ralnerel.ralnerel_notification.NotificationData
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.databinding.NotificationPopupBinding
import com.ralnerel.ralnerel_notification.models.Action
import com.ralnerel.ralnerel_notification.models.PushNotificationData
import com.ralnerel.ralnerel_notification.models.SegmentedPushResponse
import com.ralnerel.ralnerel_notification.utils.Utils
import com.google.gson.Gson
import com.squareup.picasso.Picasso

/**
 * PushNotificationDialog class
 *
 * This class is used to create the Notification Dialog.
 */
class PushNotificationDialog : DialogFragment() {
    /**
     * Set in onCreateView. setupView and createSegmentedPushButtons read it, so they must only run
     * after the view is inflated.
     */
    private lateinit var dataBind: NotificationPopupBinding

    /**
     * This dialog's segmented push, read back from its arguments; null for a plain push.
     */
    private val segmentedPush: SegmentedPushResponse? by lazy {
        // When newInstance got no segmented push, Gson stored the JSON null, which reads back here
        // as null.
        Gson().fromJson(arguments?.getString(PUSH_SEGMENTED), SegmentedPushResponse::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, because the dialog's window supplies the
        // container.
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.notification_popup,
            null,
            false
        )
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart. Since it is not cancelable, back presses and
        // outside taps leave it open, so only a button tap closes it.
        dialog?.let { dialog ->
            dialog.setCancelable(false)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setGravity(Gravity.CENTER)
            val colorDrawable = ColorDrawable(Color.parseColor("#CC000000"))
            // Insets the tinted background by 20 pixels on the left and right and none on the top
            // or bottom.
            val inset = InsetDrawable(colorDrawable, 20, 0, 20, 0)
            dialog.window?.setBackgroundDrawable(inset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * This method is used to set the view to UI views
     * */
    private fun setupView() {
        // A segmented push replaces the single open-link button with one button per action, added
        // in the order of the actions list.
        if (segmentedPush != null) {
            dataBind.notificationOpenLink.visibility = View.GONE
            segmentedPush?.actions?.forEach { segmentedPushAction ->
                createSegmentedPushButtons(segmentedPushAction)
            }
        }
        // Title order: non-empty PUSH_TITLE, then the segmented title, then the app name. For
        // example, an empty PUSH_TITLE with a segmented title "Sale" shows "Sale".
        dataBind.notificationTitle.text =
            if (!arguments?.getString(PUSH_TITLE).isNullOrEmpty()) arguments?.getString(PUSH_TITLE)
            else if (!segmentedPush?.title.isNullOrEmpty()) segmentedPush?.title
            else arguments?.getString(PUSH_APP_NAME)


        // The image URL comes from the argument first, then the segmented imageUrl. If both are
        // empty, the image view is hidden and url is null.
        val url = if (!arguments?.getString(PUSH_IMAGE).isNullOrEmpty()) arguments?.getString(
            PUSH_IMAGE
        ) else {
            if (segmentedPush?.imageUrl.isNullOrEmpty()) {
                dataBind.notificationImage.visibility = View.GONE
                null
            } else segmentedPush?.imageUrl
        }

        Picasso.get().load(url).into(dataBind.notificationImage)

        // The body follows the same order as the image: the argument first, then the segmented
        // body. If both are empty, the view is hidden and gets an empty text.
        dataBind.notificationBody.text = if (
            arguments?.getString(PUSH_DESCRIPTION).isNullOrEmpty()
        ) {
            if (segmentedPush?.body.isNullOrEmpty()) {
                dataBind.notificationBody.visibility = View.GONE
                ""
            } else segmentedPush?.body
        } else arguments?.getString(PUSH_DESCRIPTION)

        view?.apply {
            // Sends the argument link and component. dismissAllowingStateLoss lets a tap that
            // comes after the state is saved close the dialog without throwing.
            findViewById<AppCompatButton>(R.id.notification_open_link).setOnClickListener {
                // A missing component reaches the listener as null. Any other missing argument
                // reaches it as the text "null", because String?.toString() returns it.
                val data = PushNotificationData(
                    arguments?.getString(PUSH_TITLE).toString(),
                    arguments?.getString(PUSH_IMAGE).toString(),
                    arguments?.getString(PUSH_DESCRIPTION).toString(),
                    arguments?.getString(PUSH_URL).toString(),
                    arguments?.getString(PUSH_COMPONENT)
                )
                // With no listener set, the tap only dismisses the dialog.
                PushHandle.linkClickListener?.onLinkClick(data)
                dismissAllowingStateLoss()
            }
        }

        // Wobbles the bell through 0, 8, 0, 8 and 0 degrees every 600 ms. A repeatCount of 15
        // gives 16 runs, which is 9600 ms in all.
        val anim =
            ObjectAnimator.ofFloat(
                view?.findViewById<AppCompatImageView>(R.id.notification_bell),
                "rotation",
                0f,
                8f,
                0f,
                8f,
                0f
            ).apply {
                repeatCount = 15
                duration = 600
            }
        anim.start()

        // Tied to the view's lifecycle, so updates stop when the view is destroyed. Each new
        // colour value is applied to the open-link button's state-list background.
        NotificationData.colourChange.observe(viewLifecycleOwner) {
            (view?.findViewById<AppCompatButton>(R.id.notification_open_link)?.background as StateListDrawable).run {
                Utils.changeSolidOrStroke(this, it, false)
            }
        }
    }

    /**
     * This method is used to create the segmented push dynamic view
     * @param jsonAction : Action
     * */
    private fun createSegmentedPushButtons(jsonAction: Action) {
        // Each action's button shows actionText. A tap sends the argument title, image and
        // description together with actionValue as the link and action as the component.
        val materialButtons: AppCompatButton = AppCompatButton(requireActivity())
        materialButtons.id = View.generateViewId()
        materialButtons.text = jsonAction.actionText
        materialButtons.background = ContextCompat.getDrawable(
            materialButtons.context, R.drawable.button_primary
        )
        materialButtons.setTextColor(Color.parseColor("#FFFFFF"))
        materialButtons.isAllCaps = false
        materialButtons.setOnClickListener {
            val data = PushNotificationData(
                arguments?.getString(PUSH_TITLE).toString(),
                arguments?.getString(PUSH_IMAGE).toString(),
                arguments?.getString(PUSH_DESCRIPTION).toString(),
                jsonAction.actionValue,
                jsonAction.action
            )
            PushHandle.linkClickListener?.onLinkClick(data)
            dismissAllowingStateLoss()
        }
        // Inside a LinearLayoutCompat, addView gives the child LinearLayoutCompat.LayoutParams. A
        // weight of 1 splits the row equally, with a 24-pixel start margin. Any exception here is
        // ignored, so the button may keep its default params.
        try {
            dataBind.dynamicButtons.addView(materialButtons)
            (materialButtons.layoutParams as LinearLayoutCompat.LayoutParams).run {
                weight = 1F
                marginStart = 24
                materialButtons.layoutParams = this
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Bundle keys that newInstance writes and setupView reads back. They must match on both sides.
     */
    companion object {
        const val TAG = "PushNotificationDialog"
        private const val PUSH_TITLE = "PUSH_TITLE"
        private const val PUSH_IMAGE = "PUSH_IMAGE"
        private const val PUSH_DESCRIPTION = "PUSH_DESCRIPTION"
        private const val PUSH_URL = "PUSH_URL"
        private const val PUSH_COMPONENT = "PUSH_COMPONENT"
        private const val PUSH_APP_NAME = "PUSH_APP_NAME"
        private const val PUSH_SEGMENTED = "PUSH_SEGMENTED"

        /**
         * Use this to create the dialog, so the data lives in its arguments and survives the
         * fragment being recreated. JvmStatic lets Java callers call it as a static method.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            image: String,
            description: String,
            url: String,
            component: String?,
            appName: String,
            segmentedPushData: SegmentedPushResponse? = null
        ): PushNotificationDialog {
            val args = Bundle()
            args.putString(PUSH_TITLE, title)
            args.putString(PUSH_IMAGE, image)
            args.putString(PUSH_DESCRIPTION, description)
            args.putString(PUSH_URL, url)
            args.putString(PUSH_COMPONENT, component)
            args.putString(PUSH_APP_NAME, appName)
            // Kept in the arguments as JSON, so each instance has its own and a recreation restores
            // it.
            args.putString(PUSH_SEGMENTED, Gson().toJson(segmentedPushData))
            val fragment = PushNotificationDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Receives the data of the button the user tapped. The dialog reaches it through
     * PushHandle.linkClickListener.
     */
    interface OnOpenLinkClickListener {
        fun onLinkClick(pushNotificationData: PushNotificationData)
    }
}
