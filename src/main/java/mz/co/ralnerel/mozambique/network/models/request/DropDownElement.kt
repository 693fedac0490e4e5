package mz.co.ralnerel.mozambique.network.models.request

/**
 * One choice of a selector: the code sent on and the name shown.
 */
data class DropDownElement(val code: String, val displayName: String)
