/*
 * Covers three ways a failure reaches the player. With backend.failing set, start-up records
 * ErrorType.FAILURE, shows ErrorDialog and then the error screen, whose retry recreates the
 * activity. With no active network, start-up records ErrorType.NETWORK and shows only the screen,
 * whose close finishes the activity. A non-2xx body from the reset call appears in ErrorDialog
 * while the splash error stays unset. awaitErrorScreen advances the looper clock because the
 * splash check runs on a timer.
 */
package mz.co.ralnerel.mozambique

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import java.time.Duration
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.databinding.SynapseErrorBinding
import mz.co.ralnerel.mozambique.network.models.enums.ErrorType
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import mz.co.ralnerel.mozambique.ui.views.main.MainSplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorsTest {
    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun failedCallShowsErrorDialogAndErrorScreenThatRetries() {
        backend.failing = true
        val controller = AppHarness.launch()
        val activity = controller.get()
        // launch returns once hasError is set, so the type is known here. The dialog and the
        // screen appear later.
        assertEquals(ErrorType.FAILURE, MainSplashViewModel.hasError)
        AppHarness.waitUntil { LoginTest.dialog(activity, "ErrorDialog")?.isResumed == true }
        val dialog = LoginTest.dialog(activity, "ErrorDialog")!!
        val error: SynapseErrorBinding = DataBindingUtil.getBinding(dialog.requireView())!!
        assertEquals(activity.getString(R.string.synapse_error_title), error.errorDialogTitle.text.toString())
        // The failing backend's reply yields the invalid-authorization-header message rather than
        // a generic one.
        assertEquals(activity.getString(R.string.synapse_invalid_authorization_header), error.errorDialogMessage.text.toString())
        error.errorDialogClose.performClick()
        AppHarness.waitUntil { !dialog.isAdded }
        awaitErrorScreen(activity)

        backend.failing = false
        activity.findViewById<View>(R.id.errorRetry).performClick()
        AppHarness.waitUntil { MainSplashViewModel.contentHasLoaded }
        // Retry replaces the activity, so the controller now holds a new instance and the old
        // reference is stale.
        assertTrue(controller.get() !== activity)
        assertNull(MainSplashViewModel.hasError)
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.appHasError).visibility)
    }

    @Test
    fun noNetworkShowsErrorScreenThatCloses() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Clearing the active network before launch makes start-up end in ErrorType.NETWORK. The
        // test expects the screen and no ErrorDialog.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = AppHarness.launch().get()
        assertEquals(ErrorType.NETWORK, MainSplashViewModel.hasError)
        awaitErrorScreen(activity)
        assertNull(LoginTest.dialog(activity, "ErrorDialog"))

        activity.findViewById<View>(R.id.errorClose).performClick()
        assertTrue(activity.isFinishing)
    }

    /** ApiCallback: a non-2xx JSON body reaches the caller as its error (no failure screen). */
    @Test
    fun errorBodyFromTheBackEndIsShownToThePlayer() {
        val activity = AppHarness.launch().get()
        val reset = ResetPasswordTest.openReset(activity)
        reset.resetCodeSelectSms.performClick()
        reset.resetCodeMobileNumber.setText("841234567")
        reset.resetPasswordSendCode.performClick()
        AppHarness.waitUntil { reset.resetViewModel!!.currentStep.get() == 3 }
        // Reads the code the backend issued for the number as it stores it, then picks a different
        // six digits so the reset is rejected. Issued 000000 gives 111111, and anything else gives
        // 000000.
        val wrong = if (backend.resetCode("258841234567") == "000000") "111111" else "000000"
        reset.resetPasswordOtpCode.setText(wrong)
        reset.resetNewPassword.passwordInput.setText("newpass1")
        reset.resetConfirmPassword.passwordInput.setText("newpass1")
        reset.resetPasswordConfirm.performClick()

        AppHarness.waitUntil { LoginTest.dialog(activity, "ErrorDialog")?.isResumed == true }
        val error: SynapseErrorBinding = DataBindingUtil.getBinding(LoginTest.dialog(activity, "ErrorDialog")!!.requireView())!!
        assertEquals("The reset code is not valid", error.errorDialogMessage.text.toString())
        assertNull(MainSplashViewModel.hasError)
        // The callback hides the loader on the error path as well as on success.
        assertEquals(View.GONE, reset.resetPasswordLoader.visibility)
        assertEquals(true, LoginTest.dialog(activity, "ResetPasswordDialog")?.isAdded)
        // No stored password and a still-added dialog show that the error path skipped dismissal.
        assertNull(backend.newPassword("258841234567"))
    }

    /** The splash check that shows the error screen runs every 200 ms. */
    private fun awaitErrorScreen(activity: MainActivity) = AppHarness.waitUntil {
        // idleFor moves the looper clock 200 ms each round so the timed check becomes due. A plain
        // idle runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        activity.findViewById<View>(R.id.appHasError).visibility == View.VISIBLE
    }
}
