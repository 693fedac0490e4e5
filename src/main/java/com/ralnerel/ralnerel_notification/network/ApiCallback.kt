/*
 * Turns Retrofit's callback into three outcomes for subclasses: a successful body with its status
 * code, a parsed ErrorResponse, or a failure. Each response is logged with its code, request and
 * correlation header before it is dispatched. Any exception while reading the error body is routed
 * into onFailure, which logs the error, prints its stack trace and hides the loader.
 */
package com.ralnerel.ralnerel_notification.network

import android.util.Log
import com.ralnerel.ralnerel_notification.models.ErrorResponse
import com.ralnerel.ralnerel_notification.ui.dialogs.DialogInitiation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val responseCode = response.code()
        val request = call.request()
        val headers = response.headers()

        // The correlation id is used only in the log line; it is null when the server omits the
        // header.
        val cid = headers["x-correlation-id"]

        Log.d("CallMeMaybeNotification", "$responseCode: $request : $cid")

        if (response.isSuccessful) {
            onSuccess(response.body(), response.code())
        } else if (!response.isSuccessful) {
            try {
                // Parsing the error body as ErrorResponse can throw, and the catch turns that into
                // a failure instead of an error callback.
                val error = Gson().fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)

                onError(error)
            } catch (e: Exception) {
                onFailure(call, e)
            }
        }
    }

    override fun onFailure(call: Call<T>, error: Throwable) {
        val request = call.request()
        Log.d("CallMeMaybeError", "${error.message}: ${request}")
        error.printStackTrace()
        when (error) {
            is SocketTimeoutException, is UnknownHostException, is ConnectException -> {
            }
            is JSONException, is JsonSyntaxException -> {
            }
            is IOException -> {
                error.message
            }
            is IllegalStateException -> {
            }
            is InternalError -> {
            }
        }
        DialogInitiation().hideLoader()
    }


    abstract fun onSuccess(response: T?, responseCode: Int)

    abstract fun onError(response: ErrorResponse)


}
