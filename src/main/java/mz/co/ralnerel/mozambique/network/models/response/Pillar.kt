package mz.co.ralnerel.mozambique.network.models.response

/**
 * A navigation entry. codeName starts as the server's name and is replaced by the translated
 * title; account entries belong to the customer hub.
 */
data class Pillar(
    var codeName: String?,
    var colour: String?,
    val isBetSlip: Boolean?,
    val url: String?,
    val menuTitleResourceString: String?,
    val isAccount: Boolean?,
    val imageUrl: String?
)
