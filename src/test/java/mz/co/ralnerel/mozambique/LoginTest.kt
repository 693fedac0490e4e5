/*
 * Exercises the login dialog and biometric login in the launched app. openLogin opens the dialog
 * from the toolbar and waits for the static LoginDialog.loginDialog to resume. signIn fills in the
 * number and password and taps sign in, and the tests then read the window.login script run on the
 * page. The biometric steps must run in order: a password login stores the back end's key, a Login
 * message from the page offers biometrics, the skip and allow choices are stored in BIO_ENABLED,
 * and only then can playerBioEnabledLogin log in with the stored credentials.
 */
package mz.co.ralnerel.mozambique

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.databinding.BiometricLoginBinding
import mz.co.ralnerel.mozambique.ui.views.login.LoginDialog
import mz.co.ralnerel.mozambique.ui.views.login.LoginViewModel
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun loginDialogValidatesLogsInAndLeadsToResetAndSignUp() {
        val activity = AppHarness.launch().get()
        var login = openLogin(activity)
        // No biometric choice is stored yet, so the biometric button is hidden.
        assertEquals(View.GONE, login.dataBind.loginBiometric.visibility)

        // With both fields empty, each field shows its error and no script reaches the page.
        login.dataBind.loginSignIn.performClick()
        assertEquals(activity.getString(R.string.synapse_template_field_mobile_number_hint), login.dataBind.loginMobileMain.error)
        assertEquals(activity.getString(R.string.synapse_formHints_Password), login.dataBind.loginPassword.passwordInputLayout.error)
        assertNull(AppHarness.lastScript(activity))

        // The leading 0 is dropped and 258 is put in front: 0841234567 becomes 258841234567. The
        // biometric test's 841234567 becomes the same Username.
        signIn(login, "0841234567", "secret1")
        val script = AppHarness.lastScript(activity)!!
        assertTrue(script, script.startsWith("window.login({") &&
            script.contains("\"Username\": \"258841234567\", \"Password\": \"secret1\", \"CountryCode\": \"MZ\""))

        login.dataBind.loginForgotPassword.performClick()
        // Forgot password swaps the login dialog for the reset dialog and clears the static
        // reference.
        AppHarness.waitUntil { dialog(activity, "ResetPasswordDialog")?.isResumed == true && LoginDialog.loginDialog == null }

        login = openLogin(activity)
        login.dataBind.loginSignUp.performClick()
        AppHarness.waitUntil { LoginDialog.loginDialog == null }
        assertEquals("window.launchReg();", AppHarness.lastScript(activity))
    }

    @Test
    fun biometricsAreOfferedStoredAndUsedToLogIn() {
        val activity = AppHarness.launch().get()
        // Two preference files, each read under a key with the same name as the file.
        val bioEnabled = activity.getSharedPreferences("BIO_ENABLED", Context.MODE_PRIVATE)
        val bioKey = activity.getSharedPreferences("BIOMETRICS_KEY", Context.MODE_PRIVATE)

        // A login stores the key the back end issues for these credentials.
        signIn(openLogin(activity), "841234567", "secret1")
        // The key arrives through the back end, so the test waits for it before going on.
        AppHarness.waitUntil { bioKey.getString("BIOMETRICS_KEY", null) != null }
        // Kept so the biometric login's script can be told apart from this one.
        val passwordLogin = AppHarness.lastScript(activity)

        // The page reports the login: with no choice stored the app offers biometrics.
        AppHarness.page(activity).postData("""{"message":"Login","data":{"login":true,"playerId":"42","token":"Bearer abc"}}""")
        // Skipping stores "Skipped", and the login dialog then offers to enable biometrics.
        bioBinding(activity).biometricSkip.performClick()
        assertEquals("Skipped", bioEnabled.getString("BIO_ENABLED", null))

        var login = openLogin(activity)
        assertEquals(View.VISIBLE, login.dataBind.loginBiometric.visibility)
        assertEquals(activity.getString(R.string.synapse_biometric_login_enable), login.dataBind.loginBiometric.text.toString())
        // Tapping the offer shows the BiometricsEnable dialog again, and allowing stores
        // "Enabled".
        login.dataBind.loginBiometric.performClick()
        bioBinding(activity).biometricAllow.performClick()
        assertEquals("Enabled", bioEnabled.getString("BIO_ENABLED", null))

        login = openLogin(activity)
        // Once biometrics are enabled, the same button is labelled for biometric login.
        assertEquals(activity.getString(R.string.synapse_biometric_login), login.dataBind.loginBiometric.text.toString())

        // What BiometricLogin's success callback runs: the stored key is checked and the credentials logged in.
        LoginViewModel().playerBioEnabledLogin()
        // A new script means the stored key was accepted and the stored credentials were sent.
        AppHarness.waitUntil { AppHarness.lastScript(activity) != passwordLogin }
        val script = AppHarness.lastScript(activity)!!
        assertTrue(script, script.contains("\"Username\": \"258841234567\", \"Password\": \"secret1\""))
    }

    private fun signIn(login: LoginDialog, number: String, password: String) {
        login.dataBind.loginMobileNumber.setText(number)
        login.dataBind.loginPassword.passwordInput.setText(password)
        login.dataBind.loginSignIn.performClick()
    }

    private fun bioBinding(activity: MainActivity): BiometricLoginBinding {
        // Waits until the dialog has resumed so that its view exists. getBinding returns null, and
        // !! throws, if that view has no data binding.
        AppHarness.waitUntil { dialog(activity, "BiometricsEnable")?.isResumed == true }
        return DataBindingUtil.getBinding(dialog(activity, "BiometricsEnable")!!.requireView())!!
    }

    companion object {
        /** Opens the login dialog as the app does: the toolbar's login button. */
        fun openLogin(activity: MainActivity): LoginDialog {
            activity.findViewById<View>(R.id.toolbarLogin).performClick()
            // The dialog is found through LoginDialog's static reference, not through the fragment
            // manager.
            AppHarness.waitUntil { LoginDialog.loginDialog?.isResumed == true }
            return LoginDialog.loginDialog as LoginDialog
        }

        /**
         * Returns null when no fragment has the tag.
         */
        fun dialog(activity: MainActivity, tag: String): DialogFragment? =
            activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }
}
