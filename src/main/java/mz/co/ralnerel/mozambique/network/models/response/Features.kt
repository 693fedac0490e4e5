/*
 * Holds three mobile-app feature flags, each false unless given.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class Features(
    val requireMobileAppHasCountryFlag: Boolean = false,
    val requireMobileAppSynapse: Boolean = false,
    val requireMobileAppEnableUssd: Boolean = false,
)
