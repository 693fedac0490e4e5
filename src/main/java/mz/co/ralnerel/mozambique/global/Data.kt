/*
 * Holds process-wide state in companion properties that any class reads and writes directly:
 * service base URLs, the chosen platform and language, navigation and resource string data, login
 * state, page paths and player details. Each setter only assigns, so the last write wins, and no
 * value here is saved to storage. inboxData combines several of these values into the notification
 * library's request object on each read. The library therefore sees a new token, language or
 * colour only when inboxData is read and passed again, as updateInboxData does.
 */
package mz.co.ralnerel.mozambique.global

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.utils.InboxRequestDataObject
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.network.models.enums.Platform
import mz.co.ralnerel.mozambique.network.models.request.DropDownElement
import mz.co.ralnerel.mozambique.network.models.response.BalanceResponse
import mz.co.ralnerel.mozambique.network.models.response.NavigationResponse
import mz.co.ralnerel.mozambique.network.models.response.ResourceStringsResponse

/**
 * App-wide state. Everything lives in the companion; an instance only hands the inbox data on.
 */
class Data {

    /**
     * Sends the current inbox request data to the notification library, which reloads the inbox.
     */
    fun updateInboxData() {
        // inboxData is read at this moment, so the object sent holds the values current at the
        // call.
        PushHandle().updateInboxRequestDataObject(inboxData)
    }

    companion object {
        /**
         * When set, every service base URL below is this one (it must end in "/"). Null means the
         * live hosts.
         */
        var serviceBase: String? = null

        /**
         * Each base uses its own live host only while serviceBase is null. With serviceBase set,
         * all six return that same string.
         */
        fun apicBase() = serviceBase ?: "https://apic.ralnerel.co.mz/"
        fun cms1Base() = serviceBase ?: "https://cms1.ralnerel.co.mz/"
        fun infoBase() = serviceBase ?: "https://info.ralnerel.co.mz/"
        fun baseUrl() = serviceBase ?: "https://www.ralnerel.co.mz/"
        fun cdnBase() = serviceBase ?: "https://cdn.ralnerel.co.mz/"
        fun apiBase() = serviceBase ?: "https://api.ralnerel.co.mz/"
        /**
         * This is a bare host name with no scheme or trailing slash, and unlike the bases above it
         * ignores serviceBase.
         */
        fun wwwUrl() = "www.ralnerel.co.mz"

        /**
         * These query fragments have no leading ? or &, so the caller adds the separator.
         */
        fun androidQuery() = "appType=android"
        fun huaweiQuery() = "appType=huawei"

        fun defaultLang() = "PT"
        fun defaultLangName() = "Português"

        @JvmField
        var platform: Platform? = null
        fun getPlatform() = platform
        fun setPlatform(platform: Platform) {
            this.platform = platform
        }

        @JvmField
        var allNavData: NavigationResponse? = null
        fun getAllNavData() = allNavData
        fun setAllNavData(navData: NavigationResponse?) {
            allNavData = navData
        }

        /**
         * This starts as the default code until setAppLanguage runs, and inboxData sends it as the
         * culture code.
         */
        @JvmField
        var appLanguage: String = defaultLang()
        fun setAppLanguage(languageCode: String) {
            appLanguage = languageCode
        }

        @JvmField
        var synapseResourceStrings: ResourceStringsResponse? = null
        fun setSynapseResourceStrings(resourceStrings: ResourceStringsResponse) {
            synapseResourceStrings = resourceStrings
        }

        @JvmField
        var vuvuResourceStrings: ResourceStringsResponse? = null
        fun setVuvuResourceStrings(resourceStrings: ResourceStringsResponse) {
            vuvuResourceStrings = resourceStrings
        }

        /**
         * Observers use isLoggedIn() for a read-only view of the same object, while writers post
         * to the MutableLiveData. It starts false, and inboxData treats a null value as logged
         * out.
         */
        val isLoggedIn = MutableLiveData(false)
        fun isLoggedIn(): LiveData<Boolean> = isLoggedIn

        /**
         * Page paths start with "/" and the setters replace the defaults. MainActivity's bottom
         * navigation passes the live, virtuals, betgames and lucky-numbers paths to
         * SportsBookScripts.navigate.
         */
        @JvmField
        var promosUrl = "/promotions"
        fun setPromosUrl(url: String) {
            promosUrl = url
        }

        @JvmField
        var liveInPlayUrl = "/sport/soccer/live"
        fun setLiveInPlayUrl(url: String) {
            liveInPlayUrl = url
        }

        @JvmField
        var virtualsUrl = "/lobby/virtuals/featured"
        fun setVirtualsUrl(url: String) {
            virtualsUrl = url
        }

        @JvmField
        var betgamesUrl = "/lobby/betgames/betgames"
        fun setBetgamesUrl(url: String) {
            betgamesUrl = url
        }

        @JvmField
        var luckyNumbersUrl = "/lobby/luckynumbers/luckynumbers"
        fun setLuckyNumbersUrl(url: String) {
            luckyNumbersUrl = url
        }

        /**
         * activeColour has no initial value, so inboxData sends null until a colour is posted.
         * MainActivity also hands this LiveData to PushHandle.init.
         */
        val activeColour = MutableLiveData<String>()
        /**
         * MainActivity's language selector reads allLanguages at tap time, so an empty list gives
         * an empty dialog.
         */
        val allLanguages = ArrayList<DropDownElement>()
        /**
         * appOdds holds the code of the odds format picked in MainActivity's select dialog.
         */
        var appOdds = "Decimal"
        var bannerTag = ""
        var queryString = ""
        /**
         * accessToken and playerId start empty and go into inboxData unchanged.
         */
        var accessToken = ""
        var playerId = ""
        var promptForBio = false
        var playerBalances: BalanceResponse? = null

        /**
         * Built afresh on every read from the current login, language and service settings.
         */
        val inboxData: InboxRequestDataObject
            get() = InboxRequestDataObject(
                accessToken = accessToken,
                cultureCode = appLanguage,
                regionCode = GetContext.context?.getString(R.string.region_code),
                playerId = playerId,
                signalRUrl = apiBase() + "hubs/notification",
                publicAPIBase = apiBase(),
                activeColour = activeColour.value,
                isLoggedIn = isLoggedIn.value == true
            )
    }
}
