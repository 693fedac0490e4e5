package mz.co.ralnerel.mozambique.network.models.response

/**
 * basicToken is "Basic " followed by the base64 of "username:password".
 */
data class BiometricLoginResponse(val bioKey: String?, val basicToken: String)
