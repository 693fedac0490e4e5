package mz.co.ralnerel.mozambique.interfaces

interface MainActivityInterface {
    /**
     * data is a BetSlipCountResponse for BETSLIP and a BalanceResponse for BALANCE.
     */
    fun mainActivityInterface(forView: ForView, data: Any, show: Boolean)
}
