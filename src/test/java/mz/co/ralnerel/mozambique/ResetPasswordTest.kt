/*
 * Drives the reset-password dialog end to end under Robolectric, checking the step that the view
 * model's currentStep holds after each click. BackendRule gives each test a backend that stores
 * reset codes and new passwords by number, so the tests can read them back. openReset reaches the
 * dialog through the login dialog's forgot-password link and returns its data binding.
 * deliverConsentSms plays the SMS consent broadcast and the user's answer, which fills the OTP
 * field. The first test walks the USSD branch and then the SMS branch through to a saved password;
 * the second empties the USSD steps and checks that the dialog starts at the number step and can
 * retry after a failed send.
 */
package mz.co.ralnerel.mozambique

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.databinding.SynapseResetPasswordBinding
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.network.models.response.Features
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    /**
     * The getter below reads the backend through the rule on every use instead of keeping the one
     * present when the class was built.
     */
    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun resetByUssdOrBySmsCodeFromTheConsentSms() {
        val activity = AppHarness.launch().get()
        val reset = openReset(activity)
        // As these tests drive them, step 0 chooses USSD or SMS, 1 lists the USSD options, 2 takes
        // the number and 3 takes the code and the new password.
        val step = reset.resetViewModel!!.currentStep
        assertEquals(0, step.get())

        reset.resetCodeSelectUssd.performClick()
        assertEquals(1, step.get())
        assertEquals(3, reset.resetCodeUssdOptions.childCount)
        reset.resetPasswordUSSD.performClick()
        // Tapping the USSD entry must open the dialler with an ACTION_DIAL intent rather than
        // place a call; the shadow's queue of started activities gives the intent back.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel" to "*123#", dial.data!!.scheme to dial.data!!.schemeSpecificPart)
        // Back from the USSD step returns to the choice at step 0.
        reset.resetPasswordBack.performClick()
        assertEquals(0, step.get())

        reset.resetCodeSelectSms.performClick()
        assertEquals(2, step.get())
        // The number is typed with a leading zero, and the backend is queried under the 258 form,
        // so a stored code shows that the number was normalised.
        reset.resetCodeMobileNumber.setText("0841234567")
        reset.resetPasswordSendCode.performClick()
        // Sending is asynchronous, so the test polls until the view model reaches step 3.
        AppHarness.waitUntil { step.get() == 3 }
        val firstCode = backend.resetCode("258841234567")
        // A second send from step 2 must issue a new code; assertNotEquals proves the backend
        // replaced the first one, so only the second code is valid below.
        reset.resetPasswordBack.performClick()
        assertEquals(2, step.get())
        reset.resetPasswordSendCode.performClick()
        AppHarness.waitUntil { step.get() == 3 }
        val code = backend.resetCode("258841234567")!!
        assertNotEquals(firstCode, code)

        // The code is embedded in other text, and the field must end up holding exactly the code's
        // digits.
        deliverConsentSms(activity, "Your reset code is $code. Do not share it.")
        assertEquals(code, reset.resetPasswordOtpCode.text.toString())

        reset.resetNewPassword.passwordInput.setText("newpass1")
        reset.resetConfirmPassword.passwordInput.setText("newpass1")
        reset.resetPasswordConfirm.performClick()
        // The dialog closes once the reset call returns, and the backend then holds the new
        // password under the normalised number.
        AppHarness.waitUntil { LoginTest.dialog(activity, "ResetPasswordDialog") == null }
        assertEquals("newpass1", backend.newPassword("258841234567"))
    }

    @Test
    fun withoutUssdTheResetOpensAtTheNumberAndSendsTheCode() {
        val activity = AppHarness.launch().get()
        // The nav data is copied with an empty Features and no USSD steps, and it is set before
        // openReset so that the dialog sees it when it opens.
        val options = Data.allNavData!!.developerOptions!!
        Data.setAllNavData(Data.allNavData!!.copy(features = Features(),
            developerOptions = options.copy(ussdOptions = options.ussdOptions!!.copy(steps = emptyList()))))
        val reset = openReset(activity)
        assertEquals(2, reset.resetViewModel!!.currentStep.get())
        // A bare nine-digit number must also be stored under the 258 form.
        reset.resetCodeMobileNumber.setText("841234567")
        // A failed request ends with its error shown and the loader hidden.
        backend.failing = true
        reset.resetPasswordSendCode.performClick()
        AppHarness.waitUntil { reset.resetPasswordLoader.visibility == View.GONE }
        // After the failure the dialog stays at step 2, so the user can send again with the same
        // number.
        assertEquals(2, reset.resetViewModel!!.currentStep.get())
        backend.failing = false
        reset.resetPasswordSendCode.performClick()
        AppHarness.waitUntil { reset.resetViewModel!!.currentStep.get() == 3 }
        assertNotNull(backend.resetCode("258841234567"))
    }

    companion object {
        /** The reset dialog as the app opens it: forgot password in the login dialog. */
        fun openReset(activity: MainActivity): SynapseResetPasswordBinding {
            // openLogin comes from LoginTest; the dialog is found by its fragment tag.
            LoginTest.openLogin(activity).dataBind.loginForgotPassword.performClick()
            // The dialog has to be resumed before requireView has a view whose data binding can be
            // read.
            AppHarness.waitUntil { LoginTest.dialog(activity, "ResetPasswordDialog")?.isResumed == true }
            return DataBindingUtil.getBinding(LoginTest.dialog(activity, "ResetPasswordDialog")!!.requireView())!!
        }

        /**
         * The SMS user consent flow: Play services broadcasts the consent intent, the app starts it
         * for a result and the user's approval returns the message. Play services holds the send
         * permission that the app's receiver asks of the sender.
         */
        fun deliverConsentSms(activity: MainActivity, message: String?, resultCode: Int = Activity.RESULT_OK) {
            shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
            activity.sendBroadcast(
                Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("com.google.android.gms.auth.api.phone.CONSENT"))
            )
            // The broadcast is handled on the main looper, so the test polls until the app has
            // started the consent screen.
            AppHarness.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val consent = shadowOf(activity).nextStartedActivityForResult.intent
            // The result goes back to the activity with the message in EXTRA_SMS_MESSAGE; callers
            // pass RESULT_CANCELED to act as a refusal, or a null message.
            shadowOf(activity).receiveResult(consent, resultCode, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
            AppHarness.waitUntil { true }
        }
    }
}
