/*
 * Navigation reply whose data holds an optional path to open.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class SportsbookNavigate(val message: String?, val data: NavigateData?) {
    data class NavigateData(val path: String?)
}
