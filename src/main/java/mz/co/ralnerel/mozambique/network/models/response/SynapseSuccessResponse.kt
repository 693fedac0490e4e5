/*
 * Generic reply with a nullable success flag and a nullable message.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class SynapseSuccessResponse(val success: Boolean?, val message: String?)
