/*
 * Checks that choosing a language and an odds format from the toolbar selectors updates the app
 * and reaches the page. choose opens the selector's dropdown dialog, taps one row and checks that
 * the dialog closed. The test then waits for the script run on the page, the relabelled navigation
 * and the reloaded resource strings, in that order.
 */
package mz.co.ralnerel.mozambique

import android.app.Dialog
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mz.co.ralnerel.mozambique.AppHarness.BackendRule
import mz.co.ralnerel.mozambique.AppHarness.lastScript
import mz.co.ralnerel.mozambique.AppHarness.waitUntil
import mz.co.ralnerel.mozambique.global.Data
import mz.co.ralnerel.mozambique.network.models.response.Pillar
import mz.co.ralnerel.mozambique.ui.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguageOddsTest {
    @get:Rule
    val backendRule = BackendRule()

    /** Taps the selector, then row [pos] of the dialog it opens; returns that row's text. */
    private fun choose(activity: MainActivity, selector: Int, pos: Int): String {
        activity.findViewById<TextView>(selector).performClick()
        // The dropdown is taken as the latest dialog Robolectric has recorded, so the click above
        // must have opened a new one.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val row = dialog.findViewById<RecyclerView>(R.id.dropDownItems).navRow(pos).findViewById<TextView>(R.id.dropDownItem)
        val text = row.text.toString()
        row.performClick()
        // Picking a row is expected to close the dialog by itself.
        assertFalse(dialog.isShowing)
        return text
    }

    @Test
    fun choosingLanguageAndOdds() {
        val activity = AppHarness.launch().get()
        assertEquals("desporto", activity.navTopItem(0).text.toString())

        // Row 1 is English in the language list and Fractional in the odds list.
        assertEquals("English", choose(activity, R.id.languageSelector, 1))
        waitUntil { lastScript(activity) == "window.changeLanguage('EN');" }
        waitUntil { activity.navTopItem(0).text.toString() == "sports" }
        // Waits for the English resource strings themselves, not just the script. The left menu's
        // item at (1, 4) then reads Log Out.
        waitUntil { Data.synapseResourceStrings!!.resourceStringInfo.any { it.key == "synapse-Password" && it.text == "Password" } }
        val left = activity.findViewById<ExpandableListView>(R.id.leftNavigationItems).expandableListAdapter
        assertEquals("Log Out", (left.getChild(1, 4) as Pillar).codeName)
        assertEquals("English", activity.findViewById<TextView>(R.id.languageSelector).text.toString())

        assertEquals("Fractional", choose(activity, R.id.oddsSelector, 1))
        waitUntil { lastScript(activity) == "window.changeOdds(\"Fractional\");" }
        assertEquals("Fractional", activity.findViewById<TextView>(R.id.oddsSelector).text.toString())
    }
}
