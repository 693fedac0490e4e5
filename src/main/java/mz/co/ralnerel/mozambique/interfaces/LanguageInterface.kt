/*
 * Receives a language code; the empty default body makes overriding optional.
 */
package mz.co.ralnerel.mozambique.interfaces

interface LanguageInterface {
    fun update(languageCode: String) {}
}
