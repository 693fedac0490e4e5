package com.ralnerel.ralnerel_notification.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

class Utils {

    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun isHuaweiMobileServicesAvailable(context: Context): Boolean =
        HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) ==
            com.huawei.hms.api.ConnectionResult.SUCCESS

    /**
     * An icon path relative to the public API base is completed against it, for example
     * "icons/a.png" gives "<publicAPIBase>icons/a.png". Absolute http(s) URLs are returned as they
     * are, and a blank path gives null (the placeholder is shown).
     */
    fun getFullUrl(path: String?): String? {
        if (path.isNullOrBlank()) return null
        if (path.startsWith("http://", true) || path.startsWith("https://", true)) return path
        return InboxRequestData.publicAPIBase.toString().trimEnd('/') + "/" + path.trimStart('/')
    }

    companion object {
        /**
         * Recolours every state of a selector of shapes. flag false fills the shapes with colour;
         * flag true leaves them transparent with a colour outline. The drawable is mutated first,
         * so other views using the same resource keep their colours.
         */
        fun changeSolidOrStroke(drawable: StateListDrawable, colour: String, flag: Boolean) {
            val parsed = Color.parseColor(colour)
            val strokeWidth = (2 * Resources.getSystem().displayMetrics.density).toInt()
            drawable.mutate()
            val state = drawable.constantState as DrawableContainer.DrawableContainerState
            state.children.forEach { child ->
                (child as? GradientDrawable)?.run {
                    setColor(if (flag) Color.TRANSPARENT else parsed)
                    setStroke(strokeWidth, parsed)
                }
            }
            drawable.invalidateSelf()
        }
    }
}
