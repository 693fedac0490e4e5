/*
 * Tells MainActivity's shared select dialog whether it lists languages or odds.
 */
package mz.co.ralnerel.mozambique.network.models.enums

enum class BottomSelectTypes {
    LANGUAGE, ODDS
}
