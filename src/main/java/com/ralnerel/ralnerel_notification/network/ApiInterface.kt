/*
 * Declares the Retrofit endpoints for the notification inbox: fetching notifications, setting the
 * read flag on some or all of them, and deleting by id. Every method takes its headers as a map,
 * matching the maps that ApiRoute builds.
 */
package com.ralnerel.ralnerel_notification.network

import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiInterface {

    @GET("/api/v1/Notification")
    fun getInboxNotification(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryString: Map<String, String>
    ): Call<InboxNotificationResponse>

    @POST("/api/v1/Notification/Status")
    fun updateInboxNotificationStatus(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
        @QueryMap queryString: Map<String, String>,
    ): Call<ResponseBody>

    /**
     * Takes no body, so the read flag travels only in the query map.
     */
    @POST("/api/v1/Notification/Status/All")
    fun updateAllInboxNotificationStatus(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryString: Map<String, String>,
    ): Call<ResponseBody>

    @POST("/api/v1/Notification/Delete")
    fun deleteInboxNotification(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseBody>

}
