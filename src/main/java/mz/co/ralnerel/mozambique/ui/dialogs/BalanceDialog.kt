/*
 * Dialog that shows the player's balances, binding Data.playerBalances into its layout and tinting
 * the deposit button and titles with the app's active colour. The binding is inflated in
 * onCreateView and wired in onViewCreated, so the two must run in that order. Tapping either
 * balance title fires a refresh script. The deposit button fires the deposits script only when the
 * network is up, but it always dismisses the dialog.
 */
package mz.co.ralnerel.mozambique.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic
import mz.co.ralnerel.mozambique.databinding.SynapseDialogBalanceBinding
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.global.Utils
import mz.co.ralnerel.mozambique.global.sportsbook.SportsBookScripts
import mz.co.ralnerel.mozambique.network.client.NetworkMonitorUtil

/**
 * Shows a dialog box with the player's balances, as well as a button which takes the player to the deposit screen
 */
class BalanceDialog : DialogFragment() {
    private lateinit var dataBind: SynapseDialogBalanceBinding

    companion object {
        @JvmStatic
        fun newInstance() = BalanceDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBind = SynapseDialogBalanceBinding.inflate(inflater, container, false)

        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the main title closes the dialog.
        dataBind.balanceMainTitle.setOnClickListener {
            dismissAllowingStateLoss()
        }

        dataBind.balanceCashTitle.setOnClickListener {
            SportsBookScripts().handleScript(SportsBookScripts.ScriptToFire.REFRESH)
        }

        dataBind.balanceFreeTitle.setOnClickListener {
            SportsBookScripts().handleScript(SportsBookScripts.ScriptToFire.REFRESH)
        }

        dataBind.balanceDepositNow.setOnClickListener {
            if (NetworkMonitorUtil().isNetworkAvailable()) {
                SportsBookScripts().handleScript(SportsBookScripts.ScriptToFire.DEPOSITS)
            }

            // Dismissing runs even when the network check fails, so the dialog never stays open
            // after a deposit tap.
            dismissAllowingStateLoss()
        }

        // Reads the current balances only once, when the view is created.
        dataBind.balance = Data.playerBalances

        val activeColour = Data.activeColour.value.toString()

        // The button's background must be a StateListDrawable, or this cast throws.
        Utils().changeSolidOrStroke(dataBind.balanceDepositNow.background as StateListDrawable, activeColour, false)

        dataBind.balanceCashTitle.setTextColor(Color.parseColor(activeColour))
        dataBind.balanceFreeTitle.setTextColor(Color.parseColor(activeColour))
    }

    override fun onStart() {
        super.onStart()

        // The dialog exists by onStart, so its size can be changed here.
        Utils().dialogSizeChanger(dialog, false)
    }
}
