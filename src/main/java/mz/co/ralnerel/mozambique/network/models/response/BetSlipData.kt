/*
 * Holds bet-slip display text in seven nullable slots, plus Count defaulting to zero and display
 * defaulting to false.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class BetSlipData(
    val left: String? = null,
    val leftTop: String? = null,
    val leftBottom: String? = null,
    val center: String? = null,
    val right: String? = null,
    val rightTop: String? = null,
    val rightBottom: String? = null,
    val Count: Int = 0,
    val display: Boolean = false
)
