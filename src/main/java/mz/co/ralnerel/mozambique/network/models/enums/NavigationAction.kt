/*
 * The single action name that AppNavigation.unknownClicked opens as a path.
 */
package mz.co.ralnerel.mozambique.network.models.enums

enum class NavigationAction {
    NavigateTo
}
