package mz.co.ralnerel.mozambique

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubBackend

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun startFillsNavigationAndLoadsTheSite() {
        val activity = AppHarness.launch().get()
        val top = activity.findViewById<RecyclerView>(R.id.topNavigation)
        AppHarness.waitUntil { (top.adapter?.itemCount ?: 0) > 0 }
        assertEquals(6, top.adapter!!.itemCount)
        val url = org.robolectric.Shadows.shadowOf(AppHarness.webView(activity)).lastLoadedUrl
        assertTrue(url, url.contains("IsNativeApp=true") && url.contains("mobileappid=ralnerelMZ"))
    }
}
