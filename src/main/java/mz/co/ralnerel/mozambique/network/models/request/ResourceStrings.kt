/*
 * Route sent to Data.cms1Base() with culture and key as query parameters.
 */
package mz.co.ralnerel.mozambique.network.models.request

import mz.co.ralnerel.mozambique.network.client.ApiRoute

data class ResourceStrings(val culture: String, val key: String) : ApiRoute()
