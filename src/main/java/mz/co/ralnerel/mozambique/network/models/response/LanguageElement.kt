/*
 * Language entry pairing a culture code with its display name.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class LanguageElement(val cultureCode: String, val displayName: String)
