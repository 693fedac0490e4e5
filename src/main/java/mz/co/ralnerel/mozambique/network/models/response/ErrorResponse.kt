/*
 * Error reply whose only field is a nullable message.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class ErrorResponse(val message: String?)
