/*
 * Checks a whole value against a Regex enum pattern, compiling the pattern on each call. Also
 * hides the soft keyboard for a fragment's view, skipping fragments that have no view.
 */
package mz.co.ralnerel.mozambique.global

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object ValidateFields {
    fun validate(regex: Regex, value: String): Boolean = value.matches(kotlin.text.Regex(regex.pattern))
}

fun hideKeyboard(fragment: Fragment) {
    val view = fragment.view ?: return
    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}
