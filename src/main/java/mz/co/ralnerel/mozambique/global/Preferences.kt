/*
 * Stores and reads the chosen language code under one key in a private SharedPreferences file
 * whose name the caller picks. getLanguage returns null when nothing has been saved.
 */
package mz.co.ralnerel.mozambique.global

import android.content.Context
import android.content.SharedPreferences

object Preferences {
    private const val LANGUAGE = "LANGUAGE"

    fun customPreference(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun setLanguage(prefs: SharedPreferences, languageCode: String) {
        prefs.edit().putString(LANGUAGE, languageCode).apply()
    }

    fun getLanguage(prefs: SharedPreferences): String? = prefs.getString(LANGUAGE, null)
}
