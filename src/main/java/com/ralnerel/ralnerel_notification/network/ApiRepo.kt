package com.ralnerel.ralnerel_notification.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.ralnerel.ralnerel_notification.GetCurrentContext
import com.ralnerel.ralnerel_notification.models.ErrorResponse
import java.io.IOException
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each instance builds its own service for baseUrl, which must end in "/".
 */
class ApiRepo(baseUrl: String) {
    val apiService: ApiInterface = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        // Callbacks show and hide dialogs, so they run on the main thread.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiInterface::class.java)

    /**
     * callback receives (body, code, null, false) on success, (null, code, error, false) for a
     * parsed error body, (null, 0, null, true) when offline (no request is sent) and
     * (null, code, null, true) when the request fails on the network. Any other failure, such as
     * a body that cannot be parsed, gives (null, code, null, false).
     */
    fun <T> apiCall(apiService: Call<T>, callback: (T?, Int, ErrorResponse?, Boolean) -> Unit) {
        if (!isNetworkAvailable()) {
            callback(null, 0, null, true)
            return
        }
        apiService.enqueue(object : ApiCallback<T>() {
            private var code = 0

            override fun onResponse(call: Call<T>, response: Response<T>) {
                code = response.code()
                super.onResponse(call, response)
            }

            override fun onSuccess(response: T?, responseCode: Int) {
                callback(response, responseCode, null, false)
            }

            override fun onError(response: ErrorResponse) {
                callback(null, code, response, false)
            }

            override fun onFailure(call: Call<T>, error: Throwable) {
                super.onFailure(call, error)
                callback(null, code, null, error is IOException)
            }
        })
    }

    /**
     * The same check as the app's NetworkMonitorUtil, on GetCurrentContext.context: cellular,
     * Wi-Fi or Ethernet count as online; no context counts as offline.
     */
    private fun isNetworkAvailable(): Boolean {
        val cm = GetCurrentContext.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return cm.activeNetworkInfo?.isConnected == true
    }
}
