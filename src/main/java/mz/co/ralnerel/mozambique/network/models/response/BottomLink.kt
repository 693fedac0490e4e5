/*
 * Describes one bottom link with title, image and target URL; isNew defaults to false.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class BottomLink(
    val resourceStringTitle: String,
    val imageUrl: String,
    val url: String,
    val isSynapseScript: Boolean,
    val isNew: Boolean = false
)
