/*
 * Shows the sportsbook site in a WebView and lets other code script that page. onViewCreated turns
 * on JavaScript and DOM storage, registers a JsInterface under the name Android, loads the root
 * path with query parameters added, and stores itself in the companion betsFragment.
 * SportsBookListener's default method reads that shared reference, so any implementer reaches the
 * fragment that last created its view. onDestroyView clears the reference only while it still
 * points at this instance.
 */
package mz.co.ralnerel.mozambique.ui.views.sportsbook

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import mz.co.ralnerel.mozambique.databinding.SynapseFragmentBetsBinding
import mz.co.ralnerel.mozambique.global.sportsbook.AddQueryParams
import mz.co.ralnerel.mozambique.global.sportsbook.JsInterface
import mz.co.ralnerel.mozambique.network.models.enums.SportsBookFun

/**
 * Hosts the sportsbook site; the page talks back through JsInterface ("Android").
 */
class BetsFragment : Fragment() {
    private lateinit var binding: SynapseFragmentBetsBinding

    companion object {
        /**
         * The fragment whose web view is on screen, the target of SportsBookListener.
         */
        private var betsFragment: BetsFragment? = null
    }

    interface SportsBookListener {
        /**
         * Runs on the main thread against the web view on screen; nothing happens without one.
         */
        fun sportsBookListener(fn: SportsBookFun?, message: String? = null) {
            betsFragment?.activity?.runOnUiThread {
                // betsFragment is read again when the block runs, so a view destroyed between
                // posting and running is skipped rather than touched.
                val webView = betsFragment?.binding?.betsWebView ?: return@runOnUiThread
                when (fn) {
                    // AddScript runs the message as page script with no result callback. The tests
                    // read it back as the last evaluated script, for example
                    // window.refreshBalances();.
                    SportsBookFun.AddScript -> webView.evaluateJavascript(message.toString(), null)
                    SportsBookFun.Reload -> webView.reload()
                    null -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SynapseFragmentBetsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        betsFragment = this
        with(binding.betsWebView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            addJavascriptInterface(JsInterface(requireActivity(), this, binding.betsLoader), "Android")
            webViewClient = WebViewClient()
            // The tests expect the loaded URL to begin with the site root followed by query flags
            // such as IsNativeApp.
            loadUrl(AddQueryParams().addQueryParams("/"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // An identity check, because a newer fragment may already have registered itself in
        // onViewCreated before this view is destroyed. Clearing that newer reference would silence
        // the listener.
        if (betsFragment === this) betsFragment = null
    }
}
