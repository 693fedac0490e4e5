/*
 * Resource string list of keys, where each key's text may be null.
 */
package mz.co.ralnerel.mozambique.network.models.response

data class ResourceStringsResponse(val resourceStringInfo: List<ResourceStringInfo>) {
    data class ResourceStringInfo(val key: String, val text: String?)
}
