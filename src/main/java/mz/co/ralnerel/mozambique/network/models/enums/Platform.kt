/*
 * Platform choice held in Data.platform, which stays null until set.
 */
package mz.co.ralnerel.mozambique.network.models.enums

enum class Platform {
    Synapse,
    Vuvuzela
}
