/*
 * Adapts a Retrofit Callback into onSuccess and onError. A 2xx response hands over its body, and a
 * non-2xx response has its error body parsed into ErrorResponse. Anything that fails along the way
 * lands in onFailure, which shows an error dialog and marks MainSplashViewModel.hasError.
 */
package mz.co.ralnerel.mozambique.network.client

import com.google.gson.Gson
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.network.models.enums.ErrorType
import mz.co.ralnerel.mozambique.network.models.response.ErrorResponse
import mz.co.ralnerel.mozambique.ui.dialogs.ErrorDialog
import mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {
    abstract fun onSuccess(response: T?)
    abstract fun onError(response: ErrorResponse)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful)
            // The body may be null, as for a 204 response, so onSuccess takes T?.
            onSuccess(response.body())
        else if (!response.isSuccessful) {
            try {
                onError(
                    Gson().fromJson(
                        response.errorBody()?.charStream(),
                        ErrorResponse::class.java
                    )
                )
            } catch (exception: Exception) {
                // Any exception from parsing, or from onError itself, is treated as a failure.
                onFailure(call, exception)
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // The same string resource is shown whatever the Throwable was.
        val errorMessage = GetContext.context?.getString(R.string.synapse_invalid_authorization_header)
        try {
            ErrorDialog.newInstance(
                GetContext.context?.getString(R.string.synapse_error_title), errorMessage
            ).show(GetContext.context!!.supportFragmentManager, "ErrorDialog")
        } catch (exception: Exception) { }
        // Set even when showing the dialog threw, because that exception is swallowed above.
        MainSplashViewModel.hasError = ErrorType.FAILURE
    }
}
