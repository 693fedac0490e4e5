/*
 * Runs a two-step biometric sign-in against the API, with a server-issued key kept in private
 * preferences between the steps. playerBioLogin sends the credentials once and stores the returned
 * bioKey. playerBioEnabledLogin later sends that key, decodes the Basic token that comes back and,
 * unless isForEnable is set, signs in through SportsBookScripts.
 */
package mz.co.ralnerel.mozambique.ui.views.login

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64
import androidx.lifecycle.ViewModel
import java.nio.charset.StandardCharsets
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts
import mz.co.ralnerel.mozambique.network.client.ApiRepo
import mz.co.ralnerel.mozambique.network.client.ApiRoute

class LoginViewModel : ViewModel() {
    private val BIOMETRICS_KEY = "BIOMETRICS_KEY"
    /**
     * The same string names both the preferences file and the entry in it; construction throws if
     * GetContext.context is null.
     */
    private val bioPrefs: SharedPreferences = GetContext.context!!.getSharedPreferences(BIOMETRICS_KEY, MODE_PRIVATE)

    companion object {
        var bioKey = ""
    }

    init {
        bioKey = Settings.Secure.getString(GetContext.context?.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun playerBioLogin(bioUserName: String, bioPassword: String) {
        val userPassword = "$bioUserName:$bioPassword"
        val data = userPassword.toByteArray(StandardCharsets.UTF_8)
        // Base64.DEFAULT adds line breaks and a trailing newline, so they are removed to keep a
        // one-line value; "a:b" becomes "YTpi".
        val base64Credential = Base64.encodeToString(data, Base64.DEFAULT).replace("\n", "")

        val action = ApiRoute.BiometricLogin(base64Credential, BiometricLogin.advertId)
        ApiRepo(action.baseUrl).apiCall(
            ApiRepo(action.baseUrl).apiService.biometricLogin(action.headers)
        ) {
            response, _, _ ->
            if(response != null) {
                val editor = bioPrefs.edit()
                editor.putString(BIOMETRICS_KEY, response.bioKey)
                editor.apply()
            }
        }
    }

    fun playerBioEnabledLogin(isForEnable: Boolean = false) {
        // With no stored key the method returns before any request is made.
        val action = ApiRoute.IsBiometricLogin(bioPrefs.getString(BIOMETRICS_KEY, null) ?: return, BiometricLogin.advertId)
        ApiRepo(action.baseUrl).apiCall(
            ApiRepo(action.baseUrl).apiService.isBiometricLogin(action.headers)
        ) {
            response, _, _ ->
            if(response != null) {

                val token = response.basicToken
                // "Basic YTpi" loses its prefix and spaces to become "YTpi", which decodes to
                // "a:b".
                val encodedToken = token.substringAfter("Basic").replace(" ", "")
                val decodedBytes = Base64.decode(encodedToken, Base64.DEFAULT)
                val decodedValue = String(decodedBytes, StandardCharsets.UTF_8)
                if(!isForEnable) {
                    // The username is the text before the first colon and the password is
                    // everything after it; with no colon, both get the whole string.
                    SportsBookScripts().loginScript(decodedValue.substringBefore(":"), decodedValue.substringAfter(":"), GetContext.context?.getString(R.string.brand_code).toString())
                }
            }
        }
    }
}
