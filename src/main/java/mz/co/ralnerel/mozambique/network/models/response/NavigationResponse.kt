package mz.co.ralnerel.mozambique.network.models.response

data class NavigationResponse(
    val features: Features?,
    val pillars: List<Pillar>,
    val developerOptions: DeveloperOptions?
) {
    data class DeveloperOptions(val ussdOptions: UssdOptions?)

    /**
     * steps are resource string keys of the reset-password USSD instructions.
     */
    data class UssdOptions(val steps: List<String>?, val dialCode: String?)
}
