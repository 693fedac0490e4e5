/*
 * Checks the rules for mobile number, password and PIN, both through the login and reset dialogs
 * and directly through ValidateFields. It also checks how the OTP field takes a code out of a
 * consent SMS. Every entry in forms must reach the login script or the backend as 258841234567.
 * The reset part reuses ResetPasswordTest.openReset and deliverConsentSms, and sets the view
 * model's currentStep by hand so it can repeat the send step.
 */
package mz.co.ralnerel.mozambique

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.global.Regex
import mz.co.ralnerel.mozambique.global.ValidateFields
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesFormsTest {
    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend
    /**
     * The same number with a leading zero, with the dialling code, bare, and with both the
     * dialling code and a zero.
     */
    private val forms = listOf("0841234567", "258841234567", "841234567", "2580841234567")

    @Test
    fun numberLosesLeadingZeroOrDialingCodeInLoginAndReset() {
        val activity = AppHarness.launch().get()
        val login = LoginTest.openLogin(activity).dataBind
        login.loginPassword.passwordInput.setText("secret1")
        for (number in forms) {
            login.loginMobileNumber.setText(number)
            // The check reads the last script the activity ran, and the number is the assertion
            // message, so a failure names the form that broke.
            login.loginSignIn.performClick()
            assertTrue(number, AppHarness.lastScript(activity)!!.contains("\"Username\": \"258841234567\""))
        }

        val reset = ResetPasswordTest.openReset(activity)
        val step = reset.resetViewModel!!.currentStep
        reset.resetCodeSelectSms.performClick()
        // Five digits fail the mobile rule, so the field shows the number hint as its error.
        reset.resetCodeMobileNumber.setText("84123")
        reset.resetPasswordSendCode.performClick()
        assertEquals(activity.getString(R.string.synapse_formHints_MobileNumber), reset.resetCodeMain.error)
        for (number in forms) {
            // Each round puts the step back to 2, since a successful send leaves it at 3; a code
            // unlike the one before shows that this form produced a new request.
            val before = backend.resetCode("258841234567")
            step.set(2)
            reset.resetCodeMobileNumber.setText(number)
            reset.resetPasswordSendCode.performClick()
            AppHarness.waitUntil { step.get() == 3 }
            assertNotEquals(number, before, backend.resetCode("258841234567"))
        }

        // The new-password step checks the PIN and password rules before calling the back end, then
        // rereads the number and normalises it again.
        reset.resetPasswordOtpCode.setText("12")
        // "abc" is shorter than the password rule allows, while the confirm field stays free of
        // errors even though it does not match.
        reset.resetNewPassword.passwordInput.setText("abc")
        reset.resetConfirmPassword.passwordInput.setText("abcdef")
        reset.resetPasswordConfirm.performClick()
        // The PIN error is a fixed text, not a string resource.
        assertEquals("Please enter a valid PIN number", reset.resetPasswordOtpMain.error)
        assertEquals(activity.getString(R.string.synapse_formErrors_Password), reset.resetNewPassword.passwordInputLayout.error)
        assertFalse(reset.resetConfirmPassword.passwordInputLayout.isErrorEnabled)
        // The loader never shows while the checks fail.
        assertEquals(View.GONE, reset.resetPasswordLoader.visibility)
        // A valid code and matching six-character passwords then go through, and the backend holds
        // the new password.
        reset.resetPasswordOtpCode.setText(backend.resetCode("258841234567"))
        reset.resetNewPassword.passwordInput.setText("abcdef")
        reset.resetPasswordConfirm.performClick()
        AppHarness.waitUntil { backend.newPassword("258841234567") == "abcdef" }
    }

    @Test
    fun fieldRules() {
        // The mobile rule takes nine digits, optionally led by +, 258 and a zero, so the
        // thirteen-character form passes. Eight digits, fourteen digits and inner spaces fail.
        assertTrue(ValidateFields.validate(Regex.MOBILE, "841234567"))
        assertTrue(ValidateFields.validate(Regex.MOBILE, "+2580841234567"))
        assertFalse(ValidateFields.validate(Regex.MOBILE, "84123456"))
        assertFalse(ValidateFields.validate(Regex.MOBILE, "25808412345678"))
        assertFalse(ValidateFields.validate(Regex.MOBILE, "84 1234567"))
        // The password rule needs at least six characters, with spaces and symbols allowed; the
        // PIN rule needs four to six digits, leading zeros included.
        assertTrue(ValidateFields.validate(Regex.PASSWORD, "a b!c1"))
        assertFalse(ValidateFields.validate(Regex.PASSWORD, "abcde"))
        assertTrue(ValidateFields.validate(Regex.PIN, "0042"))
        assertTrue(ValidateFields.validate(Regex.PIN, "004213"))
        assertFalse(ValidateFields.validate(Regex.PIN, "123"))
        assertFalse(ValidateFields.validate(Regex.PIN, "1234567"))
        assertFalse(ValidateFields.validate(Regex.PIN, "12a4"))
    }

    @Test
    fun otpIsTheFirstFourToSixDigitsOfAnAcceptedConsentSms() {
        val activity = AppHarness.launch().get()
        val otp = ResetPasswordTest.openReset(activity).resetPasswordOtpCode

        // The first run of four to six digits wins: "4821" is taken whole, and "12345678" gives
        // its first six digits. "12" and "345" are too short, so the third message leaves the
        // field as it was. A refused consent does not change it either.
        ResetPasswordTest.deliverConsentSms(activity, "Codigo 4821: valido 5 min")
        assertEquals("4821", otp.text.toString())
        ResetPasswordTest.deliverConsentSms(activity, "Ref 12345678 expires")
        assertEquals("123456", otp.text.toString())
        ResetPasswordTest.deliverConsentSms(activity, "Code 12 or 345")
        assertEquals("123456", otp.text.toString())
        ResetPasswordTest.deliverConsentSms(activity, "Your code is 999999", Activity.RESULT_CANCELED)
        assertEquals("123456", otp.text.toString())

        // A retriever timeout starts no consent screen.
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.TIMEOUT)))
        AppHarness.waitUntil { true }
        // deliverConsentSms has already taken its consent intents off the queue, so anything left
        // here would have been started by the timeout.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
