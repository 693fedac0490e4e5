/*
 * Dialog fragment that shows a title and message passed to newInstance and closes from its button.
 * The texts travel in the arguments bundle, so they survive the fragment being recreated. The
 * binding is built in onCreateView and filled in onViewCreated, and onStart resizes the window
 * through Utils once the dialog exists.
 */
package mz.co.ralnerel.mozambique.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic
import mz.co.ralnerel.mozambique.databinding.SynapseErrorBinding
import mz.co.ralnerel.mozambique.global.Utils

/**
 * Shows an error title and message with a button that closes the dialog
 */
class ErrorDialog : DialogFragment() {
    private lateinit var dataBind: SynapseErrorBinding

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String?, message: String?) = ErrorDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBind = SynapseErrorBinding.inflate(inflater, container, false)

        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null title or message leaves that text view empty.
        dataBind.errorDialogTitle.text = arguments?.getString(TITLE)
        dataBind.errorDialogMessage.text = arguments?.getString(MESSAGE)
        dataBind.errorDialogClose.setOnClickListener {
            // Allowing state loss avoids an exception when the tap arrives after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()

        Utils().dialogSizeChanger(dialog, false)
    }
}
