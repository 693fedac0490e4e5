/*
 * Balance reply that MainActivity stores in Data.playerBalances and binds.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class BalanceResponse(val message: String?, val data: Data?)
