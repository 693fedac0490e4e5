/*
 * Three error kinds: network, restricted, or any other failure.
 */
package mz.co.ralnerel.mozambique.network.models.enums

enum class ErrorType {
    NETWORK, RESTRICTED, FAILURE
}
