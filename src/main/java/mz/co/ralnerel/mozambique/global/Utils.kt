/*
 * Collects small UI helpers used across the app. Several only forward to the review and
 * notification libraries, while the rest act on views directly. hideInbox finds the inbox through
 * the activity stored in GetContext, so it does nothing before MainActivity sets that activity or
 * when the inbox view is absent.
 */
package mz.co.ralnerel.mozambique.global

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import mz.co.ralnerel.mozambique.R

class Utils {

    fun isAppIsInBackground(context: Context): Boolean =
        com.ralnerel.ralnerel_review.classes.Utils().isAppIsInBackground(context)

    fun dialogSizeChanger(dialog: Dialog?, isTablet: Boolean) {
        dialog?.let { com.ralnerel.ralnerel_review.classes.Utils.dialogSizeChanger(it, isTablet) }
    }

    fun changeSolidOrStroke(drawable: StateListDrawable, colour: String, flag: Boolean) {
        com.ralnerel.ralnerel_notification.utils.Utils.changeSolidOrStroke(drawable, colour, flag)
    }

    /**
     * Slides the view down out of sight, then hides it.
     */
    fun animateHide(view: View) {
        // withEndAction runs after the 200 ms slide. translationY is reset to 0 so the view
        // reappears in place when made visible again, as MainActivity's More button does.
        view.animate().translationY(view.height.toFloat()).setDuration(200).withEndAction {
            view.visibility = View.GONE
            view.translationY = 0f
        }
    }

    fun setDialingCode(layout: TextInputLayout, number: AppCompatEditText, code: AppCompatTextView) {
        code.text = layout.context.getString(R.string.dialing_code)
    }

    fun hideInbox() {
        GetContext.context?.findViewById<View>(R.id.navInboxFragment)?.visibility = View.GONE
    }

    /**
     * Sizes a top-navigation item: MATCH_PARENT (-1) while the pillars are expanded into a column,
     * WRAP_CONTENT (-2) in the single row. While expanded, the first item carries the arrow that
     * collapses the list again.
     */
    fun stretchColumns(container: ConstraintLayout, item: AppCompatTextView, position: Int, size: Int) {
        // Reassigning layoutParams, rather than only changing the fields, makes the view request a
        // new layout.
        container.layoutParams = container.layoutParams.apply { width = size }
        item.layoutParams = item.layoutParams.apply { width = size }
        // Example: size -1 at position 0 puts the up arrow at the end of the item, and any other
        // position or size clears the end drawable with 0.
        item.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0,
            if (size == ViewGroup.LayoutParams.MATCH_PARENT && position == 0) R.drawable.synapse_up_arrow_dark else 0,
            0
        )
    }
}
