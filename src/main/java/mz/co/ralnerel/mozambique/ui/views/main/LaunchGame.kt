/*
 * Switches the activity between an immersive game mode and the normal app chrome. launchGame(true)
 * hides the toolbar, bottom navigation and system bars so content fills the screen.
 * launchGame(false) restores them, pads content below the toolbar and locks portrait. The work
 * runs on the main dispatcher, so callers on any thread can use it, and each view is looked up on
 * GetContext.context at that moment.
 */
package mz.co.ralnerel.mozambique.ui.views.main

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Build
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.global.GetContext

interface LaunchGame {
    fun launchGame(launch: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val visibility = if (launch) View.GONE else View.VISIBLE
            val context = GetContext.context

            val mainFullScreen = context?.findViewById<CoordinatorLayout>(R.id.mainFullScreen)
            // This is off in game mode so the layout can extend under the hidden system bars.
            mainFullScreen?.fitsSystemWindows = !launch

            val toolBar = context?.findViewById<View>(R.id.toolBarNavigation)
            val bottomNav = context?.findViewById<View>(R.id.bottomNavigationContainer)
            val contentHost = context?.findViewById<View>(R.id.contentHost)

            when (visibility) {
                GONE -> {
                    contentHost?.updatePadding(left = 0, top = 0, bottom = 0, right = 0)
                }
                VISIBLE -> {
                    // The top padding equals the toolbar's measured height, so content starts
                    // below it; a missing or unmeasured toolbar gives 0.
                    contentHost?.updatePadding(left = 0, top = toolBar?.measuredHeight ?: 0, bottom = 0, right = 0)
                }
            }

            bottomNav?.visibility = visibility
            toolBar?.visibility = visibility

            if(launch) {
                hideSystemUI()
            }
            else if(!launch) {
                showSystemUI()
                // Only this path sets orientation; entering game mode leaves orientation as it
                // was.
                context?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        // API 30 and above use the insets controller; older versions fall back to the deprecated
        // visibility flags, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(GetContext.context!!.window, false)
            WindowInsetsControllerCompat(GetContext.context!!.window, GetContext.context!!.window.decorView).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.statusBars())
                // A swipe brings the bars back briefly, after which they hide again.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // IMMERSIVE_STICKY gives the same swipe-to-peek behaviour on older versions.
            GetContext.context!!.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        }
    }

    @Suppress("DEPRECATION")
    private fun showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Unlike launchGame, these helpers assert that context is non-null and throw if it has
            // been cleared.
            WindowCompat.setDecorFitsSystemWindows(GetContext.context!!.window, true)
            WindowInsetsControllerCompat(GetContext.context!!.window, GetContext.context!!.window.decorView).let { controller ->
                controller.show(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
            }
        } else {
            // Replacing the flags clears the hide flags, so the bars return while the layout still
            // reaches behind them.
            GetContext.context!!.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }
}
