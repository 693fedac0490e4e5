/*
 * Runs the whole app once and reports what it shows instead of asserting anything. It starts the
 * harness backend, launches MainActivity, waits for the bets web view and the top navigation,
 * prints the loaded state and saves a PNG of the window. NATIVE graphics mode makes drawing
 * produce real pixels. The backend is shut down in finally even when a wait or the drawing throws.
 */
package mz.co.ralnerel.mozambique

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn -q test -Dtest=StartApp`. Runs the stand-in back end, launches MainActivity under
 * Robolectric, prints what the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = AppHarness.startBackend()
        try {
            val activity = AppHarness.launch().get()
            // The web view and the navigation items appear only after asynchronous loading, so
            // each is polled before it is read.
            AppHarness.waitUntil { activity.findViewById<WebView>(R.id.betsWebView) != null }
            val top = activity.findViewById<RecyclerView>(R.id.topNavigation)
            AppHarness.waitUntil { (top.adapter?.itemCount ?: 0) > 0 }
            val web = activity.findViewById<WebView>(R.id.betsWebView)
            println("Back end:        ${backend.url}")
            // Pillars whose isAccount is null count as top navigation too; only those marked true
            // are left out.
            println("Top navigation:  " + Data.allNavData?.pillars?.filter { it.isAccount != true }?.map { it.codeName })
            val left = activity.findViewById<android.widget.ExpandableListView>(R.id.leftNavigationItems).expandableListAdapter
            println("Left navigation: " + (0 until (left?.groupCount ?: 0)).map { left.getGroup(it) })
            println("Web view URL:    ${shadowOf(web).lastLoadedUrl}")
            println("Logged in:       ${Data.isLoggedIn.value}")
            val error = activity.findViewById<View>(R.id.errorContainer)
            // hasError is printed only while the error container is visible.
            println("Error screen:    " + if (error?.visibility == View.VISIBLE) MainSplashViewModel.hasError else "none")

            val root = activity.window.decorView
            // A decor view that has not been given a size would have zero width, and createBitmap
            // rejects that, so the bitmap is at least 320 by 480.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(320), root.height.coerceAtLeast(480), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The relative target directory is created first so the PNG can be written.
            File("target").mkdirs()
            FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen picture:  target/screen.png")
        } finally {
            backend.shutdown()
        }
    }
}
