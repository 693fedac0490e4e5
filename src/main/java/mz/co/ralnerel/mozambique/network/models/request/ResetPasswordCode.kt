/*
 * Request route carrying the username and country code for a reset.
 */
package mz.co.ralnerel.mozambique.network.models.request

import mz.co.ralnerel.mozambique.network.client.ApiRoute

data class ResetPasswordCode(val username: String, val countryCode: String) : ApiRoute()
