/*
 * Holds cash, free-bet and bonus balances, each null unless given.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class Data(
    val cashBalance: Double? = null,
    val freeBetBalance: Double? = null,
    val bonusBalance: Double? = null
)
