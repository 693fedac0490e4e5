/*
 * Shows a centred, non-cancelable dialog with a title, a message, an execute button and close
 * controls. newInstance stores the texts in the fragment arguments, and onViewCreated reads them
 * back, wires the clicks and tints both buttons with InboxRequestData.activeColour. onStart then
 * styles the window and plays a grow animation. show does nothing while the fragment manager
 * already holds a fragment tagged TAG.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.animation.AnimatorSet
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralnerel.ralnerel_notification.databinding.NotificationDialogActionBinding
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.Utils

/**
 * Clicks go to actionListener, or, in a dialog that was recreated without one, to the fragment that
 * showed it. isCloseButton is true for both close controls and false for execute.
 */
class ActionDialog(private val actionListener: ActionListener? = null) : DialogFragment() {
    private lateinit var binder: NotificationDialogActionBinding
    /**
     * A getter, so the parent fragment is looked up on each click rather than once.
     */
    private val listener get() = actionListener ?: parentFragment as? ActionListener
    override fun onStart() {
        super.onStart()
        this.dialog?.let {
            val window = it.window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
                animateGrow(window.decorView.rootView)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // A translucent black background inset by 20 pixels on every side.
                window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.parseColor("#CC000000")),20))
            }
        }
        // The back key and outside touches cannot dismiss the dialog, so only the two close
        // controls close it.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binder = NotificationDialogActionBinding.inflate(inflater, container, false)
        binder.lifecycleOwner = viewLifecycleOwner

        return binder.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.actionTitle.text = arguments?.getString(ACTION_TITLE)
        binder.actionMessage.text = arguments?.getString(ACTION_MESSAGE)
        // When no text was passed, the button keeps the text from its layout.
        if (arguments?.getString(ACTION_BUTTON_TEXT) != null) {
            binder.actionExecuteButton.text = arguments?.getString(ACTION_BUTTON_TEXT)
        }
        if (arguments?.getString(CLOSE_BUTTON_TEXT) != null) {
            binder.actionCloseButton.text = arguments?.getString(CLOSE_BUTTON_TEXT)
        }

        binder.actionClose.setOnClickListener {
            this.dismissAllowingStateLoss()
            listener?.actionClick(this,true)
        }
        // Unlike the close controls, execute leaves the dialog showing, so the listener must
        // dismiss it if needed.
        binder.actionExecuteButton.setOnClickListener {
            listener?.actionClick(this,false)
        }
        binder.actionCloseButton.setOnClickListener {
            this.dismissAllowingStateLoss()
            listener?.actionClick(this,true)
        }
        // The layout must give both buttons a StateListDrawable background, or this cast throws.
        Utils.changeSolidOrStroke(
            binder.actionExecuteButton.background as StateListDrawable,
            InboxRequestData.activeColour.value.toString(),
            false
        )
        Utils.changeSolidOrStroke(
            binder.actionCloseButton.background as StateListDrawable,
            InboxRequestData.activeColour.value.toString(),
            true
        )
        binder.actionCloseButton.setTextColor(Color.parseColor(InboxRequestData.activeColour.value))
    }

    companion object {
        const val TAG = "NoActionDialog"
        private const val ACTION_TITLE = "NO_ACTION_TITLE"
        private const val ACTION_MESSAGE = "NO_ACTION_MESSAGE"
        private const val ACTION_BUTTON_TEXT = "ACTION_BUTTON_TEXT"
        private const val CLOSE_BUTTON_TEXT = "CLOSE_BUTTON_TEXT"

        /**
         * Button texts default to null, so callers may omit them and keep the layout's labels.
         */
        @JvmStatic
        fun newInstance(title: String,message: String, actionButtonText: String? = null, closeButtonText: String? = null, actionListener: ActionListener? = null) =
            ActionDialog(actionListener).apply {
                arguments = Bundle().apply {
                    putString(ACTION_TITLE, title)
                    putString(ACTION_MESSAGE, message)
                    putString(ACTION_BUTTON_TEXT, actionButtonText)
                    putString(CLOSE_BUTTON_TEXT, closeButtonText)
                }
            }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Checks TAG, not the tag argument. A second show is skipped only when the first dialog
        // was added under TAG, such as show(fm, ActionDialog.TAG) called twice.
        if (manager.findFragmentByTag(TAG) == null) {
            super.show(manager, tag)
        }
    }

    /**
     * Scales the window from half size to full size in 200 ms. It runs on every onStart, so it
     * also replays when the dialog returns to the foreground.
     */
    private fun animateGrow(view: View) {
        val set = AnimatorSet()
        val scaleY = ObjectAnimator.ofFloat(
            view, "scaleY", 0.5f, 1f
        )
        val scaleX = ObjectAnimator.ofFloat(
            view, "scaleX", 0.5f, 1f
        )
        set.playTogether(scaleX, scaleY)
        set.duration = 200
        set.start()
    }

    interface ActionListener {
        /**
         * isCloseButton defaults to false, so a call without it reads as an execute click.
         */
        fun actionClick(dialogFragment: DialogFragment, isCloseButton: Boolean = false)
    }

}
