/*
 * Names two view kinds, BETSLIP and BALANCE, with no attached data.
 */
package mz.co.ralnerel.mozambique.interfaces

enum class ForView {
    BETSLIP, BALANCE
}
