package mz.co.ralnerel.mozambique.network.models.request

import mz.co.ralnerel.mozambique.network.client.ApiRoute

/**
 * token is the code the player received for username.
 */
data class ResetPassword(
    val password: String,
    val confirmPassword: String,
    val username: String,
    val token: String,
    val countryCode: String
) : ApiRoute()
