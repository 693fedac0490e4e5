/*
 * Describes each inbox request as a sealed case and derives from it the base URL, JSON body,
 * headers and query parameters. Every case gets an Accept header and a bearer token from
 * InboxRequestData, and the update and delete cases send their id list as a JSON array body.
 */
package com.ralnerel.ralnerel_notification.network

import android.util.Log
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

sealed class ApiRoute {
    data class GetInboxNotification(
        val skip: Int,
        val limit: Int,
        val cultureCode: String,
        val startDate: String? = null,
        val endDate: String? = null,
    ) : ApiRoute()

    data class UpdateInboxNotification(
        val isRead: Boolean? = null,
        val notificationIds: ArrayList<Int>
    ) : ApiRoute()

    data class UpdateAllInboxNotification(
        val isRead: Boolean,
    ) : ApiRoute()

    data class DeleteInboxNotification(
        val notificationIds: ArrayList<Int>
    ) : ApiRoute()

    /**
     * Read on each access, so a changed base in InboxRequestData is picked up without rebuilding
     * routes.
     */
    val baseUrl: String get() = InboxRequestData.publicAPIBase.toString()

    val body: RequestBody? get() = when (this) {
        is UpdateInboxNotification -> notificationIds.toRequestBodyArray()
        is DeleteInboxNotification -> notificationIds.toRequestBodyArray()
        else -> null
    }

    val headers: HashMap<String, String> get() {
        val headers: HashMap<String, String> = hashMapOf()
        headers["Accept"] = "application/json"
        // All four current cases are listed, so every request carries the Authorization header; a
        // new case must be added here to get one.
        when (this) {
            is GetInboxNotification, is UpdateInboxNotification, is DeleteInboxNotification, is UpdateAllInboxNotification -> headers["Authorization"] =
                "Bearer ${InboxRequestData.accessToken.toString()}"
        }
        return headers
    }

    val queryString: HashMap<String, String> get() {
        val query: HashMap<String, String> = hashMapOf()
        when (this) {
            is GetInboxNotification -> {
                query["skip"] = skip.toString()
                query["limit"] = limit.toString()
                query["cultureCode"] = cultureCode.toString()
            }
            is UpdateInboxNotification -> {
                // If isRead is null, the parameter is sent as the text null, because toString on a
                // nullable Boolean returns that string.
                query["isRead"] = isRead.toString()
            }
            is UpdateAllInboxNotification -> {
                query["isRead"] = isRead.toString()
            }
            else -> {}
        }
        return query
    }

    private fun Any?.toRequestBodyArray(): RequestBody {
        var ids: String = ""
        if (this is ArrayList<*>) {
            // The list is serialised through its array, so ids [3, 7] become the JSON text [3,7].
            ids = Gson().toJson(this.toArray())
        }
        Log.e("notificationDeleted", "ids::$ids")

        return ids.toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
