package mz.co.ralnerel.mozambique

import android.os.Looper
import co.za.ralnerel.android_ralnerel_update.classes.UpdateToLatest
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubBackend

/**
 * Starts the stand-in back end, points the app at it and launches MainActivity as the program does.
 */
object AppHarness {

    fun startBackend(): StubBackend {
        val backend = StubBackend().start()
        Data.serviceBase = backend.url
        UpdateToLatest.serviceBase = backend.url
        // Companion state outlives an activity; each launch starts from a clean app.
        Data.setAllNavData(null)
        MainSplashViewModel.hasError = null
        MainSplashViewModel.contentHasLoaded = false
        return backend
    }

    fun launch(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { MainSplashViewModel.contentHasLoaded || MainSplashViewModel.hasError != null }
        return controller
    }

    /**
     * Runs the main looper (where network callbacks land) until the condition holds.
     */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }
}
