/*
 * Shows a login dialog that collects a mobile number and password, checks that both are filled in,
 * normalizes the number and passes the credentials to SportsBookScripts.loginScript. The companion
 * holds the current instance in loginDialog and a shared loginError LiveData. Sign-in shows a
 * loader, and any value posted to loginError hides it again. onViewCreated wires every listener,
 * reads the stored biometrics state to choose which biometric button to show, and tints fields,
 * buttons and the fingerprint icon with Data.activeColour. Dismissal clears loginDialog and
 * removes the loginError observers.
 */
package mz.co.ralnerel.mozambique.ui.views.login

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputLayout
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.databinding.SynapseDialogLoginBinding
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.Regex
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.global.hideKeyboard
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts
import mz.co.ralnerel.mozambique.network.models.enums.BiometricsEnabled
import mz.co.ralnerel.mozambique.ui.dialogs.BiometricsEnable
import mz.co.ralnerel.mozambique.ui.views.resetpassword.ResetPasswordDialog

/**
 * The dialog must be created with newInstance so that the companion's loginDialog refers to the
 * instance being shown.
 */
class LoginDialog : DialogFragment() {

    /**
     * Set in onCreateView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBind: SynapseDialogLoginBinding

    /**
     * Opened in onViewCreated. The same BIO_ENABLED string names both the preferences file and the
     * key read from it.
     */
    private var sharedPrefs: SharedPreferences? = null
    private val BIO_ENABLED = "BIO_ENABLED"

    /**
     * Method that converts dp to px
     * */
    private fun getDp(dp: Int): Int {
        // Uses the system display density rather than the fragment's context. For example, at
        // density 2.0 getDp(10) gives 10 * 2.0 + 0.5 = 20.5, which truncates to 20 px. The added
        // 0.5 rounds to the nearest pixel.
        val r: Resources = Resources.getSystem()
        return (dp * r.displayMetrics.density + 0.5f).toInt()
    }
    override fun onStart() {
        super.onStart()
        // Applied on every start, so the dialog is resized again each time it becomes visible.
        Utils().dialogSizeChanger(dialog, false)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBind = SynapseDialogLoginBinding.inflate(inflater, container, false)
        return dataBind.root
    }

    override fun onResume() {
        super.onResume()
        // A dialog that is already visible when its host resumes is closed rather than kept open.
        if (this.isVisible) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops the companion's reference so it does not keep pointing at a dismissed dialog.
        loginDialog = null
        loginError.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**Mobile number dialing code*/
        Utils().setDialingCode(dataBind.loginMobileMain, dataBind.loginMobileNumber, dataBind.loginDialingCode)

        // Read further down to decide which biometric button appears.
        sharedPrefs = requireContext().getSharedPreferences(BIO_ENABLED, Context.MODE_PRIVATE)
        Data.promptForBio = true
        /**Dismiss the dialog when the title is clicked*/
        dataBind.loginMainTitle.setOnClickListener {
            dismissAllowingStateLoss()
        }

        /**Adjust paddings according to dialing code layout*/
        if (ViewCompat.isLaidOut(dataBind.loginDialingCode) && !dataBind.loginDialingCode.isLayoutRequested) {
            dataBind.loginMobileNumber.setPadding(dataBind.loginDialingCode.measuredWidth + getDp(10), getDp(10), 0, getDp(10))
        } else {
            dataBind.loginDialingCode.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes it one-shot, so later layout passes do not
                    // reset the padding.
                    v.removeOnLayoutChangeListener(this)
                    dataBind.loginMobileNumber.setPadding(v.measuredWidth + getDp(10), getDp(10), 0, getDp(10))
                }
            })
        }

        /**Sign In*/
        dataBind.loginSignIn.setOnClickListener {
            /**Add text watchers to fields*/
            //Mobile number
            dataBind.loginMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Re-validates on every keystroke once sign-in has been tried. An error shows
                // immediately, and clearing the error restores the dialing-code colour that
                // validateFields changed.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    validateField(dataBind.loginMobileNumber.text, dataBind.loginMobileMain, getString(R.string.synapse_template_field_mobile_number_hint), getString(R.string.synapse_formHints_MobileNumber), Regex.MOBILE)

                    /**If no errors set mobile number back to active colour*/
                    if (!dataBind.loginMobileMain.isErrorEnabled) dataBind.loginDialingCode.setTextColor(Color.parseColor(Data.activeColour.value as String))
                }
            })
            //Password
            dataBind.loginPassword.passwordInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    validateField(dataBind.loginPassword.passwordInput.text, dataBind.loginPassword.passwordInputLayout, getString(R.string.synapse_formHints_Password), getString(R.string.synapse_formErrors_Password), Regex.PASSWORD)
                }
            })

            /**Validate textview fields*/
            validateField(dataBind.loginMobileNumber.text, dataBind.loginMobileMain, getString(R.string.synapse_template_field_mobile_number_hint), getString(R.string.synapse_formHints_MobileNumber), Regex.MOBILE)
            validateField(dataBind.loginPassword.passwordInput.text, dataBind.loginPassword.passwordInputLayout, getString(R.string.synapse_formHints_Password), getString(R.string.synapse_formErrors_Password), Regex.PASSWORD)

            if (!dataBind.loginMobileMain.isErrorEnabled && !dataBind.loginPassword.passwordInputLayout.isErrorEnabled) {
                dataBind.loginLoader.visibility = View.VISIBLE

                /**Strip leading zero or dialing code on mobile number if any*/
                val mobileNumber = if (dataBind.loginMobileNumber.text.toString().startsWith("0")){
                    dataBind.loginMobileNumber.text.toString().removePrefix("0")
                } else if (dataBind.loginMobileNumber.text.toString().startsWith(getString(R.string.dialing_code).removePrefix("+") + "0")) {
                    dataBind.loginMobileNumber.text.toString().removePrefix(getString(R.string.dialing_code).removePrefix("+") + "0")
                } else if (dataBind.loginMobileNumber.text.toString().startsWith(getString(R.string.dialing_code).removePrefix("+"))) {
                    dataBind.loginMobileNumber.text.toString().removePrefix(getString(R.string.dialing_code).removePrefix("+"))
                } else {
                    dataBind.loginMobileNumber.text.toString()
                }

                /**Hide keyboard before logging in*/
                hideKeyboard(this)

                /**Run login script*/
                // The number sent is the dialing code label without "+" followed by the stripped
                // number, so a number typed with or without its prefix ends up in the same form.
                SportsBookScripts().loginScript("${dataBind.loginDialingCode.text.toString().replace("+", "")}$mobileNumber", dataBind.loginPassword.passwordInput.text.toString(), GetContext.context?.getString(R.string.brand_code).toString())
            }
        }

        /**Sign Up*/
        dataBind.loginSignUp.setOnClickListener {
            SportsBookScripts().handleScript(SportsBookScripts.ScriptToFire.REG)
            dismissAllowingStateLoss()
        }

        /**Forgot Password*/
        dataBind.loginForgotPassword.setOnClickListener {
            dismissAllowingStateLoss()
            ResetPasswordDialog.newInstance().show(requireActivity().supportFragmentManager, "ResetPasswordDialog")
        }

        /**Password label*/
        dataBind.loginPassword.passwordInputLayout.hint = getString(R.string.synapse_Password)

        /**Hide loader when a login error is posted*/
        loginError.observe(viewLifecycleOwner) {
            dataBind.loginLoader.visibility = View.GONE
        }

        /**Hide or show biometrics button*/
        val isEnabled = sharedPrefs?.getString(BIO_ENABLED, null)
        // The stored string is compared with the enum's toString(). A missing key gives null,
        // which falls through to hiding the button.
        if (isEnabled == BiometricsEnabled.Enabled.toString()){

            /**Show biometrics button if biometrics enabled*/
            dataBind.loginBiometric.visibility = View.VISIBLE
            dataBind.loginBiometric.text = getString(R.string.synapse_biometric_login)

            /**Login with biometrics*/
            dataBind.loginBiometric.setOnClickListener{
                this.dismissAllowingStateLoss()
                BiometricLogin().checkBiometricSupport()
            }
        } else if (isEnabled == BiometricsEnabled.Skipped.toString()) {

            /**Show biometrics button if biometrics skipped*/
            dataBind.loginBiometric.visibility = View.VISIBLE
            dataBind.loginBiometric.text = getString(R.string.synapse_biometric_login_enable)

            /**Enable biometrics*/
            dataBind.loginBiometric.setOnClickListener {
                this.dismissAllowingStateLoss()
                BiometricsEnable.newInstance().show(requireActivity().supportFragmentManager, "BiometricsEnable")
            }
        } else {
            dataBind.loginBiometric.visibility = View.GONE
        }

        /**Active theme colour*/
        val activeColor = Color.parseColor(Data.activeColour.value.toString())

        /**Fingerprint icon Tint*/
        val fingerPrint = AppCompatResources.getDrawable(requireContext(), R.drawable.synapse_fingerprint)!!
        // Wrapping lets DrawableCompat.setTint apply on every supported API level. The !! throws
        // if the drawable resource cannot be loaded.
        val wrappedFingerPrint: Drawable = DrawableCompat.wrap(fingerPrint)

        /**Hint colour states*/
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), //enabled
            intArrayOf(-android.R.attr.state_enabled), //disabled
            intArrayOf(-android.R.attr.state_checked), //unchecked
            intArrayOf(android.R.attr.state_pressed)  //pressed
        )

        // There is one colour per state in the same order. Because all four are the same, the
        // resulting ColorStateList yields the active colour whatever state the hint is in.
        val colors = intArrayOf(
            activeColor,
            activeColor,
            activeColor,
            activeColor
        )

        DrawableCompat.setTint(wrappedFingerPrint, activeColor)


        /**
         * Set Themed Background drawables
         * */
        val utils = Utils()

            //Sign In drawable
            utils.changeSolidOrStroke(dataBind.loginSignIn.background as StateListDrawable, Data.activeColour.value.toString(), false)

            //Sign Up drawable
            utils.changeSolidOrStroke(dataBind.loginSignUp.background as StateListDrawable, Data.activeColour.value.toString(), true)

        /**
         * Set Themed Foreground
         * */
            dataBind.loginSignUp.setTextColor(activeColor)

            //Forgot Password Text
            dataBind.loginForgotPassword.setTextColor(activeColor)

            //Hint Color
            dataBind.loginMobileMain.hintTextColor = ColorStateList(states, colors)

            dataBind.loginMobileMain.setBoxStrokeColor(activeColor)

            //Hint Color
            dataBind.loginPassword.passwordInputLayout.hintTextColor = ColorStateList(states, colors)

            dataBind.loginPassword.passwordInputLayout.setBoxStrokeColor(activeColor)

        /**
         * Set Themed Biometrics
         * */
            //Biometrics Text Color
            dataBind.loginBiometric.setTextColor(activeColor)

            // Puts the tinted fingerprint icon at the start edge of the biometric button,
            // respecting layout direction.
            dataBind.loginBiometric.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedFingerPrint, null, null, null)
    }

    //validate EditTexts: only checks that the field is not empty
    fun validateField(value: Editable?, errorContainer: TextInputLayout, requiredMessage: String, invalidMessage: String, regex: Regex): Boolean {
        // Returns true only when the field has text, and in that case also clears any previous
        // error. The invalidMessage and regex arguments are not read.
        var isValid = false
        if (TextUtils.isEmpty(value)) {
            validateFields(errorContainer, requiredMessage)
        } else {
            errorContainer.isErrorEnabled = false
            isValid = true
        }
        return isValid
    }

    private fun validateFields(input: TextInputLayout, message: String) {
        // The dialing-code label is separate from the mobile layout, so it is recoloured by hand
        // to match the error state. The mobile number watcher restores the active colour once the
        // error clears.
        if (input.id == R.id.loginMobileMain) dataBind.loginDialingCode.setTextColor(Color.parseColor("#AF001F"))
        input.isErrorEnabled = true
        input.error = message
    }
    companion object {

        /**
         * Replaced on each newInstance call and set to null in onDismiss, so it holds the most
         * recently created dialog that has not been dismissed.
         */
        var loginDialog: DialogFragment? = null
        /**
         * Shared across all instances for the life of the process. Observers are added with
         * viewLifecycleOwner and removed in onDismiss.
         */
        val loginError = MutableLiveData<Boolean>()

        @JvmStatic
        fun newInstance(): LoginDialog {
            loginDialog =  LoginDialog().apply {
                arguments = Bundle()
            }
            return loginDialog as LoginDialog
        }
    }
}
