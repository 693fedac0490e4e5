/*
 * Checks the balance dialog end to end. A Balance message posted through the page's JavaScript
 * interface fills Data.playerBalances, and the toolbar cash area then opens BalanceDialog showing
 * the amounts. Tapping the cash title asks the page to refresh balances and leaves the dialog
 * open. Deposit Now asks the page to open deposits and closes the dialog.
 */
package mz.co.ralnerel.mozambique

import android.view.View
import androidx.databinding.DataBindingUtil
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.databinding.SynapseDialogBalanceBinding
import mz.co.ralnerel.mozambique.global.Data
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun balanceDialogShowsBalancesRefreshesAndDeposits() {
        val activity = AppHarness.launch().get()
        AppHarness.page(activity).postData("""{"message":"Balance","data":{"cashBalance":1234.5,"freeBetBalance":3.456,"bonusBalance":0}}""")
        // The dialog is opened only after the posted balances are stored, so its fields have
        // values to bind.
        AppHarness.waitUntil { Data.playerBalances != null }

        activity.findViewById<View>(R.id.toolbarCashContainer).performClick()
        AppHarness.waitUntil { LoginTest.dialog(activity, "BalanceDialog")?.isResumed == true }
        val balance: SynapseDialogBalanceBinding =
            DataBindingUtil.getBinding(LoginTest.dialog(activity, "BalanceDialog")!!.requireView())!!
        AppHarness.waitUntil { balance.balanceCash.text.isNotEmpty() }
        // 1234.5 shows as 1234.50 and 3.456 rounds to 3.46, so both values are formatted to two
        // decimals.
        assertEquals("1234.50", balance.balanceCash.text.toString())
        assertEquals("3.46", balance.balanceFree.text.toString())

        balance.balanceCashTitle.performClick()
        assertEquals("window.refreshBalances();", AppHarness.lastScript(activity))
        // A refresh leaves the dialog resumed. Only the deposit tap dismisses it.
        assertEquals(true, LoginTest.dialog(activity, "BalanceDialog")?.isResumed)

        balance.balanceDepositNow.performClick()
        assertEquals("window.launchDeposits();", AppHarness.lastScript(activity))
        AppHarness.waitUntil { LoginTest.dialog(activity, "BalanceDialog") == null }
    }
}
