package mz.co.ralnerel.mozambique.global

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity currently on screen, set by MainActivity.
 */
object GetContext {
    @JvmField
    var context: AppCompatActivity? = null

    fun getContext() = context
}
