/*
 * Bet slip reply whose data texts MainActivity copies into the bar.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class BetSlipCountResponse(val message: String?, val data: BetSlipData?)
