/*
 * Loads remote resource strings and navigation for a language code and stores them in shared app
 * state. getResourceStrings starts two requests. The "vuvuzela" strings lead into the navigation
 * fetch, and the "synapse" strings are loaded into Restring and reapplied to the visible views.
 * Navigation is fetched only when Data holds none. Otherwise the cached navigation is relabelled
 * with the new strings. Results go to Data, to the context as a LanguageInterface, and to
 * MainSplashViewModel.contentHasLoaded.
 */
package mz.co.ralnerel.mozambique.global

import android.content.SharedPreferences
import android.view.View
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.Reword
import java.util.HashMap
import java.util.Locale
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.interfaces.LanguageInterface
import mz.co.ralnerel.mozambique.network.client.ApiRepo
import mz.co.ralnerel.mozambique.network.models.enums.Platform
import mz.co.ralnerel.mozambique.network.models.enums.SportsBookFun
import mz.co.ralnerel.mozambique.network.models.request.Navigation
import mz.co.ralnerel.mozambique.network.models.request.ResourceStrings
import mz.co.ralnerel.mozambique.network.models.response.NavigationResponse
import mz.co.ralnerel.mozambique.network.models.response.ResourceStringsResponse
import mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel
import mz.co.ralnerel.mozambique.ui.views.sportsbook.BetsFragment

class AppLocaleAndNav: BetsFragment.SportsBookListener {

    /**
     * Reassigned on every getResourceStrings call. It holds the preferences under "CURRENT_LANG".
     */
    private var language: SharedPreferences? = null

    fun getResourceStrings (languageCode: String) {

         // Starts the navigation chain before the language is saved and before the synapse strings
         // are requested.
         getNavResourceStrings(languageCode = languageCode)

        // Saves the code both in the "CURRENT_LANG" preferences and in Data. The preferences write
        // is skipped if customPreference returns null.
        language = Preferences.customPreference(GetContext.getContext()!!, "CURRENT_LANG")

        language?.let {
            Preferences.setLanguage(it, languageCode)
        }
        Data.setAppLanguage(languageCode)

        val resourceStrings = ResourceStrings(languageCode, "synapse")

        // When the response is null, nothing is stored and no text on screen changes.
        ApiRepo(resourceStrings.baseUrl).apiCall(ApiRepo(resourceStrings.baseUrl).apiService.getResourceStrings(resourceStrings.headers, resourceStrings.queryString)) { response, _, _ ->
            response?.let {
                Data.setSynapseResourceStrings(it)
                updateStringsHashMap(it, GetContext.getContext()?.findViewById(android.R.id.content))
            }
        }
    }

    /**
     * Builds a key-to-text map and skips entries whose text is null or blank. Dashes in keys
     * become dots, so "menu-home" becomes "menu.home". The strings are always stored under
     * Locale("en"), whatever language was requested, and the locale is then set to match.
     */
    private fun updateStringsHashMap(resourceStrings: ResourceStringsResponse, view: View?) {

        val refresh = HashMap<String, String?>()

        resourceStrings.resourceStringInfo.forEach {
            if (it.text.isNullOrBlank()) {}
            else {
                val key = it.key.replace("-", ".")
                val text = if (it.text == null) it.key else it.text
                refresh[key] = text
            }
        }

        Restring.putStrings(Locale("en"), refresh)
        Restring.setLocale(Locale("en"))

        // Reword pushes the new strings into the views under the content view. If no view is
        // found, the strings are stored but nothing on screen is refreshed.
        view?.also { Reword.reword(it) }
    }

    //region NODES
        private fun getNavResourceStrings(languageCode: String) {

            val resourceStrings = ResourceStrings(languageCode, "vuvuzela")

            ApiRepo(resourceStrings.baseUrl).apiCall(ApiRepo(resourceStrings.baseUrl).apiService.getResourceStrings(resourceStrings.headers, resourceStrings.queryString)) { response, _, _ ->

                response?.let {
                    // Caches these strings in Data and passes them on to label the navigation
                    // pillars.
                    Data.setVuvuResourceStrings(it)
                    getNavigation(it, languageCode)
                }
            }
        }

        private fun getNavigation(resourceStrings: ResourceStringsResponse?, languageCode: String) {

            // A network fetch happens only when Data has no navigation yet. Later language changes
            // reuse the cached data.
            if (Data.getAllNavData() == null) {

                val allVuvuData = Navigation

                ApiRepo(allVuvuData.baseUrl).apiCall(ApiRepo(allVuvuData.baseUrl).apiService.getNavigation(
                    allVuvuData.headers,
                    GetContext.getContext()?.getString(R.string.brand_code).toString()
                    )
                ) { response, _, _ ->

                    response?.let {

                        // The platform is Synapse only when features is present and the flag is
                        // true. A null features or flag selects Vuvuzela.
                        if (it.features?.requireMobileAppSynapse == true) Data.setPlatform(Platform.Synapse) else Data.setPlatform(Platform.Vuvuzela)

                        if (Data.getPlatform() != Platform.Synapse) {
                            sportsBookListener(SportsBookFun.Reload)
                        }

                        // With no pillars, updateNavigationData is not called. In that case this
                        // path neither stores the navigation nor sets contentHasLoaded.
                        if (it.pillars.isNotEmpty()) {
                            // failures while applying the navigation data are ignored
                            try {
                                updateNavigationData(response, resourceStrings, languageCode)
                            } catch (e: Exception) {
                            }
                        }

                        // Each lookup matches the first pillar whose title key contains the text,
                        // ignoring case. Without a match, the fixed fallback path is used: here
                        // "/promotions".
                        it.pillars.firstOrNull { obj ->
                            obj.menuTitleResourceString.toString().contains("vuvuzela.promo", true)
                        }.let { pillar ->
                            val promo = pillar?.url ?: "/promotions"
                            Data.setPromosUrl(promo)
                        }

                        it.pillars.firstOrNull { obj ->
                            obj.menuTitleResourceString.toString().contains("vuvuzela.Live", true)
                        }.let { pillar ->
                            val live = pillar?.url ?: "/sport/soccer/live"
                            Data.setLiveInPlayUrl(live)
                        }

                        it.pillars.firstOrNull { obj ->
                            obj.menuTitleResourceString.toString().contains("vuvuzela.Virtuals", true)
                        }.let { pillar ->
                            val virtuals = pillar?.url ?: "/lobby/virtuals/featured"
                            Data.setVirtualsUrl(virtuals)
                        }

                        it.pillars.firstOrNull { obj ->
                            obj.menuTitleResourceString.toString().contains("vuvuzela.Betgames", true)
                        }.let { pillar ->
                            val betGames = pillar?.url ?: "/lobby/betgames/betgames"
                            Data.setBetgamesUrl(betGames)
                        }

                        it.pillars.firstOrNull { obj ->
                            obj.menuTitleResourceString.toString().contains("vuvuzela.LuckyNumbers", true)
                        }.let { pillar ->
                            val luckyNumbers = pillar?.url ?: "/lobby/luckynumbers/luckynumbers"
                            Data.setLuckyNumbersUrl(luckyNumbers)
                        }

                    }
                }
            } else {
                // Relabels the cached navigation with the newly fetched strings.
                updateNavigationData(Data.getAllNavData(), resourceStrings, languageCode)
            }
        }

    private fun updateNavigationData(navData: NavigationResponse?, resourceStrings: ResourceStringsResponse?, languageCode: String) {

        // The cast happens before the null check. It throws if the current context does not
        // implement LanguageInterface.
        val updateInterface = GetContext.getContext() as LanguageInterface

        if (resourceStrings?.resourceStringInfo != null && navData != null) {

            // For every string, each pillar whose title key equals the string's key takes a
            // non-empty text as its codeName. This runs in strings × pillars steps.
            resourceStrings.resourceStringInfo.forEach { resource ->

                navData.pillars.indices.forEach { index ->

                    if (navData.pillars[index].menuTitleResourceString.toString() == resource.key) {

                        if (!resource.text.isNullOrEmpty()) {
                            navData.pillars[index].codeName = resource.text.toString()
                        }
                    }

                    // Unlike the lookups above, this is an exact match. The colour is set only
                    // when there is at least one resource string.
                    if (navData.pillars[index].menuTitleResourceString == "vuvuzela.Live") {
                        navData.pillars[index].colour = "#00A826"
                    }
                }
            }

            Data.setAllNavData(navData)

            updateInterface.update(languageCode)

            // Signals the splash screen that content is ready.
            MainSplashViewModel.contentHasLoaded = true

        } else {

            // Stores navData unchanged, even if it is null, and reports "en-US" instead of the
            // requested code.
            Data.setAllNavData(navData)
            updateInterface.update("en-US")
            MainSplashViewModel.contentHasLoaded = true
        }
    }
    //endregion
}
