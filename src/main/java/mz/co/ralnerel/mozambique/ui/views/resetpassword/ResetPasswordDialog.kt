/*
 * Runs a password-reset dialog in steps: the user picks USSD or SMS, requests a code for a
 * normalised mobile number, then sends that code with a new password through
 * ResetPasswordViewModel. The step lives in currentStep of a view model scoped to the activity,
 * and the back button and option taps move it. For SMS auto-fill, onStart registers a receiver
 * whose success intent is launched through a result launcher that onViewCreated registers first,
 * and the returned message is scanned for the code. validateField and validateFields mark errors
 * on the input layouts, and each submit goes ahead only when none of its fields shows an error.
 * onStop unregisters the receiver that onStart registered.
 */
package mz.co.ralnerel.mozambique.ui.views.resetpassword

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import com.huawei.hms.support.sms.ReadSmsManager
import java.util.regex.Matcher
import java.util.regex.Pattern
import mz.co.ralnerel.mozambique.R
import mz.co.ralnerel.mozambique.databinding.SynapseResetPasswordBinding
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.Regex
import mz.co.ralnerel.mozambique.global.SmsBroadcastReceiver
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.global.ValidateFields
import mz.co.ralnerel.mozambique.global.hideKeyboard

class ResetPasswordDialog : DialogFragment() {

    companion object {
        /**
         * Holds the instance most recently built by newInstance, so other code can reach the
         * dialog; each call replaces it.
         */
        var resetPasswordDialog: DialogFragment? = null

        @JvmStatic
        fun newInstance(): ResetPasswordDialog {
            resetPasswordDialog = ResetPasswordDialog()
            return resetPasswordDialog as ResetPasswordDialog
        }
    }

    private lateinit var dataBind: SynapseResetPasswordBinding
    var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    var activityResultLaunch: ActivityResultLauncher<Intent>? = null

    /**
     * Converts dp to pixels with the system density, rounding to nearest: 10dp at density 2.75
     * gives 27.5 + 0.5 = 28.0, which truncates to 28.
     */
    private fun getDp(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    override fun onStart() {
        super.onStart()
        Utils().dialogSizeChanger(dialog, false)
        // Runs on every start and is paired with the unregister in onStop, so the receiver is live
        // only while the dialog is started.
        registerBroadcastReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBind = SynapseResetPasswordBinding.inflate(inflater, container, false)
        // The view model is scoped to the activity, so its state is shared with the activity and
        // outlives this dialog's view.
        dataBind.resetViewModel = ViewModelProvider(requireActivity()).get(
            ResetPasswordViewModel::class.java
        )
        // Each new view opens on step 0, the method choice, even if the shared view model was left
        // on a later step.
        dataBind.resetViewModel?.currentStep?.set(0)

        return dataBind.root
    }

    override fun onStop() {
        super.onStop()
        GetContext.context?.unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialingCodeView = dataBind.resetCodeDialingCode
        // The mobile field is padded on the start side by the dialing-code view's measured width
        // plus 10dp, so typed digits begin past that view; if the view isn't measured yet, the
        // padding waits for its first layout.
        if (ViewCompat.isLaidOut(dialingCodeView) && !dialingCodeView.isLayoutRequested) {
            val calcWidth = dialingCodeView.measuredWidth
            dataBind.resetCodeMobileNumber.setPadding(calcWidth + getDp(10), getDp(10), 0, getDp(10))
        } else {
            dialingCodeView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first so the padding is set only once, on the first layout
                    // pass.
                    v.removeOnLayoutChangeListener(this)
                    val calcWidth = dialingCodeView.measuredWidth
                    dataBind.resetCodeMobileNumber.setPadding(
                        calcWidth + getDp(10),
                        getDp(10),
                        0,
                        getDp(10)
                    )
                }
            })
        }

        dataBind.resetPasswordTitle.setOnClickListener {
            // The title doubles as a close control; dismissing with state loss avoids a crash if
            // the tap arrives after state is saved.
            dismissAllowingStateLoss()
        }

        handleCodeRequestMethod()

        // Get an instance of SmsRetrieverClient, used to start listening for a matching SMS message.
        val client = SmsRetriever.getClient(requireActivity())
        // Starts SMS User Consent listening once for each named sender; a matching message later
        // arrives as a broadcast to the receiver set up in onStart.
        client.startSmsUserConsent("Sportsbook")
        client.startSmsUserConsent("SportsbookOps")

        // Huawei Api
        ReadSmsManager.start(requireActivity()) // call before obtain verification code
        // Asks Huawei's SMS service for consent with no sender filter, after start as the note
        // above requires.
        ReadSmsManager.startConsent(requireActivity(), null)

        // Registered here, before onStart runs registerBroadcastReceiver, so the launcher exists
        // when the receiver fires; a canceled or empty result changes nothing.
        activityResultLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) != null) {

                    getOptFromMessage(
                        result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    )
                }
            }
        }
        dataBind.resetPasswordBack.setOnClickListener {
            // Back moves steps 1 and 2 to step 0 and step 3 to step 2; on step 0 it does nothing.
            if (dataBind.resetViewModel?.currentStep?.get() == 1 || dataBind.resetViewModel?.currentStep?.get() == 2) {
                dataBind.resetViewModel?.currentStep?.set(0)
            } else if (dataBind.resetViewModel?.currentStep?.get() == 3) {
                dataBind.resetViewModel?.currentStep?.set(2)
            }
        }

        if (
            Data.allNavData?.features?.requireMobileAppEnableUssd == true
        ) {
            // With USSD enabled only the option is shown; the SMS path is wired later, when its
            // option is tapped.
            dataBind.resetCodeSelectUssd.visibility = View.VISIBLE
        } else {
            // Without USSD enabled, the choice screen is skipped and the flow opens straight at
            // step 2, with its buttons wired as the SMS choice wires them.
            dataBind.resetViewModel?.currentStep?.set(2)
            handleCodeRequest()
            handlePasswordReset()
        }
        // Lists every USSD step from the nav config, numbered from 1, in the resetCodeUssdOptions
        // container.
        Data.allNavData?.developerOptions?.ussdOptions?.steps?.forEachIndexed { index, step ->
            // creates a new TextView
            val textView = AppCompatTextView(requireContext())
            // Each step is looked up as a key, ignoring case, in the resource strings; with no
            // match the raw step text is shown.
            textView.text = getString(
                R.string.synapse_steps_format, (index + 1).toString(),
                Data.synapseResourceStrings?.resourceStringInfo?.firstOrNull {
                    it.key.equals(
                        step,
                        true
                    )
                }?.text ?: step
            )
            // add the new TextView to the layout
            dataBind.resetCodeUssdOptions.addView(textView)
        }

        // Shows the first USSD step, resolved like the list above. A null or empty steps list
        // leaves null text.
        dataBind.resetPasswordUSSD.text = Data.synapseResourceStrings?.resourceStringInfo?.firstOrNull {
            it.key.equals(
                Data.allNavData?.developerOptions?.ussdOptions?.steps?.getOrNull(0), true
            )
        }?.text ?: Data.allNavData?.developerOptions?.ussdOptions?.steps?.getOrNull(0)
    }

    /**
     * Builds a new receiver on every start; the previous one was unregistered in onStop.
     */
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver!!.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverInterface {
            override fun onSuccess(intent: Intent) {
                // The intent from the receiver is launched through the result launcher, whose
                // callback passes the message text to getOptFromMessage.
                activityResultLaunch?.launch(
                    intent
                )
            }

            override fun onFailure() {

            }
        })

        // Registered with SmsRetriever.SEND_PERMISSION, so only broadcasters holding that
        // permission can deliver SMS_RETRIEVED_ACTION here.
        if (!"sportsbookMZ".contains("huawei")) {
            GetContext.context?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null
            )
        }
    }

    /**
     * Only wires the USSD button's tap; nothing dials until the user taps it.
     */
    private fun getUSSD() {
        dataBind.resetPasswordUSSD.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            val dialCode = Data.allNavData?.developerOptions?.ussdOptions?.dialCode
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
            // Uri.encode escapes characters such as # that would otherwise break the tel URI.
            intent.data = Uri.parse("tel:" + Uri.encode(dialCode))
            // Above Android M the dialer opens straight away; on M and below, CALL_PHONE is
            // checked first, and when it's missing that tap only requests the permission, with
            // request code 9, and doesn't open the dialer.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                startActivity(intent)
            } else {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CALL_PHONE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.CALL_PHONE), 9
                    )
                } else {
                    startActivity(intent)
                }
            }
        }
    }

    private fun getOptFromMessage(message: String?) {
        // Takes the first run of 4 to 6 digits: "Code 123456 expires" yields 123456, and
        // "12345678" yields its first six digits, 123456; a message with no such run leaves the
        // field as it was.
        val p: Pattern = Pattern.compile("(|^)\\d{4,6}")
        val m: Matcher? = message?.let { p.matcher(it) }
        if (m != null && m.find()) {
            dataBind.resetPasswordOtpCode.setText(m.group(0))
        }
    }

    private fun handleCodeRequestMethod() {
        // The active colour tints both option icons, and Color.parseColor needs it to be a valid
        // colour string.
        val color = Data.activeColour.value
        val selectUssd = AppCompatResources.getDrawable(requireContext(), R.drawable.synapse_ussd)
            ?.let { DrawableCompat.wrap(it) }
        selectUssd?.let { DrawableCompat.setTint(it, Color.parseColor(color)) }
        // Each option gets its tinted icon at the start and a dark arrow at the end.
        dataBind.resetCodeSelectUssd.setCompoundDrawablesRelativeWithIntrinsicBounds(
            selectUssd, null, ContextCompat.getDrawable(
                requireContext(), R.drawable.synapse_right_arrow_dark
            ), null
        )

        val selectSms = AppCompatResources.getDrawable(requireContext(), R.drawable.synapse_sms)
            ?.let { DrawableCompat.wrap(it) }
        selectSms?.let { DrawableCompat.setTint(it, Color.parseColor(color)) }
        dataBind.resetCodeSelectSms.setCompoundDrawablesRelativeWithIntrinsicBounds(
            selectSms, null, ContextCompat.getDrawable(
                requireContext(), R.drawable.synapse_right_arrow_dark
            ), null
        )

        color?.let { it1 ->
            Utils().changeSolidOrStroke(dataBind.resetPasswordUSSD.background as StateListDrawable, it1, false)
        }

        // Tapping USSD wires the dial button and shows step 1.
        dataBind.resetCodeSelectUssd.setOnClickListener {
            getUSSD()
            dataBind.resetViewModel?.currentStep?.set(1)
        }

        dataBind.resetCodeSelectSms.setOnClickListener {
            // Tapping SMS shows step 2 and wires the code-request and reset buttons; the path
            // without USSD does the same from onViewCreated.
            dataBind.resetViewModel?.currentStep?.set(2)
            handleCodeRequest()
            handlePasswordReset()
        }
    }

    private fun handleCodeRequest() {

        // When focused, the dialing code takes the active colour unless the mobile field is in
        // error; when unfocused it turns grey.
        dataBind.resetCodeMobileNumber.setOnFocusChangeListener { v, _ ->
            if (v.isFocused) {
                if (!dataBind.resetCodeMain.isErrorEnabled) {
                    dataBind.resetCodeDialingCode.setTextColor(
                        Color.parseColor(Data.activeColour.value)
                    )
                }
            } else if (!v.isFocused) {
                dataBind.resetCodeDialingCode.setTextColor(Color.parseColor("#333333"))
            }
        }

        val active = Data.activeColour.value.toString()
        // A ColorStateList uses the first state that matches, but all four colours are the same,
        // so the hint shows the active colour in every state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), // enabled
            intArrayOf(-android.R.attr.state_enabled), // disabled
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_pressed)  // pressed
        )
        val colors = intArrayOf(
            Color.parseColor(active),
            Color.parseColor(active),
            Color.parseColor(active),
            Color.parseColor(active)
        )
        dataBind.resetCodeMain.hintTextColor = ColorStateList(states, colors)
        dataBind.resetCodeMain.boxStrokeColor = Color.parseColor(active)

        dataBind.resetPasswordOtpMain.hintTextColor = ColorStateList(states, colors)
        dataBind.resetPasswordOtpMain.boxStrokeColor = Color.parseColor(active)

        dataBind.resetNewPassword.passwordInputLayout.hintTextColor = ColorStateList(states, colors)
        dataBind.resetNewPassword.passwordInputLayout.boxStrokeColor = Color.parseColor(active)

        dataBind.resetConfirmPassword.passwordInputLayout.hintTextColor = ColorStateList(
            states,
            colors
        )
        dataBind.resetConfirmPassword.passwordInputLayout.boxStrokeColor = Color.parseColor(active)

        Utils().changeSolidOrStroke(
            dataBind.resetPasswordSendCode.background as StateListDrawable,
            active, false
        )
        Utils().changeSolidOrStroke(
            dataBind.resetPasswordConfirm.background as StateListDrawable,
            active, false
        )


        dataBind.resetPasswordSendCode.setOnClickListener {
            // From the first tap on, the mobile field is revalidated on each edit, and the dialing
            // code gets the active colour back once the error clears.
            dataBind.resetCodeMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateField(
                        dataBind.resetCodeMobileNumber.text,
                        dataBind.resetCodeMain,
                        getString(R.string.synapse_template_field_mobile_number_hint),
                        getString(R.string.synapse_formHints_MobileNumber),
                        Regex.MOBILE
                    )
                    if (!dataBind.resetCodeMain.isErrorEnabled) {
                        dataBind.resetCodeDialingCode.setTextColor(
                            Color.parseColor(Data.activeColour.value)
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Validates at once on the tap, so an empty or malformed number shows its error before
            // any request.
            validateField(
                dataBind.resetCodeMobileNumber.text,
                dataBind.resetCodeMain,
                getString(R.string.synapse_template_field_mobile_number_hint),
                getString(R.string.synapse_formHints_MobileNumber),
                Regex.MOBILE
            )

            // The request goes ahead only if validation left the field free of errors.
            if (!dataBind.resetCodeMain.isErrorEnabled) {
                dataBind.resetPasswordLoader.visibility = View.VISIBLE
                hideKeyboard(this)
                val mobile = dataBind.resetCodeMobileNumber.text?.toString()
                // Normalises to the national number: 0821 becomes 821; with dialing-code digits D,
                // both D821 and D0821 become 821; anything else is sent unchanged. A leading 00
                // loses only one zero.
                val newMobile = mobile?.let {
                    when {
                        // Local format with a leading 0
                        mobile.startsWith("0") -> {
                            mobile.removePrefix("0")
                        }
                        // Strip the dialing code, with or without a following 0
                        else -> {
                            val dialCode =
                                getString(R.string.dialing_code).substringAfter("+")
                            when {
                                // The D0 case is excluded here so the next branch can strip the
                                // extra zero as well.
                                mobile.startsWith(dialCode) && !mobile.startsWith("$dialCode" + "0") -> {
                                    mobile.removePrefix(dialCode)
                                }
                                mobile.startsWith("$dialCode" + "0") -> {
                                    mobile.removePrefix("$dialCode" + "0")
                                }
                                else -> {
                                    mobile
                                }
                            }
                        }
                    }
                }
                newMobile?.let {
                    // The full number is the dialing-code view's text without its + followed by
                    // the normalised number; the view model gets the loader shown above.
                    dataBind.resetViewModel?.resetPasswordCodeRequest(
                        dataBind.resetCodeDialingCode.text?.toString()?.substringAfter(
                            "+"
                        ) + newMobile, dataBind.resetPasswordLoader
                    )
                }
            }
        }
    }

    /**
     * Sets the hints on both password layouts; this runs each time the SMS path is wired.
     */
    private fun handlePasswordReset() {
        dataBind.resetNewPassword.passwordInputLayout.hint =
            getString(R.string.synapse_new_password)

        dataBind.resetConfirmPassword.passwordInputLayout.hint =
            getString(R.string.synapse_confirm_password)

        // The confirm tap works like the send-code tap: it adds live watchers, validates all three
        // fields, and submits only when none is in error.
        dataBind.resetPasswordConfirm.setOnClickListener {

            // After the first confirm tap, the code and both password fields are revalidated on
            // every edit, each against its own rule.
            dataBind.resetPasswordOtpCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateField(
                        dataBind.resetPasswordOtpCode.text,
                        dataBind.resetPasswordOtpMain,
                        "PIN Code is required",
                        "Please enter a valid PIN number",
                        Regex.PIN
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            dataBind.resetNewPassword.passwordInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateField(
                        dataBind.resetNewPassword.passwordInput.text,
                        dataBind.resetNewPassword.passwordInputLayout,
                        getString(R.string.synapse_formHints_Password),
                        getString(R.string.synapse_formErrors_Password),
                        Regex.PASSWORD
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            dataBind.resetConfirmPassword.passwordInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateField(
                        dataBind.resetConfirmPassword.passwordInput.text,
                        dataBind.resetConfirmPassword.passwordInputLayout,
                        getString(R.string.synapse_formHints_Password),
                        getString(R.string.synapse_formErrors_Password),
                        Regex.PASSWORD
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // All three validations run every time, so each field shows its own error and one
            // failure doesn't hide another.
            validateField(
                dataBind.resetPasswordOtpCode.text,
                dataBind.resetPasswordOtpMain,
                "PIN Code is required",
                "Please enter a valid PIN number",
                Regex.PIN
            )

            validateField(
                dataBind.resetNewPassword.passwordInput.text,
                dataBind.resetNewPassword.passwordInputLayout,
                getString(R.string.synapse_formHints_Password),
                getString(R.string.synapse_formErrors_Password),
                Regex.PASSWORD
            )

            validateField(
                dataBind.resetConfirmPassword.passwordInput.text,
                dataBind.resetConfirmPassword.passwordInputLayout,
                getString(R.string.synapse_formHints_Password),
                getString(R.string.synapse_formErrors_Password),
                Regex.PASSWORD
            )

            // This method doesn't compare the two passwords; both go to resetPassword as typed.
            if (!dataBind.resetPasswordOtpMain.isErrorEnabled &&
                !dataBind.resetNewPassword.passwordInputLayout.isErrorEnabled &&
                !dataBind.resetConfirmPassword.passwordInputLayout.isErrorEnabled
            ) {
                dataBind.resetPasswordLoader.visibility = View.VISIBLE
                hideKeyboard(this)
                val mobile = dataBind.resetCodeMobileNumber.text?.toString()
                // Repeats the normalisation done for the code request, so the reset uses the same
                // full number the code was sent to.
                val newMobile = mobile?.let {
                    when {
                        // Local format with a leading 0
                        mobile.startsWith("0") -> {
                            mobile.removePrefix("0")
                        }
                        // Strip the dialing code, with or without a following 0
                        else -> {
                            val dialCode =
                                getString(R.string.dialing_code).substringAfter("+")
                            when {
                                mobile.startsWith(dialCode) && !mobile.startsWith("$dialCode" + "0") -> {
                                    mobile.removePrefix(dialCode)
                                }
                                mobile.startsWith("$dialCode" + "0") -> {
                                    mobile.removePrefix("$dialCode" + "0")
                                }
                                else -> {
                                    mobile
                                }
                            }
                        }
                    }
                }

                newMobile?.let {
                    // Passes the new and confirm passwords, the full number, the entered code, the
                    // loader and this dialog to the view model.
                    dataBind.resetViewModel?.resetPassword(
                        dataBind.resetNewPassword.passwordInput.text.toString(),
                        dataBind.resetConfirmPassword.passwordInput.text.toString(),
                        dataBind.resetCodeDialingCode.text?.toString()?.substringAfter(
                            "+"
                        ) + newMobile,
                        dataBind.resetPasswordOtpCode.text.toString(), dataBind.resetPasswordLoader,
                        this
                    )
                }
            }
        }
    }

    /**
     * Empty input gets emptyMsg, input matching the regex clears the error, and anything else gets
     * invalidMsg. Callers check isErrorEnabled afterwards and ignore the returned Boolean.
     */
    private fun validateField(
        value: Editable?, errorContainer: TextInputLayout, emptyMsg: String,
        invalidMsg: String, regex: Regex
    ): Boolean {
        return if (TextUtils.isEmpty(value)) {
            validateFields(errorContainer, emptyMsg)
            false
        } else {
            // Only reached with non-empty input, so value isn't null here.
            if (ValidateFields.validate(
                    regex,
                    value.toString()
                )
            ) {
                errorContainer.isErrorEnabled = false
                true
            } else {
                validateFields(errorContainer, invalidMsg)
                false
            }
        }
    }

    /**
     * Shows an error on the given layout; for the mobile layout it also paints the dialing code
     * red. This method doesn't restore that colour, which the mobile field's text watcher does
     * once the error clears.
     */
    private fun validateFields(input: TextInputLayout, message: String) {
        if (input.id == R.id.resetCodeMain) {
            dataBind.resetCodeDialingCode.setTextColor(Color.parseColor("#AF001F"))
        }

        input.isErrorEnabled = true
        input.error = message
    }

}
