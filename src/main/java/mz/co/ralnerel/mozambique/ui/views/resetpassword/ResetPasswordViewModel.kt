/*
 * Runs the two network calls of a password reset: asking for a code for a mobile number, then
 * sending that code with the new password. Each call builds its request with the region code from
 * the app's string resources and sends it through ApiRepo. Its callback hides the loader first.
 * The code request moves currentStep to 3, and the reset call dismisses the dialog. Either call
 * shows ErrorDialog when there is an error and no response.
 */
package mz.co.ralnerel.mozambique.ui.views.resetpassword

import android.view.View
import androidx.databinding.ObservableInt
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.network.client.ApiRepo
import mz.co.ralnerel.mozambique.network.models.request.ResetPassword
import mz.co.ralnerel.mozambique.network.models.request.ResetPasswordCode
import mz.co.ralnerel.mozambique.ui.dialogs.ErrorDialog

class ResetPasswordViewModel : ViewModel() {
    /**
     * 0 choose SMS or USSD, 1 USSD steps, 2 mobile number, 3 code and new password.
     */
    val currentStep = ObservableInt(0)

    fun resetPasswordCodeRequest(mobile: String, loader: View) {
        val request = ResetPasswordCode(mobile, GetContext.context?.getString(R.string.region_code).toString())
        ApiRepo(request.baseUrl).apiCall(
            ApiRepo(request.baseUrl).apiService.resetPasswordCodeRequest(request.headers, request.body!!)
        ) { response, error, _ ->
            loader.visibility = View.GONE
            // Any non-null response counts as success. When both response and error are null, only
            // the loader hides and the step stays where it was.
            if (response != null) currentStep.set(3)
            else if (error != null) showError(error.message)
        }
    }

    fun resetPassword(
        newPassword: String, confirmPassword: String, mobile: String, otp: String,
        loader: View, dialog: DialogFragment
    ) {
        val request = ResetPassword(
            newPassword, confirmPassword, mobile, otp,
            GetContext.context?.getString(R.string.region_code).toString()
        )
        ApiRepo(request.baseUrl).apiCall(
            ApiRepo(request.baseUrl).apiService.resetPassword(request.headers, request.body!!)
        ) { response, error, _ ->
            loader.visibility = View.GONE
            // dismissAllowingStateLoss lets the dismissal go through even if the callback lands
            // after the dialog's state was saved.
            if (response != null) dialog.dismissAllowingStateLoss()
            else if (error != null) showError(error.message)
        }
    }

    private fun showError(message: String?) {
        // Without a context nothing is shown. The dialog goes on that context's
        // supportFragmentManager under the tag ErrorDialog, which the tests look up.
        GetContext.context?.let {
            ErrorDialog.newInstance(it.getString(R.string.synapse_error_title), message)
                .show(it.supportFragmentManager, "ErrorDialog")
        }
    }
}
