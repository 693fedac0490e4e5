/*
 * Checks that the device allows weak biometrics and, if it does, shows a prompt. On success the
 * prompt calls LoginViewModel's bio login with a flag that tells whether a dialog was given.
 * Separately, the advertising id is fetched on an IO coroutine and stored in the shared companion
 * field. Both paths get the activity from GetContext.
 */
package mz.co.ralnerel.mozambique.ui.views.login

import android.app.Dialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.global.GetContext

/**
 * With a dialog the prompt only enables biometric login; without one a successful prompt logs in.
 */
class BiometricLogin(private val dialog: Dialog? = null) {

    companion object {
        /**
         * The device's advertising id, sent as the device id of the biometric requests.
         */
        var advertId = ""
    }

    fun checkBiometricSupport() {
        val activity = GetContext.context ?: return
        // Returns without a prompt when biometrics are not enrolled, not available or not
        // supported.
        if (BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            != BiometricManager.BIOMETRIC_SUCCESS) return

        BiometricPrompt(activity, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                LoginViewModel().playerBioEnabledLogin(isForEnable = dialog != null)
            }
        }).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.biometric_prompt_title))
                .setNegativeButtonText(activity.getString(R.string.biometric_prompt_negative))
                .build()
        )
    }

    fun getGoogleAdIdAsync(): Deferred<String> = GlobalScope.async(Dispatchers.IO) {
        try {
            // Any exception, including the one from a null context, is swallowed and leaves
            // advertId as it was, which is empty until a fetch succeeds.
            advertId = AdvertisingIdClient.getAdvertisingIdInfo(GetContext.context!!).id ?: ""
        } catch (e: Exception) {
        }
        advertId
    }
}
