/*
 * Shows a centred, full-width dialog with a heading, a message and a close button. newInstance
 * puts the texts into the arguments bundle, onCreateView inflates the layout into binder, and
 * onViewCreated copies the texts into the views. The fragment lifecycle runs onCreateView before
 * onViewCreated, so binder is set before it is read.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralnerel.ralnerel_notification.databinding.NotificationDialogNoActionBinding
import com.ralnerel.ralnerel_notification.models.ErrorResponse

/**
 * A message with only a close button: the heading, then the error's message or else the body.
 */
class NoActionDialog : DialogFragment() {
    /**
     * Reading this before onCreateView has assigned it throws, because it is lateinit.
     */
    private lateinit var binder: NotificationDialogNoActionBinding

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binder = NotificationDialogNoActionBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.noActionTitle.text = arguments?.getString(HEADING)
        binder.noActionMessage.text = arguments?.getString(MESSAGE)
        binder.noActionClose.setOnClickListener {
            // Unlike dismiss, this still works after the host has saved its state, where
            // committing the dismissal would otherwise throw.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val HEADING = "NO_ACTION_HEADING"
        private const val MESSAGE = "NO_ACTION_MESSAGE"

        @JvmStatic
        fun newInstance(errorResponse: ErrorResponse? = null, heading: String? = null, body: String? = null) =
            NoActionDialog().apply {
                arguments = Bundle().apply {
                    putString(HEADING, heading)
                    // For example, an error whose message is "Timeout" with body "Retry" shows
                    // "Timeout". With neither, the message view shows nothing.
                    putString(MESSAGE, errorResponse?.message ?: body)
                }
            }
    }
}
