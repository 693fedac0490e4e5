/*
 * Hosts the main screen: the toolbar, top pillar navigation, drawer, bottom navigation, inbox
 * panel and error view, all wired to SportsBookScripts and the shared Data. onCreate registers
 * this activity in GetContext before anything else and sets up the listeners and the inbox badge.
 * It then polls the splash flags until the content loads or an error appears. update(languageCode)
 * rebuilds the top and drawer adapters from Data.allNavData and adds the bets page once. Taps in
 * the adapters and the select dialog come back through the implemented interfaces.
 */
package mz.co.ralnerel.mozambique.ui.views.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.ralnerel.ralnerel_notification.GetCurrentContext
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.models.PushNotificationData
import com.ralnerel.ralnerel_notification.objects.Config
import com.ralnerel.ralnerel_notification.ui.dialogs.PushNotificationDialog
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.databinding.SynapseActivityMainBinding
import mz.co.ralnerel.mozambique.databinding.SynapseDialogSelectBinding
import mz.co.ralnerel.mozambique.global.AppLocaleAndNav
import mz.co.ralnerel.mozambique.global.AppNavigation
import mz.co.ralnerel.mozambique.global.AppsFlyer
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts.ScriptToFire
import mz.co.ralnerel.mozambique.interfaces.ForView
import mz.co.ralnerel.mozambique.interfaces.LanguageInterface
import mz.co.ralnerel.mozambique.interfaces.MainActivityInterface
import mz.co.ralnerel.mozambique.network.models.enums.BottomSelectTypes
import mz.co.ralnerel.mozambique.network.models.request.DropDownElement
import mz.co.ralnerel.mozambique.network.models.response.BalanceResponse
import mz.co.ralnerel.mozambique.network.models.response.BetSlipCountResponse
import mz.co.ralnerel.mozambique.ui.adapters.BottomSelectAdapter
import mz.co.ralnerel.mozambique.ui.adapters.LeftNavigationAdapter
import mz.co.ralnerel.mozambique.ui.adapters.TopNavAdapter
import mz.co.ralnerel.mozambique.ui.dialogs.BalanceDialog
import mz.co.ralnerel.mozambique.ui.views.inbox.InboxFragment
import mz.co.ralnerel.mozambique.ui.views.sportsbook.BetsFragment

class MainActivity : AppCompatActivity(), LanguageInterface, LeftNavigationAdapter.LeftGroupClicked,
    MainActivityInterface, BottomSelectAdapter.ItemClickListener {

    private lateinit var binding: SynapseActivityMainBinding
    private lateinit var viewModel: MainSplashViewModel
    /**
     * This keeps only the dialog that showSelect opened last, so onItemClick can close it. A
     * second showSelect overwrites it, and the earlier dialog is no longer tracked.
     */
    private var selectDialog: AppCompatDialog? = null

    companion object {
        /**
         * Whether the page on show takes bets; the potential-return bar only shows while it does.
         */
        private var betslip = true

        /**
         * Hiding the bar takes effect at once. Showing waits for the next bet slip update, which
         * checks betslip together with its own show flag.
         */
        fun setBetslip(show: Boolean) {
            betslip = show
            if (!show) GetContext.context?.findViewById<View>(R.id.bottomPotentialReturnBar)?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both are set before super.onCreate so that code running during creation already finds
        // this activity through GetContext and the notification library.
        GetContext.context = this
        GetCurrentContext.context = this
        super.onCreate(savedInstanceState)
        // The variables below need the binding to exist, and lifecycleOwner lets LiveData used in
        // the layout update its views.
        binding = DataBindingUtil.setContentView(this, R.layout.synapse_activity_main)
        viewModel = ViewModelProvider(this).get(MainSplashViewModel::class.java)
        binding.mainViewModel = viewModel
        binding.lifecycleOwner = this

        AppsFlyer().inInit()
        viewModel.createNotificationChannel()
        // Links tapped in push dialogs go to unknownClicked, with the component as the action and
        // the url as the value. fromSportsBook stays false.
        PushHandle().init(this, getString(R.string.hms_app_id), object : PushNotificationDialog.OnOpenLinkClickListener {
            override fun onLinkClick(pushNotificationData: PushNotificationData) {
                AppNavigation().unknownClicked(pushNotificationData.component, pushNotificationData.url)
            }
        }, Data.activeColour)

        val toolBar = binding.activityToolBar
        val content = toolBar.contentLayout
        val more = content.bottomNavigationMoreContainer
        val bottomNav = content.bottomNavigationContainer.activityMainBottomNav

        toolBar.toolbarLogin.setOnClickListener { SportsBookScripts().handleScript(ScriptToFire.LOGIN) }
        toolBar.toolbarRegister.setOnClickListener { SportsBookScripts().handleScript(ScriptToFire.REG) }
        toolBar.toolbarCashContainer.setOnClickListener { BalanceDialog.newInstance().show(supportFragmentManager, "BalanceDialog") }
        toolBar.toolbarMore.setOnClickListener { binding.mainDrawer.openDrawer(GravityCompat.START) }
        toolBar.toolbarChat.setOnClickListener { SportsBookScripts().handleScript(ScriptToFire.CHAT) }
        toolBar.navigationSearch.setOnClickListener { SportsBookScripts().handleScript(ScriptToFire.SEARCH) }
        // The pillars start as one horizontal row until the more button switches them to a
        // one-column vertical grid.
        toolBar.topNavigation.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        // Setting TopNavAdapter.navExpanded and redrawing every item lets the adapter lay out the
        // expanded list, while the search and more buttons are hidden.
        toolBar.topNavMoreItems.setOnClickListener {
            TopNavAdapter.navExpanded = true
            toolBar.topNavigation.layoutManager = GridLayoutManager(this, 1)
            toolBar.navigationSearch.visibility = View.GONE
            toolBar.topNavMoreItems.visibility = View.GONE
            toolBar.topNavigation.adapter?.notifyDataSetChanged()
        }

        // The drawer is passed along with these two scripts but not with the toolbar buttons
        // above.
        binding.drawerLogin.setOnClickListener { SportsBookScripts().handleScript(ScriptToFire.LOGIN, binding.mainDrawer) }
        binding.drawerSignUp.setOnClickListener { SportsBookScripts().handleScript(ScriptToFire.REG, binding.mainDrawer) }
        binding.languageSelector.setOnClickListener {
            // Data.allLanguages is read at tap time, so languages loaded after onCreate are
            // included.
            showSelect(BottomSelectTypes.LANGUAGE, binding.languageSelectorMain.hint, Data.allLanguages)
        }
        binding.oddsSelector.setOnClickListener {
            // Each odds entry in the string array serves as both code and display name, and its
            // code later becomes Data.appOdds.
            showSelect(BottomSelectTypes.ODDS, binding.oddsSelectorMain.hint,
                resources.getStringArray(R.array.synapse_odds_formats).map { DropDownElement(it, it) })
        }

        more.bottomMoreTitle.setOnClickListener { Utils().animateHide(more.bottomMoreOuter) }
        // The cast requires the bottom navigation's first child to be its menu view, or it throws.
        viewModel.getBottomNavLinks(more.bottomNavLinksContainer, more.bottomMoreOuter, bottomNav.getChildAt(0) as BottomNavigationMenuView)
        // The More item opens or slides away its panel. The other items open a page path from Data
        // and pass the panel along.
        bottomNav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.bottomNavMore -> {
                    if (more.bottomMoreOuter.visibility == View.VISIBLE) Utils().animateHide(more.bottomMoreOuter)
                    else more.bottomMoreOuter.visibility = View.VISIBLE
                }
                R.id.bottomNavLive -> SportsBookScripts().navigate(Data.liveInPlayUrl, more.bottomMoreOuter)
                R.id.bottomNavVirtuals -> SportsBookScripts().navigate(Data.virtualsUrl, more.bottomMoreOuter)
                R.id.bottomNavBetgames -> SportsBookScripts().navigate(Data.betgamesUrl, more.bottomMoreOuter)
                R.id.bottomNavLuckyNumbers -> SportsBookScripts().navigate(Data.luckyNumbersUrl, more.bottomMoreOuter)
            }
            // Returning true marks the tapped item as selected, More included.
            true
        }
        content.potentialBetNow.setOnClickListener { SportsBookScripts().handleScript(ScriptToFire.BETSLIP) }

        // showOnce skips the add when a fragment already sits in the container, as after
        // recreation restores one.
        showOnce(R.id.navInboxFragment, InboxFragment())
        toolBar.toolbarAccount.setOnClickListener {
            if (content.navInboxFragment.visibility == View.VISIBLE) Utils().hideInbox()
            else content.navInboxFragment.visibility = View.VISIBLE
        }
        // The badge starts hidden. Each count from the inbox LiveData sets its number, and only a
        // count above zero shows it, so null and 0 both hide it.
        val badge = BadgeDrawable.create(this).apply { setVisible(false) }
        BadgeUtils.attachBadgeDrawable(badge, toolBar.toolbarAccount)
        PushHandle().initInboxNotification(this, Data.inboxData).observe(this) {
            badge.number = it ?: 0
            badge.setVisible((it ?: 0) > 0)
        }

        // Retry clears the error flag before recreate, so watchSplash in the new instance does not
        // show the error again straight away.
        binding.appHasError.errorRetry.setOnClickListener {
            binding.appHasError.root.visibility = View.GONE
            MainSplashViewModel.hasError = null
            // A fresh view model runs the start-up requests again.
            viewModelStore.clear()
            recreate()
        }
        binding.appHasError.errorClose.setOnClickListener { finish() }
        watchSplash()

        // A tap on an inbox notification launches with an extra that opens the panel. It is
        // handled here on a cold start and in onNewIntent when the activity is already running.
        showInboxFrom(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showInboxFrom(intent)
    }

    private fun showInboxFrom(intent: Intent?) {
        if (intent?.getBooleanExtra(Config.EXTRA_INBOX_NOTIFICATION, false) == true)
            binding.activityToolBar.contentLayout.navInboxFragment.visibility = View.VISIBLE
    }

    /**
     * Checks the start-up flags every 200 ms until the content has loaded or an error is set.
     */
    private fun watchSplash() {
        // Example: if loading ends after 600 ms, checks run at 0, 200, 400 and 600 ms and the last
        // one stops polling. Once the activity is destroyed, polling stops and nothing is shown.
        if (MainSplashViewModel.hasError != null) binding.appHasError.root.visibility = View.VISIBLE
        else if (!MainSplashViewModel.contentHasLoaded && !isDestroyed)
            Handler(Looper.getMainLooper()).postDelayed({ watchSplash() }, 200)
    }

    private fun showOnce(containerId: Int, fragment: Fragment) {
        if (supportFragmentManager.findFragmentById(containerId) == null)
            // commitNow adds the fragment at once so later lookups find it, and allowing state
            // loss avoids an exception after the state has been saved.
            supportFragmentManager.beginTransaction().add(containerId, fragment).commitNowAllowingStateLoss()
    }

    override fun update(languageCode: String) {
        val pillars = Data.allNavData?.pillars.orEmpty()
        // Non-account pillars form the top bar and the Sports group, and account pillars fill the
        // customer hub group. A null isAccount counts as a sport.
        val sports = pillars.filter { it.isAccount != true }
        val toolBar = binding.activityToolBar
        val moreOuter = toolBar.contentLayout.bottomNavigationMoreContainer.bottomMoreOuter

        // A new TopNavAdapter is built on each call, so the highlight and expansion carry over
        // only through TopNavAdapter's shared fields.
        toolBar.topNavigation.adapter = TopNavAdapter(toolBar.topNavigation, toolBar.navigationSearch, toolBar.topNavMoreItems, moreOuter)
            .apply { submitList(sports) }

        val titles = listOf(getString(R.string.synapse_sports), getString(R.string.synapse_customer_hub))
        // The titles are the map keys, so if both titles read the same, one group replaces the
        // other.
        val groups = hashMapOf(titles[0] to sports, titles[1] to pillars.filter { it.isAccount == true })
        binding.leftNavigationItems.setAdapter(LeftNavigationAdapter(this, groups, titles, binding.mainDrawer, moreOuter))

        showOnce(R.id.contentHost, BetsFragment())
    }

    override fun leftGroupClicked(close: Int?, open: Int?) {
        // close and open are group indexes and either may be null, for example close is null when
        // no group is open yet.
        close?.let { binding.leftNavigationItems.collapseGroup(it) }
        // The open group is asked to close and open again when it is tapped: it only closes.
        if (open != null && open != close) binding.leftNavigationItems.expandGroup(open)
    }

    override fun mainActivityInterface(forView: ForView, data: Any, show: Boolean) {
        when (forView) {
            ForView.BETSLIP -> with(binding.activityToolBar.contentLayout) {
                // The casts throw when the data type does not match forView.
                val slip = (data as BetSlipCountResponse).data
                // The bar shows only when the caller asks for it and the current page takes bets.
                bottomPotentialReturnBar.visibility = if (show && betslip) View.VISIBLE else View.GONE
                potentialLeftTop.text = slip?.leftTop
                potentialLeftBottom.text = slip?.leftBottom
                potentialCenter.text = slip?.center
                potentialRightTop.text = slip?.rightTop
                potentialRightBottom.text = slip?.rightBottom
            }
            ForView.BALANCE -> {
                // The balance is stored for other screens and bound into the layout through the
                // balance variable.
                Data.playerBalances = data as BalanceResponse
                binding.balance = data
            }
        }
    }

    /**
     * Each call inflates a new layout and dialog. The adapter reports taps back through
     * onItemClick with the type given here.
     */
    private fun showSelect(type: BottomSelectTypes, title: CharSequence?, items: List<DropDownElement>) {
        val select = SynapseDialogSelectBinding.inflate(layoutInflater)
        select.dropDownTitle.text = title
        select.dropDownItems.layoutManager = LinearLayoutManager(this)
        select.dropDownItems.adapter = BottomSelectAdapter(type, this).apply { submitList(items) }
        selectDialog = AppCompatDialog(this).apply {
            setContentView(select.root)
            show()
        }
    }

    override fun onItemClick(bottomSelectTypes: BottomSelectTypes?, selectedItem: DropDownElement) {
        // The dialog is dismissed first, so it closes in both branches, and a null type is handled
        // as odds.
        selectDialog?.dismiss()
        if (bottomSelectTypes == BottomSelectTypes.LANGUAGE) {
            binding.languageSelector.setText(selectedItem.displayName)
            // Resource strings for the new code are requested, and the page is then told to change
            // language.
            AppLocaleAndNav().getResourceStrings(selectedItem.code)
            SportsBookScripts().handleScript(ScriptToFire.LANGUAGE)
        } else {
            // The code is saved to Data before the ODDS script runs.
            Data.appOdds = selectedItem.code
            binding.oddsSelector.setText(selectedItem.displayName)
            SportsBookScripts().handleScript(ScriptToFire.ODDS)
        }
    }
}
