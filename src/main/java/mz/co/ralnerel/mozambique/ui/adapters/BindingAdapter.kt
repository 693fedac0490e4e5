/*
 * Formats a balance string for a text view through the data-binding attribute "setBalance", so
 * that the value shows two decimal places where the parse succeeds.
 */
package mz.co.ralnerel.mozambique.ui.adapters

import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@BindingAdapter("setBalance")
fun setHtmlText(view: AppCompatTextView, text: String?) {
    text?.let {
        var formattedText: String? = it
        // A text whose part after the dot has fewer than two characters gets one "0" appended, so
        // "12.5" shows as "12.50"; any other text is truncated through roundOffDecimal.
        if (it.substringAfter(".").length < 2) {
            formattedText = it + "0"
        } else {
            try {
                // If parsing fails, the unchanged input text is shown.
                formattedText = roundOffDecimal(it.toDouble())
            } catch (e: Exception) {
            }
        }
        try {
            view.text = formattedText
        } catch (e: Exception) {
            Log.d("ExceptionMe", e.message.toString())
        }
    }
}

private fun roundOffDecimal(number: Double): String {
    // Locale.ROOT keeps "." as the decimal separator whatever the device locale is.
    val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT))
    // FLOOR truncates instead of rounding: 12.349 gives "12.34", and 12.301 gives "12.30".
    df.roundingMode = RoundingMode.FLOOR
    return df.format(number)
}
