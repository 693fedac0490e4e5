/*
 * Asks whether to turn on biometric login and saves the answer in a private SharedPreferences
 * file. onViewCreated opens that file before setupView wires the buttons, so each tap has
 * somewhere to write. Allow starts the biometric support check with this dialog and stores
 * Enabled, while Skip stores Skipped. Both buttons dismiss the dialog before the write is made.
 */
package mz.co.ralnerel.mozambique.ui.dialogs

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic
import mz.co.ralnerel.mozambique.databinding.BiometricLoginBinding
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.GetContext
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.network.models.enums.BiometricsEnabled
import mz.co.ralnerel.mozambique.ui.views.login.BiometricLogin

/**
 * Shows a dialog box asking the user whether to enable biometrics, and persists the response
 */
class BiometricsEnable : DialogFragment() {
    private lateinit var binder: BiometricLoginBinding
    /**
     * Stays null until onViewCreated, and the writes below are skipped while it is null.
     */
    private var sharedPrefs: SharedPreferences? = null
    /**
     * The same string serves as both the preferences file name and the key of the saved answer.
     */
    private val BIO_ENABLED: String = "BIO_ENABLED"

    companion object {
        @JvmStatic
        fun newInstance(): BiometricsEnable {
            return BiometricsEnable().apply {
                // Attaches an empty arguments bundle, so this dialog takes no arguments.
                arguments = Bundle().apply {}
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binder = BiometricLoginBinding.inflate(inflater, container, false)

        return binder.root
    }

    override fun onStart() {
        super.onStart()

        // The !! throws if the fragment has no dialog.
        Utils().dialogSizeChanger(dialog!!, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the shared context has not been set.
        sharedPrefs = GetContext.context!!.getSharedPreferences(BIO_ENABLED, Context.MODE_PRIVATE)

        setupView()
    }

    /**
     * Sets the click listeners and the button colours
     */
    private fun setupView() {
        binder.biometricAllow.setOnClickListener {
            // Hands over the dialog before dismissing it, so BiometricLogin gets the dialog while
            // it is still showing.
            BiometricLogin(dialog).checkBiometricSupport()
            dismissAllowingStateLoss()

            sharedPrefs?.let {
                it.edit().apply {
                    // Stores the toString of the enum value, so the code that reads it must
                    // compare with the same string form.
                    putString(BIO_ENABLED, BiometricsEnabled.Enabled.toString())
                    apply()
                }
            }
        }

        binder.biometricSkip.setOnClickListener {
            dismissAllowingStateLoss()

            sharedPrefs?.let {
                it.edit().apply {
                    putString(BIO_ENABLED, BiometricsEnabled.Skipped.toString())
                    apply()
                }
            }
        }

        // Set appearance
        Utils().changeSolidOrStroke(binder.biometricSkip.background as StateListDrawable, Data.activeColour.value as String, true)
        // Both buttons take the active colour but with opposite flags; each cast throws if the
        // colour value is not a String.
        Utils().changeSolidOrStroke(binder.biometricAllow.background as StateListDrawable, Data.activeColour.value as String, false)

        // Only the skip button's text is tinted here.
        binder.biometricSkip.setTextColor(Color.parseColor(Data.activeColour.value as String))
    }
}
