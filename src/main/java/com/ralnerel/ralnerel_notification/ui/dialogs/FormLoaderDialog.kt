/*
 * Shows a full-width, non-cancelable dialog that holds the animated dot loader on a fully
 * transparent background. onCreateView inflates the loader layout, onViewCreated passes the
 * constructor's colour to the loader view, and onStart sizes and styles the window. newInstance
 * also keeps the created instance in a shared companion field.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.databinding.NotificationLoaderDialogBinding

/**
 * The colour lives only in the constructor, not in arguments, so a dialog recreated by the system
 * gets the default colour.
 */
class FormLoaderDialog(private val color: String = "#439539") : DialogFragment() {
    companion object {
        const val TAG = "ShowLoader"
        var formLoader: DialogFragment? = null

        @JvmStatic
        fun newInstance(): FormLoaderDialog {
            // Each call replaces the shared reference with the newest instance.
            formLoader = FormLoaderDialog()
            return formLoader as FormLoaderDialog
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            dialog?.setCancelable(false)
            // Matches the parent's width and wraps its height.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The background is transparent, so only the dots show. It is inset 25 pixels left and
            // right and none top and bottom.
            dialog?.window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(
                        Color.parseColor("#00000000")),
                    25,
                    0,
                    25,
                    0)
            )

        }

    }

    private lateinit var dataBind: NotificationLoaderDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container argument is ignored.
        dataBind = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()), R.layout.notification_loader_dialog, null,false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBind.formLoadLoader.setLoaderColor(color)
    }

}
