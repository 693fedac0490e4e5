/*
 * Request-info reply whose only field is a non-null country code.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class RequestInfoResponse(val countryCode: String)
