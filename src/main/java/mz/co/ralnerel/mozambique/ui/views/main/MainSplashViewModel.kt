/*
 * Drives the start-up screen: constructing it sets the active colour, starts an app version check,
 * asks the server for the caller's region and fetches the available languages. The region callback
 * hands off to onGeoLock, which reads the stored language, loads the matching resource strings and
 * records any restriction in the shared hasError flag. Network failures are recorded there too.
 * Language results go into the shared Data.allLanguages list. Bottom navigation links and the
 * notification channel are set up only when the screen calls getBottomNavLinks or
 * createNotificationChannel.
 */
package mz.co.ralnerel.mozambique.ui.views.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.za.ralnerel.android_ralnerel_update.classes.UpdateToLatest
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import java.util.Locale
import mz.co.ralnerel.mozambique.BuildConfig
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.global.AppLocaleAndNav
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.Preferences
import mz.co.ralnerel.mozambique.network.client.ApiRepo
import mz.co.ralnerel.mozambique.network.models.enums.ErrorType
import mz.co.ralnerel.mozambique.network.models.request.BottomNavRequest
import mz.co.ralnerel.mozambique.network.models.request.DropDownElement
import mz.co.ralnerel.mozambique.network.models.request.LanguageObject
import mz.co.ralnerel.mozambique.network.models.request.RequestInfo
import mz.co.ralnerel.mozambique.network.models.response.BottomLink
import mz.co.ralnerel.mozambique.ui.adapters.BottomLinksAdapter
import mz.co.ralnerel.mozambique.ui.views.login.BiometricLogin

class MainSplashViewModel : ViewModel(), UpdateToLatest.AppVersionCheckerListenerInterface {
    private var language: SharedPreferences? = null

    init {
        // Set before the requests below start, so observers already hold this colour while they
        // are in flight.
        Data.activeColour.value = "#00a826"
        UpdateToLatest().checkLatestVersion(
            GetContext.context!!,
            GetContext.context?.getString(R.string.region_code).toString(),
            this,
            isHuawei = BuildConfig.FLAVOR.contains("huawei", true)
        )
        requestInfo()
        availableLanguages()
        BiometricLogin().getGoogleAdIdAsync().onAwait
    }

    companion object {
        /**
         * Companion fields belong to the class rather than an instance, so values written by the
         * request callbacks stay readable without this view model and outlive it.
         */
        var hasError: ErrorType? = null
        var contentHasLoaded = false
    }

    fun isLoggedIn(): LiveData<Boolean> {
        return Data.isLoggedIn()
    }

    /**
     * Three outcomes are possible. A response passes its country code on. An error still runs
     * onGeoLock with no code, so the strings load. A call with neither records a network error and
     * loads nothing.
     */
    private fun requestInfo() {
        with(RequestInfo) {
            ApiRepo(this.baseUrl)
                .apiCall(
                    ApiRepo(this.baseUrl).apiService.getRequestInfo(headers)
                ) { response, error, _ ->
                    if (response != null) {
                        // Lowercasing with Locale.ROOT gives the same result on every device, e.g.
                        // "IT" becomes "it" rather than a dotless i under Turkish case rules.
                        onGeoLock(response.countryCode.lowercase(Locale.ROOT))
                    } else if (error != null) {
                        onGeoLock()
                    } else {
                        hasError = ErrorType.NETWORK
                    }
                }
        }
    }

    /**
     * The callback builds a new layout manager and adapter for the caller's list each time a
     * response or failure arrives.
     */
    fun getBottomNavLinks(
        bottomLinksView: RecyclerView,
        bottomLinksContainer: ConstraintLayout,
        bottomNavigationView: BottomNavigationMenuView
    ) {
        with(
            BottomNavRequest(
                GetContext.context?.getString(R.string.brand_code)?.lowercase(Locale.ROOT) ?: ""
            )
        ) {
            ApiRepo(this.baseUrl)
                .apiCall(
                    ApiRepo(this.baseUrl).apiService
                        .getBottomNavLinks(
                            headers,
                            regionCode
                        )
                ) { response, _, _ ->
                    if (bottomNavigationView.childCount != 0) {
                        // Comparing with true treats a null response or a null link list as having
                        // no new links, so no badge is added.
                        if (response?.bottomLinks?.any { it.isNew } == true) {
                            val itemView = bottomNavigationView[0] as BottomNavigationItemView
                            // Passing true attaches the inflated badge to the first menu item, so
                            // it appears on that tab.
                            LayoutInflater.from(GetContext.context)
                                .inflate(R.layout.synapse_text_badge, itemView, true)
                        }
                    }
                    val adapter = BottomLinksAdapter(bottomLinksContainer)
                    bottomLinksView.apply {
                        layoutManager = GridLayoutManager(GetContext.context, 1)
                        this.adapter = adapter
                        // Removing the item animator stops change animations when the list is
                        // submitted.
                        itemAnimator = null
                    }
                    if (response != null) {
                        adapter.submitList(response.bottomLinks?.toMutableList())
                    } else {
                        adapter.submitList(
                            arrayListOf(
                                BottomLink(
                                    GetContext.context?.getString(R.string.synapse_featured).toString(),
                                    "/medialibraries/content.gmgamingsystems.com/Ralnerel-Africa-Nav-Items/Bottom_Featured_Leagues.png",
                                    "window.launchFeaturedLeagues();",
                                    true
                                )
                            )
                        )
                    }
                }
        }
    }

    /**
     * Appends to the shared list without clearing it. With a response, each returned culture code
     * and display name becomes one entry. Otherwise only the default language is added.
     */
    private fun availableLanguages() {
        GetContext.context?.getString(R.string.brand_code).toString().let { brandCode ->
            LanguageObject(brandCode).let {
                ApiRepo(it.baseUrl)
                    .apiCall(
                        ApiRepo(it.baseUrl).apiService
                            .getAvailableLanguages(it.headers, it.regionCode)
                    ) { response, _, _ ->
                        if (response != null) for (i in response) {
                            Data.allLanguages.add(DropDownElement(i.cultureCode, i.displayName))
                        } else {
                            Data.allLanguages.add(DropDownElement(Data.defaultLang(), Data.defaultLangName()))
                        }
                    }
            }
        }
    }

    /**
     * Both branches load the resource strings in the stored language, or "PT" when no preferences
     * object is returned, so text is available even in a restricted region. Only the failing
     * branch also sets RESTRICTED.
     */
    private fun onGeoLock(countryCode: String? = null) {
        language = Preferences.customPreference(GetContext.context!!, "CURRENT_LANG")
        Data.appLanguage = language?.let { Preferences.getLanguage(it) }.toString()
        if (validateGeoLocation(countryCode)) {
            AppLocaleAndNav().getResourceStrings(language?.let { Preferences.getLanguage(it) } ?: "PT")
        } else {
            AppLocaleAndNav().getResourceStrings(language?.let { Preferences.getLanguage(it) } ?: "PT")
            hasError = ErrorType.RESTRICTED
        }
    }

    /**
     * Nothing needs to happen when the installed version is already current.
     */
    override fun onNoUpdate() {}

    private fun validateGeoLocation(responseRegionCode: String?): Boolean {
        return true
    }

    fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "mz.co.ralnerel.mozambique"
            val descriptionText = "mz.co.ralnerel.mozambique"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("mz.co.ralnerel.mozambique", name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager =
                GetContext.context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose ID already exists does not add a second one, so this can
            // run on every launch.
            notificationManager.createNotificationChannel(channel)
        }
    }

}
