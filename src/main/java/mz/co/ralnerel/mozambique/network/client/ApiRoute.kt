/*
 * Each request type subclasses ApiRoute, and the base class works out that request's base URL,
 * JSON body, headers and query parameters by testing which subclass the instance is. Every
 * property is a getter, so each read builds a new map or body. A subclass that matches no branch
 * gets Data.apiBase(), no body, only the two JSON headers and an empty query map.
 */
package mz.co.ralnerel.mozambique.network.client

import com.google.gson.GsonBuilder
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.network.models.request.BottomNavRequest
import mz.co.ralnerel.mozambique.network.models.request.LanguageObject
import mz.co.ralnerel.mozambique.network.models.request.Maintenance
import mz.co.ralnerel.mozambique.network.models.request.MarketingSession
import mz.co.ralnerel.mozambique.network.models.request.Navigation
import mz.co.ralnerel.mozambique.network.models.request.RequestInfo
import mz.co.ralnerel.mozambique.network.models.request.ResetPassword
import mz.co.ralnerel.mozambique.network.models.request.ResetPasswordCode
import mz.co.ralnerel.mozambique.network.models.request.ResourceStrings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class ApiRoute {
    /**
     * The first matching branch wins; for example, a ResourceStrings route resolves to
     * Data.cms1Base(), and an unlisted route falls through to Data.apiBase().
     */
    val baseUrl: String
        get() = when(this) {
            is Maintenance,
            is Navigation,
            is LanguageObject -> Data.apicBase()
            is ResourceStrings -> Data.cms1Base()
            is RequestInfo -> Data.infoBase()
            is ResetPasswordCode,
            is ResetPassword -> Data.baseUrl()
            is BottomNavRequest -> Data.cdnBase()
            else -> Data.apiBase()
        }

    /**
     * Each branch copies the route's own fields into a new instance of the same type and
     * serializes that; any other route returns null.
     */
    val body: RequestBody?
        get() = when(this) {
            is ResetPasswordCode -> ResetPasswordCode(username, countryCode).toRequestBody()
            is ResetPassword -> ResetPassword(
                password,
                confirmPassword,
                username,
                token,
                countryCode
            ).toRequestBody()
            is MarketingSession -> MarketingSession(platformID, regionID, vendorAccountID, dataFree, bannerTag, queryParamString, ipAddress,
                countryCode, userAgent, isMobile, isTable, deviceOsName, deviceBrowserName, deviceBrowserVersion, sessionTrackingToken,
                appsflyer_id, customer_user_id).toRequestBody()
            else -> null
        }

    val headers: HashMap<String, String>
        get() {
            val headers = HashMap<String, String>()

            headers["Accept"] = "application/json"
            headers["Content-Type"] = "application/json"

            // playerLogin is placed after "Basic " exactly as stored, with no encoding done here.
            if(this is BiometricLogin) {
                headers["Authorization"] = "Basic " + this.playerLogin
                headers["X-DeviceId"] = this.playerBioKey
            } else if(this is IsBiometricLogin) {
                headers["X-Bio-Key"] = this.playerBioKey
                headers["X-DeviceId"] = this.playerId
            }

            return headers
        }

    val queryString: HashMap<String, String>
        get() {
            val queryStringParameters = HashMap<String, String>()
            // Only ResourceStrings contributes parameters; every other route yields an empty map.
            if (this is ResourceStrings) {
                queryStringParameters["culture"] = this.culture
                queryStringParameters["key"] = this.key
            }
            return queryStringParameters
        }

    /**
     * serializeNulls keeps null fields in the JSON as explicit nulls instead of dropping the keys.
     */
    private fun Any.toRequestBody(): RequestBody = GsonBuilder().serializeNulls().create()
        .toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())


    /**
     * These nested routes only change the headers; they use the default base URL and send no body.
     */
    data class BiometricLogin(val playerLogin: String, val playerBioKey: String) : ApiRoute()
    data class IsBiometricLogin(val playerBioKey: String, val playerId: String) : ApiRoute()
}
