/*
 * Declares the Retrofit endpoints for Api.service. Every method takes its headers as a per-request
 * map and returns an unstarted Call, which ApiRepo.apiCall can enqueue. Paths starting with /
 * resolve from the host root, while the others resolve relative to the base URL's path.
 */
package mz.co.ralnerel.mozambique.network.client

import mz.co.ralnerel.mozambique.network.models.response.BiometricLoginResponse
import mz.co.ralnerel.mozambique.network.models.response.BottomNavResponse
import mz.co.ralnerel.mozambique.network.models.response.LanguageElement
import mz.co.ralnerel.mozambique.network.models.response.MaintenanceResponseElement
import mz.co.ralnerel.mozambique.network.models.response.NavigationResponse
import mz.co.ralnerel.mozambique.network.models.response.RequestInfoResponse
import mz.co.ralnerel.mozambique.network.models.response.ResourceStringsResponse
import mz.co.ralnerel.mozambique.network.models.response.SynapseSuccessResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiInterface {

    /**
     * The leading slash makes this path ignore any path segment in the base URL, and Retrofit
     * URL-encodes regionCode into it.
     */
    @GET("/api/v3/Configuration/Language/{regionCode}")
    fun getAvailableLanguages(
        @HeaderMap headers: Map<String, String>,
        @Path("regionCode") enumRegionCode: String
    ): Call<ArrayList<LanguageElement>>

    @GET("gmapi/Resource/GetByCulture")
    fun getResourceStrings(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): Call<ResourceStringsResponse>

    /**
     * Only brandCode varies, and the final ios segment is fixed.
     */
    @GET("api/v3/Navigation/region/{brandCode}/ios")
    fun getNavigation(
        @HeaderMap headers: Map<String, String>,
        @Path("brandCode") brandCode: String
    ): Call<NavigationResponse>

    @GET("app/{regionCode}/BottomNavLinks.json")
    fun getBottomNavLinks(
        @HeaderMap headerMap: Map<String, String>,
        @Path("regionCode") regionCode: String
    ): Call<BottomNavResponse>

    @GET("/api/v1/RequestInfo")
    fun getRequestInfo(@HeaderMap headers: Map<String, String>): Call<RequestInfoResponse>

    /**
     * Unlike the other methods, the path parameter comes before the header map, so positional
     * callers must follow this order.
     */
    @GET("api/v3/Configuration/Maintenance/{brandCode}")
    fun checkMaintenance(
        @Path("brandCode") brandCode: String, @HeaderMap headers: Map<String, String>
    ): Call<ArrayList<MaintenanceResponseElement>>

    /**
     * The body is a prebuilt RequestBody, and the reply comes back as a raw ResponseBody without
     * Gson parsing.
     */
    @POST("api/v2/Marketing/AddMarketingSession")
    fun addMarketingSession(
        @HeaderMap headers: Map<String, String>, @Body body: RequestBody
    ): Call<ResponseBody>

    /**
     * The fixed nogeoredirect=1 query is part of the relative path, matching the parameter
     * AddQueryParams adds to page URLs.
     */
    @POST("auth/users/forgotten-password?nogeoredirect=1")
    fun resetPasswordCodeRequest(
        @HeaderMap headers: Map<String, String>, @Body body: RequestBody
    ): Call<SynapseSuccessResponse>

    @POST("auth/users/reset-request?nogeoredirect=1")
    fun resetPassword(
        @HeaderMap headers: Map<String, String>, @Body body: RequestBody
    ): Call<SynapseSuccessResponse>

    /**
     * Both Bio calls are POSTs without a body, so all request data goes in the headers.
     */
    @POST("api/v4/Authenticate/Vuvuzela/Bio")
    fun isBiometricLogin(@HeaderMap headers: Map<String, String>): Call<BiometricLoginResponse>

    @POST("api/v4/Authenticate/Vuvuzela/Bio/Login")
    fun biometricLogin(@HeaderMap headers: Map<String, String>): Call<BiometricLoginResponse>
}
