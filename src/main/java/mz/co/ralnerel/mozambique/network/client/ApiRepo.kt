package mz.co.ralnerel.mozambique.network.client

import mz.co.ralnerel.mozambique.network.models.response.ErrorResponse
import retrofit2.Call

/**
 * Each instance builds its own service for baseUrl.
 */
open class ApiRepo(baseUrl: String) {
    val apiService = Api.service(baseUrl)

    /**
     * completion receives (body, null, false) on success, (null, error, false) for a parsed error
     * and (null, null, true) when offline. When onFailure runs it receives (null, null, false)
     * before the failure is shown.
     */
    fun <T> apiCall(
        call: Call<T>,
        completion: (response: T?, error: ErrorResponse?, isNetworkIssue: Boolean) -> Unit
    ) {
        // Connectivity is checked before enqueueing, so when offline no request is sent.
        if (NetworkMonitorUtil().isNetworkAvailable())
            call.enqueue(object : ApiCallback<T>() {
                override fun onSuccess(response: T?) {
                    completion(response, null, false)
                }

                override fun onError(response: ErrorResponse) {
                    completion(null, response, false)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    completion(null, null, false)
                    super.onFailure(call, t)
                }
            })
        else
            completion(null, null, true)
    }
}
