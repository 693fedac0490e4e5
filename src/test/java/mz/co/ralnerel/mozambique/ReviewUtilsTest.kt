/*
 * Tests the review library's Utils helpers against a plain Robolectric Activity. They cover dialog
 * sizing by device kind, rating bar tints, and the check that decides whether the app is in the
 * background. Each test calls one helper and reads the result back from the window attributes, the
 * bar's drawables or the shadowed ActivityManager. tint reads a star layer's tint through
 * reflection.
 */
package mz.co.ralnerel.mozambique

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.view.WindowManager.LayoutParams
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import com.ralnerel.ralnerel_review.classes.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ReviewUtilsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun dialogSizingByDeviceKind() {
        val dialog = Dialog(activity).apply { show() }
        // With false the dialog is expected to fill the width, and with true to wrap both sides;
        // either way it is no longer cancelable.
        Utils.dialogSizeChanger(dialog, false)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(LayoutParams.MATCH_PARENT to LayoutParams.WRAP_CONTENT, dialog.window!!.attributes.let { it.width to it.height })
        Utils.dialogSizeChanger(dialog, true)
        assertEquals(LayoutParams.WRAP_CONTENT to LayoutParams.WRAP_CONTENT, dialog.window!!.attributes.let { it.width to it.height })
    }

    @Test
    fun ratingBarColours() {
        val bar = AppCompatRatingBar(activity)
        Utils.handleColorsOnRatingBar(bar)
        val layers = bar.progressDrawable as LayerDrawable
        val grey = ContextCompat.getColor(activity, R.color.colorMedGrey)
        val accent = ContextCompat.getColor(activity, R.color.colorAccent)
        // The rating bar's layers are background, secondary progress and progress, so empty and
        // partial stars must be grey and filled stars accent.
        assertEquals(listOf(grey, grey, accent), (0..2).map { tint(layers.getDrawable(it)) })

        // The helper takes either a colour string or a colour resource id, and both end up as the
        // bar's progress tint.
        Utils.handleColorStateList(bar, "#FF0000")
        assertEquals(Color.RED, bar.progressTintList!!.defaultColor)
        Utils.handleColorStateList(bar, R.color.colorAccent)
        assertEquals(accent, bar.progressTintList!!.defaultColor)
    }

    @Test
    fun backgroundCheckReadsForegroundProcesses() {
        val manager = shadowOf(activity.getSystemService(ActivityManager::class.java))
        val utils = Utils()
        // Three cases: only another package is in the foreground, the own package is only cached,
        // and a foreground process whose package list holds the own package among others. Only the
        // last counts as not in the background, so both the importance and the package must match.
        manager.setProcesses(listOf(process(RunningAppProcessInfo.IMPORTANCE_FOREGROUND, "other.app")))
        assertTrue(utils.isAppIsInBackground(activity))
        manager.setProcesses(listOf(process(RunningAppProcessInfo.IMPORTANCE_CACHED, activity.packageName)))
        assertTrue(utils.isAppIsInBackground(activity))
        manager.setProcesses(listOf(process(RunningAppProcessInfo.IMPORTANCE_FOREGROUND, "other.app", activity.packageName)))
        assertFalse(utils.isAppIsInBackground(activity))
    }

    /**
     * pkgList takes every package given, so one process can host several packages as in the third
     * case.
     */
    private fun process(importance: Int, vararg packages: String) = RunningAppProcessInfo().apply {
        this.importance = importance
        pkgList = arrayOf(*packages)
    }

    /**
     * The tint a star layer holds (a bitmap, or a clip around one). Robolectric's canvas ignores colour
     * filters, so the tint is read from the bitmap's state instead of from drawn pixels.
     */
    private fun tint(layer: Drawable): Int {
        // A clip layer wraps the bitmap and is unwrapped once; a bare bitmap layer is read as it
        // is.
        val bitmap = (layer as? DrawableWrapper)?.drawable ?: layer
        // mBitmapState and mTint are private BitmapDrawable fields, so these names depend on the
        // framework version that Robolectric runs.
        val state = ReflectionHelpers.getField<Any>(bitmap, "mBitmapState")
        return ReflectionHelpers.getField<ColorStateList>(state, "mTint").defaultColor
    }
}
