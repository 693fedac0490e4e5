/*
 * Completes a sportsbook URL. Each expected query parameter is appended only when its key is
 * absent, IsNativeApp is set from the platform, and the host is prefixed when no scheme is
 * present. The finished URL then updates the shared Data.bannerTag and Data.queryString.
 */
package mz.co.ralnerel.mozambique.global.sportsbook

import mz.co.ralnerel.mozambique.BuildConfig
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.network.models.enums.Platform

class AddQueryParams {

    //NOTE: This function adds the query parameters the site expects
    //      when the URL does not already carry them.
    fun addQueryParams(getUrl: String): String {
        var url = getUrl

        // Key checks are plain substring tests, so a key found anywhere in the string counts as
        // present. For example, "/sports" becomes "/sports?nogeoredirect=1", while "/a?x=1" gets
        // "&nogeoredirect=1".
        val separator = if (getUrl.contains("?")) "&" else "?"
        if (!getUrl.contains("nogeoredirect"))
            url += "${separator}nogeoredirect=1"

        if (!url.contains("appType")) {
            url += if (BuildConfig.FLAVOR.contains("huawei", true))
                "&${Data.huaweiQuery()}" else
                "&${Data.androidQuery()}"
        }

        when (Data.platform) {
            Platform.Synapse -> {
                if (!url.contains("IsNativeApp"))
                    url += "&IsNativeApp=true"
            }
            else -> {
                if (url.contains("IsNativeApp"))
                    url = url.replace("&IsNativeApp=true", "&IsNativeApp=false")
                else url += "&IsNativeApp=false"
            }
        }
        if (!url.contains("ismobileapp"))
            url += "&ismobileapp=true"

        if (!url.contains("btag"))
            url += "&btag=${Data.bannerTag}"

        if (!url.contains("mobileappid"))
            url += "&mobileappid=ralnerelMZ"

        if (!url.contains("mobileappversion"))
            url += "&mobileappversion=${BuildConfig.VERSION_NAME}"

        if (!url.contains("http"))
            url = "https://${Data.wwwUrl().replace("www.", "")}$url"
        if (url.contains("organic"))
            url = url.replace("organic", "")
        url = url.replace("&&", "&")
        // Both run on the finished URL, so the stored btag and query string match what is
        // returned.
        fetchBtag(url)
        fetchQueryString(url)
        return url
    }

    private fun fetchBtag(stringUrl: String) {
        // Takes the text between "btag=" and the next &, so "…&btag=abc&x=1" gives "abc"; without
        // "btag=" the old value stays.
        Data.bannerTag = if (stringUrl.contains("btag=")) stringUrl.substringAfter("btag=")
            .substringBefore("&") else Data.bannerTag
    }

    private fun fetchQueryString(stringUrl: String) {
        Data.queryString = "?${if (stringUrl.contains("?", true)) stringUrl.substringAfter("?") else Data.queryString}"
    }
}
