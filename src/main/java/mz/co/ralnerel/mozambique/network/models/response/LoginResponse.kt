/*
 * Login reply in which every LoginData field is nullable, so callers must check each one.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class LoginResponse(val message: String?, val data: LoginData?) {
    data class LoginData(
        val playerId: String?,
        val login: Boolean?,
        val token: String?,
        val error: String?
    )
}
