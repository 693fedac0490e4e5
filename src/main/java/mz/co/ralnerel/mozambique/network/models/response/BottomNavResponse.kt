/*
 * Wraps the list of BottomLink entries that make up a bottom navigation response.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class BottomNavResponse(
   val bottomLinks: List<BottomLink>
)
