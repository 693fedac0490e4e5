/*
 * Provides helpers for showing dialogs, tinting rating bars and checking whether the app is in the
 * foreground. dialogSizeChanger sets up a dialog window: it blocks cancelling, plays a grow
 * animation, hides the soft keyboard, sets a transparent inset background and picks a width from
 * the tablet flag. The two rating bar helpers tint the bar's progress drawable.
 * isAppIsInBackground sits outside the companion object, so it needs a Utils instance.
 */
package com.ralnerel.ralnerel_review.classes

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ralnerel.ralnerel_review.R

class Utils {

    companion object {

        fun dialogSizeChanger(dialog: Dialog, isTablet: Boolean) {

            dialog.setCancelable(false)
            // Animates the window's root view from half size to full size, so the dialog appears
            // to grow open.
            animateGrow(dialog.window!!.decorView.rootView)
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // The 20-pixel inset around a transparent colour leaves a see-through margin on each
            // side of the dialog content.
            dialog.window!!.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))

            // The two branches cover both flag values. Tablets wrap the content in both
            // directions. Phones use the full screen width with content height.
            when {

                isTablet -> {
                    dialog.window?.setLayout(
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
                !isTablet -> {
                    dialog.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }

        /**
         * Scales both axes together from 0.5 to 1.0 over 200 ms. The animation starts at once and
         * needs no later call.
         */
        private fun animateGrow(view: View?) {
            val set = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f)
            set.playTogether(scaleX, scaleY)
            set.duration = 200
            set.start()
        }

        /**
         * An Int is treated as a colour resource id and resolved through the context. A String
         * such as "#FF0000" is parsed, and an unparseable string throws. Any other type makes the
         * when yield null, and !! then throws.
         */
        fun handleColorStateList(ratingBar: AppCompatRatingBar, color: Any) {
            val colorInt: Int = when (color) {
                is Int -> ContextCompat.getColor(ratingBar.context, color)
                is String -> Color.parseColor(color)
                else -> null
            }!!

            // ColorStateList.valueOf applies the one colour to every state of the bar.
            ratingBar.progressTintList = ColorStateList.valueOf(colorInt)
        }

        fun handleColorsOnRatingBar(ratingBar: AppCompatRatingBar) {
            // The cast throws if the bar's progress drawable is not a LayerDrawable. The code
            // relies on layers 0 to 2 being present.
            val progressDrawable = ratingBar.progressDrawable as LayerDrawable

            //colour for the 5 star background
            DrawableCompat.setTint(
                DrawableCompat.wrap(progressDrawable.getDrawable(0)), ContextCompat.getColor(ratingBar.context, R.color.colorMedGrey)
            )

            //colour for the secondary progress
            DrawableCompat.setTint(
                DrawableCompat.wrap(progressDrawable.getDrawable(1)), ContextCompat.getColor(ratingBar.context, R.color.colorMedGrey)
            )

            //colour for the stars rated.
            DrawableCompat.setTint(
                DrawableCompat.wrap(progressDrawable.getDrawable(2)), ContextCompat.getColor(ratingBar.context, R.color.colorAccent)
            )


        }


    }


    /**
     * Returns false as soon as any check finds this package in the foreground. Otherwise it keeps
     * the default of true.
     */
    fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The process scan runs on API levels above KITKAT_WATCH. The else branch handles lower
        // levels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            val runningProcesses = am.runningAppProcesses
            for (processInfo in runningProcesses) {
                // A package counts as foreground only if it is listed in a process whose
                // importance is exactly IMPORTANCE_FOREGROUND.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
        } else {
            var componentInfo: ComponentName? = null
            componentInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                // Takes the top activity of the first task. Here the app is foreground when that
                // activity belongs to this package.
                am.appTasks[0].taskInfo.topActivity
            else
                am.getRunningTasks(1)[0].topActivity


            if (componentInfo!!.packageName == context.packageName) {
                isInBackground = false
            }
        }
        return isInBackground
    }

}
